/*
 * Carries the data of one product variant: stock, SKU code, several price and commission figures,
 * an image and coupon details. All of these are stored as strings with plain getters and setters,
 * and no arithmetic or validation.
 */
package com.dralabex.baselibrary.bean.goods;

/**
 * description：子产品数据
 */
public class ChildProductMessage {
    /**
     * Fields have no access modifier, so classes in the same package can read and write them
     * directly, bypassing the setters.
     */
    String product_id;
    String stock;
    String sku_code;
    String price;
    String vip_price;
    String line_price;
    String commission;
    String double_commission;
    String integral_price;
    String image;
    /**
     * The three coupon fields here start with non-null defaults, "0", "-1" and an empty text,
     * which stay in place until a setter replaces them. Code reading them before any setter runs
     * sees these values rather than null.
     */
    String max_discount_coupon_code = "0";
    String after_coupon_price = "-1";
    String coupon_desc = "";
    /**
     * Unlike the three coupon fields above, these and all the remaining fields start as null.
     */
    String s_coupon_id;
    String s_coupon_name;

    /**
     * Accessors do not follow field order. Every field, including double_commission and the
     * defaulted coupon fields, has its own getter and setter pair further down.
     */
    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getS_coupon_id() {
        return s_coupon_id;
    }

    public void setS_coupon_id(String s_coupon_id) {
        this.s_coupon_id = s_coupon_id;
    }

    public String getS_coupon_name() {
        return s_coupon_name;
    }

    public void setS_coupon_name(String s_coupon_name) {
        this.s_coupon_name = s_coupon_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSku_code() {
        return sku_code;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLine_price() {
        return line_price;
    }

    public void setLine_price(String line_price) {
        this.line_price = line_price;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getIntegral_price() {
        return integral_price;
    }

    public void setIntegral_price(String integral_price) {
        this.integral_price = integral_price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDouble_commission() {
        return double_commission;
    }

    public void setDouble_commission(String double_commission) {
        this.double_commission = double_commission;
    }

    public String getMax_discount_coupon_code() {
        return max_discount_coupon_code;
    }

    public void setMax_discount_coupon_code(String max_discount_coupon_code) {
        this.max_discount_coupon_code = max_discount_coupon_code;
    }

    public String getAfter_coupon_price() {
        return after_coupon_price;
    }

    public void setAfter_coupon_price(String after_coupon_price) {
        this.after_coupon_price = after_coupon_price;
    }

    public String getCoupon_desc() {
        return coupon_desc;
    }

    public void setCoupon_desc(String coupon_desc) {
        this.coupon_desc = coupon_desc;
    }
}
