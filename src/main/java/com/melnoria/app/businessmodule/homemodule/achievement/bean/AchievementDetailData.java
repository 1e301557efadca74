/*
 * Holds the payload of the achievement detail request, which AchievementDetailPresenter receives
 * for one user_id, date and page. It groups the user's profile images and nickname, role level,
 * tips and target. It also has the monthly and yearly totals, each paired with a time string, and
 * a list of per-level fan counts. Last come one page of order records and a has_more flag. Every
 * member is a plain field with a getter and setter, and nothing is validated or derived.
 */
package com.melnoria.app.businessmodule.homemodule.achievement.bean;

import java.util.List;

public class AchievementDetailData {

    /**
     * The profile fields are the avatar URL, nickname, level background and level icon, all kept
     * as raw strings.
     */
    private String headimgurl;
    private String nick_name;
    private String level_background;
    private String level_icon;
    private String role_level;
    private String tips;
    private String target;
    /**
     * Each total has a matching time string (monthly_total with monthly_time, yearly_total with
     * yearly_time). Both stay unparsed Strings.
     */
    private String monthly_total;
    private String monthly_time;
    private String yearly_total;
    private String yearly_time;
    /**
     * Per-level counts, each entry pairing a level icon with a count as
     * AchievementDetailNumItemBean.
     */
    private List<AchievementDetailNumItemBean> fans_list;

    /**
     * One page of order records of the type that AchievementRecordAdapter binds. It is null until
     * set.
     */
    private List<AchievementDetailItemBean> order_list;

    /**
     * Tells whether more order pages follow the requested page. The field is declared below and
     * defaults to false.
     */
    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    private boolean has_more;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getLevel_background() {
        return level_background;
    }

    public void setLevel_background(String level_background) {
        this.level_background = level_background;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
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

    public String getMonthly_total() {
        return monthly_total;
    }

    public void setMonthly_total(String monthly_total) {
        this.monthly_total = monthly_total;
    }

    public String getMonthly_time() {
        return monthly_time;
    }

    public void setMonthly_time(String monthly_time) {
        this.monthly_time = monthly_time;
    }

    public String getYearly_total() {
        return yearly_total;
    }

    public void setYearly_total(String yearly_total) {
        this.yearly_total = yearly_total;
    }

    public String getYearly_time() {
        return yearly_time;
    }

    public void setYearly_time(String yearly_time) {
        this.yearly_time = yearly_time;
    }

    public List<AchievementDetailNumItemBean> getFans_list() {
        return fans_list;
    }

    public void setFans_list(List<AchievementDetailNumItemBean> fans_list) {
        this.fans_list = fans_list;
    }

    public List<AchievementDetailItemBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<AchievementDetailItemBean> order_list) {
        this.order_list = order_list;
    }
}
