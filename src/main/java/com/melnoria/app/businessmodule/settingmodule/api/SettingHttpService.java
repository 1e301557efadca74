/*
 * Lazily created singleton that builds the SettingApi Retrofit client once and forwards each call
 * to it unchanged. getInstance locks on the class, so concurrent first calls still construct a
 * single instance. The constructor fills the static api field from FCRetrofitManager's Retrofit,
 * so the forwarding methods rely on getInstance having run first. Each method returns the
 * unsubscribed Observable for the caller to subscribe to.
 */
package com.melnoria.app.businessmodule.settingmodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.melnoria.app.businessmodule.settingmodule.auth.bean.AccountPayPasswordBean;
import com.melnoria.app.businessmodule.settingmodule.auth.bean.OcrBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingHttpService {
    private static SettingHttpService instance;
    /**
     * Static, but assigned only in the private constructor, which runs once when the first
     * instance is made.
     */
    private static SettingApi api;

    public static SettingHttpService getInstance() {
        // The check and the creation both run under the lock; every call takes the lock, which
        // keeps a second instance from being built.
        synchronized (SettingHttpService.class) {
            if (instance == null) {
                instance = new SettingHttpService();
            }
        }
        return instance;
    }

    private SettingHttpService() {
        api = FCRetrofitManager.getInstance().getRetrofit().create(SettingApi.class);
    }


    public Observable<CommonBaseResponse<OcrBean>> new_ocr(List<MultipartBody.Part> parts) {
        return api.new_ocr(parts);
    }

    public Observable<CommonBaseBean> ocr_info_send(RequestBody baseBody) {
        return api.ocr_info_send(baseBody);
    }

    public Observable<CommonBaseBean> logout() {
        return api.logout();
    }

    public Observable<CommonBaseResponse<AccountPayPasswordBean>> setPayPassword(String method) {
        return api.setPayPassword(method);
    }
}
