/*
 * Serializable holder for an inviter's code, nickname and avatar plus a user pop type, each field
 * mapped from its snake_case JSON key by @SerializedName.
 */
package com.melnoria.app.businessmodule.usermodule.login.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviterUserInfoPopModel implements Serializable {
    @SerializedName("inviter_code")
    public String inviterCode;

    @SerializedName("inviter_nickname")
    public String inviterNickname;

    @SerializedName("inviter_avatar")
    public String inviterAvatar;

    @SerializedName("user_pop_type")
    public String userPopType;
}
