/*
 * Wraps a list of PurchaseCartItemBean, storing and returning the same list instance through its
 * accessors.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.bean;

import java.util.List;

public class PurchaseListData {
    private List<PurchaseCartItemBean> list;

    public List<PurchaseCartItemBean> getList() {
        return list;
    }

    public void setList(List<PurchaseCartItemBean> list) {
        this.list = list;
    }
}
