/*
 * Holds one product attribute as a name and label string pair, and is Serializable so it can be
 * carried through Java serialization.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.bean;

import java.io.Serializable;

public class ProductPropertiesBean implements Serializable {
    private String alias_name;//元素名称
    private String attribute_label;//元素内容

    public String getAlias_name() {
        return alias_name;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    public String getAttribute_label() {
        return attribute_label;
    }

    public void setAttribute_label(String attribute_label) {
        this.attribute_label = attribute_label;
    }
}
