package com.melnoria.app.businessmodule.homemodule.purchase.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.order.CreateOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayPasswordStatusBean;

/**
 * Pairs the order-confirmation presenter with its view. In ConfirmOrderPresenter, each request
 * ends in exactly one success or failed call on the view.
 */
public interface ConfirmOrderContract {


    public abstract class Presenter extends FCBasePresenter<View> {
        /**
         * Arguments are passed on by position. ConfirmOrderPresenter reads them as address,
         * invoice, remark and delivery time.
         */
        public abstract void confirm_order(String supplierIds, String addresId, String payType, String deliveryTime);

        public abstract void refresh_order(String goodsIds, String supplierIds, String addresId, String couponId, String payType, String remark, String deliveryTime);

        /**
         * ConfirmOrderPresenter reads these by position, taking the sixth as invoiceId and the
         * last as contactPhone.
         */
        public abstract void create_order(String supplierIds, String goodsIds, String addresId, String couponId, String payType, String remark, String deliveryTime, String contactName, String contactPhone, String invoiceId);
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
