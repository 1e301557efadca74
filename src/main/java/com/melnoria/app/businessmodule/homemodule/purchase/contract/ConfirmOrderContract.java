/*
 * Defines the presenter and view pair for the order confirmation screen. The presenter side has
 * three order requests that share the product JSON and buy type, plus a pay-password status query.
 * The view side has one success and one failure callback for each. Each failure arrives as a
 * single message string, whether it came from the server or the network.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.order.CreateOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayPasswordStatusBean;

public interface ConfirmOrderContract {


    public abstract class Presenter extends FCBasePresenter<View> {
        public abstract void confirm_order(String buyProductJson, String buyTypeCode, String specialCartType, String isLadingOrder);

        public abstract void refresh_order(String buyProductJson, String buyTypeCode, String isLadingOrder, String addressId, String walletPayment, String paymentId, String specialCartType);

        /**
         * Every argument is a String, so a swapped pair still compiles. Watch the order here:
         * paymentId comes before addressId, which is the reverse of refresh_order.
         */
        public abstract void create_order(String buyProductJson, String buyTypeCode, String isLadingOrder, String paymentId, String addressId, String useBupiao, String useDealerBalance, String useDistributionBalance, String specialCartType, String orderRemarkText);
        public abstract void payPasswordStatus();
    }


    public interface View extends IFCBaseView {
        void confirm_order_success(ConfirmOrderData bean);

        void confirm_order_failed(String msg);

        void refresh_order_success(ConfirmOrderData bean);

        void refresh_order_failed(String msg);


        void create_order_success(CreateOrderData bean);

        void create_order_failed(String msg);


        void payPasswordStatusSucceed(PayPasswordStatusBean data);
        void payPasswordStatusFailed(String message);

    }
}
