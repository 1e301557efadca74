/*
 * Holds the fields describing one uploaded image as returned after an upload. Each field is a
 * String with a plain getter and setter, and no checking or conversion is done.
 */
package com.melnoria.app.businessmodule.commonmodule.bean;

/**
 * 上传返回图片的集合
 */

public class UploadImageBean {
    private String sh_name;//原文件名
    private String sh_type;//文件类型 jpg。。
    /**
     * Size stays as text with its unit, so any numeric use needs parsing by the caller.
     */
    private String sh_size;//文件大小 1MB...
    private String sh_ext;//文件后缀名 jpg....
    private String sh_savename;//保存的文件名
    private String sh_storage_name;//文件自存储名
    private String sh_image_url;//存储图片一总集合的地址


    /**
     * Every field starts null and stays null until its setter is called, so any getter can return
     * null.
     */
    public String getSh_name() {
        return sh_name;
    }

    public void setSh_name(String sh_name) {
        this.sh_name = sh_name;
    }

    public String getSh_type() {
        return sh_type;
    }

    public void setSh_type(String sh_type) {
        this.sh_type = sh_type;
    }

    public String getSh_size() {
        return sh_size;
    }

    public void setSh_size(String sh_size) {
        this.sh_size = sh_size;
    }

    public String getSh_ext() {
        return sh_ext;
    }

    public void setSh_ext(String sh_ext) {
        this.sh_ext = sh_ext;
    }

    public String getSh_savename() {
        return sh_savename;
    }

    public void setSh_savename(String sh_savename) {
        this.sh_savename = sh_savename;
    }

    public String getSh_storage_name() {
        return sh_storage_name;
    }

    public void setSh_storage_name(String sh_storage_name) {
        this.sh_storage_name = sh_storage_name;
    }

    public String getSh_image_url() {
        return sh_image_url;
    }

    public void setSh_image_url(String sh_image_url) {
        this.sh_image_url = sh_image_url;
    }
}
