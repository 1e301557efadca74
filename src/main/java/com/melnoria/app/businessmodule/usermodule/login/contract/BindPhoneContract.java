/*
 * Defines the two sides of the bind-phone step that follows a WeChat login. The Presenter sends an
 * SMS code, then checks it together with the WeChat identity fields. The View receives each
 * outcome as a separate callback, and failures carry the server's message. The invite and bind
 * callbacks are declared here for the screen as well.
 */
package com.melnoria.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginSuccessData;

/*
 * 微信登录后绑定手机号
 * */
public interface BindPhoneContract {

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getCaptcha(String mobile, String type, String validate);

        /**
         * Every argument becomes one field of the JSON body built in BindPhonePresenter, and a
         * null argument drops its field.
         */
        public abstract void checkCaptcha(String captcha, String mobile, String type, String customerId, String inviteCode,
                                          String uid, String unionId, String authType, String nickName, String headimgurl);
    }

    interface View extends IFCBaseView {
        void getCaptchaSuccess();

        void getCaptchaFailed(String msg);

        void checkSuccess(LoginSuccessData data);

        /**
         * code is the server's result code, or "" when the request itself failed.
         */
        void checkFailded(String msg, String code);

        void showInviteInfo(InviteInfoData data);

        void showInviteInfoFail(String msg);

        void authBindSuccess(String code, AuthBindData data, String msg, String inviteCode);

        void authBindFailded(String msg);
    }
}
