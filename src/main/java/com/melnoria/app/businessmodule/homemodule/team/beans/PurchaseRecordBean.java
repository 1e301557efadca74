/*
 * Holds one response's purchase records as a list of PurchaseRecordListBean items, stored and
 * returned as the same reference.
 */
package com.melnoria.app.businessmodule.homemodule.team.beans;

import java.util.List;

public class PurchaseRecordBean {
    private List<PurchaseRecordListBean> items;

    public List<PurchaseRecordListBean> getItems() {
        return items;
    }

    public void setItems(List<PurchaseRecordListBean> items) {
        this.items = items;
    }
}
