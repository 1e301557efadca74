/*
 * Requests annual income for one year and hands the result to the view. HomeHttpService builds the
 * call, toNewSubscribe wraps it with the callback, and the subscription is added to mRxManager. On
 * success, response.getData() goes straight to mView. Network and service errors run only the base
 * callback handling. The view's error(msg) is not called here, and no loading state is shown or
 * hidden.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.AnnualIncomeBean;

public class AnnualIncomePresenter extends AnnualIncomeContract.Presenter {
    @Override
    public void getAnnualIncomeData(String year) {
        // The fixed statistics type from Config goes first; the caller's year is sent as the
        // second argument.
        mRxManager.add(this.toNewSubscribe(HomeHttpService.getInstance().getAnnualIncomeData(Config.INCOME_STATISTICS_TYPE, year), new FCBaseCallBack<CommonBaseResponse<AnnualIncomeBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<AnnualIncomeBean> response) {
                // The payload is forwarded with no null check, so the view's handler must cope
                // with a response that carries no data.
                mView.getAnnualIncomeData(response.getData());
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                super.onNetWorkError(errorMsg);

            }

            @Override
            public void onServiceError(CommonBaseResponse<AnnualIncomeBean> response) {
                super.onServiceError(response);
            }
        }));
    }
}
