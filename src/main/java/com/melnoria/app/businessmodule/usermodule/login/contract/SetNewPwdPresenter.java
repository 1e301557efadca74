/*
 * Posts the new password with the SMS code through UserHttpService.forgotSetPwd and maps the
 * LoginResultBean reply to setPwdSuccess or setPwdFailed. The commit loading is shown before the
 * call and hidden in both consumers.
 */
package com.melnoria.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.melnoria.app.businessmodule.usermodule.api.UserHttpService;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginResultBean;

import io.reactivex.functions.Consumer;

/**
 * Sets the new password with the checked SMS code; the reply logs the user in.
 */
public class SetNewPwdPresenter extends SetNewPwdContract.Presenter {

    @Override
    public void forgotSetPwd(String captcha, String mobile, String password, String type) {
        mView.baseShowCommitLoading("");
        // The body is built with the shared QuickLoginPresenter.jsonBody, so a null argument
        // leaves its key out.
        mRxManager.add(toSubscribe(UserHttpService.getInstance().forgotSetPwd(QuickLoginPresenter.jsonBody("captcha", captcha, "mobile", mobile, "password", password, "type", type)), new Consumer<LoginResultBean>() {
            @Override
            public void accept(LoginResultBean bean) throws Exception {
                mView.baseHiddenCommitLoading();
                // Success needs code "0" and data, because setPwdSuccess treats the data as the
                // logged-in account.
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    mView.setPwdSuccess(bean.getData());
                } else {
                    mView.setPwdFailed(bean.getMsg(), bean.getCode());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenCommitLoading();
                mView.setPwdFailed(WEB_FAILED_STR, "");
            }
        }));
    }
}
