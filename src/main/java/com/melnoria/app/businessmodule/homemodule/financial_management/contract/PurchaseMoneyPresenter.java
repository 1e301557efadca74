/*
 * Fetches one page of the income balance or purchase money statement from
 * HomeHttpService.incomeBalanceList and hands it to the view's showBalanceData. The request is
 * wrapped by toNewSubscribe with an FCBaseCallBack and kept in mRxManager. Loading and page state
 * change only when showLoading is true. Success restores the normal page, while both a server
 * error and a network failure show the network error page.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.IncomeBalanceData;

/**
 * 功能描述：推广余额和采购金明细
 */
public class PurchaseMoneyPresenter extends PurchaseMoneyContract.Presenter {
    @Override
    public void getBalanceData(boolean isIncome, int page, final boolean showLoading) {
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        // isIncome and page are passed through unchanged, with no range check on page here.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().incomeBalanceList(isIncome, page), new FCBaseCallBack<CommonBaseResponse<IncomeBalanceData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<IncomeBalanceData> response) {
                mView.showBalanceData(response.getData());
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                }
            }

            @Override
            public void onServiceError(CommonBaseResponse<IncomeBalanceData> response) {
                // A server refusal ends on the same network error page as a lost connection, and
                // neither failure makes a data call on the view.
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
