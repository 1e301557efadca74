/*
 * Loads the paged exchange-record list and confirms receipt. Both requests use toNewSubscribe with
 * FCBaseCallBack outcomes and are added to mRxManager. Unlike the detail presenter, every list
 * failure is reported through showFail. Page loading is hidden on failure only when the load had
 * shown it.
 */
package com.melnoria.app.businessmodule.minemodule.integral.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.minemodule.api.MineHttpService;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeRecordListBean;

public class ExchangeRecordPresenter extends ExchangeRecordContract.Presenter {
    @Override
    public void loadExchangeRecordList(final boolean isNeedLoading, int status, int page) {
        // A silent load, such as a later page, shows no page loading.
        if (isNeedLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(
                MineHttpService.getInstance().getExchangeRecordList(status, page, Config.PAGE_SIZE), new FCBaseCallBack<CommonBaseResponse<ExchangeRecordListBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<ExchangeRecordListBean> data) {
                        mView.showExchangeRecordList(data.getData());
                        mView.baseHiddenPageLoading();
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<ExchangeRecordListBean> data) {
                        super.onServiceError(data);
                        // showFail runs on every server error, so the view hears of the failure
                        // even on silent loads.
                        mView.showFail(data.getMsg());
                        // Only loads that showed page loading hide it and switch to the error
                        // page; a silent load keeps the current list.
                        if (isNeedLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onNetWorkError(String message) {
                        super.onNetWorkError(message);
                        // Network errors pass the network message to showFail in the same way.
                        mView.showFail(message);
                        if (isNeedLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }
                })
        );
    }

    @Override
    public void receivingOrder(String orderId) {
        // Receipt confirmation always shows page loading, whatever the state of the list load.
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(
                HomeHttpService.getInstance().recieverOrder(orderId), new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(true, data.getMsg());
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        super.onServiceError(data);
                        // Each outcome hides loading first; the server or network message is then
                        // reported through showResult with the outcome flag.
                        mView.showResult(false, data.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String message) {
                        mView.baseHiddenPageLoading();
                        super.onNetWorkError(message);
                        mView.showResult(false, message);
                    }
                })
        );
    }
}
