package com.melnoria.app.businessmodule.homemodule.financial_management.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Card-binding info: the holder's name and ID number, plus the banks offered for a new card.
 */
public class BankCardMoreBean implements Serializable{

    /**
     * real_name (string, optional): 真实姓名,
     * id_no (string, optional): 身份证号,
     * bank_list (Array[BankBean]): 银行卡列表
     */

    @SerializedName("real_name")
    public String realName;
    @SerializedName("id_no")
    public String idNo;
    @SerializedName("bank_list")
    public List<BankBean> bankList;


    public class BankBean implements Serializable, IPickerViewData{

        /**
         * bankcard_cert_id (string, optional): 银行卡总id,
         * short_name (string, optional): 银行简称,
         * full_name (string, optional): 银行全号,
         * cardbg (string, optional): 卡片背景图
         */

        @SerializedName("bankcard_cert_id")
        public String bankcardCertId;
        @SerializedName("short_name")
        public String shortName;
        @SerializedName("full_name")
        public String fullName;
        @SerializedName("cardbg")
        public String cardBg;

        /**
         * The picker wheel shows this text as the label for the bank.
         */
        @Override
        public String getPickerViewText() {
            return shortName;
        }
    }
}
