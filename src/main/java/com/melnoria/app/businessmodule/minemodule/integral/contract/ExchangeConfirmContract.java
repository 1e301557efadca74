/*
 * Pairs the confirm-exchange screen with its presenter. The presenter loads confirm data for one
 * product and submits the exchange; the view gets the data, a load-failure message, or a submit
 * success or failure message.
 */
package com.melnoria.app.businessmodule.minemodule.integral.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeConfirmBean;

public interface ExchangeConfirmContract {

    interface View extends IFCBaseView {
        void showExchangeData(ExchangeConfirmBean confirmBean);

        void showFails(String msg);

        void confirmExchangeFails(String msg);

        void confirmExchangeSucceed(String msg);
    }


    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void showExchangeData(String productId);

        /**
         * All four values are strings and are posted as JSON fields of the same names.
         */
        public abstract void confirmExchange(String address_id, String remark, String integral, String productId);
    }
}
