// Stand-in for the Aliyun mobile push SDK (not served by any registry): the entry point. The push host can't be reached here, so registering never succeeds: the callback gets onFailed(ERROR_UNREACHABLE, ...) on the main thread and the device keeps no push id. Pushes reach the app's own receiver and service only as intents (see MessageReceiver).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {
    public static final String ERROR_UNREACHABLE = "push_host_unreachable";
    private static CloudPushService sService;

    public static synchronized void init(Context context) {
        if (sService != null) return;
        sService = new CloudPushService() {
            @Override
            public void register(Context c, final CommonCallback callback) {
                if (callback == null) return;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(ERROR_UNREACHABLE, "the push service host cannot be reached");
                    }
                });
            }

            @Override
            public String getDeviceId() {
                return null;
            }
        };
    }

    /** Needs init(Context) first. */
    public static synchronized CloudPushService getCloudPushService() {
        if (sService == null) throw new IllegalStateException("PushServiceFactory.init(Context) was not called");
        return sService;
    }
}
