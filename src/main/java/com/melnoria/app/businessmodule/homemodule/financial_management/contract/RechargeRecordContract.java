/*
 * Defines the view and presenter pair for a paged list of records. The presenter fetches one page,
 * then hands the view either the page data or a bare failure signal. RechargeRecordPresenter in
 * this package implements it.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.RechargeRecordData;

public interface RechargeRecordContract {
    interface View extends IFCBaseView {
        /**
         * Receives one page of records on success.
         */
        void showData(RechargeRecordData rechargeRecordData);

        /**
         * Called on both server and network failure, with no message.
         */
        void failureData();
    }

    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * An empty or null withdrawSource selects recharge records, and any other value selects
         * cash records filtered by it.
         */
        public abstract void getData(int pageNumber, String withdrawSource);
    }
}
