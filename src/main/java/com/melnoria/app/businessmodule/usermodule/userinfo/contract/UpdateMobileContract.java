/*
 * Pairs the mobile-change presenter with its view: the presenter checks the old number, submits
 * the new one with a code and requests captchas, and the view receives status strings and messages
 * or captcha success and failure callbacks.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;

public interface UpdateMobileContract {
    abstract class Presenter extends FCBasePresenter<UpdateMobileContract.View> {
        public abstract void check_old_mobile(String token,String oldMobile);
        public abstract void mobiel_change(String token, String newMobile, String vCode);
        public abstract void getCaptcha(String mobile,String type,String validate);
    }

    interface View extends IFCBaseView {
        void check_old_mobile_result(String state,String msg);
        void mobiel_change_result(String status, String message);
        void getCaptchaSuccess();
        void getCaptchaFailed(String msg);
        void getCaptchaFailed();

    }
}
