/*
 * Holds an inviter's id, invite code, nick name, picture and a reward id, all as text and null
 * until set.
 */
package com.melnoria.app.businessmodule.usermodule.login.beans;

/**
 * The inviter found by invite code (also the reward offer of a bind reply).
 */
public class InviteInfoData {
    /**
     * Ids are strings, so compare them with equals, not ==.
     */
    private String invite_id;
    private String invite_code;
    private String nick_name;
    /**
     * The picture is kept as text, for the caller to load.
     */
    private String image;
    private String reward_id;

    public String getInvite_id() {
        return invite_id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }
}
