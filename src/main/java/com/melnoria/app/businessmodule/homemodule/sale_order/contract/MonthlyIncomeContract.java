/*
 * Pairs the view and presenter for monthly income. The presenter's getMonthlyIncomeData(month)
 * starts the fetch, and the view receives the data through its callback of the same name or
 * reports a problem through error(msg).
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.MonthlyIncomeBean;

public class MonthlyIncomeContract {
    public interface View extends IFCBaseView {
        void getMonthlyIncomeData(MonthlyIncomeBean data);

        void error(String msg);
    }

    /**
     * The Presenter class is package-private, so only classes in this package, such as
     * MonthlyIncomePresenter, can extend it.
     */
    abstract static class Presenter extends FCBasePresenter<MonthlyIncomeContract.View> {
        //获取月收入
        public abstract void getMonthlyIncomeData(String month);
    }
}
