/*
 * Pairs the forgot-password screen with a presenter that only requests an SMS code. The view is
 * told "true" when the code was sent, or gets an error message.
 */
package com.melnoria.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;

/*
 * 忘记密码：发送验证码
 * */
public interface ForgetPwdContract {

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getCaptcha(String mobile, String type, String validate);
    }

    interface View extends IFCBaseView {
        /** "true" once the code was sent. */
        void getCaptchaResult(String result);

        void showError(String msg);
    }
}
