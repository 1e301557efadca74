/*
 * Holds a combination order's purchase mode, special cart type and product payload as plain
 * mutable fields, each with a getter and setter and no validation.
 */
package com.melnoria.app.modules.main.bean;

public class CombinationOrderBean {

    private String buy_type;
    private String special_cart_type;
    /**
     * Typed as Object, so any payload shape is accepted and readers must cast it to whatever was
     * stored.
     */
    private Object buy_product;

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getSpecial_cart_type() {
        return special_cart_type;
    }

    public void setSpecial_cart_type(String special_cart_type) {
        this.special_cart_type = special_cart_type;
    }

    public Object getBuy_product() {
        return buy_product;
    }

    public void setBuy_product(Object buy_product) {
        this.buy_product = buy_product;
    }
}
