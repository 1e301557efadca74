/*
 * Carries the data for an order-confirmation step: a delivery address in two shapes, the
 * customer's three account balances, the order groups with their products, a PriceBean of totals,
 * three display flags and the payment options with a notice. It is a plain holder with paired
 * getters and setters and no logic, so any rule about which fields are filled or how they relate
 * lives with whoever sets and reads it. The class and its nested type implement Serializable, so
 * an instance can go through Java serialization as long as every object held in its fields is
 * serializable too.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.bean;

import com.melnoria.app.businessmodule.homemodule.pick_up.bean.AddressBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.YcOrderAddressBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it, and a copy serialized before the change then fails to read back with
 * InvalidClassException.
 */
public class ConfirmOrderData implements Serializable {
    /**
     * The two address fields are set independently; nothing here requires one or the other, and
     * each stays null until its setter runs.
     */
    private AddressBean address;
    private YcOrderAddressBean yc_address;
    private CustomerAccountBean customer_account;
    private List<ConfirmOrderItemBean> orders;
    private PriceBean price;
    /**
     * The three display flags are primitives, so they start false when never set; their stems
     * match CustomerAccountBean's balances and PriceBean's use_ amounts, but no code here ties
     * them together.
     */
    private boolean display_bupiao;
    private boolean display_dealer_balance;
    private boolean display_distribution_balance;
    private String payment_notice;
    private List<ConfirmPaymentsBean> payments;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<ConfirmPaymentsBean> getPayments() {
        return payments;
    }

    public String getPayment_notice() {
        return payment_notice;
    }

    public void setPayments(List<ConfirmPaymentsBean> payments) {
        this.payments = payments;
    }

    public void setPayment_notice(String payment_notice) {
        this.payment_notice = payment_notice;
    }

    public YcOrderAddressBean getYc_address() {
        return yc_address;
    }

    public void setYc_address(YcOrderAddressBean yc_address) {
        this.yc_address = yc_address;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public CustomerAccountBean getCustomer_account() {
        return customer_account;
    }

    public void setCustomer_account(CustomerAccountBean customer_account) {
        this.customer_account = customer_account;
    }

    public List<ConfirmOrderItemBean> getOrders() {
        return orders;
    }

    public void setOrders(List<ConfirmOrderItemBean> orders) {
        this.orders = orders;
    }

    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public boolean isDisplay_bupiao() {
        return display_bupiao;
    }

    public void setDisplay_bupiao(boolean display_bupiao) {
        this.display_bupiao = display_bupiao;
    }

    public boolean isDisplay_dealer_balance() {
        return display_dealer_balance;
    }

    public void setDisplay_dealer_balance(boolean display_dealer_balance) {
        this.display_dealer_balance = display_dealer_balance;
    }

    public boolean isDisplay_distribution_balance() {
        return display_distribution_balance;
    }

    public void setDisplay_distribution_balance(boolean display_distribution_balance) {
        this.display_distribution_balance = display_distribution_balance;
    }

    /**
     * Balances are kept as strings exactly as set; any arithmetic or comparison needs parsing
     * first, and a value never set stays null.
     */
    public static class CustomerAccountBean implements Serializable {

        private String bupiao;
        private String dealer_income_balance;
        private String distribution_income_balance;

        public String getBupiao() {
            return bupiao;
        }

        public void setBupiao(String bupiao) {
            this.bupiao = bupiao;
        }

        public String getDealer_income_balance() {
            return dealer_income_balance;
        }

        public void setDealer_income_balance(String dealer_income_balance) {
            this.dealer_income_balance = dealer_income_balance;
        }

        public String getDistribution_income_balance() {
            return distribution_income_balance;
        }

        public void setDistribution_income_balance(String distribution_income_balance) {
            this.distribution_income_balance = distribution_income_balance;
        }
    }
}
