package com.melnoria.app.businessmodule.minemodule.notice.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.minemodule.notice.beans.NotificationListBean;

/**
 * Pairs the view and the presenter for the paged system notification list.
 */
public interface SystemNotificationContract {

    interface View extends IFCBaseView{
        /**
         * Receives one page of notifications after a successful request.
         */
        void showData(NotificationListBean response);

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
