/*
 * Carries the result of a login: account id, token, mobile and nonce, a disabled flag with its
 * freeze reason, and flags for whether a phone or inviter still needs binding and whether two
 * popups are shown. It also holds the data for the inviter and invite-code popups. Because it is
 * Serializable it goes into a Bundle whole, and every field travels with it.
 */
package com.melnoria.app.businessmodule.usermodule.login.beans;

import java.io.Serializable;

/**
 * Data of a login reply; passed between the login screens in Bundles.
 */
public class LoginSuccessData implements Serializable {
    private String customer_id;
    /**
     * The token is serialized along with everything else whenever this object goes into a Bundle.
     */
    private String token;
    private String mobile;
    private String nonce;
    /**
     * Reads false when never set, so a missing flag means an enabled account.
     */
    private boolean is_disable;
    private String freeze_reason;
    /**
     * Like the other boolean flags, it defaults to false when absent, meaning no binding step.
     */
    private boolean need_bind_phone;
    private boolean need_bind_inviter;
    private boolean is_show_code_select_pop;
    private boolean is_show_user_info_pop;
    /**
     * Serializing this object also serializes these two fields. If either type is not Serializable
     * and its field is non-null, writing this object fails with NotSerializableException.
     */
    private InviterPopModel inviter_pop;
    private InviterSelectPopModel inviter_code_select_pop;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public boolean isIs_disable() {
        return is_disable;
    }

    public void setIs_disable(boolean is_disable) {
        this.is_disable = is_disable;
    }

    public String getFreeze_reason() {
        return freeze_reason;
    }

    public void setFreeze_reason(String freeze_reason) {
        this.freeze_reason = freeze_reason;
    }

    public boolean isNeed_bind_phone() {
        return need_bind_phone;
    }

    public void setNeed_bind_phone(boolean need_bind_phone) {
        this.need_bind_phone = need_bind_phone;
    }

    public boolean isNeed_bind_inviter() {
        return need_bind_inviter;
    }

    public void setNeed_bind_inviter(boolean need_bind_inviter) {
        this.need_bind_inviter = need_bind_inviter;
    }

    public boolean isIs_show_code_select_pop() {
        return is_show_code_select_pop;
    }

    public void setIs_show_code_select_pop(boolean is_show_code_select_pop) {
        this.is_show_code_select_pop = is_show_code_select_pop;
    }

    public boolean isIs_show_user_info_pop() {
        return is_show_user_info_pop;
    }

    public void setIs_show_user_info_pop(boolean is_show_user_info_pop) {
        this.is_show_user_info_pop = is_show_user_info_pop;
    }

    public InviterPopModel getInviter_pop() {
        return inviter_pop;
    }

    public void setInviter_pop(InviterPopModel inviter_pop) {
        this.inviter_pop = inviter_pop;
    }

    public InviterSelectPopModel getInviter_code_select_pop() {
        return inviter_code_select_pop;
    }

    public void setInviter_code_select_pop(InviterSelectPopModel inviter_code_select_pop) {
        this.inviter_code_select_pop = inviter_code_select_pop;
    }
}
