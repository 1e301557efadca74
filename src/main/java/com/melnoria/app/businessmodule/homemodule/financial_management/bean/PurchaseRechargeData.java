/*
 * Holds purchaser deposit data: upgrade and normal deposit amounts, the current deposit, the
 * refund card tail, the account holder name and a certification flag. All amounts stay Strings.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.bean;

public class PurchaseRechargeData {
    private String upgrade_amount;//升级采购商押金
    private String normal_amount;//普通采购商押金
    private String deposit_amount;//押金
    private String bank_card;//退款银行卡尾号
    private String company;//提款开户名
    /**
     * A primitive boolean, so it reads false when never set, never null.
     */
    private boolean is_certification;

    public String getUpgrade_amount() {
        return upgrade_amount;
    }

    public void setUpgrade_amount(String upgrade_amount) {
        this.upgrade_amount = upgrade_amount;
    }

    public String getNormal_amount() {
        return normal_amount;
    }

    public void setNormal_amount(String normal_amount) {
        this.normal_amount = normal_amount;
    }

    public String getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(String deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * The getter keeps the field's is_ prefix, which gives the name isIs_certification.
     */
    public boolean isIs_certification() {
        return is_certification;
    }

    public void setIs_certification(boolean is_certification) {
        this.is_certification = is_certification;
    }
}
