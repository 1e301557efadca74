/*
 * Holds the payment parameters of a created order as nine string fields, each with a plain getter
 * and setter. Nothing here checks, converts or combines the values, and every field stays null
 * until its setter runs. Whoever fills the object sets the fields the chosen payment route needs,
 * and the payment code reads them back one by one.
 */
package com.dralabex.baselibrary.bean.pay;

/**
 * Payment parameters of a created order: request_url for Alipay, the signed fields for WeChat.
 */
public class PayParam {
    private String request_url;
    private String app_id;
    private String partner_id;
    private String prepay_id;
    private String nonce_str;
    /**
     * Kept as a string like every other field, so this class never parses a number from it.
     */
    private String timestamp;
    private String wx_package;
    /**
     * Stored and returned as given; nothing here computes or checks it against the other fields.
     */
    private String sign;
    private String sign_type;

    public String getRequest_url() {
        return request_url;
    }

    public void setRequest_url(String request_url) {
        this.request_url = request_url;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getWx_package() {
        return wx_package;
    }

    public void setWx_package(String wx_package) {
        this.wx_package = wx_package;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }
}
