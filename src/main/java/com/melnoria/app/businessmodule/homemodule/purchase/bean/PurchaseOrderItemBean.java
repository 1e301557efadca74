/*
 * Describes one purchase order entry using public fields and no accessors: a single order, a trade
 * that can group several orders, button texts, an order type and a product count.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.bean;

import com.melnoria.app.businessmodule.commonmodule.bean.ProductBean;

import java.util.List;

public class PurchaseOrderItemBean {
    public OrderBean order;
    public TradeBean trade;
    public ButtonBean button;
    public String order_type;
    /**
     * product_num is an int here but a String in OrderBean, so the two can't be compared without
     * parsing.
     */
    public int product_num;

    public static class TradeBean {

        public String id;
        public String trade_no;
        public String subtotal;
        public String discount_total;
        public String status;
        public String status_label;
        public String create_at;
        /**
         * The trade's orders reuse OrderBean, the same type as the top-level order field.
         */
        public List<OrderBean> orders;
    }

    public static class OrderBean {

        public String id;
        public String type;
        public String order_no;
        public String trade_no;
        public String subtotal;//应付金额
        public String discount_amount;
        public String should_pay_price;//实付金额
        public String product_num;
        public String status;
        public String status_label;
        public String create_at;
        public String trade_id;
        public List<ProductBean> products;
    }

    public static class ButtonBean {

        public String cancel_btn;
        public String payment_btn;
        public String delete_btn;
    }
}
