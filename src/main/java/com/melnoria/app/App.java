package com.melnoria.app;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.utils.OkHttpUtils;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.netsign.NetEnvManager;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.managerlibrary.weixin.WeiXinManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application (manifest android:name): BaseApplication's context, activity list and Picasso,
 * plus the start-up of routing, push, customer service, WeChat, analytics, the crash log, the
 * chosen server environment and the saved login.
 */
public class App extends BaseApplication {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        initPush();
        SobotManager.initSobot(this, getContentResolver());
        WXAPIFactory.createWXAPI(this, WeiXinManager.APP_ID, true).registerApp(WeiXinManager.APP_ID);
        UMConfigure.init(this, UMENG_APP_KEY, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this));
        restoreEnvironment();
        UserDataManager.getInstance().autoSystemLogin();
    }

    /**
     * Registers with the push service; its device id and token go to the server in the app cookies.
     */
    private void initPush() {
        PushServiceFactory.init(this);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Config.DEVICE_ID = pushService.getDeviceId();
                Config.DEVICE_TOKEN = response;
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * The environment screen saves its choice and restarts the process; this reads it back.
     */
    private void restoreEnvironment() {
        SPUtils sp = SPUtils.getInstance();
        if (!TextUtils.isEmpty(sp.getString("base_url_key"))) {
            NetEnvManager.BASE_URL = sp.getString("base_url_key");
        }
        if (!TextUtils.isEmpty(sp.getString("base_surl_key"))) {
            NetEnvManager.BASE_SURL = sp.getString("base_surl_key");
        }
        if (!TextUtils.isEmpty(sp.getString("base_rurl_key"))) {
            NetEnvManager.BASE_R_URL = sp.getString("base_rurl_key");
        }
        if (!TextUtils.isEmpty(sp.getString("base_wxurl_key"))) {
            OkHttpUtils.WX_API_URL = sp.getString("base_wxurl_key");
        }
        Config.XRK_TEST_USER = sp.getString("xrk_test_user");
    }
}
