package com.melnoria.app.businessmodule.homemodule.financial_management.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bound card. BankListAdapter compares bankcardCertId to decide the selected row. A status of
 * "1" marks the default card.
 */
public class BankCardBean implements Serializable{

    /**
     * real_name (string): 真实姓名,
     * bank_short (string): 银行简称,
     * card (string): 银行卡号,
     * status (string): 银行卡某事 1 默认 0 不默认,
     * bankcard_cert_id (string): 银行卡子id
     * cardbg (string): 卡背景图
     */

    @SerializedName("real_name")
    public String realName;
    @SerializedName("bank_short")
    public String bankShort;
    @SerializedName("card")
    public String card;
    @SerializedName("status")
    public String status;
    @SerializedName("bankcard_cert_id")
    public String bankcardCertId;
    @SerializedName("cardbg")
    public String cardBg;
}
