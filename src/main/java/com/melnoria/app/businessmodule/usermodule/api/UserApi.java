/*
 * Retrofit interface for the login, captcha, invite, password, ad and user-info endpoints. Each
 * POST takes a caller-built RequestBody that Retrofit sends as-is. The two GET calls for the user
 * and mentor info take no parameters, and the ad call takes one query parameter. Login-style calls
 * return their bean directly, while the ad, user-info and mentor calls wrap it in
 * CommonBaseResponse. With Retrofit's RxJava adapter, no request is sent until the returned
 * Observable is subscribed. Because every path starts with "/", it resolves against the host root
 * of the base URL.
 */
package com.melnoria.app.businessmodule.usermodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindNewBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginBgBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginResultBean;
import com.melnoria.app.businessmodule.usermodule.userinfo.beans.MyMentorBean;
import com.melnoria.app.businessmodule.usermodule.userinfo.beans.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * UserHttpService creates the implementation with Retrofit.create, and callers go through that
 * class.
 */
public interface UserApi {

    /**
     * 根据授权参数验证登录
     *
     * @return
     */
    @POST("/v1/customer/login/auth_login")
    Observable<LoginResultBean> authLogin(@Body RequestBody requestBody);


    /**
     * Posts to the phone-bind variant of auth login and returns the same LoginResultBean as the
     * other login calls. The body's field names are set by the caller.
     */
    @POST("/v1/customer/login/auth_login_phone_bind")
    Observable<LoginResultBean> thirdCheckCaptcha(@Body RequestBody requestBody);

    /**
     * 获取手机验证码
     * @param requestBody
     * @return
     */
    @POST("/v1/customer/sms_captcha_get")
    Observable<CaptchaBean> getCaptcha(@Body RequestBody requestBody);

    /**
     * 校验手机/短信验证码
     * @param requestBody
     * @return
     */
    @POST("/v1/customer/sms_captcha_check")
    Observable<CommonBaseBean> checkCaptcha(@Body RequestBody requestBody);

    /**
     * 根据邀请码获取邀请人信息
     * @param requestBody
     * @return
     */
    @POST("/v1/customer/get_by_invite_code")
    Observable<InviteInfoBean> getInviteInfo(@Body RequestBody requestBody);

    /**
     * 绑定手机号/用授权平台的信息进行绑定用户
     * @param requestBody
     * @return
     */
    @POST("/v1/customer/login/user_bind")
    Observable<AuthBindNewBean> authBind(@Body RequestBody requestBody);

    /**
     * 设置密码接口
     * @param requestBody
     * @return
     */
    @POST("/v1/customer/login/password_find_set")
    Observable<LoginResultBean> forgotSetPwd(@Body RequestBody requestBody);

    /**
     * 获取登录页面背景图
     * @param ad_label
     * @return
     */
   @GET("/v1/ad/get")
   Observable<CommonBaseResponse<LoginBgBean>> getAdInfo(@Query("ad_label")String ad_label);

    /**
     * 密码登录
     * @param requestBody
     * @return
     */
    @POST("/v1/customer/login/password_login")
    Observable<LoginResultBean> pwdLogin(@Body RequestBody requestBody);

    /**
     * 快速登录
     * @param requestBody
     * @return
     */
    @POST("/v1/customer/login/captcha_login")
    Observable<LoginResultBean> quickLogin(@Body RequestBody requestBody);


    /**
     * Takes no arguments. The reply is parsed as a CommonBaseResponse wrapping UserInfoBean, so
     * callers must unwrap it, unlike the login calls.
     */
    @GET("/v1/customer/info/get")
    Observable<CommonBaseResponse<UserInfoBean>> getUserInfo();

    /**
     * Like getUserInfo, this sends no parameters and parses a wrapped MyMentorBean.
     */
    @GET("/v1/customer/mentor")
    Observable<CommonBaseResponse<MyMentorBean>> getMyMentorInfo();
}
