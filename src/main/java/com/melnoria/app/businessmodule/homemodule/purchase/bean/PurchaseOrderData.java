/*
 * Wraps the list of purchase order entries; getList returns the held list itself, or null if
 * unset.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.bean;

import java.util.List;

public class PurchaseOrderData {
    private List<PurchaseOrderItemBean> list;

    public List<PurchaseOrderItemBean> getList() {
        return list;
    }

    public void setList(List<PurchaseOrderItemBean> list) {
        this.list = list;
    }
}
