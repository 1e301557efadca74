/*
 * Declares the presenter and view pair for purchase orders: listing by status and page, keyword
 * search, detail, cancel, remove, immediate payment and a prepay request. The view offers list,
 * detail, payment and prepay callbacks. It also has failureData, which takes no message, and a
 * general showResult that carries a type code.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayInfoData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PaymentData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseOrderData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderDetailData;

public interface PurchaseOrderContract {
    public abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getOrderList(String status,int page, boolean showLoading);
        public abstract void getOrderDetail(String orderId);
        /**
         * The argument order differs from getOrderList: showLoading comes first and page last.
         */
        public abstract void searchOrderList(boolean showLoading, String searchKeyword, int page);

        /**
         * Cancel is keyed by trade number and takes a reason, while removeOrder takes an order
         * number.
         */
        public abstract void cancelOrder(String cancelReason, String orderTradeNo);
        public abstract void removeOrder(String orderNumber);
        public abstract void payNow(String orderTradeNo);
        /**
         * Takes the order's trade number and the selected payment id. The result comes back
         * through showAliPrePayInfo.
         */
        public abstract void aliPrepay(String orderTradeNo, String selectedPaymentId);

    }

    public interface View extends IFCBaseView{
        void showList(PurchaseOrderData data);
        void showDetail(OrderDetailData data);

        void failureData();
        void showPaymentSuccess(PaymentData paymentData);
        void showAliPrePayInfo(PayInfoData data);
        void showResult(int type,boolean isSuccess, String msg);

    }
}
