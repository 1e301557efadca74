package com.melnoria.app.businessmodule.minemodule.notice.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.minemodule.notice.beans.RevenueNoticeListBean;

/**
 * Pairs the view and the presenter for the paged revenue notice list.
 */
public interface RevenueNoticeContract {

    interface View extends IFCBaseView{
        /**
         * Receives one page of revenue notices after a successful request.
         */
        void showData(RevenueNoticeListBean response);

        /**
         * Called on every service or network failure, with or without the loader.
         */
        void failureData();
    }

    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * page picks the page to fetch; isShowDialog decides whether a full-page loader is used.
         */
        public abstract void getData(boolean isShowDialog,  int page);
    }
}
