/*
 * Holds an order's address block: a title, sub_title and icon plus the receiver's name, phone and
 * address, all as strings. OrderDetailData keeps one as its address.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.bean;

import java.io.Serializable;

/**
 * Serializable with only String fields, so it can be written as an Intent or Bundle extra without
 * further work.
 */
public class YcOrderAddressBean implements Serializable {
    private String title;
    private String sub_title;
    private String icon;
    private String receiver_name;
    /**
     * Kept as text, so leading zeros or a plus sign in the number are not lost.
     */
    private String receiver_phone;
    private String receiver_address;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }
}
