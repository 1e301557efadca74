package com.melnoria.app.businessmodule.minemodule.integral.beans;

/**
 * A points-zone product opened from the web page; extra_params is a JSON text.
 */
public class JsZoneBean {

    private String id;
    private String extra_params;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExtra_params() {
        return extra_params;
    }

    public void setExtra_params(String extra_params) {
        this.extra_params = extra_params;
    }
}
