/*
 * Retrofit interface for the settings and identity endpoints: ID card image OCR, submission of the
 * confirmed name and ID number, logout, and a pay-password query. Each call returns an RxJava
 * Observable, so the request is made only when something subscribes.
 */
package com.melnoria.app.businessmodule.settingmodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.melnoria.app.businessmodule.settingmodule.auth.bean.AccountPayPasswordBean;
import com.melnoria.app.businessmodule.settingmodule.auth.bean.OcrBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface SettingApi{
    /**
     * Multipart request whose parts list carries the form fields the caller built, such as the
     * image and its type.
     */
    @Multipart
    @POST("/v1/customer/identity_card/ocr")
    Observable<CommonBaseResponse<OcrBean>> new_ocr(@Part List<MultipartBody.Part> parts);

    @POST("/v1/customer/identity_card/upload")
    Observable<CommonBaseBean> ocr_info_send(@Body RequestBody baseBody);

    @POST("/v1/customer/logout")
    Observable<CommonBaseBean> logout();

    /**
     * A GET request that appends method as the query parameter of the same name.
     */
    @GET("/v1/dealer/account/pay_password")
    Observable<CommonBaseResponse<AccountPayPasswordBean>> setPayPassword(@Query("method") String method);
}
