package com.melnoria.app.businessmodule.minemodule.notice.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.minemodule.notice.beans.MarketDetailBean;

/**
 * Pairs the view and the presenter for a single market detail record, which is loaded by its id.
 */
public interface MessageDetailContract {
    interface View extends IFCBaseView{
        void showData(MarketDetailBean response);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * id is the string key of the detail record and is passed unchanged to the request.
         */
        public abstract void getData(boolean isShowDialog, String id);
    }
}
