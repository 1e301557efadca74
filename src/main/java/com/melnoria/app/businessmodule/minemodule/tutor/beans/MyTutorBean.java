/*
 * Holds the mentor card: picture address, nick name, mobile number, wechat value and the change
 * flag. The first four are text and null until set.
 */
package com.melnoria.app.businessmodule.minemodule.tutor.beans;

/**
 * My mentor's card; change_tutor_btn 1 allows changing the mentor.
 */
public class MyTutorBean {

    private String headimgurl;
    private String nick_name;
    /**
     * The phone number is text and may be null.
     */
    private String mobile;
    private String wechat;
    /**
     * A plain int, so if never set it reads 0, meaning no change is offered under the 1-allows
     * rule.
     */
    private int change_tutor_btn;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public int getChange_tutor_btn() {
        return change_tutor_btn;
    }

    public void setChange_tutor_btn(int change_tutor_btn) {
        this.change_tutor_btn = change_tutor_btn;
    }
}
