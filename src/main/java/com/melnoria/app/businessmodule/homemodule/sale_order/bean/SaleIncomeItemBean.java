/*
 * Carries one sale-income row entirely as text: title, amount, income earned, purchase time, buyer
 * phone, status label and order number. Money and time are Strings too, so any sum, comparison or
 * date handling needs the caller to parse them first. Every field starts null until its setter
 * runs.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.bean;

public class SaleIncomeItemBean {
    /**
     * 订单标题
     */
    private String title;
    /**
     * 金额
     */
    private String subtotal;
    /**
     * 该商品售卖收益
     */
    private String income;
    /**
     * 购买时间
     */
    private String create_at;
    /**
     * 收货人手机号(购买人)
     */
    private String mobile;
    /**
     * 状态文案
     */
    private String status_text;

    /**
     * Order number kept as text; like every field here it stays null until setOrder_no is called.
     */
    private String order_no;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
