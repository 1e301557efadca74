/*
 * Fetches one page of the user's own materials and passes the result to the view. It follows the
 * same flow as the detail presenter: full-page loading is optional, success always resets the page
 * to normal, and failures change the page state only for page loads.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.materialmodule.api.MaterialHttpService;
import com.melnoria.app.businessmodule.materialmodule.bean.MyMaterialBean;

/**
 * @Description: 我的素材接口
 */
public class MyMaterialPresenter extends MyMaterialContract.Presenter {
    @Override
    public void myMaterialData(final boolean isPageLoading, int page) {
        if (isPageLoading)
            mView.baseShowPageLoading(false);
        // Only the page number comes from the caller; each request asks for Config.PAGE_SIZE
        // items.
        mRxManager.add(toNewSubscribe(MaterialHttpService.getInstance().getMyMaterialData(page, Config.PAGE_SIZE)
                , new FCBaseCallBack<CommonBaseResponse<MyMaterialBean>>() {

                    @Override
                    public void onSuccess(CommonBaseResponse<MyMaterialBean> body) {
                        mView.showMyMaterialData(body.getData());
                        mView.baseHiddenPageLoading();
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<MyMaterialBean> body) {
                        super.onServiceError(body);
                        // super.onServiceError runs first, then the message carried in the
                        // response body is shown.
                        mView.showFailMsg(body.getMsg());
                        if (isPageLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onNetWorkError(String err) {
                        super.onNetWorkError(err);
                        // For a network failure the error string itself is the message shown.
                        mView.showFailMsg(err);
                        if (isPageLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }
                }));
    }
}
