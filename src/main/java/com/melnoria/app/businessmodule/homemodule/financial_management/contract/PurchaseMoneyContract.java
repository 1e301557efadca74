package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.IncomeBalanceData;

/**
 * Contract for the income balance and purchase money statements, loaded page by page.
 */
public interface PurchaseMoneyContract {
    interface View extends IFCBaseView {
        void showBalanceData(IncomeBalanceData incomeBalanceData);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * isIncome true reads the income balance, false the purchase money.
         */
        public abstract void getBalanceData(boolean isIncome, int page, boolean showLoading);
    }
}
