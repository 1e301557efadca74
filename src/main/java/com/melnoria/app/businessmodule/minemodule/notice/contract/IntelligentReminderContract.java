/*
 * Pairs the view and the presenter for the paged intelligent reminder list.
 */
package com.melnoria.app.businessmodule.minemodule.notice.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.minemodule.notice.beans.IntelligentReminderBean;

public interface IntelligentReminderContract {

    interface View extends IFCBaseView{
        /**
         * Receives one page of reminders after a successful request.
         */
        void showData(IntelligentReminderBean response);

        /**
         * Called on every service or network failure, whatever isShowDialog was.
         */
        void failureData();
    }

    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * page selects which page to fetch; isShowDialog controls whether a full-page loader is
         * shown.
         */
        public abstract void getData(boolean isShowDialog,  int page);
    }
}
