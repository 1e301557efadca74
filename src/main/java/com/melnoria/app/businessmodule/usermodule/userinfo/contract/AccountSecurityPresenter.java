/*
 * Runs the account security network calls and turns each reply into a View callback. Each method
 * builds its request, subscribes through the base presenter's toSubscribe or toNewSubscribe, and
 * reports through mView, so a View must be attached before any call. The captcha and pay-password
 * requests show a loading indicator that each of their callbacks hides again.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.EncryptUtil;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.melnoria.app.businessmodule.settingmodule.api.SettingHttpService;
import com.melnoria.app.businessmodule.settingmodule.auth.bean.AccountPayPasswordBean;
import com.melnoria.app.businessmodule.usermodule.api.UserHttpService;
import com.melnoria.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.melnoria.app.utils.CaptchaUtil;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSecurityPresenter extends AccountSecurityContract.Presenter {

    /**
     * Calls logoutSuccess whatever code the server returns. Only a thrown error skips it and shows
     * a retry toast instead. The customerId argument is not sent.
     */
    @Override
    public void logout(String customerId){
        toSubscribe(SettingHttpService.getInstance().logout()
                , new Consumer<CommonBaseBean>() {
                    @Override
                    public void accept(@NonNull CommonBaseBean result) throws Exception {
                        if ("0".equals(result.getCode())) {
                            mView.logoutSuccess();
                        } else {
                            mView.logoutSuccess();

                        }
                    }
                }
                , new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        ToastUtil.showToast("网络异常，请重试");


                    }
                });
    }

    @Override
    public void getCaptcha(@android.support.annotation.NonNull String mobile, @android.support.annotation.NonNull String type,String necValidate) {
        // The commit loading indicator is shown before the request is built, and both handlers
        // hide it before they report to the View.
        mView.baseShowCommitLoading("");
        String encryptParams="";
        // Once CaptchaUtil.CAPTCHA_NUMBER_TIMES reaches 3, the request carries an encrypted
        // failure record; below that, captchaValidate is sent as an empty string. The count is
        // always written as 3, so a counter of 5 still sends "3".
        if (CaptchaUtil.CAPTCHA_NUMBER_TIMES>=3){
            Map<String,String> captchaFailure = new HashMap<>();
            captchaFailure.put("failureNum",3+"");
            // clientTime is in whole seconds: 12345 milliseconds becomes 12 after the integer
            // division.
            long time = System.currentTimeMillis()/1000;
            captchaFailure.put("clientTime",time+"");
            // The map is turned into JSON by Gson and then encrypted by EncryptUtil.encryptRSA
            // with the key string given inline; the result goes into captchaValidate.
            encryptParams = EncryptUtil.encryptRSA(new Gson().toJson(captchaFailure),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDVlMeaLDuVHKAJculgKHvaDv/CFnRWuELkb1kDiF+2IkhUA/QRpu7Fzqe9gTI/+RYbcMa+1kFMhyD9jmmdqM1xiCf1K3QZmJ6Re+5OpkrLXh4jcvB8u2VobLThIMrvk7BCYmorRvBDFYHMHGHWNh1LHMYw9eTaWFjTA7yObxqF1QIDAQAB");
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("mobile",mobile);
            obj.put("type",type);
            obj.put("NECaptchaValidate",necValidate);
            obj.put("captchaValidate",encryptParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        // Only code "0" counts as success and reaches the View as the string "true"; any other
        // code forwards the server message to showError.
        Disposable disposable = toSubscribe(UserHttpService.getInstance().getCaptcha(requestBody), (@NonNull CaptchaBean captchaBean) -> {
                    mView.baseHiddenCommitLoading();

                    if ("0".equals(captchaBean.getCode())) {
                        mView.getCaptchaResult("true");
                    } else {
                        mView.showError(captchaBean.getMsg());
                    }
                },
                new ThrowableConsumer() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.baseHiddenCommitLoading();

                        // The base ThrowableConsumer handles the error first, then the View gets a
                        // fixed failure message rather than the exception text.
                        super.accept(throwable);
                        mView.showError("获取验证码失败");
                    }
                }
        );
        mRxManager.add(disposable);
    }

    //设置支付密码
    @Override
    public void setPayPassword(String method) {
        // This page loading is hidden by each of the three callbacks, after the View has received
        // the success data or the failure message.
        mView.baseShowPageLoading(false);

        mRxManager.add(toNewSubscribe(SettingHttpService.getInstance().setPayPassword(method)
                , new FCBaseCallBack<CommonBaseResponse<AccountPayPasswordBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<AccountPayPasswordBean> response) {
                        mView.setPasswordSucceed(response.getData());
                        mView.baseHiddenPageLoading();

                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<AccountPayPasswordBean> response) {
                        super.onServiceError(response);
                        // Service errors pass the server's msg field to setPasswordFailed, while
                        // network errors below pass the message given to onNetWorkError.
                        mView.setPasswordFailed(response.msg);
                        mView.baseHiddenPageLoading();
                    }

                    @Override
                    public void onNetWorkError(String message) {
                        super.onNetWorkError(message);
                        mView.setPasswordFailed(message);
                        mView.baseHiddenPageLoading();

                    }
                }));
    }
}
