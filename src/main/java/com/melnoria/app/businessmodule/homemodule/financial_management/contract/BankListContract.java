/*
 * Defines the bank card list screen's view and presenter pair. The presenter loads the cards with
 * getData, and the view receives them through showData.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.BankCardBean;

import java.util.List;

/**
 * Contract for the bank card list.
 */
public interface BankListContract {
    interface View extends IFCBaseView {
        /**
         * Receives the server's list as given, which may be null or empty.
         */
        void showData(List<BankCardBean> data);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getData();
    }
}
