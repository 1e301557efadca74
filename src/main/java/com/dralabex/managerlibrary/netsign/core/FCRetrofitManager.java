/*
 * Builds and caches one Retrofit for the app, which the config and user data requests reach
 * through getInstance().getRetrofit(). Each call compares NetEnvManager.BASE_URL with the URL the
 * cached instance was built on, so a changed environment takes effect on the next request without
 * a restart. One interceptor sets the Cookie header on every outgoing request and reads the token
 * and device values at send time.
 */
package com.dralabex.managerlibrary.netsign.core;

import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.utils.CookieNewUtil;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.netsign.NetEnvManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit on NetEnvManager.BASE_URL (rebuilt when that URL changes). Every request
 * carries the app cookies the web pages get too: platform, device, native_token (the login
 * token), version, deviceToken, device_id, plus the test-user part from the environment screen.
 */
public class FCRetrofitManager {

    private static final int TIMEOUT_SECONDS = 15;
    private static FCRetrofitManager instance;

    private Retrofit mRetrofit;
    private String mBaseUrl;

    public static synchronized FCRetrofitManager getInstance() {
        if (instance == null) {
            instance = new FCRetrofitManager();
        }
        return instance;
    }

    private FCRetrofitManager() {
    }

    public synchronized Retrofit getRetrofit() {
        // Builds on first use or when the base URL has changed, under the lock so two threads
        // never build at once. Services created earlier keep the old instance.
        if (mRetrofit == null || !NetEnvManager.BASE_URL.equals(mBaseUrl)) {
            mBaseUrl = NetEnvManager.BASE_URL;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // header() replaces any Cookie the call already set, and appCookie()
                            // runs per request, so a new login or device token shows up in the
                            // very next call.
                            Request request = chain.request().newBuilder()
                                    .header("Cookie", appCookie())
                                    .build();
                            return chain.proceed(request);
                        }
                    })
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    /**
     * Values are joined with ";" and not escaped. XRK_TEST_USER is appended as is, so it must be
     * empty or start with ";".
     */
    private static String appCookie() {
        return "platform=android"
                + ";device=" + CookieNewUtil.getDevicedId()
                + ";native_token=" + SPUtils.getInstance().getString("customer_token")
                + ";version=" + CookieNewUtil.getVersionName(BaseApplication.getContext())
                + ";deviceToken=" + Config.DEVICE_TOKEN
                + ";device_id=" + Config.DEVICE_ID
                + Config.XRK_TEST_USER;
    }
}
