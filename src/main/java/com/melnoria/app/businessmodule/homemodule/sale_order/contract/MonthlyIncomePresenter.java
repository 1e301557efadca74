/*
 * Requests income for one month and passes the result to the view, following the same pattern as
 * the annual request. The request goes through HomeHttpService, is wrapped by toNewSubscribe and
 * registered with mRxManager. Only success reaches mView. Failures run just the base callback
 * handling, and no loading state is shown or hidden.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.MonthlyIncomeBean;

public class MonthlyIncomePresenter extends MonthlyIncomeContract.Presenter {
    @Override
    public void getMonthlyIncomeData(String month) {
        // Same request shape as the annual one: fixed Config type first, caller's month second.
        mRxManager.add(this.toNewSubscribe(HomeHttpService.getInstance().getMonthlyIncomeData(Config.INCOME_STATISTICS_TYPE, month), new FCBaseCallBack<CommonBaseResponse<MonthlyIncomeBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<MonthlyIncomeBean> response) {
                // response.getData() is forwarded unchecked, so the view must handle an empty
                // payload itself.
                mView.getMonthlyIncomeData(response.getData());
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // No view callback follows, so the screen is not told about a failure here.
                super.onNetWorkError(errorMsg);

            }

            @Override
            public void onServiceError(CommonBaseResponse<MonthlyIncomeBean> response) {
                super.onServiceError(response);
            }
        }));
    }
}
