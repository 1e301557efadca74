/*
 * Runs the two network calls of the bind-phone step and turns each reply into exactly one view
 * callback. getCaptcha builds its body with QuickLoginPresenter.captchaBody, so the slider token
 * and the failure counter are handled the same way as on the quick-login screen. checkCaptcha
 * sends the code, the phone and the WeChat identity in one JSON body. A reply counts as success
 * only when its code is the string "0". The loading indicator is never touched here.
 */
package com.melnoria.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.melnoria.app.businessmodule.usermodule.api.UserHttpService;
import com.melnoria.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginResultBean;

import io.reactivex.functions.Consumer;

/**
 * The screen shows and hides the loading itself around these calls.
 */
public class BindPhonePresenter extends BindPhoneContract.Presenter {

    @Override
    public void getCaptcha(String mobile, String type, String validate) {
        // The subscription is handed to mRxManager, and the result arrives in one of the two
        // consumers below.
        mRxManager.add(toSubscribe(UserHttpService.getInstance().getCaptcha(QuickLoginPresenter.captchaBody(mobile, type, validate)), new Consumer<CaptchaBean>() {
            @Override
            public void accept(CaptchaBean bean) throws Exception {
                // "0".equals also handles a null code, which then falls into the failure branch
                // with the server's message.
                if ("0".equals(bean.getCode())) {
                    mView.getCaptchaSuccess();
                } else {
                    mView.getCaptchaFailed(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The base consumer handles the throwable first, and then the view gets a fixed
                // message instead of the exception text.
                super.accept(throwable);
                mView.getCaptchaFailed("获取验证码失败");
            }
        }));
    }

    /**
     * Binds the checked phone to the WeChat account; the reply is the logged-in account.
     */
    @Override
    public void checkCaptcha(String captcha, String mobile, String type, String customerId, String inviteCode,
                             String uid, String unionId, String authType, String nickName, String headimgurl) {
        // The keys are the server's snake_case field names paired with the arguments in order, for
        // example "customer_id" with customerId, and null arguments are left out of the body.
        mRxManager.add(toSubscribe(UserHttpService.getInstance().thirdCheckCaptcha(QuickLoginPresenter.jsonBody(
                "captcha", captcha, "mobile", mobile, "type", type, "customer_id", customerId, "invite_code", inviteCode,
                "uid", uid, "union_id", unionId, "auth_type", authType, "nick_name", nickName, "headimgurl", headimgurl)), new Consumer<LoginResultBean>() {
            @Override
            public void accept(LoginResultBean bean) throws Exception {
                // A "0" reply without data is treated as a failure, so checkSuccess never receives
                // null.
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    mView.checkSuccess(bean.getData());
                } else {
                    mView.checkFailded(bean.getMsg(), bean.getCode());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // An empty code tells the view the request never got a server answer.
                mView.checkFailded(WEB_FAILED_STR, "");
            }
        }));
    }
}
