/*
 * Sends the mobile-change requests and maps each reply onto a status string and message for the
 * View. Checking the old number and changing to a new one both go through RetrofitUtil with a
 * token, while captchas go through UserHttpService with a JSON body. Each subscription is added to
 * mRxManager, and the callbacks write to mView, so a View must be attached while requests are in
 * flight.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.personal.CheckMobileBean;
import com.dralabex.baselibrary.bean.personal.MobileUpdateBean;
import com.dralabex.baselibrary.utils.EncryptUtil;
import com.melnoria.app.businessmodule.usermodule.api.UserHttpService;
import com.melnoria.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.melnoria.app.httpservice.RetrofitUtil;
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

public class UpdateMobilePresenter extends UpdateMobileContract.Presenter {

    @Override
    public void check_old_mobile(String token,String oldMobile) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().check_old_mobile(token, oldMobile)
                , new Consumer<CheckMobileBean>() {
                    @Override
                    public void accept(CheckMobileBean result) throws Exception {
                        // Success needs both code "0" and non-null data; then the server's check
                        // state goes to the View with an empty message. Otherwise the state is
                        // reported as "0" with the server message.
                        if ("0".equals(result.getCode()) && result.getData()!=null) {
                            mView.check_old_mobile_result(result.getData().getSh_check_state(),"");
                        } else {
                            mView.check_old_mobile_result("0",result.getMsg());
                        }
                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Thrown errors are also reported as state "0"; the message is the
                        // exception's own, which can be null.
                        mView.check_old_mobile_result("0",throwable.getMessage());
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void mobiel_change(String token, String newMobile, String vCode) {
            Disposable disposable = toSubscribe(RetrofitUtil.getInstance().mobiel_change(token, newMobile, vCode)
                    , new Consumer<MobileUpdateBean>() {
                        @Override
                        public void accept(MobileUpdateBean result) throws Exception {
                            // As with the old-number check, a reply counts only with code "0" and
                            // data present, and then both status and message come from the data;
                            // anything else reports "0" with the outer msg.
                            if ("0".equals(result.getCode()) && result.getData()!=null) {
                                mView.mobiel_change_result(result.getData().getSh_update_status(),result.getData().getSh_update_message());

                            } else {
                                mView.mobiel_change_result("0",result.getMsg());

                            }
                        }
                    }
                    , new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            mView.mobiel_change_result("0",throwable.getMessage());
                        }
                    });
            mRxManager.add(disposable);
    }

    @Override
    public void getCaptcha(String mobile,String type,String validate) {
        String encryptParams="";
        // The body is built as on the account security screen: from a counter of 3 up,
        // captchaValidate carries the encrypted failure record, otherwise it is empty.
        if (CaptchaUtil.CAPTCHA_NUMBER_TIMES>=3){
            Map<String,String> captchaFailure = new HashMap<>();
            captchaFailure.put("failureNum",3+"");
            long time = System.currentTimeMillis()/1000;
            captchaFailure.put("clientTime",time+"");
            encryptParams = EncryptUtil.encryptRSA(new Gson().toJson(captchaFailure),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDVlMeaLDuVHKAJculgKHvaDv/CFnRWuELkb1kDiF+2IkhUA/QRpu7Fzqe9gTI/+RYbcMa+1kFMhyD9jmmdqM1xiCf1K3QZmJ6Re+5OpkrLXh4jcvB8u2VobLThIMrvk7BCYmorRvBDFYHMHGHWNh1LHMYw9eTaWFjTA7yObxqF1QIDAQAB");
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("mobile",mobile);
            obj.put("type",type);
            obj.put("NECaptchaValidate",validate);
            obj.put("captchaValidate",encryptParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        // No loading indicator is shown here, and a failed request goes only to the base
        // ThrowableConsumer, so this code makes no View callback for it.
        Disposable disposable = toSubscribe(UserHttpService.getInstance().getCaptcha(requestBody), (@NonNull CaptchaBean captchaBean) -> {
            if ("0".equals(captchaBean.getCode())) {
                mView.getCaptchaSuccess();
            } else {
                mView.getCaptchaFailed(captchaBean.getMsg());
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
