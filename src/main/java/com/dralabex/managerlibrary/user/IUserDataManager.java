/*
 * Declares the contract for the logged-in user's data. It covers login state and automatic login,
 * and requests that fetch the profile, a forced profile update or order info. It also has getters
 * for single cached fields: id, token, avatar, name, mobile, ID-card details, agent flag, level
 * and invite code. Update methods change one field, or the whole cached user from a profile or
 * order payload. clearLoginInfo drops the login data.
 */
package com.dralabex.managerlibrary.user;

import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.commonbean.user.CustomerBean;
import com.dralabex.managerlibrary.user.annotation.UpdateAllUserCache;
import com.dralabex.managerlibrary.user.cache.UserDataCache;
import com.dralabex.managerlibrary.user.callback.UserDataCallBack;

/**
 * 用户数据管理通用接口
 */
public interface IUserDataManager {

    /**
     * 是否为系统登录
     */
    boolean isSystemLogin();

    /**
     * 系统自动登录
     */
    void autoSystemLogin();

    /**
     * 请求用户信息
     */
    void requestCustomerInfo(UserDataCallBack callBack);

    /**
     * 强制更新用户信息
     */
    void requestCustomerInfoForceUpdate(UserDataCallBack callBack);

    /**
     * 请求用户订单信息
     */
    void requestCustomerOrderIndex(UserDataCallBack callBack);

    /**
     * 获取用户信息
     */
    UserDataCache getUserCacheData();

    /**
     * 获取用户状态是否封号
     */
    boolean isUserDisable();

    /**
     * 获取用户ID
     */
    String getCustomerId();

    /**
     * 获取用户token
     */
    String getCustomerToken();

    /**
     * 获取用户头像
     */
    String getHeadImgUrl();

    /**
     * 获取用户昵称
     */
    String getNickName();

    /**
     * 获取用户号码
     */
    String getMobile();

    /**
     * 获取用户身份证号
     */
    String getIdCardNo();

    /**
     * 获取用户真实姓名
     */
    String getIdCardRealName();

    /**
     * 获取用户身份证信息
     */
    String getIdCardMessage();

    /**
     * 是否为代理商
     */
    boolean isAgent();

    /**
     * 获取用户等级
     */
    String getRoleLevel();

    /**
     * 获取邀请码
     */
    String getInviteCode();

    /**
     * 获取身份证认证状态
     */
    String getCheckIdCardStatus();








    /*********************************************用户信息变更****************************************/

    /**
     * 更新用户信息
     */
    @UpdateAllUserCache
    void updateUserInfo(CustomerBean.DataBean data);

    /**
     * Overload that takes order-info data instead of profile data.
     */
    @UpdateAllUserCache
    void updateUserInfo(CustomerOrderInfo.DataBean data);

    /**
     * 更新用户状态
     */
    void updateUserStatus(String status);

    /**
     * Overload that takes the disabled state as a boolean instead of a status string.
     */
    void updateUserStatus(boolean status);

    /**
     * 更新用户手机号
     */
    void updateUserMobile(String mobile);

    /**
     * 更新用户真实姓名
     */
    void updateUserIdCardRealName(String idCardRealName);

    /**
     * 更新用户身份证号
     */
    void updateUserIdCardNumber(String idCardNo);

    /**
     * 更新用户是否代理商信息
     */
    void updateUserIsAgent(boolean isAgent);

    /**
     * 更新用户级别
     */
    void updateUserLevel(String roleLevel);

    /**
     * 更新邀请码
     */
    void updateInviteCode(String inviteCode);


    /************************************系统登录信息相关****************************************/

    /**
     * 清除登录信息
     */
    void clearLoginInfo();




}
