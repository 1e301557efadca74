/*
 * Serializable holder for an inviter selection pop-up. It carries a toast text, the invite code to
 * bind along with the inviter's nickname, avatar and reward id, and a list of selectable options,
 * each with a type and a name. @SerializedName maps each snake_case key onto a camelCase field.
 */
package com.melnoria.app.businessmodule.usermodule.login.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InviterSelectPopModel implements Serializable {

    @SerializedName("toast_info")
    public String toastInfo;
    @SerializedName("bind_inviter_code")
    public BindInviterCode bindInviterCode;
    @SerializedName("select_type")
    public List<SelectTypeBean> selectType;

    /**
     * A non-static inner class, so each instance is tied to an enclosing InviterSelectPopModel
     * instance; the same holds for SelectTypeBean.
     */
    public class BindInviterCode implements Serializable {
        @SerializedName("inviter_code")
        public String inviterCode;
        @SerializedName("inviter_nickname")
        public String inviterNickname;
        @SerializedName("inviter_avatar")
        public String inviterAvatar;
        @SerializedName("reward_id")
        public String rewardId;
    }

    public class SelectTypeBean implements Serializable {
        @SerializedName("type")
        public String type;
        @SerializedName("name")
        public String name;
    }
}
