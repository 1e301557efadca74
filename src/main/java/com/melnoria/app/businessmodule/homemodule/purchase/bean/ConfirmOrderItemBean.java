/*
 * Groups a list of ConfirmProductBean entries under a num string, and is Serializable so it can
 * sit in ConfirmOrderData's orders list when that object is serialized.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.bean;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderItemBean implements Serializable {
    private String num;
    private List<ConfirmProductBean> products;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<ConfirmProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<ConfirmProductBean> products) {
        this.products = products;
    }
}
