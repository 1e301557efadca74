/*
 * Loads the deposit page and sends a refund request through HomeHttpService, and routes each reply
 * to the DepositContract.View. Both calls wrap their request in toNewSubscribe with an
 * FCBaseCallBack and register the subscription with mRxManager, all inherited from
 * FCBasePresenter. getData changes page loading and page state only when showLoading is set. apply
 * always shows a commit loading and reports every outcome through applyResult, carrying the server
 * or network message.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.DepositData;

/**
 * 功能描述：保证金
 */
public class DepositPresenter extends DepositContract.Presenter {

    /**
     * A refusal from the server ends in failureData. A network failure with showLoading leaves the
     * error page, whose retry loads again.
     */
    @Override
    public void getData(final boolean showLoading) {
        // With false, no loading is shown, and the success and network branches below leave the
        // page state alone as well.
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().depositIndex(), new FCBaseCallBack<CommonBaseResponse<DepositData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<DepositData> response) {
                // The view receives response.getData() unchecked, before the loading is hidden.
                mView.showData(response.getData());
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                }
            }

            @Override
            public void onServiceError(CommonBaseResponse<DepositData> response) {
                // super runs first, so the base callback's own server-error handling happens
                // before the view is told.
                super.onServiceError(response);
                // Unlike the other branches, this hides the page loading even when showLoading is
                // false, and it leaves the page state unchanged.
                mView.baseHiddenPageLoading();
                mView.failureData();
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

    /**
     * The view shows the result text itself, so the base callback's toast is not used here.
     */
    @Override
    public void apply(String bankcardCertId) {
        // None of the three callbacks below hides this loading; each one ends in applyResult, and
        // on success that call carries true and the reply's msg.
        mView.baseShowCommitLoading("");
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().depositApply(bankcardCertId), new FCBaseCallBack<CommonBaseResponse<Object>>() {
            @Override
            public void onSuccess(CommonBaseResponse<Object> response) {
                mView.applyResult(true, response.getMsg());
            }

            // Neither error branch here calls super, unlike the ones in getData.
            @Override
            public void onServiceError(CommonBaseResponse<Object> response) {
                mView.applyResult(false, response.getMsg());
            }

            @Override
            public void onNetWorkError(String message) {
                // The network error message reaches the view in place of a server msg.
                mView.applyResult(false, message);
            }
        }));
    }
}
