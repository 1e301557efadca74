/*
 * Holds the version block of the configuration reply, read by Gson from data.version. Every value,
 * the status and download-type codes included, is kept as a string. Comparisons must therefore use
 * strings such as "1", not numbers, and a missing key leaves null.
 */
package com.dralabex.commonbean.config;

/**
 * Latest app version: update_status 0 none, 1 forced, 2 recommended; android_download_type 1 downloads in the app.
 */
public class SystemVersionBean {

    private String version_number;
    /**
     * Compare with equals against the string codes; a null here matches none of them.
     */
    private String update_status;
    private String resource_url;
    private String android_download_type;
    private String introduce;

    public String getVersion_number() {
        return version_number;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public String getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public String getAndroid_download_type() {
        return android_download_type;
    }

    public void setAndroid_download_type(String android_download_type) {
        this.android_download_type = android_download_type;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
