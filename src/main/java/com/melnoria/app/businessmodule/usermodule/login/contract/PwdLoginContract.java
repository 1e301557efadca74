/*
 * Defines the password-login screen's contract, which also covers WeChat login from the same
 * screen. The two logins report through different callbacks because their replies have different
 * types: loginSuccess takes LoginBean.LoginData, and authLoginData takes LoginSuccessData.
 * Failures carry the server's message and code.
 */
package com.melnoria.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginSuccessData;

/*
 * 密码登录 / 微信登录
 * */
public interface PwdLoginContract {

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void pwdLogin(String mobile, String password);

        /**
         * The arguments are the WeChat profile and identity plus the invite code, all sent as one
         * JSON body.
         */
        public abstract void authLogin(String authType, String headimgurl, String nickName, String unionId, String uid, String inviteCode);
    }

    interface View extends IFCBaseView {
        void loginSuccess(LoginBean.LoginData loginData);

        /**
         * code is "" when the request failed before any server reply.
         */
        void loginFailed(String msg, String code);

        /**
         * lgType is the auth type of the login that answered ("weixin").
         */
        void authLoginData(boolean isNewUser, LoginSuccessData data, String lgType);

        void authLoginError(String msg, String code);

        void showInviteInfo(InviteInfoData data);

        void showInviteInfoFail(String msg);

        void authBindSuccess(String code, AuthBindData data, String msg, String inviteCode);

        void authBindFailded(String msg);
    }
}
