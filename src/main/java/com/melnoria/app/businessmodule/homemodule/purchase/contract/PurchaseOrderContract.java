package com.melnoria.app.businessmodule.homemodule.purchase.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayInfoData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PaymentData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseOrderData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderDetailData;

public interface PurchaseOrderContract {
    public abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getOrderList(String tab,int page, boolean refresh);
        public abstract void getOrderDetail(String orderId);
        public abstract void searchOrderList(boolean pullRefresh, String searchText, int type);

        public abstract void cancelOrder(String orderId, String reason);
        public abstract void removeOrder(String orderId);
        public abstract void payNow(String orderId);
        /**
         * Takes an order number and a pay type rather than an order id. The result comes back
         * through showAliPrePayInfo.
         */
        public abstract void aliPrepay(String orderNumber, String payType);

    }

    public interface View extends IFCBaseView{
        void showList(PurchaseOrderData data);
        void showDetail(OrderDetailData data);

        /**
         * Carries no message, unlike the other failure callbacks in these contracts.
         */
        void failureData();
        void showPaymentSuccess(PaymentData paymentData);
        void showAliPrePayInfo(PayInfoData data);
        /**
         * The arguments come in the order type, isSuccess, msg, which differs from
         * operationalResult in the cart contract.
         */
        void showResult(int type,boolean isSuccess, String msg);

    }
}
