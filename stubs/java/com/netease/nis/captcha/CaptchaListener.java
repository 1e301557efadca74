// Stand-in for the NetEase slider captcha SDK (not served by any registry): told how a captcha check went.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onReady();

    void onValidate(String result, String validate, String message);

    void onError(int code, String msg);

    void onClose();

    void onCancel();
}
