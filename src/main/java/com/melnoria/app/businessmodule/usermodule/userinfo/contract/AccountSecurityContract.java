/*
 * Pairs the account security presenter with its view: the presenter starts logout, captcha and
 * pay-password requests, and the view receives each outcome through its callbacks. The presenter
 * is typed on this View, so its subclasses report back through that interface.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo.contract;

import android.support.annotation.NonNull;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.settingmodule.auth.bean.AccountPayPasswordBean;

/*
 * 账户安全
 * */
public interface AccountSecurityContract {
    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void logout(String customerId);
        public abstract void getCaptcha(@NonNull String mobile, @NonNull String type,String validate);
        public abstract void setPayPassword(String method);
    }

    interface View extends IFCBaseView {
        void showError(String msg);
        void logoutSuccess();
        void getCaptchaResult(String result);
        void setPasswordSucceed(AccountPayPasswordBean result);
        void setPasswordFailed(String errorToastMsg);
    }
}
