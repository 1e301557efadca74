/*
 * Runs one logistics-track request: it shows page loading, subscribes to the HomeHttpService
 * track-detail call through toNewSubscribe and registers that subscription with mRxManager.
 * Success fills the view and returns the page to normal. Service and network failures both hide
 * loading and set the network-error page state after the base callback's handling.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.pick_up.bean.ExpressBean;

public class LogistPresenter extends LogistContract.Presenter {

    @Override
    public void getTrackDetail(String trackedOrderId, String trackingNumber, String bizType) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().getTrackDetail(trackedOrderId, trackingNumber, bizType), new FCBaseCallBack<CommonBaseResponse<ExpressBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<ExpressBean> commonBaseResponse) {
                // Data is delivered before loading hides and the state turns normal, so the page
                // already holds its content when shown.
                mView.getTrackDetail(commonBaseResponse.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);

            }

            @Override
            public void onServiceError(CommonBaseResponse<ExpressBean> commonBaseResponse) {
                super.onServiceError(commonBaseResponse);
                mView.baseHiddenPageLoading();
                // A server-side error shows the same network-error page as a lost connection.
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);

            }

            @Override
            public void onNetWorkError(String errMsg) {
                super.onNetWorkError(errMsg);
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }
        }));
    }
}
