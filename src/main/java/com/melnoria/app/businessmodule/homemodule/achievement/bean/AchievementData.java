/*
 * Holds the payload of the achievement index request, which AchievementPresenter receives as
 * CommonBaseResponse<AchievementData> and passes unchanged to AchievementContract.View.showData.
 * It carries the team count, the monthly and yearly totals, the role level, tips, target, one page
 * of team members and a has_more flag. It has only plain getters and setters with no validation.
 */
package com.melnoria.app.businessmodule.homemodule.achievement.bean;

import java.util.List;

public class AchievementData {

    /**
     * The count and the totals are kept as Strings, so nothing here parses or checks them as
     * numbers.
     */
    private String team_num;
    private String monthly_total;
    private String yearly_total;
    private String role_level;
    private String tips;
    private String target;
    /**
     * One page of team members, each in the shape that AchievementTeamAdapter renders. It stays
     * null until set.
     */
    private List<AchievementItemBean> list;

    /**
     * Tells whether pages exist beyond the one requested through the page argument of getData. The
     * backing field is declared below the accessors and defaults to false when never set.
     */
    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    private boolean has_more;

    public String getTeam_num() {
        return team_num;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }

    public String getMonthly_total() {
        return monthly_total;
    }

    public void setMonthly_total(String monthly_total) {
        this.monthly_total = monthly_total;
    }

    public String getYearly_total() {
        return yearly_total;
    }

    public void setYearly_total(String yearly_total) {
        this.yearly_total = yearly_total;
    }

    public String getRole_level() {
        return role_level;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public List<AchievementItemBean> getList() {
        return list;
    }

    public void setList(List<AchievementItemBean> list) {
        this.list = list;
    }
}
