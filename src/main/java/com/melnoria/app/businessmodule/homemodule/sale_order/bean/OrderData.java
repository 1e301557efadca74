/*
 * Wraps the list of order entries; getList returns the held list itself, or null.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.bean;

import java.util.List;

public class OrderData {
    private List<OrderItemBean> list;

    public List<OrderItemBean> getList() {
        return list;
    }

    public void setList(List<OrderItemBean> list) {
        this.list = list;
    }
}
