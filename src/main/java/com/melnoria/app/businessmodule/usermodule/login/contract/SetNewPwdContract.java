/*
 * Defines the set-new-password step that finishes the forgot-password flow. The Presenter sends
 * the checked SMS code with the new password. The View receives LoginSuccessData on success,
 * because the reply logs the user in, or the server's message and code on failure.
 */
package com.melnoria.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginSuccessData;

/*
 * 设置新密码
 * */
public interface SetNewPwdContract {

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void forgotSetPwd(String captcha, String mobile, String password, String type);
    }

    interface View extends IFCBaseView {
        void setPwdSuccess(LoginSuccessData data);

        /**
         * code is "" when the request failed with no server reply.
         */
        void setPwdFailed(String msg, String code);

        /**
         * Takes the LoginBean shape used by the password login, not the LoginSuccessData that
         * setPwdSuccess receives.
         */
        void loginSuccess(LoginBean.LoginData loginData);

        void loginFailed();

        void showInviteInfo(InviteInfoData data);

        void showInviteInfoFail(String msg);

        void authBindSuccess(String code, AuthBindData data, String msg, String inviteCode);

        void authBindFailded(String msg);
    }
}
