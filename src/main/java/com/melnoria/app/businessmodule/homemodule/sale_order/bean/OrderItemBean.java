/*
 * Groups one order entry: a type string, the order itself, its button labels as an
 * OrderButtonBean, and its trade details. All four fields start null and are filled only by their
 * setters, so a caller must null-check button before reading any label from it.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.bean;

public class OrderItemBean {

    private String order_type;
    private OrderBean order;
    private OrderButtonBean button;
    private TradeBean trade_info;

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }


    public OrderButtonBean getButton() {
        return button;
    }

    public void setButton(OrderButtonBean button) {
        this.button = button;
    }

    public TradeBean getTrade_info() {
        return trade_info;
    }

    public void setTrade_info(TradeBean trade_info) {
        this.trade_info = trade_info;
    }
}
