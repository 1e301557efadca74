package com.melnoria.app.businessmodule.settingmodule.auth.bean;

/**
 * Reply of the pay-password call: the H5 page that sets, resets or changes the pay password.
 */
public class AccountPayPasswordBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
