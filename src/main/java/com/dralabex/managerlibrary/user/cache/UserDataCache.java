/*
 * Holds a customer's profile and fills it from either the customer data bean or the customer order
 * data bean. The static transform methods build a new instance, while the assign methods overwrite
 * every field of an existing one, so anyone already holding it sees the change. Eight text fields
 * pass through a helper that turns null into "", while the agent flag, role level and invite code
 * are copied raw. UserDataStorage saves it with Gson, so the field names are the keys of the
 * stored JSON.
 */
package com.dralabex.managerlibrary.user.cache;

import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.commonbean.user.CustomerBean;

import java.io.Serializable;

public class UserDataCache implements Serializable {


    /**
     * Gson stores this under the key isNewAgent, not agent, so renaming the field makes previously
     * saved profiles load it as false.
     */
    private boolean isNewAgent;


    /**
     * Status text exactly as the server sends it; the transform and assign methods store "" when
     * it is absent.
     */
    private String checkIdCardStatus;  // 是否实名

    private String mobile;
    private String customerId;
    private String headImgUrl;
    private String nickName;
    private String idCardRealName;
    private String idCardIdNumber;
    private String checkIdCardMessage;


    /**
     * Copied without the null filter, so it can be null even in a freshly built profile.
     */
    private String  roleLevel;


    /**
     * Copied raw like roleLevel, and UserDataStorage.inviteCode() returns it even when it is null.
     */
    private String inviteCode;

    public boolean isAgent() {
        return isNewAgent;
    }

    public void setAgent(boolean agent) {
        isNewAgent = agent;
    }


    public String getCheckIdCardStatus() {
        return checkIdCardStatus;
    }

    public void setCheckIdCardStatus(String checkIdCardStatus) {
        this.checkIdCardStatus = checkIdCardStatus;
    }


    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIdCardRealName() {
        return idCardRealName;
    }

    public void setIdCardRealName(String idCardRealName) {
        this.idCardRealName = idCardRealName;
    }

    public String getIdCardIdNumber() {
        return idCardIdNumber;
    }

    public void setIdCardIdNumber(String idCardIdNumber) {
        this.idCardIdNumber = idCardIdNumber;
    }

    public String getCheckIdCardMessage() {
        return checkIdCardMessage;
    }

    public void setCheckIdCardMessage(String checkIdCardMessage) {
        this.checkIdCardMessage = checkIdCardMessage;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }


    /**
     * Builds a new instance from a customer data bean. For example, a null nick name becomes "",
     * while a null role level stays null. A null bean throws NullPointerException at the first
     * getter.
     */
    public static UserDataCache transformByCustomInfo(CustomerBean.DataBean info){
        UserDataCache userInfo = new UserDataCache();
        userInfo.setMobile(fillerNullWords(info.getMobile()));
        userInfo.setCustomerId(fillerNullWords(info.getCustomer_id()));
        userInfo.setHeadImgUrl(fillerNullWords(info.getHeadimgurl()));
        userInfo.setNickName(fillerNullWords(info.getNick_name()));

        userInfo.setIdCardRealName(fillerNullWords(info.getIdcard_real_name()));
        userInfo.setIdCardIdNumber(fillerNullWords(info.getIdcard_id_number()));
        userInfo.setCheckIdCardStatus(fillerNullWords(info.getCheck_idcard_status()));
        userInfo.setCheckIdCardMessage(fillerNullWords(info.getCheck_idcard_message()));



        userInfo.setAgent(info.isIs_agent());
        userInfo.setRoleLevel(info.getCustomer_role_level());

        userInfo.setInviteCode(info.getInvite_code());
        return userInfo;
    }

    /**
     * Writes the same mapping into this instance and replaces every field, so a value missing from
     * the new bean becomes "" instead of keeping the old one.
     */
    public void assignByCustomInfo(CustomerBean.DataBean info){
        setMobile(fillerNullWords(info.getMobile()));
        setCustomerId(fillerNullWords(info.getCustomer_id()));
        setHeadImgUrl(fillerNullWords(info.getHeadimgurl()));
        setNickName(fillerNullWords(info.getNick_name()));

        setIdCardRealName(fillerNullWords(info.getIdcard_real_name()));
        setIdCardIdNumber(fillerNullWords(info.getIdcard_id_number()));
        setCheckIdCardStatus(fillerNullWords(info.getCheck_idcard_status()));
        setCheckIdCardMessage(fillerNullWords(info.getCheck_idcard_message()));

        setAgent(info.isIs_agent());
        setRoleLevel(info.getCustomer_role_level());
        setInviteCode(info.getInvite_code());
    }

    /**
     * Same mapping for the order bean, whose getters share the customer bean's names; a field
     * added to one of the four mapping methods belongs in all of them.
     */
    public static UserDataCache transformByCustomOrder(CustomerOrderInfo.DataBean info){
        UserDataCache userInfo = new UserDataCache();
        userInfo.setMobile(fillerNullWords(info.getMobile()));
        userInfo.setCustomerId(fillerNullWords(info.getCustomer_id()));
        userInfo.setHeadImgUrl(fillerNullWords(info.getHeadimgurl()));
        userInfo.setNickName(fillerNullWords(info.getNick_name()));

        userInfo.setIdCardRealName(fillerNullWords(info.getIdcard_real_name()));
        userInfo.setIdCardIdNumber(fillerNullWords(info.getIdcard_id_number()));
        userInfo.setCheckIdCardStatus(fillerNullWords(info.getCheck_idcard_status()));
        userInfo.setCheckIdCardMessage(fillerNullWords(info.getCheck_idcard_message()));



        userInfo.setAgent(info.isIs_agent());
        userInfo.setRoleLevel(info.getCustomer_role_level());

        userInfo.setInviteCode(info.getInvite_code());
        return userInfo;
    }


    /**
     * In-place counterpart of transformByCustomOrder that overwrites every field.
     */
    public void assignByCustomOrderInfo(CustomerOrderInfo.DataBean info){
        setMobile(fillerNullWords(info.getMobile()));
        setCustomerId(fillerNullWords(info.getCustomer_id()));
        setHeadImgUrl(fillerNullWords(info.getHeadimgurl()));
        setNickName(fillerNullWords(info.getNick_name()));

        setIdCardRealName(fillerNullWords(info.getIdcard_real_name()));
        setIdCardIdNumber(fillerNullWords(info.getIdcard_id_number()));
        setCheckIdCardStatus(fillerNullWords(info.getCheck_idcard_status()));
        setCheckIdCardMessage(fillerNullWords(info.getCheck_idcard_message()));

        setAgent(info.isIs_agent());
        setRoleLevel(info.getCustomer_role_level());
        setInviteCode(info.getInvite_code());
    }


    /**
     * Returns "" for null and any other string unchanged, so the filtered fields can be read
     * without null checks.
     */
    private static String fillerNullWords(String word){
        return word == null ? "" : word;
    }

}
