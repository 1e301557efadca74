// Stand-in for the NetEase slider captcha SDK (not served by any registry): the captcha is served by the vendor's host, which can't be reached here, so validate() never passes: it reports onError(ERROR_UNREACHABLE, ...) on the main thread, as the SDK does when its page cannot load.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {
    public static final int ERROR_UNREACHABLE = -1;
    private static final Captcha INSTANCE = new Captcha();

    private CaptchaConfiguration mConfiguration;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        mConfiguration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration configuration = mConfiguration;
        if (configuration == null || configuration.listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                configuration.listener.onError(ERROR_UNREACHABLE, "captcha service unreachable");
            }
        });
    }
}
