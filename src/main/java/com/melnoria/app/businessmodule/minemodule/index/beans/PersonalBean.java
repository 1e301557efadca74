/*
 * Holds the Mine page's data as plain fields with getters and setters and no logic. level and
 * message_num are ints and read 0 when never set. current_points and the three is_ flags are kept
 * as strings exactly as given, so any parsing or comparison happens in the code that reads them.
 * The common tools list uses the empty CommonToolsList subclass, and the getter returns the same
 * list object that was set.
 */
package com.melnoria.app.businessmodule.minemodule.index.beans;

import com.melnoria.app.businessmodule.homemodule.index.bean.CommonToolsBean;

import java.util.List;

/**
 * The Mine page: account, level, agreements, points, unread count and common tools.
 */
public class PersonalBean {

    /**
     * Stored as given, with no format check on the number.
     */
    private String mobile;
    private String nick_name;
    private String headimgurl;
    private int level;
    private String invite_code;
    private String app_version;
    /**
     * The allowed values of these flags are not checked here, and callers compare the raw strings.
     */
    private String is_real_auth;
    private String is_sign_agent;
    private String is_sign_dealer;
    private String current_points;
    /**
     * Defaults to 0 when never set, so there is no separate state for a missing count.
     */
    private int message_num;
    /**
     * Null until set, so callers must handle both a null list and an empty one.
     */
    private List<CommonToolsList> common_tools;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getIs_real_auth() {
        return is_real_auth;
    }

    public void setIs_real_auth(String is_real_auth) {
        this.is_real_auth = is_real_auth;
    }

    public String getIs_sign_agent() {
        return is_sign_agent;
    }

    public void setIs_sign_agent(String is_sign_agent) {
        this.is_sign_agent = is_sign_agent;
    }

    public String getIs_sign_dealer() {
        return is_sign_dealer;
    }

    public void setIs_sign_dealer(String is_sign_dealer) {
        this.is_sign_dealer = is_sign_dealer;
    }

    public String getCurrent_points() {
        return current_points;
    }

    public void setCurrent_points(String current_points) {
        this.current_points = current_points;
    }

    public int getMessage_num() {
        return message_num;
    }

    public void setMessage_num(int message_num) {
        this.message_num = message_num;
    }

    public List<CommonToolsList> getCommon_tools() {
        return common_tools;
    }

    public void setCommon_tools(List<CommonToolsList> common_tools) {
        this.common_tools = common_tools;
    }

    /** The home page's tool by the name the mine page's adapter uses. */
    public static class CommonToolsList extends CommonToolsBean {
    }
}
