/*
 * Runs the password login and the WeChat login for the password screen. Both calls show or hide
 * the commit loading and map the reply to a single view callback, with code "0" plus non-null data
 * as success. The password call goes through RetrofitUtil, and the WeChat call goes through
 * UserHttpService with the shared authLoginBody.
 */
package com.melnoria.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.melnoria.app.businessmodule.usermodule.api.UserHttpService;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginResultBean;
import com.melnoria.app.httpservice.RetrofitUtil;

import io.reactivex.functions.Consumer;

/**
 * The password log-in answers with LoginBean (sh_* fields) to loginSuccess; the WeChat log-in with
 * LoginSuccessData, which continues in the screen's shared success branch.
 */
public class PwdLoginPresenter extends PwdLoginContract.Presenter {

    @Override
    public void pwdLogin(String mobile, String password) {
        mView.baseShowCommitLoading("");
        // mobile and password are passed to RetrofitUtil as they are, and that helper builds the
        // request.
        mRxManager.add(toSubscribe(RetrofitUtil.getInstance().pwdLogin(mobile, password), new Consumer<LoginBean>() {
            @Override
            public void accept(LoginBean bean) throws Exception {
                mView.baseHiddenCommitLoading();
                // A "0" reply without data is reported as a failure with the server's code, so
                // loginSuccess never gets null.
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    mView.loginSuccess(bean.getData());
                } else {
                    mView.loginFailed(bean.getMsg(), bean.getCode());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenCommitLoading();
                mView.loginFailed(WEB_FAILED_STR, "");
            }
        }));
    }

    @Override
    public void authLogin(final String authType, String headimgurl, String nickName, String unionId, String uid, String inviteCode) {
        mRxManager.add(toSubscribe(UserHttpService.getInstance().authLogin(QuickLoginPresenter.authLoginBody(authType, headimgurl, nickName, unionId, uid, inviteCode)), new Consumer<LoginResultBean>() {
            @Override
            public void accept(LoginResultBean bean) throws Exception {
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    // isNewUser is always false from here, and the loading stays shown on success
                    // because the view continues the flow and hides it.
                    mView.authLoginData(false, bean.getData(), authType);
                } else {
                    mView.baseHiddenCommitLoading();
                    mView.authLoginError(bean.getMsg(), bean.getCode());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenCommitLoading();
                mView.authLoginError(WEB_FAILED_STR, "");
            }
        }));
    }
}
