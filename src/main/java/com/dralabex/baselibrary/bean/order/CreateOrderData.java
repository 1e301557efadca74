/*
 * Holds the result of creating an order: a trade number, a payment id, the payment parameters and
 * a payment status flag, read and written through plain accessors.
 */
package com.dralabex.baselibrary.bean.order;

import com.dralabex.baselibrary.bean.pay.PayParam;

public class CreateOrderData {

    String trade_no;
    String payment_id;
    PayParam pay_param;
    /**
     * Primitive boolean, so it reads false until set and is never null.
     */
    boolean pay_status;

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public PayParam getPay_param() {
        return pay_param;
    }

    public void setPay_param(PayParam pay_param) {
        this.pay_param = pay_param;
    }

    public boolean isPay_status() {
        return pay_status;
    }

    public void setPay_status(boolean pay_status) {
        this.pay_status = pay_status;
    }
}
