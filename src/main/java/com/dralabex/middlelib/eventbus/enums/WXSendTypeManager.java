package com.dralabex.middlelib.eventbus.enums;

/**
 * Which screen sent the pending WeChat request (1 quick login, 2 password login), so the answer
 * goes back to it.
 */
public class WXSendTypeManager {

    private static WXSendTypeManager instance;

    private int wxType;

    public static synchronized WXSendTypeManager getInstance() {
        if (instance == null) {
            instance = new WXSendTypeManager();
        }
        return instance;
    }

    private WXSendTypeManager() {
    }

    public int getWxType() {
        return wxType;
    }

    public void setWxType(int wxType) {
        this.wxType = wxType;
    }
}
