/*
 * Holds a single target string; nothing here checks or parses it.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.bean;

public class OrderUpgradeBean {
    private String target;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
