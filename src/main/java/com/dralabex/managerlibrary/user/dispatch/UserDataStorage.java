/*
 * Keeps the current customer's id, token and profile in memory and mirrors them in SPUtils
 * storage: id and token under customer_id and customer_token, the profile as Gson JSON under
 * CUSTOMER_SP, and a disabled flag under CUSTOMERSTATUS. autoLogin loads the saved state,
 * updateUserInfo creates or merges the profile, and the single-field updates change one field and
 * then rewrite the whole JSON. Getters reload from storage when the in-memory value is empty, and
 * clearLoginInfo wipes both memory and storage.
 */
package com.dralabex.managerlibrary.user.dispatch;

import android.text.TextUtils;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.commonbean.user.CustomerBean;
import com.dralabex.managerlibrary.user.annotation.UpdateAllUserCache;
import com.dralabex.managerlibrary.user.cache.UserDataCache;
import com.google.gson.Gson;

/**
 * 管理用户信息 用于同步更新到SP。
 * 使用UpdateAllUserCache注解的方法，代表更新用户全部信息至SP
 * 不使用注解的方法，更新单独的某个，以 UserInfo转json至sp的方式保存
 */
public class UserDataStorage {


    /**
     * Changing this key orphans profiles saved under the old one.
     */
    private static final String CUSTOMER_SP = "customer_sp2";
    private static final String CUSTOMERSTATUS = "customer_status";
    private String customerId;
    private String customerToken;
    private UserDataCache userInfo;
    /**
     * Held only while no profile exists; it is never persisted or copied into a profile created
     * later.
     */
    private String inviteCode;


    /**
     * 自动登陆。
     */
    public void autoLogin(){
        // The profile is restored only when its JSON is non-empty; otherwise userInfo keeps its
        // current value.
        customerId = SPUtils.getInstance().getString("customer_id");
        customerToken = SPUtils.getInstance().getString("customer_token");
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(CUSTOMER_SP))){
            userInfo = new Gson().fromJson(SPUtils.getInstance().getString(CUSTOMER_SP), UserDataCache.class);
        }
    }

    public boolean isLogin(){
        // Reads storage, not the cached token.
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("customer_token"));
    }

    public void updateUserStatus(boolean disable){
        SPUtils.getInstance().put(CUSTOMERSTATUS, disable);
    }

    public void updateUserStatus(String disable){
        // "1" or "true" store true; anything else, including "0" or null, stores false.
        if("1".equals(disable) || "true".equals(disable)) {
            SPUtils.getInstance().put(CUSTOMERSTATUS, true);
        }else {
            SPUtils.getInstance().put(CUSTOMERSTATUS, false);
        }
    }


    /**
     * The first call builds the profile and later calls overwrite the same instance, so objects
     * already returned by getUserInfo change too; the whole profile is then saved.
     */
    @UpdateAllUserCache
    public void updateUserInfo(CustomerBean.DataBean info){
        if (userInfo == null) {
            userInfo = UserDataCache.transformByCustomInfo(info);
        }else{
            userInfo.assignByCustomInfo(info);
        }
        SPUtils.getInstance().put(CUSTOMER_SP, new Gson().toJson(userInfo));
    }

    @UpdateAllUserCache
    public void updateUserInfo(CustomerOrderInfo.DataBean info){
        if (userInfo == null) {
            userInfo = UserDataCache.transformByCustomOrder(info);
        }else{
            userInfo.assignByCustomOrderInfo(info);
        }
        SPUtils.getInstance().put(CUSTOMER_SP, new Gson().toJson(userInfo));
    }


    public void updateUserMobile(String mobile){
        // Without a loaded profile, this and the other single-field updates do nothing and the
        // value is lost, so autoLogin or updateUserInfo must run first.
        if (userInfo != null) {
            userInfo.setMobile(mobile);
            SPUtils.getInstance().put(CUSTOMER_SP, new Gson().toJson(userInfo));
        }
    }


    public void updateUserIdCardRealName(String realName){
        if (userInfo != null) {
            userInfo.setIdCardRealName(realName);
            SPUtils.getInstance().put(CUSTOMER_SP, new Gson().toJson(userInfo));
        }
    }

    public void updateUserIdCardNumber(String number){
        if (userInfo != null) {
            userInfo.setIdCardIdNumber(number);
            SPUtils.getInstance().put(CUSTOMER_SP, new Gson().toJson(userInfo));
        }
    }

    public void updateUserIsAgent(boolean isAgent){
        if (userInfo != null) {
            userInfo.setAgent(isAgent);
            SPUtils.getInstance().put(CUSTOMER_SP, new Gson().toJson(userInfo));
        }
    }

    public void updateUserLevel(String level){
        if (userInfo != null) {
            userInfo.setRoleLevel(level);
            SPUtils.getInstance().put(CUSTOMER_SP, new Gson().toJson(userInfo));
        }
    }

    
    /**
     * The only single-field update that keeps a value when no profile exists.
     */
    public void updateInviteCode(String code){
        if (userInfo != null) {
            userInfo.setInviteCode(code);
            SPUtils.getInstance().put(CUSTOMER_SP, new Gson().toJson(userInfo));
        }else{
            inviteCode = code;
        }
    }

    public String getCustomerId(){
        // Re-reads storage only when the cached id is empty, for example after clearLoginInfo sets
        // it to "".
        if (TextUtils.isEmpty(customerId)) {
            customerId = SPUtils.getInstance().getString("customer_id");
        }
        return customerId;
    }

    public String getCustomerToken(){
        if (TextUtils.isEmpty(customerToken)) {
            customerToken = SPUtils.getInstance().getString("customer_token");
        }
        return customerToken;
    }

    public UserDataCache getUserInfo(){
        // Reloads when there is no profile or its mobile is null. The transform methods store ""
        // instead of null, so a reload follows updateUserMobile(null) or saved JSON without a
        // mobile key, since Gson omits null fields.
        if (userInfo == null || userInfo.getMobile() == null) {
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString(CUSTOMER_SP))) {
                userInfo = new Gson().fromJson(SPUtils.getInstance().getString(CUSTOMER_SP), UserDataCache.class);
            }
        }
        return userInfo;
    }




    public boolean isUserDisable(){
        String disabledText;
        boolean disabledFlag;
        // The same key is read as text and as boolean, and each read falls back on exception, so
        // either stored form is recognized.
        try {
            disabledText = SPUtils.getInstance().getString(CUSTOMERSTATUS);
        }catch (Exception e){
            e.printStackTrace();
            disabledText = "";
        }

        try {
            disabledFlag = SPUtils.getInstance().getBoolean(CUSTOMERSTATUS);
        }catch (Exception e){
            e.printStackTrace();
            disabledFlag = false;
        }

        // For example, updateUserStatus("1") stores boolean true, which the boolean read detects.
        if ("1".equals(disabledText) || "true".equals(disabledText) || disabledFlag) return true;

        return false;
    }


    public String getHeadImgUrl(){
        // getUserInfo() may reload userInfo before it is read. Without a profile these getters
        // return "", false or "0", but a loaded profile can still yield null.
        return getUserInfo() != null ? userInfo.getHeadImgUrl() : "";
    }

    public String getNickName(){
        return getUserInfo() != null ? userInfo.getNickName() : "";
    }

    public String getMobile(){
        return getUserInfo() != null ? userInfo.getMobile() : "";
    }

    public String getIdCardNo(){
        return getUserInfo() != null ? userInfo.getIdCardIdNumber() : "";
    }

    public String getIdCardRealName(){
        return getUserInfo() != null ? userInfo.getIdCardRealName() : "";
    }

    public String getIdCardMessage(){
        return getUserInfo() != null ? userInfo.getCheckIdCardMessage() : "";
    }

    public boolean isAgent(){
        return getUserInfo() != null ? userInfo.isAgent() : false;
    }

    public String userRoleLevel(){
        return getUserInfo() != null ? userInfo.getRoleLevel() : "0";
    }

    public String inviteCode(){
        // A loaded profile wins even if its invite code is null; the pending code is used only
        // when no profile exists.
        if(getUserInfo() != null){
            return userInfo.getInviteCode();
        }
        if (!TextUtils.isEmpty(inviteCode)){
            return inviteCode;
        }
        return "";
    }

    public String getCheckIdCardStatus(){
        return getUserInfo() != null ? userInfo.getCheckIdCardStatus() : "";
    }



    public void clearLoginInfo() {
        // Set to "" so the lazy getters re-read storage, which is cleared just below; the pending
        // inviteCode is kept.
        customerId = "";
        customerToken = "";
        userInfo = null;
        SPUtils.getInstance().remove("customer_id");
        SPUtils.getInstance().remove("customer_token");
        SPUtils.getInstance().remove(CUSTOMER_SP);
    }

}
