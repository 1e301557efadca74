package com.melnoria.app.businessmodule.homemodule.financial_management.bean;

import com.google.gson.annotations.SerializedName;

public class ApplyWithdrawBean {

    /**
     * available_balance (string, optional): 可提现余额,
     * book_id (string, optional): 提现子账本id,
     * bank_card (string, optional): 银行卡号,
     * bankcard_cert_id (string, optional): 银行卡子id,
     * min_amount (string, optional): 最小可提现金额,
     * bank_short_name (string): 银行卡简称
     */

    @SerializedName("available_balance")
    public String availableBalance;
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("bank_card")
    public String bankCard;
    @SerializedName("bankcard_cert_id")
    public String bankcardCertId;
    @SerializedName("min_amount")
    public String minAmount;
    @SerializedName("bank_short_name")
    public String bankShortName;
}
