/*
 * Holds one product line for an order confirmation: image, title, price, num and a list of
 * properties. Price and num are kept as strings, and nothing here parses or checks them.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets it go into an Intent or Bundle, but writing it out also needs the properties
 * list and every ProductPropertiesBean in it to be serializable, or it fails with
 * NotSerializableException.
 */
public class ConfirmProductBean implements Serializable {
    private String image;
    private String title;
    private String price;
    private String num;
    private List<ProductPropertiesBean> properties;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<ProductPropertiesBean> getProperties() {
        return properties;
    }

    public void setProperties(List<ProductPropertiesBean> properties) {
        this.properties = properties;
    }
}
