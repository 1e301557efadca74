/*
 * Pairs the user-update presenter, which takes a map of fields to save, with a view that gets one
 * success flag and a message.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;

import java.util.Map;

public interface UpdateUserContract {
    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void updateUserInfo(Map<String, String> params);
    }
    interface View extends IFCBaseView {
        void updateUserResult(boolean isSuccess, String msg);
    }
}
