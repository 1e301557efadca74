/*
 * Serializable holder for an avatar and a nickname, with @SerializedName mapping the JSON key
 * nick_name onto nickName.
 */
package com.melnoria.app.businessmodule.usermodule.login.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeadUserInfoModel implements Serializable {
    @SerializedName("avatar")
    public String avatar;

    @SerializedName("nick_name")
    public String nickName;
}
