/*
 * Pairs the exchange-detail screen with its presenter: it loads the detail by order number and
 * confirms receipt by order id, with results given to showExchangeData and showResult.
 */
package com.melnoria.app.businessmodule.minemodule.integral.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeDetailBean;

public interface ExchangeDetailContract {

    interface View extends IFCBaseView {

        void showExchangeData(ExchangeDetailBean detailBean);

        void showResult(boolean isSuccess, String msg);
    }


    abstract class Presenter extends FCBasePresenter<View> {

        /**
         * isNeedLoading picks between a full-page loading load and a silent refresh.
         */
        public abstract void loadExchangeData(boolean isNeedLoading, String orderNo);

        public abstract void receivingOrder(String orderId);
    }
}
