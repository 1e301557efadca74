/*
 * Holds a price breakdown: product total, amount to pay, discount total, freight, and three use_
 * amounts each paired with a _tip text. All values are strings kept as given, so the class does no
 * sums and nothing here checks that pay_price agrees with the other parts. It is Serializable
 * because ConfirmOrderData, which is Serializable, holds one in its price field.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.bean;

import java.io.Serializable;

public class PriceBean implements Serializable {
    /**
     * Every field starts null and stays null if never set, so readers should expect null rather
     * than an empty string or zero.
     */
    private String daily_products_price_total;

    private String pay_price;
    /**
     * Each use_ field has a matching _tip field; setting one does not touch the other, so callers
     * fill both when either changes.
     */
    private String use_bupiao;
    private String use_bupiao_tip;
    private String use_dealer_balance;
    private String use_dealer_balance_tip;
    private String use_distribution_balance;
    private String use_distribution_balance_tip;


    private String discount_total;
    private String dealer_freight_price;

    public String getDealer_freight_price() {
        return dealer_freight_price;
    }

    public void setDealer_freight_price(String dealer_freight_price) {
        this.dealer_freight_price = dealer_freight_price;
    }

    public String getDiscount_total() {
        return discount_total;
    }

    public void setDiscount_total(String discount_total) {
        this.discount_total = discount_total;
    }

    public String getDaily_products_price_total() {
        return daily_products_price_total;
    }

    public void setDaily_products_price_total(String daily_products_price_total) {
        this.daily_products_price_total = daily_products_price_total;
    }

    /**
     * Returns the pay_price string unchanged; turning it into a number, for example "12.50" into a
     * decimal 12.50, is left to the caller.
     */
    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getUse_bupiao() {
        return use_bupiao;
    }

    public void setUse_bupiao(String use_bupiao) {
        this.use_bupiao = use_bupiao;
    }

    public String getUse_dealer_balance() {
        return use_dealer_balance;
    }

    public void setUse_dealer_balance(String use_dealer_balance) {
        this.use_dealer_balance = use_dealer_balance;
    }

    public String getUse_distribution_balance() {
        return use_distribution_balance;
    }

    public void setUse_distribution_balance(String use_distribution_balance) {
        this.use_distribution_balance = use_distribution_balance;
    }


    public String getUse_dealer_balance_tip() {
        return use_dealer_balance_tip;
    }

    public void setUse_dealer_balance_tip(String use_dealer_balance_tip) {
        this.use_dealer_balance_tip = use_dealer_balance_tip;
    }

    public String getUse_bupiao_tip() {
        return use_bupiao_tip;
    }

    public void setUse_bupiao_tip(String use_bupiao_tip) {
        this.use_bupiao_tip = use_bupiao_tip;
    }

    public String getUse_distribution_balance_tip() {
        return use_distribution_balance_tip;
    }

    public void setUse_distribution_balance_tip(String use_distribution_balance_tip) {
        this.use_distribution_balance_tip = use_distribution_balance_tip;
    }
}
