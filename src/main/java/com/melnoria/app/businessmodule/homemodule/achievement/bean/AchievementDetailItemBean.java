/*
 * Carries one row of an achievement detail list: a title, a creation time, a mobile number, a
 * status text and a subtotal. Every value is a String stored and returned unchanged, with no
 * formatting or parsing.
 */
package com.melnoria.app.businessmodule.homemodule.achievement.bean;

public class AchievementDetailItemBean {
    private String title;
    private String create_at;
    private String mobile;
    private String status_text;
    /**
     * A String, not a number, so any arithmetic on it needs a parse, and the parse can fail on an
     * empty or non-numeric value.
     */
    private String subtotal;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }
}
