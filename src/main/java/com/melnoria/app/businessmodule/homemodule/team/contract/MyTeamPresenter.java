/*
 * Loads the current user's team list from HomeHttpService and hands it to mView, optionally
 * driving the full-page loader and page state.
 */
package com.melnoria.app.businessmodule.homemodule.team.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamListBean;

public class MyTeamPresenter extends MyTeamContract.Presenter {
    @Override
    public void getData(final boolean showLoading) {
            // showLoading is captured by the callbacks below, so it decides both whether the
            // loader appears now and whether later errors change the page state.
            if (showLoading) {
                mView.baseShowPageLoading(false);
            }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().getMyTeamList(), new FCBaseCallBack<CommonBaseResponse<TeamListBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<TeamListBean> response) {
                mView.showData(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<TeamListBean> response) {
                super.onServiceError(response);
                mView.failureData();
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    // Only a code other than 20000 switches the page to the network-error state; a
                    // service error carrying 20000 hides the loader and leaves the state as it
                    // was, after failureData has already run.
                    if (response.code != 20000){
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                    }
                }

            }

            @Override
            public void onNetWorkError(String errorMessage) {
                super.onNetWorkError(errorMessage);
                mView.failureData();
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));
    }
}
