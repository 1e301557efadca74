package com.melnoria.app.businessmodule.homemodule.purchase.bean;

/**
 * No accessors exist, so the field names alone carry the data for field-based mappers.
 */
public class PayPasswordStatusBean {
    private String customer_id;
    private String is_set_pay_pwd;
}
