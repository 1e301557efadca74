/*
 * Gson model of the OCR result that maps the snake_case keys for the name, the ID number and the
 * front and back images.
 */
package com.melnoria.app.businessmodule.settingmodule.auth.bean;

import com.google.gson.annotations.SerializedName;

public class OcrBean {

    @SerializedName("real_name")
    public String realName;
    @SerializedName("identity_card_number")
    public String identityCardNumber;
    @SerializedName("front_image")
    public String frontImage;
    @SerializedName("back_image")
    public String backImage;

}
