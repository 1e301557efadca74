/*
 * Fetches the home index data over HTTP and pushes the outcome to the bound view. The loading flag
 * decides both whether a page loader is shown up front and whether a failure replaces the page
 * with the network-error state, so a quiet refresh keeps the current content when the request
 * fails.
 */
package com.melnoria.app.businessmodule.homemodule.index.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.index.bean.HomeData;

public class HomePresenter extends HomeContract.Presenter {
    @Override
    public void getData(boolean loading) {
        // Only a loading call shows the full-page loader; the hide calls in the callbacks run on
        // every outcome regardless.
        if (loading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().homeIndex(), new FCBaseCallBack<CommonBaseResponse<HomeData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<HomeData> response) {
                mView.showData(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<HomeData> baseResponse) {
                super.onServiceError(baseResponse);
                mView.baseHiddenPageLoading();
                // With loading false, a server error leaves the page state untouched so the data
                // already shown stays visible; the network-error branch below follows the same
                // rule.
                if (loading) {
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                super.onNetWorkError(errorMsg);
                mView.baseHiddenPageLoading();
                if (loading) {
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));
    }
}
