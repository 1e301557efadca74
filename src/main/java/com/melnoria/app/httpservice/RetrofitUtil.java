/*
 * Wraps one Api proxy, made from the shared Retrofit in FCRetrofitManager, in a lazily created
 * singleton. Each method passes its arguments to the same Api method and returns that Observable
 * unchanged. The request therefore goes out only when a caller subscribes, and an error reaches
 * the subscriber.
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
import com.dralabex.baselibrary.bean.personal.MobileUpdateBean;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.ApplyWithdrawBean;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.BankCardMoreBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The password log-in, profile, address, mobile, bank-card, product detail, specification and
 * add-to-cart calls of Api on the app's Retrofit.
 * The presenters subscribe through FCBasePresenter.toSubscribe, which sets the threads.
 */
public class RetrofitUtil {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RetrofitUtil instance;
    private final Api api;

    /**
     * Synchronized so two threads calling at the same time still end up with one instance and one
     * Api proxy.
     */
    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    private RetrofitUtil() {
        // Retrofit.create makes the proxy from the annotations on Api, so the base URL, client and
        // call adapters come from the Retrofit that FCRetrofitManager configured.
        api = FCRetrofitManager.getInstance().getRetrofit().create(Api.class);
    }

    public Observable<LoginBean> pwdLogin(String mobile, String pwd) {
        return api.pwdLogin(mobile, pwd);
    }

    /**
     * Each part is one multipart field built by the caller; the list is forwarded as given.
     */
    public Observable<UploadImgBean> uploadImage(List<MultipartBody.Part> parts) {
        return api.uploadImage(parts);
    }

    /**
     * The map entries are forwarded as the request's fields; this method adds no key.
     */
    public Observable<CommonBaseBean> updateUserInfo(Map<String, String> params) {
        return api.updateUserInfo(params);
    }

    public Observable<AddressListBean> getRegionList(String regionId) {
        return api.getRegionList(regionId);
    }

    public Observable<AddressBean> getAddressList() {
        return api.getAddressList();
    }

    /**
     * The five strings are passed positionally, so callers must keep this order: aId, address,
     * aDefault, fullName, mobile.
     */
    public Observable<AddResultBean> addAddress(String aId, String address, String aDefault, String fullName, String mobile) {
        return api.addAddress(aId, address, aDefault, fullName, mobile);
    }

    public Observable<UpdateAddressBean> updateAddress(Map<String, String> params) {
        return api.updateAddress(params);
    }

    public Observable<CommonBaseBean> deleteAddress(String id) {
        return api.deleteAddress(id);
    }

    public Observable<DefaultAddressBean> setAddressDefault(String id) {
        return api.setAddressDefault(id);
    }

    /**
     * The token goes as the login cookie, not as a field; a null field is left out of the form.
     */
    public Observable<CheckMobileBean> check_old_mobile(String token, String oldMobile) {
        return api.check_old_mobile(oldMobile, null);
    }

    /**
     * The code is the one sent to the new number; the old number is the signed-in account's.
     */
    public Observable<MobileUpdateBean> mobiel_change(String token, String newMobile, String captcha) {
        return api.mobiel_change(null, newMobile, captcha);
    }

    public Observable<CommonBaseResponse<BankCardMoreBean>> getBankCardMoreInfo() {
        return api.getBankCardMoreInfo();
    }

    /**
     * The caller builds and encodes the whole body; nothing is added here.
     */
    public Observable<CommonBaseResponse<ApplyWithdrawBean>> bindBankCard(RequestBody body) {
        return api.bindBankCard(body);
    }

    /**
     * integralCode and specialCartType are the route's params and gradeType; null leaves them out.
     */
    public Observable<CommonBaseResponse<SimpleProductDetailData>> simpleProductDetail(String productId, String integralCode, String specialCartType) {
        // productId is always passed; either of the other two may be null.
        return api.simpleProductDetail(productId, integralCode, specialCartType);
    }

    public Observable<CommonBaseResponse<ProductSpecificationData>> productSpecification(String productId) {
        return api.productSpecification(productId);
    }

    /**
     * The response data comes back as a plain string-to-string map, with no bean type.
     */
    public Observable<CommonBaseResponse<Map<String, String>>> purchaseCartAdd(RequestBody body) {
        return api.purchaseCartAdd(body);
    }
}
