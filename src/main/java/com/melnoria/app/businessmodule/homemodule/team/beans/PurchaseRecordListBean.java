/*
 * Holds one purchased line for display: image, name, attribute text and quantity. Every field is a
 * string and stays null until set, so qty must be parsed before any arithmetic, and null or
 * non-numeric text must be handled by the caller.
 */
package com.melnoria.app.businessmodule.homemodule.team.beans;

public class PurchaseRecordListBean {
    private String image;
    private String name;
    private String attribute_text;
    private String qty;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAttribute_text() {
        return attribute_text;
    }

    public void setAttribute_text(String attribute_text) {
        this.attribute_text = attribute_text;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
