/*
 * Pairs a purchase-record view with a presenter that loads three kinds of paged lists for a user;
 * all three arrive through showShippingListData or end in failureData.
 */
package com.melnoria.app.businessmodule.homemodule.team.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.team.beans.PurchaseRecordBean;

public interface PurchaseRecordContract {

    interface View extends IFCBaseView {

        void showShippingListData(final PurchaseRecordBean data);

        void failureData();
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getShippingListData(boolean showLoading, String userId, String startDate, String endDate,int pageIndex);

        public abstract void getIncomingListData(boolean showLoading, String userId, String startDate, String endDate,int pageIndex);

        /**
         * Unlike the other two lists, the stock list takes no date range.
         */
        public abstract void getStockListData(boolean showLoading, String userId,int pageIndex);
    }
}
