/*
 * Pairs a level icon with a count, both as Strings, forming one entry of AchievementDetailData's
 * fans_list, with plain accessors.
 */
package com.melnoria.app.businessmodule.homemodule.achievement.bean;

public class AchievementDetailNumItemBean {

    private String level_icon;
    private String level_num;

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public String getLevel_num() {
        return level_num;
    }

    public void setLevel_num(String level_num) {
        this.level_num = level_num;
    }
}
