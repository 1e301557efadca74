/*
 * Carries an ordered product's display data through plain getters and setters, with no checks or
 * conversions. Nothing here sets defaults, so a field stays null until a setter or the parser
 * fills it.
 */
package com.melnoria.app.businessmodule.commonmodule.bean;

import com.melnoria.app.businessmodule.homemodule.purchase.bean.ProductPropertiesBean;

import java.util.List;

/**
 * One product line of an order as the order list and detail replies give it.
 */
public class ProductBean {
    private String name;
    private String image;
    /**
     * The price and both quantities are kept as strings, not numbers, so any sum or comparison
     * must parse them first and cope with text that is not a number.
     */
    private String price;
    private String buy_qty;
    private String replenish_qty;
    private String attribute_desc;
    /**
     * Holds the structured properties, while attribute_desc holds a text; nothing here keeps the
     * two in agreement.
     */
    private List<ProductPropertiesBean> property;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuy_qty() {
        return buy_qty;
    }

    public void setBuy_qty(String buy_qty) {
        this.buy_qty = buy_qty;
    }

    public String getReplenish_qty() {
        return replenish_qty;
    }

    public void setReplenish_qty(String replenish_qty) {
        this.replenish_qty = replenish_qty;
    }

    public String getAttribute_desc() {
        return attribute_desc;
    }

    public void setAttribute_desc(String attribute_desc) {
        this.attribute_desc = attribute_desc;
    }

    public List<ProductPropertiesBean> getProperty() {
        return property;
    }

    public void setProperty(List<ProductPropertiesBean> property) {
        this.property = property;
    }
}
