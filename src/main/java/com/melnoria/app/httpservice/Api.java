/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, where each method describes
 * one request: its verb and path, how its arguments are encoded, and the bean the response body is
 * converted into. A caller gets an implementation from a Retrofit instance and subscribes to the
 * returned RxJava Observable, and that subscription is what sends the request. Paths with a
 * leading slash resolve from the host root, while paths without one are appended to the base URL's
 * path, so the two styles used here can reach different prefixes. Some responses come wrapped in
 * CommonBaseResponse and others map straight onto their own bean.
 */
package com.melnoria.app.httpservice;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselibrary.bean.address.AddResultBean;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.DefaultAddressBean;
import com.dralabex.baselibrary.bean.address.UpdateAddressBean;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.goods.SimpleProductDetailData;
import com.dralabex.baselibrary.bean.personal.CheckMobileBean;
import com.dralabex.baselibrary.bean.personal.CollectVideoBean;
import com.dralabex.baselibrary.bean.personal.MobileUpdateBean;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.ApplyWithdrawBean;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.BankCardMoreBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthLoginBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.CaptchaBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface Api {

    /**
     * 账号密码登录
     *
     * @param mobile
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("1/customer/login")
    Observable<LoginBean> pwdLogin(@Field("mobile") String mobile, @Field("pwd") String password);

    /**
     * 获取验证码
     *
     * @param aBody
     * @return
     */
    @POST("/v1/customer/sms_captcha_get")
    Observable<CaptchaBean> getCaptcha(@Body RequestBody aBody);


    /**
     * Sends the caller-built RequestBody unchanged, so the caller sets its content type and field
     * names. The result is read as a CommonBaseResponse holding an ApplyWithdrawBean, and the
     * leading slash resolves the path from the host root.
     */
    @POST("/v1/dealer/income_center/bank_card_bind_verify")
    Observable<CommonBaseResponse<ApplyWithdrawBean>> bindBankCard(@Body RequestBody aBody);

    /**
     * 上传图片
     *
     * @param part
     * @return
     */
    @Multipart
    @POST("1/helper/upload")
    Observable<UploadImgBean> uploadImage(@Part List<MultipartBody.Part> part);

    /**
     * 获取省市数据
     *
     * @return
     */
    @GET("1/helper/region")
    Observable<AddressListBean> getRegionList(@Query("region_id") String region_id);

    /**
     * Each map entry becomes one form field, so the caller decides which profile fields are sent.
     * A null key or value in the map makes Retrofit throw instead of skipping that entry.
     */
    @FormUrlEncoded
    @POST("1/customer/customer_edit_profile")
    Observable<CommonBaseBean> updateUserInfo(@FieldMap Map<String, String> map);

    /**
     * get 收货地址列表
     *
     * @return
     */
    @POST("1/customer/get_address_list")
    Observable<AddressBean> getAddressList();

    @FormUrlEncoded
    @POST("1/customer/remove_address")
    Observable<CommonBaseBean> deleteAddress(@Field("id") String aId);

    /**
     * Takes the same id field as deleteAddress but reads the reply as a DefaultAddressBean instead
     * of the generic CommonBaseBean.
     */
    @FormUrlEncoded
    @POST("1/customer/set_address_default")
    Observable<DefaultAddressBean> setAddressDefault(@Field("id") String aId);

    /**
     * Unlike addAddress, the fields to change arrive as a map, so their names and which ones are
     * sent are up to the caller. Null keys or values are rejected by Retrofit.
     */
    @FormUrlEncoded
    @POST("1/customer/update_address")
    Observable<UpdateAddressBean> updateAddress(@FieldMap Map<String, String> map);

    /**
     * Each argument maps to a fixed form field, with aDefault sent as a string under the name
     * default. A null argument drops its field from the request.
     */
    @FormUrlEncoded
    @POST("1/customer/add_address")
    Observable<AddResultBean> addAddress(@Field("a_id") String aId,
                                         @Field("address") String address,
                                         @Field("default") String aDefault,
                                         @Field("full_name") String fullName,
                                         @Field("mobile") String mobile);

    //第三方联合登陆
    @FormUrlEncoded
    @POST("1/customer/auth_login")
    Observable<AuthLoginBean> authLogin(@Field("auth_type") String auth_type, @Field("head_url") String head_url,
                                        @Field("nickname") String nickname, @Field("union_id") String union_id);

    /**
     * Sends the same auth_type and union_id fields as authLogin, together with a mobile number and
     * a captcha, all as form fields.
     */
    @FormUrlEncoded
    @POST("1/customer/auth_bind")
    Observable<AuthBindBean> authBind(@Field("auth_type") String auth_type, @Field("captcha") String captcha,
                                      @Field("mobile") String mobile, @Field("union_id") String union_id);

    /**
     * Paging values go as strings in a POST form, not as query parameters. For example, page "1"
     * and page_size "20" become the body page=1&page_size=20.
     */
    @FormUrlEncoded
    @POST("1/customer/favorite_video_items")
    Observable<CollectVideoBean> getCollectVideoList(@Field("page") String page, @Field("page_size") String page_size);

    /**
     * Posts the current number and a captcha under the 3/ prefix, which, like the 1/ paths, is
     * relative to the base URL.
     */
    @FormUrlEncoded
    @POST("3/customer/check_old_mobile")
    Observable<CheckMobileBean> check_old_mobile(@Field("old_mobile") String old_mobile, @Field("captcha") String captcha);

    /**
     * Sends old_mobile, new_mobile and captcha in one form post and reads the result as a
     * MobileUpdateBean.
     */
    @FormUrlEncoded
    @POST("3/customer/mobile_change")
    Observable<MobileUpdateBean> mobiel_change(@Field("old_mobile") String old_mobile, @Field("new_mobile") String new_mobile, @Field("captcha") String captcha);

    /**
     * 根据code信息，获取邀请信息
     *
     * @param inviter_code code邀请码
     * @return
     *
     */
    @FormUrlEncoded
    @POST("api/distribution/invite_by_code")
    Observable<CommonBaseResponse<Map<String, String>>> getInviteInfo(@Field("code") String inviter_code);

    /**
     * 加入进货购物车
     *
     * @param raw
     * @return
     */
    @POST("v1/trade/dealer_cart/add")
    Observable<CommonBaseResponse<Map<String, String>>> purchaseCartAdd(@Body RequestBody raw);

    /**
     * 商品商详（批发商商品商详页面）
     *
     * @param product_id
     * @return
     *
     */
    @GET("v1/dealer/product/spec/detail")
    Observable<CommonBaseResponse<ProductSpecificationData>> productSpecification(@Query("product_id") String product_id);

    /**
     * 商品列表里面，下拉加入进货时候，的商品商详请求数据
     *
     * @param product_id
     * @param integral_code
     * @param special_cart_type
     * @return
     */
    @GET("v1/product/simple/detail/get")
    Observable<CommonBaseResponse<SimpleProductDetailData>> simpleProductDetail(@Query("product_id") String product_id,
                                                                                @Query("integral_code") String integral_code,
                                                                                @Query("special_cart_type") String special_cart_type);

    /**
     * 获取银行卡信息
     */
    @GET("/v1/dealer/income_center/bank_card_bind_info")
    Observable<CommonBaseResponse<BankCardMoreBean>> getBankCardMoreInfo();

}
