/*
 * Holds a payment response: a status, a payment id and a nested block of parameters, with Gson's
 * @SerializedName mapping each snake_case JSON key onto a camelCase public field.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.bean;

import com.google.gson.annotations.SerializedName;

public class PayInfoData {

    @SerializedName("pay_status")
    public String payStatus;

    @SerializedName("payment_id")
    public String paymentId;

    @SerializedName("pay_param")
    public ParamBean payParam;

    /**
     * ParamBean is a non-static inner class, so building one in code needs an enclosing
     * PayInfoData instance, as in info.new ParamBean().
     */
    public class ParamBean {
        @SerializedName("app_id")
        public String appId;
        @SerializedName("nonce_str")
        public String nonceStr;
        @SerializedName("partner_id")
        public String partnerId;
        @SerializedName("prepay_id")
        public String prepayId;
        @SerializedName("sign")
        public String sign;
        @SerializedName("sign_type")
        public String signType;
        @SerializedName("timestamp")
        public String timestamp;
        @SerializedName("request_url")
        public String requestUrl;
        @SerializedName("wx_package")
        public String wxPackage;


    }

}
