/*
 * Holds payment state: whether it is already paid, the total due, a trade number and a list of
 * payment methods. Accessor names carry an Sh_ prefix and differ from the fields, so anything
 * reading by field name sees is_paid, trade_no or payment_list, while code must call
 * getSh_is_paid, getSh_trade_no or getSh_payment_module.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.bean;

import java.util.List;

public class PaymentData {

    /**
     * is_paid is a primitive, so it reads false unless set.
     */
    private boolean is_paid;

    private String should_pay_total;
    private String trade_no;
    private List<ShPaymentModuleBean> payment_list;

    public boolean getSh_is_paid() {
        return is_paid;
    }

    public void setSh_is_paid(boolean is_paid) {
        this.is_paid = is_paid;
    }

    public String getSh_should_pay_total() {
        return should_pay_total;
    }

    public void setSh_should_pay_total(String should_pay_total) {
        this.should_pay_total = should_pay_total;
    }

    public String getSh_trade_no() {
        return trade_no;
    }

    public void setSh_trade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public List<ShPaymentModuleBean> getSh_payment_module() {
        return payment_list;
    }

    public void setSh_payment_module(List<ShPaymentModuleBean> payment_list) {
        this.payment_list = payment_list;
    }

    /**
     * Each method entry also reads its fields through differently named accessors: des through
     * getSh_description and payment_id through getSh_id.
     */
    public static class ShPaymentModuleBean {

        private String name;
        private String logo;
        private String des;
        private String payment_id;

        public String getSh_description() {
            return des;
        }

        public void setSh_description(String des) {
            this.des = des;
        }

        public String getSh_id() {
            return payment_id;
        }

        public void setSh_id(String payment_id) {
            this.payment_id = payment_id;
        }

        public String getSh_logo() {
            return logo;
        }

        public void setSh_logo(String logo) {
            this.logo = logo;
        }

        public String getSh_name() {
            return name;
        }

        public void setSh_name(String name) {
            this.name = name;
        }


    }


}
