/*
 * Requests the forgot-password SMS code, using the shared captchaBody so the slider token and
 * failure counter behave as on the other login screens. It shows the loading indicator itself and
 * hides it in both consumers before reporting. Success is the reply code "0", and anything else
 * reaches showError.
 */
package com.melnoria.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.melnoria.app.businessmodule.usermodule.api.UserHttpService;
import com.melnoria.app.businessmodule.usermodule.login.beans.CaptchaBean;

import io.reactivex.functions.Consumer;

public class ForgetPwdPresenter extends ForgetPwdContract.Presenter {

    @Override
    public void getCaptcha(String mobile, String type, String validate) {
        // Shown before subscribing, and each path below hides it once, so the indicator is never
        // left up.
        mView.baseShowCommitLoading("");
        mRxManager.add(toSubscribe(UserHttpService.getInstance().getCaptcha(QuickLoginPresenter.captchaBody(mobile, type, validate)), new Consumer<CaptchaBean>() {
            @Override
            public void accept(CaptchaBean bean) throws Exception {
                mView.baseHiddenCommitLoading();
                if ("0".equals(bean.getCode())) {
                    mView.getCaptchaResult("true");
                } else {
                    // A non-"0" reply passes the server's message through unchanged, and that
                    // message may be null.
                    mView.showError(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenCommitLoading();
                mView.showError("获取验证码失败");
            }
        }));
    }
}
