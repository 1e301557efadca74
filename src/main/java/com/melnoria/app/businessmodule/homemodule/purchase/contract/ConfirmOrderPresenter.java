/*
 * Implements the confirmation contract by turning each presenter call into one HomeHttpService
 * request and forwarding its result to the matching view callback. All four methods follow the
 * same pattern. Each shows the page loader, adds the subscription from toNewSubscribe to
 * mRxManager, and on completion hides the loader and reports either the success data or a failure
 * message. Server errors pass the response's message and network errors pass the error string, and
 * both go to the same failure callback. No state is kept between calls; each request carries all
 * of its inputs.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.baselibrary.bean.order.CreateOrderData;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayPasswordStatusBean;

public class ConfirmOrderPresenter extends ConfirmOrderContract.Presenter {
    @Override
    public void confirm_order(String buyProductJson, String buyTypeCode, String specialCartType, String isLadingOrder) {
        // The loader is shown before the request is built, so each of the three callbacks below
        // must hide it, and all of them do.
        mView.baseShowPageLoading(false);
        // Arguments are forwarded in the order the contract declares them: product JSON, buy type,
        // special cart type, then the lading flag.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().confirmOrder(buyProductJson, buyTypeCode, specialCartType, isLadingOrder),
                new FCBaseCallBack<CommonBaseResponse<ConfirmOrderData>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<ConfirmOrderData> response) {
                        // On success the view callback runs before the loader is hidden, while
                        // both error paths hide the loader first. The view therefore still has the
                        // loader shown while it handles success data.
                        mView.confirm_order_success(response.getData());
                        mView.baseHiddenPageLoading();
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<ConfirmOrderData> response) {
                        mView.baseHiddenPageLoading();
                        mView.confirm_order_failed(response.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String error) {
                        mView.baseHiddenPageLoading();
                        mView.confirm_order_failed(error);
                    }
                }));
    }

    @Override
    public void refresh_order(String buyProductJson, String buyTypeCode, String isLadingOrder, String addressId, String walletPayment, String paymentId, String specialCartType) {
        mView.baseShowPageLoading(false);
        // Unlike confirm_order, this request also carries the address, wallet-payment and payment
        // id choices. Its lading flag comes before them rather than last. The result is the same
        // ConfirmOrderData type, delivered to refresh_order_success.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().refreshOrder(buyProductJson, buyTypeCode, isLadingOrder, addressId, walletPayment, paymentId, specialCartType),
                new FCBaseCallBack<CommonBaseResponse<ConfirmOrderData>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<ConfirmOrderData> response) {
                        mView.refresh_order_success(response.getData());
                        mView.baseHiddenPageLoading();
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<ConfirmOrderData> response) {
                        mView.baseHiddenPageLoading();
                        mView.refresh_order_failed(response.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String error) {
                        mView.baseHiddenPageLoading();
                        mView.refresh_order_failed(error);
                    }
                }));
    }

    @Override
    public void payPasswordStatus() {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().payPasswordStatus(),
                new FCBaseCallBack<CommonBaseResponse<PayPasswordStatusBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<PayPasswordStatusBean> response) {
                        // Reads the public data field directly, where the other success handlers
                        // call getData().
                        mView.payPasswordStatusSucceed(response.data);
                        mView.baseHiddenPageLoading();
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<PayPasswordStatusBean> response) {
                        mView.baseHiddenPageLoading();
                        mView.payPasswordStatusFailed(response.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String error) {
                        mView.baseHiddenPageLoading();
                        mView.payPasswordStatusFailed(error);
                    }
                }));
    }

    @Override
    public void create_order(String buyProductJson, String buyTypeCode, String isLadingOrder, String paymentId, String addressId, String useBupiao, String useDealerBalance, String useDistributionBalance, String specialCartType, String orderRemarkText) {
        mView.baseShowPageLoading(false);
        // Ten String arguments are passed by position in the contract's order. A swapped pair such
        // as paymentId and addressId would compile and be sent in the wrong slots.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().createOrder(buyProductJson, buyTypeCode, isLadingOrder, paymentId, addressId, useBupiao, useDealerBalance, useDistributionBalance, specialCartType, orderRemarkText),
                new FCBaseCallBack<CommonBaseResponse<CreateOrderData>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<CreateOrderData> response) {
                        // The created order's data goes to create_order_success as the response
                        // holds it, including when that data is null.
                        mView.create_order_success(response.getData());
                        mView.baseHiddenPageLoading();
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<CreateOrderData> response) {
                        mView.baseHiddenPageLoading();
                        mView.create_order_failed(response.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String error) {
                        mView.baseHiddenPageLoading();
                        mView.create_order_failed(error);
                    }
                }));
    }
}
