/*
 * A lazily created singleton that forwards every call one-to-one to a UserApi proxy. It builds the
 * proxy once from FCRetrofitManager's Retrofit instance. Callers get the instance from
 * getInstance() and subscribe to the returned Observables. The request goes out on subscription,
 * on whatever scheduler the caller picks. Retrofit reads only the annotations on UserApi, so the
 * @Body marks on these methods have no effect. Each argument is passed through to the matching
 * interface method.
 */
package com.melnoria.app.businessmodule.usermodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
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

public class UserHttpService {
    /**
     * The field is static but is assigned only in the private constructor, which runs once under
     * the class lock.
     */
    private static UserApi api;
    private static UserHttpService instance;
    /**
     * The class-level lock is taken on every call. This keeps two threads from both seeing null
     * and building two proxies.
     */
    public static UserHttpService getInstance() {
        synchronized (UserHttpService.class) {
            if (instance == null) {
                instance = new UserHttpService();
            }
        }
        return instance;
    }
    /**
     * The Retrofit instance is fetched here once. If FCRetrofitManager later returns a differently
     * configured Retrofit, the existing proxy does not pick it up.
     */
    private UserHttpService() {
        api = FCRetrofitManager.getInstance().getRetrofit().create(UserApi.class);
    }


    public Observable<AuthBindNewBean> authBind(@Body RequestBody requestBody) {
        return api.authBind(requestBody);
    }

    public Observable<CaptchaBean> getCaptcha(@Body RequestBody requestBody) {
        return api.getCaptcha(requestBody);
    }

    public Observable<InviteInfoBean> getInviteInfo( @Body RequestBody requestBody) {
       return api.getInviteInfo(requestBody);
    }

    public Observable<LoginResultBean> thirdCheckCaptcha( @Body RequestBody requestBody) {
        return api.thirdCheckCaptcha(requestBody);
    }

    public Observable<LoginResultBean> forgotSetPwd( @Body RequestBody requestBody) {
        return api.forgotSetPwd(requestBody);
    }

    public Observable<LoginResultBean> authLogin( @Body RequestBody requestBody) {
        return api.authLogin(requestBody);
    }
    /**
     * The label becomes the ad_label query parameter. Retrofit omits the parameter when the value
     * is null.
     */
    public Observable<CommonBaseResponse<LoginBgBean>> getAdInfo(String ad_label) {
        return api.getAdInfo(ad_label);
    }

    public Observable<LoginResultBean> pwdLogin( @Body RequestBody requestBody) {
        return api.pwdLogin(requestBody);
    }
    public Observable<LoginResultBean> quickLogin( @Body RequestBody requestBody) {
        return api.quickLogin(requestBody);
    }

    public Observable<CommonBaseBean> checkCaptcha( @Body RequestBody requestBody) {
        return api.checkCaptcha(requestBody);
    }

    /**
     * Returns the wrapped user info as is. Checking the response code is left to the subscriber.
     */
    public Observable<CommonBaseResponse<UserInfoBean>> getUserInfo() {
        return api.getUserInfo();
    }

    /**
     * Delegates the same way as getUserInfo, with no parameters.
     */
    public Observable<CommonBaseResponse<MyMentorBean>> getMyMentorInfo(){

        return api.getMyMentorInfo();
    }
}
