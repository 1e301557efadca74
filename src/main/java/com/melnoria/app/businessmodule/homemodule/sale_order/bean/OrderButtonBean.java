/*
 * Holds the label text for each action button an order can show, one String per action, read and
 * written only through plain getters and setters. Most labels start as empty strings, so an unset
 * label reads as "" rather than null. The two exceptions, cancel_btn and payment_btn, have no
 * initializer and stay null until their setters run. Setters store whatever they receive, null
 * included, so the empty default can still be overwritten with null.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.bean;

/**
 * 订单按钮
 */
public class OrderButtonBean {
    //订单操作-按钮文案
    private String replenish_btn = ""; // 补差
    private String attribution_btn = ""; // 归因跟单
    private String upgrade_btn = ""; // 升级
    private String delivery_btn = ""; // 配送
    private String delete_btn = ""; // 删除
    private String shipping_remind_btn = ""; // 配送提醒
    /**
     * del_btn is a separate field from delete_btn with its own accessors, so setting one leaves
     * the other unchanged.
     */
    private String del_btn = ""; // 删除
    private String view_track_btn = ""; // 查看物流
    private String confirm_btn = ""; // 确认收货
    /**
     * Unlike the labels above, cancel_btn and payment_btn start as null, so calling isEmpty() on
     * them before a setter runs throws NullPointerException.
     */
    private String cancel_btn; //   取消
    private String payment_btn; //   去支付
    private String cancel_pick_up_btn = ""; // 取消自提
    /**
     * Returns null if setPayment_btn was never called, since payment_btn has no default.
     */
    public String getPayment_btn() {
        return payment_btn;
    }

    public void setPayment_btn(String payment_btn) {
        this.payment_btn = payment_btn;
    }


    /**
     * Returns null if setCancel_btn was never called.
     */
    public String getCancel_btn() {
        return cancel_btn;
    }

    public void setCancel_btn(String cancel_btn) {
        this.cancel_btn = cancel_btn;
    }


    public String getReplenish_btn() {
        return replenish_btn;
    }

    public void setReplenish_btn(String replenish_btn) {
        this.replenish_btn = replenish_btn;
    }

    public String getAttribution_btn() {
        return attribution_btn;
    }

    public void setAttribution_btn(String attribution_btn) {
        this.attribution_btn = attribution_btn;
    }

    public String getUpgrade_btn() {
        return upgrade_btn;
    }

    public void setUpgrade_btn(String upgrade_btn) {
        this.upgrade_btn = upgrade_btn;
    }

    public String getDelivery_btn() {
        return delivery_btn;
    }

    public void setDelivery_btn(String delivery_btn) {
        this.delivery_btn = delivery_btn;
    }

    public String getDelete_btn() {
        return delete_btn;
    }

    public void setDelete_btn(String delete_btn) {
        this.delete_btn = delete_btn;
    }

    public String getShipping_remind_btn() {
        return shipping_remind_btn;
    }

    public void setShipping_remind_btn(String shipping_remind_btn) {
        this.shipping_remind_btn = shipping_remind_btn;
    }

    public String getDel_btn() {
        return del_btn;
    }

    public void setDel_btn(String del_btn) {
        this.del_btn = del_btn;
    }

    public String getView_track_btn() {
        return view_track_btn;
    }

    public void setView_track_btn(String view_track_btn) {
        this.view_track_btn = view_track_btn;
    }

    public String getConfirm_btn() {
        return confirm_btn;
    }

    public void setConfirm_btn(String confirm_btn) {
        this.confirm_btn = confirm_btn;
    }

    public String getCancel_pick_up_btn() {
        return cancel_pick_up_btn;
    }

    public void setCancel_pick_up_btn(String cancel_pick_up_btn) {
        this.cancel_pick_up_btn = cancel_pick_up_btn;
    }
}
