/*
 * Fetches the pick-up cart and turns a selection into an order, each through one HomeHttpService
 * request subscribed with toNewSubscribe and registered in mRxManager. The cart load drives page
 * loading and page state. Order confirmation only shows and hides loading and passes the order
 * data to confirmOrderSuccess, leaving the page state as it was.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.pick_up.bean.PickUpCartData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;

public class PickUpCartPresenter extends PickUpCartContract.Presenter {
    @Override
    public void getDataList(boolean visibilityLoading) {
        // With visibilityLoading false no loading is shown and a failure keeps the current page
        // state, though the failure callbacks still call baseHiddenPageLoading.
        if (visibilityLoading)
            mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().getPickUpList(), new FCBaseCallBack<CommonBaseResponse<PickUpCartData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<PickUpCartData> commonBaseResponse) {
                // On success the items are shown and the page is set to normal, whatever
                // visibilityLoading was.
                mView.showData(commonBaseResponse.getData().getItems());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<PickUpCartData> response) {
                super.onServiceError(response);
                mView.baseHiddenPageLoading();
                if (visibilityLoading)
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }

            @Override
            public void onNetWorkError(String errMsg) {
                super.onNetWorkError(errMsg);
                mView.baseHiddenPageLoading();
                if (visibilityLoading)
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }
        }));
    }

    @Override
    public void confirmOrder(String buyProductJson) {
        mView.baseShowPageLoading(false);
        // buyProductJson goes to the server unchanged, along with three fixed arguments that this
        // method always sends.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().confirmOrder(buyProductJson, "2", "", "1"), new FCBaseCallBack<CommonBaseResponse<ConfirmOrderData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<ConfirmOrderData> commonBaseResponse) {
                mView.confirmOrderSuccess(commonBaseResponse.getData());
                mView.baseHiddenPageLoading();
            }

            @Override
            public void onServiceError(CommonBaseResponse<ConfirmOrderData> response) {
                // A failed confirmation brings no confirmOrderSuccess call; the view sees only
                // loading hidden after the base handling.
                super.onServiceError(response);
                mView.baseHiddenPageLoading();
            }

            @Override
            public void onNetWorkError(String errMsg) {
                super.onNetWorkError(errMsg);
                mView.baseHiddenPageLoading();
            }
        }));
    }
}
