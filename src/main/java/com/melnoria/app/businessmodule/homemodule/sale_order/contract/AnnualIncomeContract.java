/*
 * Pairs the view and presenter for the annual income screen. The presenter's
 * getAnnualIncomeData(year) starts the fetch, and the result comes back through the view's
 * getAnnualIncomeData callback. The view also declares error(msg) for reporting failures.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.AnnualIncomeBean;

public class AnnualIncomeContract {
    public interface View extends IFCBaseView {
        void getAnnualIncomeData(AnnualIncomeBean data);

        void error(String msg);
    }

    /**
     * The Presenter class is package-private, so only classes in this package, such as
     * AnnualIncomePresenter, can extend it.
     */
    abstract static class Presenter extends FCBasePresenter<View> {
        //获取年收入
        public abstract void getAnnualIncomeData(String year);
    }
}
