/*
 * Holds the detail of one order: identifiers, counts and money figures as strings, the delivery
 * address, the buyer's display data, a tip block, button data, the product list and a list of
 * labelled extra rows. BuyerInfoBean and TipBean are static nested classes, so they can be created
 * without an OrderDetailData. Each getter hands back exactly what its setter stored, with no
 * parsing, defaulting or copying, so any field never set stays null.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.bean;

import com.melnoria.app.businessmodule.commonmodule.bean.ProductBean;

import java.util.List;

/**
 * Unlike the address it holds, this class is not Serializable, so the whole detail cannot be put
 * into a Bundle with putSerializable; only the address can.
 */
public class OrderDetailData {
    private String id;
    private String order_no;
    /**
     * A count kept as text, like the amounts below, so a caller must parse it before comparing or
     * adding.
     */
    private String product_num;
    private String remark;
    private String dealer_mobile;
    private String dealer_freight_price;
    private String buyer_customer_id;
    /**
     * product_total, the discount fields, subtotal, income and recom_reward are all strings, so no
     * sum between them is checked here; a figure that was never set reads as null.
     */
    private String product_total;
    private String total_discount;
    private String total_discount_price;
    private String subtotal;
    private String income;
    private String recom_reward;
    /**
     * Besides the receiver fields, the same type carries a title, sub_title and icon for the
     * block.
     */
    private YcOrderAddressBean address;
    private BuyerInfoBean buyer_info;
    private TipBean tip;
    private OrderButtonBean button;
    /**
     * Uses the common ProductBean, the same element type as OrderBean's products list.
     */
    private List<ProductBean> products;
    /**
     * Each entry is a label and text pair with a copyable flag; the flag is a primitive boolean,
     * so an entry that never had it set reads false.
     */
    private List<OtherInfoItemBean> content_arr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDealer_mobile() {
        return dealer_mobile;
    }

    public void setDealer_mobile(String dealer_mobile) {
        this.dealer_mobile = dealer_mobile;
    }

    public String getDealer_freight_price() {
        return dealer_freight_price;
    }

    public void setDealer_freight_price(String dealer_freight_price) {
        this.dealer_freight_price = dealer_freight_price;
    }

    public String getBuyer_customer_id() {
        return buyer_customer_id;
    }

    public void setBuyer_customer_id(String buyer_customer_id) {
        this.buyer_customer_id = buyer_customer_id;
    }

    public String getProduct_total() {
        return product_total;
    }

    public void setProduct_total(String product_total) {
        this.product_total = product_total;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public void setTotal_discount(String total_discount) {
        this.total_discount = total_discount;
    }

    public String getTotal_discount_price() {
        return total_discount_price;
    }

    public void setTotal_discount_price(String total_discount_price) {
        this.total_discount_price = total_discount_price;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getRecom_reward() {
        return recom_reward;
    }

    public void setRecom_reward(String recom_reward) {
        this.recom_reward = recom_reward;
    }

    public YcOrderAddressBean getAddress() {
        return address;
    }

    public void setAddress(YcOrderAddressBean address) {
        this.address = address;
    }

    public BuyerInfoBean getBuyer_info() {
        return buyer_info;
    }

    public void setBuyer_info(BuyerInfoBean buyer_info) {
        this.buyer_info = buyer_info;
    }

    public TipBean getTip() {
        return tip;
    }

    public void setTip(TipBean tip) {
        this.tip = tip;
    }

    public OrderButtonBean getButton() {
        return button;
    }

    public void setButton(OrderButtonBean button) {
        this.button = button;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this object's products as
     * well.
     */
    public List<ProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public List<OtherInfoItemBean> getContent_arr() {
        return content_arr;
    }

    public void setContent_arr(List<OtherInfoItemBean> content_arr) {
        this.content_arr = content_arr;
    }

    /**
     * Buyer data for display: show_name, show_headimage, level and mobile, all strings.
     */
    public static class BuyerInfoBean {
        private String show_name;
        private String show_headimage;
        /**
         * level is text, not a number, so any ordering by level needs parsing by the caller.
         */
        private String level;
        private String mobile;

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }

        public String getShow_headimage() {
            return show_headimage;
        }

        public void setShow_headimage(String show_headimage) {
            this.show_headimage = show_headimage;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * Four strings for a notice block: label, text, icon and color; nothing here validates color,
     * so a caller parsing it must cope with a null or malformed value.
     */
    public static class TipBean {
        private String label;
        private String text;
        private String icon;
        private String color;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
