/*
 * Fetches one page of daily income between a start and end date and passes it to the view. When
 * showLoading is true, the page loading state opens before the request and is hidden on success,
 * network error and service error alike, so it never outlives the reply. Only success also sets
 * the page to PAGE_STATE_NORMAL. With showLoading false, none of these page-state calls run and
 * only the data is delivered.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.DailyIncomeBean;

public class DailyIncomePresenter extends DailyIncomeContract.Presenter {
    @Override
    public void getDailyIncomeData(boolean showLoading, int current, String startDate, String endDate) {
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        // The arguments are the page number, the fixed page size, the same statistics-type
        // constant used by the annual and monthly requests, and the date range as given.
        mRxManager.add(this.toNewSubscribe(HomeHttpService.getInstance().getDailyIncomeData(current, Config.PAGE_SIZE, Config.INCOME_STATISTICS_TYPE, startDate, endDate), new FCBaseCallBack<CommonBaseResponse<DailyIncomeBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<DailyIncomeBean> response) {
                mView.getDailyIncomeData(response.getData());
                // The data is handed to the view before loading is cleared; showLoading is
                // captured from the outer call, so it matches the value the request started with.
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                super.onNetWorkError(errorMsg);
                // On failure the loading view is hidden but the page state is not reset to normal,
                // so whatever the base error handling did to the page stays in effect.
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                }
            }

            @Override
            public void onServiceError(CommonBaseResponse<DailyIncomeBean> response) {
                super.onServiceError(response);
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                }
            }
        }));
    }
}
