/*
 * Loads the purchase list with one HomeHttpService request and passes its items to the view,
 * switching the loader and page state according to showLoading. Unlike the cart presenter, the
 * error callbacks here call the FCBaseCallBack defaults first.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseListData;

public class PurchaseListPresenter extends PurchaseListContract.Presenter {
    @Override
    public void getData(boolean showLoading) {
        // Here both the loader and the refresh state depend on showLoading: state 0 on success and
        // 2 on failure.
        if (showLoading)
            mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().purchaseList(), new FCBaseCallBack<CommonBaseResponse<PurchaseListData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<PurchaseListData> response) {
                // Only the list inside the response is passed on, and getList is called on the
                // response data directly, so that data must be present.
                mView.showData(response.getData().getList());
                mView.baseHiddenPageLoading();
                // showLoading is captured from the method argument, so every callback sees the
                // value given when the request was made.
                if (showLoading)
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<PurchaseListData> response) {
                // The base class handler runs before the view is told, so any default error
                // handling happens first.
                super.onServiceError(response);
                mView.showFailure(response.getMsg());
                mView.baseHiddenPageLoading();
                if (showLoading)
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }

            @Override
            public void onNetWorkError(String error) {
                super.onNetWorkError(error);
                mView.showFailure(error);
                mView.baseHiddenPageLoading();
                if (showLoading)
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }
        }));
    }
}
