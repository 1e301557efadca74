/*
 * Carries one entry of an achievement list: a fan id, a head image URL, a level icon and a
 * nickname. All four are Strings set and read as given, and each is null until set.
 */
package com.melnoria.app.businessmodule.homemodule.achievement.bean;

public class AchievementItemBean {
    /**
     * The id is a String, so comparing two entries needs equals, not ==.
     */
    private String fans_id;
    private String headimgurl;
    private String level_icon;
    private String nick_name;

    public String getFans_id() {
        return fans_id;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
