/*
 * Carries the deposit refund screen's data: the amount, the refund dialog's title and text, the
 * refund status, two configurable text blocks, and the refund bank name and card tail. Every field
 * is a String with a plain getter and setter, so nothing is validated or parsed here.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.bean;

public class DepositData {
    private String deposit_amount;//押金
    private String refund_pop_title;//退押金弹框标题
    private String refund_pop_tips;//退押金弹框文案
    /**
     * Codes are strings, so compare "0", "1" or "2" with equals, not ==.
     */
    private String deposit_status;//退押金状态 0--未退款 1--已申请（审核中） 2--已退款
    private String top_text;//PC后台配置的标题
    private String footer_text;//PC后台配置的文案
    private String bank_name;//退款银行名称
    private String bank_card;//退款尾号



    public String getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(String deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public String getRefund_pop_title() {
        return refund_pop_title;
    }

    public void setRefund_pop_title(String refund_pop_title) {
        this.refund_pop_title = refund_pop_title;
    }

    public String getRefund_pop_tips() {
        return refund_pop_tips;
    }

    public void setRefund_pop_tips(String refund_pop_tips) {
        this.refund_pop_tips = refund_pop_tips;
    }

    /**
     * Returns null when the status was never set, so callers should call equals on the constant,
     * not on this value.
     */
    public String getDeposit_status() {
        return deposit_status;
    }

    public void setDeposit_status(String deposit_status) {
        this.deposit_status = deposit_status;
    }

    public String getTop_text() {
        return top_text;
    }

    public void setTop_text(String top_text) {
        this.top_text = top_text;
    }

    public String getFooter_text() {
        return footer_text;
    }

    public void setFooter_text(String footer_text) {
        this.footer_text = footer_text;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        // Stored exactly as given; this class neither masks nor shortens it.
        this.bank_card = bank_card;
    }
}
