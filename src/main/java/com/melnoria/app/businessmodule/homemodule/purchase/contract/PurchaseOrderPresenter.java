/*
 * Drives the purchase-order screens: each method issues one HomeHttpService request, registers the
 * subscription with mRxManager and reports the outcome through mView. List and search results are
 * rewritten in place so that every "trade" item exposes its first sub-order as bean.order,
 * carrying the trade's number, time, amounts and status, which gives the view one order shape to
 * read. Remove and cancel report through showResult with an action tag and a success flag. Prepay
 * and payment validation pass their payload to their own view callbacks. Detail, prepay, remove,
 * cancel and payment validation always show the page loader and hide it on every outcome.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayInfoData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PaymentData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseOrderItemBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderDetailData;

import java.util.List;

/**
 * All seven requests go through mRxManager.add(toNewSubscribe(...)), and each callback reads mView
 * from the base presenter.
 */
public class PurchaseOrderPresenter extends PurchaseOrderContract.Presenter {
    @Override
    public void getOrderList(String status, int page, boolean isShowLoading) {
        // When isShowLoading is false, no callback touches the loader or the page state, so only
        // showList or failureData reach the view.
        if (isShowLoading) {
            mView.baseShowPageLoading(false);
        }

        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().purchaseOrderList(status, page), new FCBaseCallBack<CommonBaseResponse<PurchaseOrderData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<PurchaseOrderData> response) {
                List<PurchaseOrderItemBean> orderItemBeans = response.getData().getList();
                // Items whose order_type is not "trade" pass through unchanged and are expected to
                // already carry their own order.
                for (PurchaseOrderItemBean bean : orderItemBeans) {
                    if ("trade".equals(bean.order_type)) {
                        // A trade item needs a non-null trade with at least one order, because
                        // get(0) throws on an empty list; any later orders are not surfaced
                        // through bean.order.
                        bean.order = bean.trade.orders.get(0);
                        // Worked case: a trade with trade_no "T1", status_label "Paid" and orders
                        // [A, B] gives bean.order == A, with A.trade_no "T1" and A.status_label
                        // "Paid"; B is left as it was.
                        bean.order.trade_no = bean.trade.trade_no;
                        bean.order.create_at = bean.trade.create_at;
                        // The trade's discount_total is stored under the order's discount_amount
                        // field, so the view reads a single field name for both item kinds.
                        bean.order.discount_amount = bean.trade.discount_total;
                        bean.order.subtotal = bean.trade.subtotal;
                        bean.order.status = bean.trade.status;
                        bean.order.status_label = bean.trade.status_label;
                    }
                }
                // The beans were changed in place, so the PurchaseOrderData passed here already
                // holds the rewritten items.
                mView.showList(response.getData());
                if (isShowLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                }
            }

            @Override
            public void onServiceError(CommonBaseResponse<PurchaseOrderData> response) {
                super.onServiceError(response);
                // failureData is called on both error paths whatever the value of isShowLoading.
                mView.failureData();
                if (isShowLoading) {
                    mView.baseHiddenPageLoading();
                    // Service errors and network errors both end in PAGE_STATE_NET_ERROR; the view
                    // does not see which one happened.
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                super.onNetWorkError(msg);
                mView.failureData();
                if (isShowLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));
    }

    @Override
    public void getOrderDetail(String tradeNo) {
        // Unlike the list, the detail request always shows the loader and always updates the page
        // state.
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().purchaseOrderDetail(tradeNo), new FCBaseCallBack<CommonBaseResponse<OrderDetailData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<OrderDetailData> response) {
                mView.showDetail(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<OrderDetailData> response) {
                super.onServiceError(response);
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }

            @Override
            public void onNetWorkError(String msg) {
                super.onNetWorkError(msg);
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }
        }));
    }

    @Override
    public void aliPrepay(String orderTradeNo, String selectedPaymentId) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().aliPrePay(orderTradeNo, selectedPaymentId), new FCBaseCallBack<CommonBaseResponse<PayInfoData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<PayInfoData> response) {
                // The loader is hidden before the pay info is handed over, and it is also hidden
                // first on both error paths, ahead of the base handling.
                mView.baseHiddenPageLoading();
                mView.showAliPrePayInfo(response.getData());
            }

            @Override
            public void onServiceError(CommonBaseResponse<PayInfoData> response) {
                // No page state change and no view callback here; the error is left entirely to
                // the base callback.
                mView.baseHiddenPageLoading();
                super.onServiceError(response);
            }

            @Override
            public void onNetWorkError(String msg) {
                mView.baseHiddenPageLoading();
                super.onNetWorkError(msg);
            }
        }));
    }

    @Override
    public void removeOrder(String orderNumber) {
        mView.baseShowPageLoading(false);
        // Action tag 0 in showResult marks a removal, and tag 1 marks a cancellation, so one view
        // method can handle both results.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().removeOrder(orderNumber), new FCBaseCallBack<CommonBaseResponse<Object>>() {
            @Override
            public void onSuccess(CommonBaseResponse response) {
                mView.baseHiddenPageLoading();
                ToastUtil.showToast("删除订单成功");
                // A successful removal shows a toast and also passes the server message to the
                // view.
                mView.showResult(0, true, response.getMsg());
            }

            @Override
            public void onServiceError(CommonBaseResponse<Object> response) {
                mView.baseHiddenPageLoading();
                super.onServiceError(response);
                // On a service failure the view gets the server's message; on a network failure it
                // gets the network message string instead.
                mView.showResult(0, false, response.getMsg());
            }

            @Override
            public void onNetWorkError(String msg) {
                mView.baseHiddenPageLoading();
                super.onNetWorkError(msg);
                mView.showResult(0, false, msg);
            }
        }));
    }

    @Override
    public void cancelOrder(String cancelReason, String orderTradeNo) {
        mView.baseShowPageLoading(false);
        // The response is typed as PayInfoData, but only getMsg is read from it.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().cancelOrder(cancelReason, orderTradeNo), new FCBaseCallBack<CommonBaseResponse<PayInfoData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<PayInfoData> response) {
                mView.baseHiddenPageLoading();
                ToastUtil.showToast("取消订单成功");
                mView.showResult(1, true, response.getMsg());
            }

            @Override
            public void onServiceError(CommonBaseResponse<PayInfoData> response) {
                mView.baseHiddenPageLoading();
                super.onServiceError(response);
                mView.showResult(1, false, response.getMsg());
            }

            @Override
            public void onNetWorkError(String msg) {
                mView.baseHiddenPageLoading();
                super.onNetWorkError(msg);
                // Cancellation failures mirror removal: the loader is hidden, the base handling
                // runs, and then showResult is called with tag 1 and false.
                mView.showResult(1, false, msg);
            }
        }));
    }

    /**
     * Validates the payment for the order's trade number and hands the returned payment data to
     * the view. Failures go only through the base error handling.
     */
    @Override
    public void payNow(String orderTradeNo) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().validPayment(orderTradeNo), new FCBaseCallBack<CommonBaseResponse<PaymentData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<PaymentData> response) {
                mView.baseHiddenPageLoading();
                mView.showPaymentSuccess(response.getData());
            }

            @Override
            public void onServiceError(CommonBaseResponse<PaymentData> response) {
                mView.baseHiddenPageLoading();
                super.onServiceError(response);
            }

            @Override
            public void onNetWorkError(String msg) {
                mView.baseHiddenPageLoading();
                super.onNetWorkError(msg);
            }
        }));
    }

    /**
     * Same flow as getOrderList, but filtered by keyword.
     */
    @Override
    public void searchOrderList(boolean isShowLoading, String keyword, int page) {
        if (isShowLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().searchPurchaseOrderList(keyword, page), new FCBaseCallBack<CommonBaseResponse<PurchaseOrderData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<PurchaseOrderData> response) {
                List<PurchaseOrderItemBean> orderItemBeans = response.getData().getList();
                // This is the same in-place rewrite as in getOrderList, so both loops have to stay
                // in step for list and search items to look alike.
                for (PurchaseOrderItemBean bean : orderItemBeans) {
                    if ("trade".equals(bean.order_type)) {
                        bean.order = bean.trade.orders.get(0);
                        bean.order.trade_no = bean.trade.trade_no;
                        bean.order.create_at = bean.trade.create_at;
                        bean.order.discount_amount = bean.trade.discount_total;
                        bean.order.subtotal = bean.trade.subtotal;
                        bean.order.status = bean.trade.status;
                        bean.order.status_label = bean.trade.status_label;
                    }
                }
                mView.showList(response.getData());
                // Loader and page state follow the same isShowLoading rule as getOrderList.
                if (isShowLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                }
            }

            @Override
            public void onServiceError(CommonBaseResponse<PurchaseOrderData> response) {
                super.onServiceError(response);
                mView.failureData();
                if (isShowLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                super.onNetWorkError(msg);
                mView.failureData();
                if (isShowLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));
    }
}
