package com.melnoria.app.businessmodule.minemodule.feedback.beans;

/**
 * One tile of the feedback image grid: a picked image's address, or "" for the add tile.
 */
public class SelectImageBean {

    public String url;

    public SelectImageBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
