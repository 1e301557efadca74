/*
 * Holds one product offered for points: its picture, name, quantity, point cost and a list of
 * property entries, each with an alias_name. The product rows of the exchange detail and record
 * list beans extend this class, so a field added or renamed here changes those rows too.
 */
package com.melnoria.app.businessmodule.minemodule.integral.beans;

import java.util.List;

/**
 * The product to be redeemed for points.
 */
public class ExchangeConfirmBean {

    private String image;
    private String name;
    /**
     * Quantity and cost are text, not numbers; parse them before any arithmetic.
     */
    private String num;
    private String integral;
    /**
     * Stays null, not an empty list, until set.
     */
    private List<PropertyBean> property;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public List<PropertyBean> getProperty() {
        return property;
    }

    public void setProperty(List<PropertyBean> property) {
        this.property = property;
    }

    public static class PropertyBean {
        private String alias_name;

        public String getAlias_name() {
            return alias_name;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }
    }
}
