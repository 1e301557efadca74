/*
 * Holds three address strings for one image: the original, a webp copy and a thumbnail. It
 * implements Serializable because the Serializable MaterialDetailBean keeps a list of these.
 * Removing that would make serializing a detail that has images fail.
 */
package com.melnoria.app.businessmodule.materialmodule.bean;

import java.io.Serializable;

/**
 * One image of a material: the original, its webp copy and a thumbnail.
 */
public class MaterialUrlListBean implements Serializable {

    private String original_url;
    private String original_webp_url;
    private String thumbnail;

    public String getOriginal_url() {
        return original_url;
    }

    public void setOriginal_url(String original_url) {
        this.original_url = original_url;
    }

    public String getOriginal_webp_url() {
        return original_webp_url;
    }

    public void setOriginal_webp_url(String original_webp_url) {
        this.original_webp_url = original_webp_url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
