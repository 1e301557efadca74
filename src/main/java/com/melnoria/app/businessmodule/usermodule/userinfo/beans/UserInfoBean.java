/*
 * Mutable holder of four profile strings, read and written only through its getters and setters.
 * Each field starts as null, and no setter checks or changes the value it is given.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo.beans;

/**
 * Profile shown on the personal information screen.
 */
public class UserInfoBean {
    /**
     * The accessor names follow these field names exactly, underscores included, such as
     * getNick_name and setIdcard_real_name.
     */
    private String headimgurl;
    private String nick_name;
    private String wechat;
    private String idcard_real_name;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getIdcard_real_name() {
        return idcard_real_name;
    }

    public void setIdcard_real_name(String idcard_real_name) {
        this.idcard_real_name = idcard_real_name;
    }
}
