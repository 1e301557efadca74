package com.melnoria.app.businessmodule.materialmodule.bean;

/**
 * One tile of the upload grid: an uploaded image's address, or "" for the add tile.
 */
public class MaterialImageBean {

    public String url;

    public MaterialImageBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
