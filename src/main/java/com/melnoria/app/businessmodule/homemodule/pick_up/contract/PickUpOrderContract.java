package com.melnoria.app.businessmodule.homemodule.pick_up.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayInfoData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PaymentData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderData;

public interface PickUpOrderContract {
    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * showLoading decides whether page-level loading and page state are driven. failureData is
         * sent on every failure regardless.
         */
        public abstract void getOrderList(String state, int page, boolean showLoading);

        public abstract void searchOrderList(boolean showLoading, String searchKeyword, int page);

        public abstract void deleteOrder(String orderNumber);

        public abstract void receivingOrder(String pickUpOrderId);

        public abstract void cancelExtract(String orderNumber);

        public abstract void payNow(String orderTradeNo);

        /**
         * The presenter forwards both values, in order, to aliPrePay.
         */
        public abstract void aliPrepay(String orderTradeNo, String selectedPaymentId);

        public abstract void cancelOrder(String cancelReason, String orderTradeNo);
    }

    interface View extends IFCBaseView {
        void showList(OrderData data);

        void failureData();

        /**
         * finishedAction is a code set by the presenter: 0 delete, 1 receive or cancel order, 6
         * cancel extract.
         */
        void showResult(int finishedAction, boolean isSuccess, String message);

        void showPaymentSuccess(PaymentData data);

        /**
         * Only success is delivered here. Failures are left to the base callback.
         */
        void showAliPrePayInfo(PayInfoData data);
    }
}
