/*
 * Requests one page of training courses from CourseHttpService, with Config.PAGE_SIZE items per
 * page, and reports the outcome to the attached View: the list on success, or the server or
 * network message on failure. The subscription is added to mRxManager.
 */
package com.melnoria.app.businessmodule.coursemodule.index.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.coursemodule.api.CourseHttpService;
import com.melnoria.app.businessmodule.coursemodule.bean.CourseListBean;

public class CoursePresenter extends CourseContract.Presenter {


    @Override
    public void loadCourseList(final boolean isShowLoading,int page) {

        // The page loader appears only when isShowLoading is set. Both error paths check the same
        // flag before hiding it, while onSuccess hides it in every case.
        if(isShowLoading){
            mView.baseShowPageLoading(false);
        }

        mRxManager.add(toNewSubscribe(CourseHttpService.getInstance().getTrainingCourseList(page,Config.PAGE_SIZE),new FCBaseCallBack<CommonBaseResponse<CourseListBean>>(){

            @Override
            public void onSuccess(CommonBaseResponse<CourseListBean> t) {

                mView.showCourseList(t.getData());
                mView.baseHiddenPageLoading();
            }

            @Override
            public void onServiceError(CommonBaseResponse<CourseListBean> bean) {
                // Base handling runs first, then the server's own message is forwarded to the
                // View.
                super.onServiceError(bean);
                mView.showFailMsg(bean.getMsg());
                if(isShowLoading){
                    mView.baseHiddenPageLoading();
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                super.onNetWorkError(errorMsg);
                mView.showFailMsg(errorMsg);
                if(isShowLoading){
                    mView.baseHiddenPageLoading();
                }
            }
        }));



    }
}
