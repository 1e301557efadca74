package com.dralabex.middlelib.eventbus.event;

/**
 * WeChat answered with success: code is the auth code of a login, wxType the request type that
 * WXSendTypeManager held when it was sent.
 */
public class WXSendSuccessEvent {

    private String code;
    private int wxType;

    public WXSendSuccessEvent(String code, int wxType) {
        this.code = code;
        this.wxType = wxType;
    }

    public String getCode() {
        return code;
    }

    public int getWxType() {
        return wxType;
    }
}
