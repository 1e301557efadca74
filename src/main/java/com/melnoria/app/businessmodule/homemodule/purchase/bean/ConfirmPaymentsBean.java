/*
 * Holds one payment method from the confirm-order reply: its name, logo and payment id as strings.
 * Because it is Serializable, it can be put into an Intent extra.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One online payment method of the confirm-order reply: "1" Alipay, "2" WeChat.
 */
public class ConfirmPaymentsBean implements Serializable {
    private String name;
    private String logo;
    /**
     * Gson fills paymentId from the JSON key payment_id; without this annotation Gson would look
     * for a key named paymentId.
     */
    @SerializedName("payment_id")
    private String paymentId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }
}
