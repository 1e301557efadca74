/*
 * Drives the withdrawal screen with three requests and a shared body builder. getBaseInfo loads
 * base info, optionally with the page loader and error state. getCaptcha posts the body from
 * captchaBody, which BankCardInsertPresenter also uses, and reports through captchaSuccess.
 * applyCash sends the withdrawal and reports through applyResult. The slider failure count in
 * CaptchaUtil.CAPTCHA_NUMBER_TIMES decides whether captchaBody adds encrypted data.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.EncryptUtil;
import com.google.gson.Gson;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.CashBaseInfoData;
import com.melnoria.app.businessmodule.usermodule.api.UserHttpService;
import com.melnoria.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.melnoria.app.utils.CaptchaUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：提现
 */
public class CashIndexPresenter extends CashIndexContract.Presenter {

    /**
     * With showLoading the page loader is shown, and a failure leaves the error page whose retry
     * loads again.
     */
    @Override
    public void getBaseInfo(String source, final boolean showLoading) {
        // Without showLoading the refresh happens silently: no loader appears and the page state
        // is never changed.
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().cashBaseInfo(source), new FCBaseCallBack<CommonBaseResponse<CashBaseInfoData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<CashBaseInfoData> response) {
                // Data goes to the view whether or not a loader was shown.
                mView.showData(response.getData());
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                }
            }

            @Override
            public void onServiceError(CommonBaseResponse<CashBaseInfoData> response) {
                super.onServiceError(response);
                // failureData is called on every failure, even a silent refresh, so the view can
                // react without the page turning to the error state.
                mView.failureData();
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String message) {
                super.onNetWorkError(message);
                mView.failureData();
                // Only a loaded page flips to the error page, whose retry reloads it. A silent
                // refresh keeps the current page.
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));
    }

    /**
     * Only code "0" counts as sent.
     */
    @Override
    public void getCaptcha(String mobile, String type, String validate) {
        // The body comes from captchaBody below, and any success or failure is reported through
        // captchaSuccess.
        mRxManager.add(toSubscribe(UserHttpService.getInstance().getCaptcha(captchaBody(mobile, type, validate)), new Consumer<CaptchaBean>() {
            @Override
            public void accept(CaptchaBean captchaBean) throws Exception {
                // Any code other than "0" counts as not sent.
                if ("0".equals(captchaBean.getCode())) {
                    mView.captchaSuccess(true);
                } else {
                    ToastUtil.showToast(captchaBean.getMsg());
                    mView.captchaSuccess(false);
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.captchaSuccess(false);
            }
        }));
    }

    /**
     * The SMS code request body, built as the account screens build it: from three recorded
     * slider failures on, captchaValidate carries the encrypted failure count and client time.
     */
    static RequestBody captchaBody(String mobile, String type, String validate) {
        String encryptParams = "";
        // The check is `>= 3`, so every count from three up takes this branch. Below three,
        // encryptParams stays empty.
        if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
            Map<String, String> secondMap = new HashMap<>();
            // Always the literal "3", whatever the actual count above it.
            secondMap.put("failureNum", 3 + "");
            // Seconds, not milliseconds. For example, 1234567 ms becomes 1234.
            long time = System.currentTimeMillis() / 1000;
            secondMap.put("clientTime", time + "");
            // The map is turned to JSON with Gson, then RSA-encrypted with the embedded public key
            // by EncryptUtil.
            encryptParams = EncryptUtil.encryptRSA(new Gson().toJson(secondMap),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDVlMeaLDuVHKAJculgKHvaDv/CFnRWuELkb1kDiF+2IkhUA/QRpu7Fzqe9gTI/+RYbcMa+1kFMhyD9jmmdqM1xiCf1K3QZmJ6Re+5OpkrLXh4jcvB8u2VobLThIMrvk7BCYmorRvBDFYHMHGHWNh1LHMYw9eTaWFjTA7yObxqF1QIDAQAB");
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("mobile", mobile);
            obj.put("type", type);
            obj.put("NECaptchaValidate", validate);
            // Always present in the body, as an empty string when fewer than three failures are
            // recorded.
            obj.put("captchaValidate", encryptParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent with a UTF-8 JSON media type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
    }

    /**
     * The view shows the failure text itself, so the base callback's toast is not used here.
     */
    @Override
    public void applyCash(String amount, String bankcardCertId, String mobile, String captcha, String source) {
        // The commit loader is shown before the request.
        mView.baseShowCommitLoading("");
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().cashApply(amount, bankcardCertId, mobile, captcha, source), new FCBaseCallBack<CommonBaseResponse<Object>>() {
            @Override
            public void onSuccess(CommonBaseResponse<Object> response) {
                // The server's message is passed along, and the view decides what to show.
                mView.applyResult(true, response.getMsg());
            }

            @Override
            public void onServiceError(CommonBaseResponse<Object> response) {
                // super is not called, so the server's msg reaches the view unchanged with no base
                // toast.
                mView.applyResult(false, response.getMsg());
            }

            @Override
            public void onNetWorkError(String message) {
                // The network error text is passed as msg, the same as a server message.
                mView.applyResult(false, message);
            }
        }));
    }
}
