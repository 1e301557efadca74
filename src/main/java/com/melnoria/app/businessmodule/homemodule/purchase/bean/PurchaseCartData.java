/*
 * Holds a cart snapshot: the item list, the cart count, a confirm count and price, a set of
 * upgrade prompts, a confirm tip and a flag for whether confirming is allowed. Counts and prices
 * are strings while confirm_enable is a boolean, and the class computes nothing, so confirm_num
 * and confirm_price are not derived here from the items' select flags.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.bean;

import java.util.List;

public class PurchaseCartData {
    /**
     * getProducts returns this same list instance, so edits made through the getter change this
     * object's list.
     */
    private List<PurchaseCartItemBean> products;
    private String cart_num;
    private String confirm_num;
    private String confirm_price;
    /**
     * The upgrade_ strings are independent of each other; each is null until set, so some may be
     * missing while others are present.
     */
    private String upgrade_level;
    private String upgrade_tips;
    private String upgrade_price;
    private String upgrade_pop_tips;
    private String upgrade_discount_tips;
    private String confirm_tips;
    /**
     * Defaults to false, so when no value is set the cart reads as not confirmable.
     */
    private boolean confirm_enable;

    public String getUpgrade_pop_tips() {
        return upgrade_pop_tips;
    }

    public void setUpgrade_pop_tips(String upgrade_pop_tips) {
        this.upgrade_pop_tips = upgrade_pop_tips;
    }

    public String getUpgrade_level() {
        return upgrade_level;
    }

    public void setUpgrade_level(String upgrade_level) {
        this.upgrade_level = upgrade_level;
    }

    public List<PurchaseCartItemBean> getProducts() {
        return products;
    }

    public void setProducts(List<PurchaseCartItemBean> products) {
        this.products = products;
    }

    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }

    public String getConfirm_num() {
        return confirm_num;
    }

    public void setConfirm_num(String confirm_num) {
        this.confirm_num = confirm_num;
    }

    public String getConfirm_price() {
        return confirm_price;
    }

    public void setConfirm_price(String confirm_price) {
        this.confirm_price = confirm_price;
    }

    public String getUpgrade_tips() {
        return upgrade_tips;
    }

    public void setUpgrade_tips(String upgrade_tips) {
        this.upgrade_tips = upgrade_tips;
    }

    public String getUpgrade_price() {
        return upgrade_price;
    }

    public void setUpgrade_price(String upgrade_price) {
        this.upgrade_price = upgrade_price;
    }

    public String getUpgrade_discount_tips() {
        return upgrade_discount_tips;
    }

    public void setUpgrade_discount_tips(String upgrade_discount_tips) {
        this.upgrade_discount_tips = upgrade_discount_tips;
    }

    public boolean isConfirm_enable() {
        return confirm_enable;
    }

    public void setConfirm_enable(boolean confirm_enable) {
        this.confirm_enable = confirm_enable;
    }

    public String getConfirm_tips() {
        return confirm_tips;
    }

    public void setConfirm_tips(String confirm_tips) {
        this.confirm_tips = confirm_tips;
    }
}
