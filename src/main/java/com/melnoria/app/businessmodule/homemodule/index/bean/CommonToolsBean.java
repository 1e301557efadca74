/*
 * Holds one tool entry as four strings: title, image, target and target_id. Each field has a plain
 * getter and setter with no checks, so a field stays null until it is set or filled in.
 */
package com.melnoria.app.businessmodule.homemodule.index.bean;

public class CommonToolsBean {
    private String title;
    private String image;
    private String target;
    private String target_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
