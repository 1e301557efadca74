/*
 * Pairs the exchange-record list screen with its presenter: it loads paged records filtered by
 * status and confirms receipt of an order.
 */
package com.melnoria.app.businessmodule.minemodule.integral.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeRecordListBean;

public interface ExchangeRecordContract {

    interface View extends IFCBaseView {
        void showExchangeRecordList(ExchangeRecordListBean listBean);

        void showFail(String msg);

        void showResult(boolean isSuccess, String msg);
    }


    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * status and page go to the server unchanged, together with a fixed page size.
         */
        public abstract void loadExchangeRecordList(boolean isNeedLoading, int status, int page);

        public abstract void receivingOrder(String orderId);
    }
}
