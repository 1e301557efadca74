/*
 * Holds a customer id and a pay-password status, exposing only is_set_pay_pwd, as a string,
 * through a getter.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.bean;

public class PayPasswordStatusBean {
    private String customer_id;
    private String is_set_pay_pwd;

    public String getIs_set_pay_pwd() {
        return is_set_pay_pwd;
    }
}
