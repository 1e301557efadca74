package com.melnoria.app.businessmodule.homemodule.index.bean;

/**
 * One entry of the home grids: a local icon (iconResId) or a remote one (iconImageUrl), and the
 * goAnyWhere target of a server-sent tool.
 */
public class HomeToolBean {
    private int iconResId;
    private String iconImageUrl;
    private String target;
    private String target_id;

    public HomeToolBean(int iconResId, String iconImageUrl, String target, String target_id) {
        this.iconResId = iconResId;
        this.iconImageUrl = iconImageUrl;
        this.target = target;
        this.target_id = target_id;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }
}
