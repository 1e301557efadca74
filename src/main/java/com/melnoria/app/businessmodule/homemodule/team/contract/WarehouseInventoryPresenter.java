/*
 * Loads one member's warehouse inventory list page by page from HomeHttpService and hands it to
 * mView.showListData, with the page size taken from Config.PAGE_SIZE. The caller's showLoading
 * flag decides whether the full-page loader is shown and whether failures move the page to the
 * network-error state.
 */
package com.melnoria.app.businessmodule.homemodule.team.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.team.beans.WarehouseInventoryListBean;

public class WarehouseInventoryPresenter extends WarehouseInventoryContract.Presenter {
    @Override
    public void getData(final boolean showLoading, String memberId, int pageIndex) {
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().getWarehouseInventoryList(memberId,
                pageIndex, Config.PAGE_SIZE), new FCBaseCallBack<CommonBaseResponse<WarehouseInventoryListBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<WarehouseInventoryListBean> response) {
                // On success the loader is hidden and the page set to normal regardless of
                // showLoading.
                mView.showListData(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<WarehouseInventoryListBean> response) {
                super.onServiceError(response);
                mView.failureData();
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    // When showLoading is true, a service error with code 20000 hides the loader
                    // but keeps the current page state. Any other code, or any network error
                    // below, switches the page to the network-error state.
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
