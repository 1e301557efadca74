/*
 * Requests a single training item by id from CourseHttpService and reports to the attached View:
 * the item on success, or the server or network message on failure. The subscription is added to
 * mRxManager. isShowLoading decides whether the page loader is shown at the start and hidden after
 * an error.
 */
package com.melnoria.app.businessmodule.coursemodule.training.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.coursemodule.api.CourseHttpService;
import com.melnoria.app.businessmodule.coursemodule.training.bean.TrainingBean;

public class TrainingPresenter extends TrainingContract.Presenter {


    @Override
    public void loadTrainingData(final boolean isShowLoading, String id) {

        if(isShowLoading){
            mView.baseShowPageLoading(false);
        }

        mRxManager.add(toNewSubscribe(CourseHttpService.getInstance().getTrainingDetailData(id),new FCBaseCallBack<CommonBaseResponse<TrainingBean>>(){

            @Override
            public void onSuccess(CommonBaseResponse<TrainingBean> t) {

                // The response's data goes to the View as is, and TrainingDetailActivity skips a
                // null item. The loader is then hidden even if it was never shown.
                mView.showTrainingData(t.getData());
                mView.baseHiddenPageLoading();
            }

            @Override
            public void onServiceError(CommonBaseResponse<TrainingBean> bean) {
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
