/*
 * Holds withdrawal setup data: available balance, bound bank card details, contract signing state,
 * tips and a protocol link. Each value is a String with a plain getter and setter, and nothing is
 * checked or converted here.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.bean;

public class CashBaseInfoData {
    /**
     * Kept as text, so callers must parse it before doing any arithmetic.
     */
    private String available_balance;        // 可提现余额
    private String bank_card;                // 银行卡号
    private String bank_short_name;           // 银行卡简称
    private String bankcard_cert_id;         // 银行卡子id
    private String bankcard_icon;            // 银行卡图标
    /**
     * Holds string codes, so compare with "0", "1" or "2" using equals, not as integers.
     */
    private String sign_contract;           // 是否签署合同(0: 否, 1有签署记录，2. 待签署)
    private String tips;
    private String protocol_target;            //签署内部业务员提现协议链接

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getProtocol_target() {
        return protocol_target;
    }

    public void setProtocol_target(String protocol_target) {
        this.protocol_target = protocol_target;
    }

    public String getAvailable_balance() {
        return available_balance;
    }

    public void setAvailable_balance(String available_balance) {
        this.available_balance = available_balance;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getBank_short_name() {
        return bank_short_name;
    }

    public void setBank_short_name(String bank_short_name) {
        this.bank_short_name = bank_short_name;
    }

    public String getBankcard_cert_id() {
        return bankcard_cert_id;
    }

    public void setBankcard_cert_id(String bankcard_cert_id) {
        this.bankcard_cert_id = bankcard_cert_id;
    }

    public String getBankcard_icon() {
        return bankcard_icon;
    }

    public void setBankcard_icon(String bankcard_icon) {
        this.bankcard_icon = bankcard_icon;
    }

    /**
     * Returns the raw code, or null if it was never set. Any value outside the three codes passes
     * through unchanged.
     */
    public String getSign_contract() {
        return sign_contract;
    }

    public void setSign_contract(String sign_contract) {
        this.sign_contract = sign_contract;
    }
}
