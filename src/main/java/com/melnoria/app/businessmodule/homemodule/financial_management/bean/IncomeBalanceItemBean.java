/*
 * Describes one income balance entry with its business type, bill title, type, amount and creation
 * time. All five are Strings stored unchanged, and none is parsed or checked here.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.bean;

public class IncomeBalanceItemBean {
    private String biz_type;
    private String bill_title;
    private String type;
    /**
     * Any sign or currency format in the amount is kept exactly as set.
     */
    private String amount;
    private String create_at;

    public String getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    public String getBill_title() {
        return bill_title;
    }

    public void setBill_title(String bill_title) {
        this.bill_title = bill_title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
