/*
 * Holds only a target and its target_id as strings, with plain getters and setters; both stay null
 * until set or filled in.
 */
package com.melnoria.app.businessmodule.homemodule.index.bean;

public class MaterialCenterBean {
    private String target;
    private String target_id;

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
