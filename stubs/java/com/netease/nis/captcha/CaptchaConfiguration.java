// Stand-in for the NetEase slider captcha SDK (not served by any registry): which captcha to show and whom to tell.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    final CaptchaListener listener;

    private CaptchaConfiguration(Builder builder) {
        this.listener = builder.listener;
    }

    public static class Builder {
        private CaptchaListener listener;

        /** The captcha id names a captcha on the vendor's host, which this stand-in does not reach. */
        public Builder captchaId(String captchaId) {
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this);
        }
    }
}
