/*
 * Declares the pick-up cart presenter, which loads the cart and submits a product selection as an
 * order, and the view that receives the items and the confirmed order.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.pick_up.bean.PickUpCartItemBean;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;

import java.util.List;

public interface PickUpCartContract {
    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * With visibilityLoading false, a failed load leaves the page state untouched.
         */
        public abstract void getDataList(boolean visibilityLoading);

        public abstract void confirmOrder(String buyProductJson);
    }

    interface View extends IFCBaseView {
        void showData(List<PickUpCartItemBean> items);

        void confirmOrderSuccess(ConfirmOrderData data);
    }
}
