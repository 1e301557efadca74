/*
 * Declares the presenter and view pair for the purchase cart: listing, quantity update, deletion,
 * a request keyed by order id, and confirming the selected items. The list and confirm results
 * each have their own view callback, while the three edit operations share operationalResult.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseCartData;

import java.util.List;

public interface PurchaseCartContract {
    public abstract class Presenter extends FCBasePresenter<View> {
        /**
         * selectIds is sent with the list request. showLoading controls the loader and the refresh
         * state.
         */
        public abstract void getData(List<String> selectIds, boolean showLoading);
        public abstract void updateData(String cartItemId, String quantity);
        public abstract void deleteData(List<String> cartIds);
        public abstract void replenishOrder(String orderId);
        public abstract void confirmOrder(String buyProduct, String buyType);
    }

    public interface View extends IFCBaseView {
        void showData(PurchaseCartData cartData);
        void confirmOrderSuccess(ConfirmOrderData date);
        void showFailure(String msg);
        /**
         * type is an integer code telling which operation finished; the presenter uses 0, 1 and 2.
         * msg is not always an error message.
         */
        void operationalResult(boolean isSuccess,int type, String msg);
    }
}
