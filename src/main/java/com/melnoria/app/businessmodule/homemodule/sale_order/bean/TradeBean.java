package com.melnoria.app.businessmodule.homemodule.sale_order.bean;

import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseOrderItemBean;

/**
 * The trade_info of an order list entry. Same shape as the purchase list's trade, so it reuses
 * that class and adds the accessor the sale and pick-up lists read.
 */
public class TradeBean extends PurchaseOrderItemBean.TradeBean {

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
