/*
 * Pairs the view and presenter for daily income. The presenter fetches one page of income for a
 * date range, and the view receives it through getDailyIncomeData or reports a problem through
 * error(msg).
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.DailyIncomeBean;

public class DailyIncomeContract {
    public interface View extends IFCBaseView {
        void getDailyIncomeData(DailyIncomeBean data);

        void error(String msg);
    }

    /**
     * In DailyIncomePresenter, the first flag decides whether the full-page loading state wraps
     * the request, and current is the page number sent together with Config.PAGE_SIZE.
     */
    abstract static class Presenter extends FCBasePresenter<View> {
        //获取日收入
        public abstract void getDailyIncomeData(boolean isLoading, int current, String startDate, String endDate);
    }
}
