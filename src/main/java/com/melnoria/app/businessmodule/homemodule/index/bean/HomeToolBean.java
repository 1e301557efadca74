package com.melnoria.app.businessmodule.homemodule.index.bean;

/**
 * One entry of the home grids: a local icon (imageUrl) or a remote one (imagePath), and the
 * goAnyWhere target of a server-sent tool.
 */
public class HomeToolBean {
    private int imageUrl;
    private String imagePath;
    private String target;
    private String target_id;

    public HomeToolBean(int imageUrl, String imagePath, String target, String target_id) {
        this.imageUrl = imageUrl;
        this.imagePath = imagePath;
        this.target = target;
        this.target_id = target_id;
    }

    public int getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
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
