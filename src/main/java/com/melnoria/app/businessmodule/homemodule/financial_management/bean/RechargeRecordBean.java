/*
 * One recharge or withdrawal record as RechargeRecordAdapter reads it: amount, time, a status text
 * for either kind of record, and the fee.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.bean;

public class RechargeRecordBean {

    /**
     * Must be a numeric string, because RechargeRecordAdapter builds a BigDecimal from it.
     */
    private String amount;//金额
    private String create_at;//时间
    private String recharge_status_text;//状态
    /**
     * Used as the row title only when recharge_status_text is null.
     */
    private String withdraw_status_text;
    /**
     * RechargeRecordAdapter hides the fee line when this is null or empty.
     */
    private String charge;//手续费

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getWithdraw_status_text() {
        return withdraw_status_text;
    }

    public void setWithdraw_status_text(String withdraw_status_text) {
        this.withdraw_status_text = withdraw_status_text;
    }

    public String getRecharge_status_text() {
        return recharge_status_text;
    }

    public void setRecharge_status_text(String recharge_status_text) {
        this.recharge_status_text = recharge_status_text;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }
}
