/*
 * Presenter for identity upload. new_ocr posts one image file as multipart form data with a type
 * field, shows a commit loader while it runs, and reports either the recognized OcrBean or a
 * failure message. ocr_info_send posts the name and ID number as JSON and reports success only
 * when the returned code is the string "0". Both subscriptions are added to mRxManager, and each
 * outcome, including a thrown error, ends in a view callback.
 */
package com.melnoria.app.businessmodule.settingmodule.auth.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.melnoria.app.businessmodule.settingmodule.api.SettingHttpService;
import com.melnoria.app.businessmodule.settingmodule.auth.bean.OcrBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadIDsPresenter extends UploadIDsContract.Presenter {

    @Override
    public void new_ocr(File file,String type) {
        // Both the result consumer and the error consumer hide this loader.
        mView.baseShowCommitLoading("正在上传...");
        HashMap<String, RequestBody> imgMap = new HashMap<>();
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part is always named image with a fixed file name; only the file bytes, sent as
        // image/jpeg, change.
        builder.addFormDataPart("image","123.jpeg",  RequestBody.create(MediaType.parse("image/jpeg"), file));
        builder.addFormDataPart("type",type);
        // parts() splits the built body into separate parts to match the @Part list parameter.
        Disposable disposable = toSubscribe(SettingHttpService.getInstance().new_ocr(builder.build().parts()), new Consumer<CommonBaseResponse<OcrBean>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<OcrBean> bean) throws Exception {
                mView.baseHiddenCommitLoading();
                // A reply with any code other than NET_SUCCESS_CODE still arrives here rather than
                // in the error consumer, so the server's message is shown as the failure.
                if(bean.getCode()==NET_SUCCESS_CODE){
                    mView.OnNewOcrResult(bean.getData());
                }else{
                    mView.OnNewOcrResultFail(bean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                throwable.printStackTrace();
                mView.baseHiddenCommitLoading();
                mView.OnNewOcrResultFail(throwable.getMessage());
            }
        });
        mRxManager.add(disposable);
    }

    @Override
    public void ocr_info_send(String realName, String identityCardNumber) {
        JSONObject json = new JSONObject();
        try {
            // Keys real_name and identity_card form the JSON body, and put with a null value drops
            // that key.
            json.put("real_name",realName);
            json.put("identity_card",identityCardNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody baseBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManager.add(toSubscribe(SettingHttpService.getInstance().ocr_info_send(baseBody), new Consumer<CommonBaseBean>() {

            @Override
            public void accept(CommonBaseBean bean) throws Exception {
                // The code is compared as a string, so "0" means success and any other code goes
                // to OnIDOcrFail with the server's message.
                if("0".equals(bean.getCode())){
                    mView.onIDOcrSuccess();
                }else{
                    mView.OnIDOcrFail(bean.getCode(),bean.getMsg());
                }
            }
        }, (Consumer<Throwable>) e->{
            e.printStackTrace();
            mView.OnIDOcrFail("4","网络异常，请重试");
        }));
    }

}
