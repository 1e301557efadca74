/*
 * Presenter that loads recommend reward data page by page. One flag decides whether the request
 * also drives the shared page loader and page state. Loads that pass false, such as later pages,
 * change only the displayed data.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.RecommendRewardData;

/**
 * 功能描述：推荐奖励
 */
public class RecommendRewardPresenter extends RecommendRewardContract.Presenter {
    /**
     * The same showLoading value is read again inside the callback, so the loader is hidden only
     * by a call that opened it.
     */
    @Override
    public void getRewardData(int page, boolean showLoading) {
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().recommendRewardData(page), new FCBaseCallBack<CommonBaseResponse<RecommendRewardData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<RecommendRewardData> response) {
                // The data goes to the view before the loader is hidden, whatever the flag.
                mView.showRewardData(response.getData());
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                }
            }

            @Override
            public void onServiceError(CommonBaseResponse<RecommendRewardData> response) {
                // When showLoading is false, a failure reaches the view only through the base
                // handling in super, because nothing here calls the view.
                super.onServiceError(response);
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String message) {
                super.onNetWorkError(message);
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));
    }
}
