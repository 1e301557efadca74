/*
 * Serializable holder for an inviter pop-up. It stores the sharer's and the inviter's avatars and
 * nicknames, the invite code, a pop type, a description text, a skip flag and a nonce. Most fields
 * are declared after their accessors, and none has a modifier, so code in this package can read
 * them directly.
 */
package com.melnoria.app.businessmodule.usermodule.login.beans;

import java.io.Serializable;

public class InviterPopModel implements Serializable {
    String sharer_avatar;//": "分享人头像",
    String sharer_nickname;//": "分享人昵称",

    public String getSharer_avatar() {
        return sharer_avatar;
    }

    public void setSharer_avatar(String sharer_avatar) {
        this.sharer_avatar = sharer_avatar;
    }

    public String getSharer_nickname() {
        return sharer_nickname;
    }

    public void setSharer_nickname(String sharer_nickname) {
        this.sharer_nickname = sharer_nickname;
    }

    public String getInviter_avatar() {
        return inviter_avatar;
    }

    public void setInviter_avatar(String inviter_avatar) {
        this.inviter_avatar = inviter_avatar;
    }

    public String getInviter_nickname() {
        return inviter_nickname;
    }

    public void setInviter_nickname(String inviter_nickname) {
        this.inviter_nickname = inviter_nickname;
    }

    public String getInviter_code() {
        return inviter_code;
    }

    public void setInviter_code(String inviter_code) {
        this.inviter_code = inviter_code;
    }

    public String getPop_type() {
        return pop_type;
    }

    public void setPop_type(String pop_type) {
        this.pop_type = pop_type;
    }

    public String getAllocate_reason() {
        return allocate_reason;
    }

    public void setAllocate_reason(String allocate_reason) {
        this.allocate_reason = allocate_reason;
    }

    /**
     * The boolean getter is named isCan_skip; can_skip is false whenever it is never set.
     */
    public boolean isCan_skip() {
        return can_skip;
    }

    public void setCan_skip(boolean can_skip) {
        this.can_skip = can_skip;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    String inviter_avatar;//": "邀请人头像",
    String inviter_nickname;//": "邀请人昵称",
    String inviter_code;//": "邀请码",
    /**
     * pop_type is free text; this class never checks its value.
     */
    String pop_type;

    //描述文字
    String allocate_reason;

    //是否可以跳过
    boolean can_skip;

    /**
     * nonce is only stored and returned; nothing here creates or checks it.
     */
    String nonce;
}
