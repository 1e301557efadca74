/*
 * Plain holder for a bind-result payload: notice text, invite reward info, customer id, member
 * grade, invite account and token, each with a getter and a setter.
 */
package com.melnoria.app.businessmodule.usermodule.login.beans;

public class AuthBindData {
    String notice;
    /**
     * Accessed through getInviteInfo and setInviteInfo, but any mapping by field name uses
     * "reward_info".
     */
    InviteInfoData reward_info;

    /**
     * These fields have no modifier, so other classes in this package can read them directly, not
     * only through the accessors.
     */
    String customer_id;
    String s_member_grade;
    String s_invite_account;
    String token;

    public InviteInfoData getInviteInfo() {
        return reward_info;
    }

    public void setInviteInfo(InviteInfoData bean) {
        reward_info = bean;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getS_invite_account() {
        return s_invite_account;
    }

    public void setS_invite_account(String s_invite_account) {
        this.s_invite_account = s_invite_account;
    }

    public String getS_member_grade() {
        return s_member_grade;
    }

    public void setS_member_grade(String s_member_grade) {
        this.s_member_grade = s_member_grade;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
