package com.melnoria.app.businessmodule.homemodule.pick_up.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayInfoData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PaymentData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderData;

public interface PickUpOrderContract {
    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * isVisible decides whether page-level loading and page state are driven. failureData is
         * sent on every failure regardless.
         */
        public abstract void getOrderList(String state, int page, boolean isVisible);

        public abstract void searchOrderList(boolean isVisible, String order_number, int page);

        public abstract void deleteOrder(String entity_id);

        public abstract void receivingOrder(String entity_id);

        public abstract void cancelExtract(String entity_id);

        public abstract void payNow(String entity_id);

        /**
         * The presenter forwards both values, in order, to aliPrePay.
         */
        public abstract void aliPrepay(String style, String oppPuid);

        public abstract void cancelOrder(String entity_id, String reason);
    }

    interface View extends IFCBaseView {
        void showList(OrderData data);

        void failureData();

        /**
         * oldPosition is an action code set by the presenter: 0 delete, 1 receive or cancel order,
         * 6 cancel extract.
         */
        void showResult(int oldPosition, boolean isSuccess, String message);

        void showPaymentSuccess(PaymentData data);

        /**
         * Only success is delivered here. Failures are left to the base callback.
         */
        void showAliPrePayInfo(PayInfoData data);
    }
}
