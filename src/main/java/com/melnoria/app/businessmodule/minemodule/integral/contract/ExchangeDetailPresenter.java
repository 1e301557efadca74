/*
 * Loads an exchange detail by order number and confirms receipt through HomeHttpService. Both
 * requests go through toNewSubscribe, and an FCBaseCallBack splits each outcome into success,
 * service error or network error. Each request is added to mRxManager.
 */
package com.melnoria.app.businessmodule.minemodule.integral.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.minemodule.api.MineHttpService;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeDetailBean;

public class ExchangeDetailPresenter extends ExchangeDetailContract.Presenter {
    @Override
    public void loadExchangeData(final boolean isNeedLoading, String orderNo) {
        // A silent load shows no page loading, and its errors leave the page state as it was
        // instead of switching to the error page.
        if (isNeedLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(
                MineHttpService.getInstance().getExchangeDetailData(orderNo), new FCBaseCallBack<CommonBaseResponse<ExchangeDetailBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<ExchangeDetailBean> data) {
                        // Data is shown first; then loading is hidden and the page set to normal,
                        // whether or not loading was shown.
                        mView.showExchangeData(data.getData());
                        mView.baseHiddenPageLoading();
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<ExchangeDetailBean> data) {
                        // The base error handling runs before the view is updated.
                        super.onServiceError(data);
                        mView.baseHiddenPageLoading();
                        if (isNeedLoading) {
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onNetWorkError(String message) {
                        super.onNetWorkError(message);
                        mView.baseHiddenPageLoading();
                        // Both server and network failures show the same network-error page state.
                        if (isNeedLoading) {
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }
                })
        );

    }

    @Override
    public void receivingOrder(String orderId) {
        // Receipt confirmation always shows page loading, whatever the state of the detail load.
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(
                HomeHttpService.getInstance().recieverOrder(orderId), new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        // The server message goes to showResult with true; the view decides what
                        // to do next.
                        mView.showResult(true, data.getMsg());
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        super.onServiceError(data);
                        mView.showResult(false, data.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String message) {
                        // On failure, loading is hidden before base handling runs, and the network
                        // message is reported with false.
                        mView.baseHiddenPageLoading();
                        super.onNetWorkError(message);
                        mView.showResult(false, message);
                    }
                })
        );
    }
}
