package com.melnoria.app.businessmodule.minemodule.notice.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.minemodule.notice.beans.MessageCenterListBean;

/**
 * Pairs the view and the presenter for the message center summary; it has a single success
 * callback and no failure callback.
 */
public interface MessageCenterContract {
    interface View extends IFCBaseView{
        void showData(MessageCenterListBean response);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * Takes no page or id, since the summary is a single unpaged request.
         */
        public abstract void getData(boolean isShowDialog);
    }
}
