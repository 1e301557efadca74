/*
 * Runs the SMS-code and WeChat login calls for the quick-login screen and holds the static body
 * builders the other login presenters share. Every call builds a JSON RequestBody with jsonBody,
 * posts it through UserHttpService and reports one view callback per reply. Success means reply
 * code "0", plus non-null data for the logins. captchaBody reads CaptchaUtil.CAPTCHA_NUMBER_TIMES,
 * so the SMS body depends on how many slider attempts have failed. Except in authLogin, each
 * method shows the commit loading before the call and hides it in both consumers.
 */
package com.melnoria.app.businessmodule.usermodule.login.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.utils.EncryptUtil;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.melnoria.app.businessmodule.usermodule.api.UserHttpService;
import com.melnoria.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginResultBean;
import com.melnoria.app.utils.CaptchaUtil;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickLoginPresenter extends QuickLoginContract.Presenter {

    @Override
    public void getCaptcha(String mobile, String type, String validate) {
        mView.baseShowCommitLoading("");
        mRxManager.add(toSubscribe(UserHttpService.getInstance().getCaptcha(captchaBody(mobile, type, validate)), new Consumer<CaptchaBean>() {
            @Override
            public void accept(CaptchaBean bean) throws Exception {
                mView.baseHiddenCommitLoading();
                // Any code other than "0", including null, goes to showError with the server's
                // message.
                if ("0".equals(bean.getCode())) {
                    mView.getCaptchaResult("true");
                } else {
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

    @Override
    public void checkCaptcha(String captcha, String mobile, String type) {
        mView.baseShowCommitLoading("");
        // Unlike quickLogin, the reply is a plain CommonBaseBean, so only its code decides the
        // outcome.
        mRxManager.add(toSubscribe(UserHttpService.getInstance().checkCaptcha(jsonBody("mobile", mobile, "captcha", captcha, "type", type)), new Consumer<CommonBaseBean>() {
            @Override
            public void accept(CommonBaseBean bean) throws Exception {
                mView.baseHiddenCommitLoading();
                if ("0".equals(bean.getCode())) {
                    mView.checkSuccess();
                } else {
                    mView.checkError(bean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenCommitLoading();
                mView.checkError(WEB_FAILED_STR);
            }
        }));
    }

    @Override
    public void quickLogin(String mobile, String captcha, String uid, String inviteCode) {
        mView.baseShowCommitLoading("");
        // Keys are paired with the arguments in order, for example "invite_code" with inviteCode,
        // and null arguments are left out of the body.
        mRxManager.add(toSubscribe(UserHttpService.getInstance().quickLogin(jsonBody("mobile", mobile, "captcha", captcha, "uid", uid, "invite_code", inviteCode)), new Consumer<LoginResultBean>() {
            @Override
            public void accept(LoginResultBean bean) throws Exception {
                mView.baseHiddenCommitLoading();
                // A "0" reply with no data counts as a failure, which keeps null out of showLogin.
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    mView.showLogin(bean.getData());
                } else {
                    mView.showLoginFail(bean.getMsg(), bean.getCode());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenCommitLoading();
                mView.showLoginFail(WEB_FAILED_STR, "");
            }
        }));
    }

    /**
     * The screen shows the loading before calling; it is hidden here before the view is told.
     */
    @Override
    public void authLogin(String authType, String headimgurl, String nickName, String unionId, String uid, String inviteCode) {
        mRxManager.add(toSubscribe(UserHttpService.getInstance().authLogin(authLoginBody(authType, headimgurl, nickName, unionId, uid, inviteCode)), new Consumer<LoginResultBean>() {
            @Override
            public void accept(LoginResultBean bean) throws Exception {
                // On success the loading is not hidden here and is left for the view's handling of
                // authLoginData.
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    mView.authLoginData(bean.getData());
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

    /**
     * Shared with PwdLoginPresenter so both WeChat logins send the same six fields under the same
     * keys.
     */
    static RequestBody authLoginBody(String authType, String headimgurl, String nickName, String unionId, String uid, String inviteCode) {
        return jsonBody("auth_type", authType, "headimgurl", headimgurl, "nick_name", nickName,
                "union_id", unionId, "uid", uid, "invite_code", inviteCode);
    }

    /**
     * The SMS-code request body. From three slider failures on, captchaValidate carries the
     * RSA-encrypted {failureNum, clientTime} the server expects instead of a slider token.
     */
    static RequestBody captchaBody(String mobile, String type, String validate) {
        String encryptParams = "";
        // Below three failed slider attempts, captchaValidate stays empty and only the slider
        // token goes out.
        if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
            Map<String, String> captchaFailure = new HashMap<>();
            // The count sent is always "3", even when CAPTCHA_NUMBER_TIMES is higher. For example,
            // five failures still send failureNum "3".
            captchaFailure.put("failureNum", 3 + "");
            // Seconds, not milliseconds: 12345678 ms becomes "12345".
            captchaFailure.put("clientTime", System.currentTimeMillis() / 1000 + "");
            // The map is serialised with Gson and encrypted with the key string passed to
            // EncryptUtil.encryptRSA, and the result is sent as captchaValidate.
            encryptParams = EncryptUtil.encryptRSA(new Gson().toJson(captchaFailure),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDVlMeaLDuVHKAJculgKHvaDv/CFnRWuELkb1kDiF+2IkhUA/QRpu7Fzqe9gTI/+RYbcMa+1kFMhyD9jmmdqM1xiCf1K3QZmJ6Re+5OpkrLXh4jcvB8u2VobLThIMrvk7BCYmorRvBDFYHMHGHWNh1LHMYw9eTaWFjTA7yObxqF1QIDAQAB");
        }
        // Both fields are always listed. A null validate drops NECaptchaValidate from the body
        // through jsonBody.
        return jsonBody("mobile", mobile, "type", type, "NECaptchaValidate", validate, "captchaValidate", encryptParams);
    }

    /**
     * A JSON body from key, value pairs; a null value leaves its key out.
     */
    static RequestBody jsonBody(String... keyValues) {
        JSONObject json = new JSONObject();
        try {
            // Reads pairs until no full pair is left, so an odd trailing key is ignored. For
            // example, ("a", "1", "b") yields {"a":"1"}.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                json.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // A failing put stops the loop, and the pairs added before it are still sent.
            e.printStackTrace();
        }
        // The body is always sent as UTF-8 JSON, even when it is only {}.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }
}
