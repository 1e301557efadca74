package com.melnoria.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.melnoria.app.businessmodule.usermodule.api.UserHttpService;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginResultBean;

import io.reactivex.functions.Consumer;

/**
 * Both logins answer with LoginSuccessData and continue in the screen's shared success branch.
 */
public class PwdLoginPresenter extends PwdLoginContract.Presenter {

    @Override
    public void pwdLogin(String mobile, String password) {
        mView.baseShowCommitLoading("");
        mRxManager.add(toSubscribe(UserHttpService.getInstance().pwdLogin(QuickLoginPresenter.jsonBody("mobile", mobile, "password", password)), new Consumer<LoginResultBean>() {
            @Override
            public void accept(LoginResultBean bean) throws Exception {
                mView.baseHiddenCommitLoading();
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    mView.authLoginData(false, bean.getData(), "password");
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
