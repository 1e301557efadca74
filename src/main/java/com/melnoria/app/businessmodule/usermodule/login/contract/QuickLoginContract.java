/*
 * Defines the SMS-code login screen's contract, which also covers WeChat login. The Presenter can
 * send a code, check a code without logging in, log in with mobile and code, or log in through
 * WeChat. Each has its own success and failure callbacks on the View, and failures carry the
 * server's message and code.
 */
package com.melnoria.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginSuccessData;

/*
 * 验证码登录 / 微信登录
 * */
public interface QuickLoginContract {

    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * validate is the slider token (NECaptchaValidate), "" when no slider was shown.
         */
        public abstract void getCaptcha(String mobile, String type, String validate);

        /**
         * Checks only the code. Success reaches checkSuccess with no login data.
         */
        public abstract void checkCaptcha(String captcha, String mobile, String type);

        /**
         * uid and inviteCode go into the body as "uid" and "invite_code", and a null value drops
         * its key.
         */
        public abstract void quickLogin(String mobile, String captcha, String uid, String inviteCode);

        public abstract void authLogin(String authType, String headimgurl, String nickName, String unionId, String uid, String inviteCode);
    }

    interface View extends IFCBaseView {
        /** "true" once the code was sent. */
        void getCaptchaResult(String result);

        void showError(String msg);

        void checkSuccess();

        void checkError(String msg);

        void showLogin(LoginSuccessData data);

        /**
         * code is "" when the request failed with no server reply.
         */
        void showLoginFail(String msg, String code);

        void authLoginData(LoginSuccessData data);

        void authLoginError(String msg, String code);

        void showInviteInfo(InviteInfoData data);

        void showInviteInfoFail(String msg);

        void authBindSuccess(String code, AuthBindData data, String msg, String inviteCode);

        void authBindFailded(String msg);
    }
}
