/*
 * Implements IUserDataManager as one shared instance. Storage is delegated to a UserDataStorage
 * and network calls to a UserDataRequest, each built on first use. Each request method wraps the
 * caller's callback: its progress hook writes the downloaded profile or order data into storage,
 * and success or failure is forwarded only when a caller callback was given. The getters from
 * getHeadImgUrl through getCheckIdCardStatus first call requestCustomerInfoWithMobile, then return
 * the value cached at that moment. The setters and clearLoginInfo pass straight through to
 * storage.
 */
package com.dralabex.managerlibrary.user;

import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.commonbean.user.CustomerBean;
import com.dralabex.managerlibrary.user.annotation.UpdateAllUserCache;
import com.dralabex.managerlibrary.user.annotation.UpdateCacheByApi;
import com.dralabex.managerlibrary.user.cache.UserDataCache;
import com.dralabex.managerlibrary.user.callback.UserDataCallBack;
import com.dralabex.managerlibrary.user.dispatch.UserDataRequest;
import com.dralabex.managerlibrary.user.dispatch.UserDataStorage;

/**
 * 用户数据管理
 */
public class UserDataManager implements IUserDataManager {

    private static UserDataManager instance;

    /**
     * Both helpers start null and are created lazily, so always reach them through
     * getUserDataRequest and getDataStorage.
     */
    private UserDataRequest mUserDataRequest;
    private UserDataStorage mDataStorage;

    public static UserDataManager getInstance() {
        synchronized (UserDataManager.class) {
            if (instance == null) {
                instance = new UserDataManager();
            }
        }
        return instance;
    }

    public UserDataRequest getUserDataRequest() {
        if (mUserDataRequest == null) {
            mUserDataRequest = new UserDataRequest();
        }
        return mUserDataRequest;
    }

    public UserDataStorage getDataStorage() {
        if (mDataStorage == null) {
            mDataStorage = new UserDataStorage();
        }
        return mDataStorage;
    }

    @Override
    public boolean isSystemLogin() {
        return getDataStorage().isLogin();
    }

    @Override
    public void autoSystemLogin() {
        getDataStorage().autoLogin();
    }

    @Override
    public void requestCustomerInfo(UserDataCallBack callBack) {
        // The progress hook writes the profile into storage through updateUserInfo, so the cache
        // is refreshed even when the caller passes a null callback.
        getUserDataRequest().requestCustomerInfo(new UserDataCallBack() {
            @Override
            public void progressCustomerData(CustomerBean customerBean) {
                UserDataManager.getInstance().updateUserInfo(customerBean.getData());
            }

            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onSuccess(CustomerBean customerBean) {
                if (callBack != null) {
                    callBack.onSuccess(customerBean);
                }
            }

            @Override
            public void onFailed(String message) {
                // The base UserDataCallBack failure handling runs before the message reaches the
                // caller.
                super.onFailed(message);
                if (callBack != null) {
                    callBack.onFailed(message);
                }
            }
        });
    }

    // 缓存中缺少手机号或身份证认证状态时，登录状态下重新拉取用户信息
    private void requestCustomerInfoWithMobile() {
        // Runs when either the mobile or the ID-card status is null or empty. For example, a
        // non-empty mobile with status "" still qualifies. There is no guard against repeats, so
        // each getter call while a field is missing can start another request.
        String mobile = getDataStorage().getMobile();
        String checkIdCardStatus = getDataStorage().getCheckIdCardStatus();
        if (mobile == null || mobile.length() <= 0 || checkIdCardStatus == null || checkIdCardStatus.length() <= 0) {
            if (isSystemLogin()) {
                // Only the progress hook is overridden: a result just updates storage, no caller
                // is notified, and failures get only the base callback's handling.
                getUserDataRequest().requestCustomerInfoWithoutMobile(getDataStorage().getCustomerToken(), new UserDataCallBack() {
                    @Override
                    public void progressCustomerData(CustomerBean customerBean) {
                        UserDataManager.getInstance().updateUserInfo(customerBean.getData());
                    }
                });
            }
        }
    }


    @Override
    public void requestCustomerInfoForceUpdate(UserDataCallBack callBack) {
        // Same wrapping as requestCustomerInfo, but routed through the force-update request.
        getUserDataRequest().requestCustomerInfoForceUpdate(new UserDataCallBack() {
            @Override
            public void progressCustomerData(CustomerBean customerBean) {
                UserDataManager.getInstance().updateUserInfo(customerBean.getData());
            }

            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onSuccess(CustomerBean customerBean) {
                if (callBack != null) {
                    callBack.onSuccess(customerBean);
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                if (callBack != null) {
                    callBack.onFailed(message);
                }
            }
        });
    }

    @Override
    public void requestCustomerOrderIndex(UserDataCallBack callBack) {
        // Order-index data goes into storage through the CustomerOrderInfo overload of
        // updateUserInfo.
        getUserDataRequest().requestCustomOrderIndex(new UserDataCallBack() {
            @Override
            public void progressCustomOrderData(CustomerOrderInfo customerOrderInfo) {
                UserDataManager.getInstance().updateUserInfo(customerOrderInfo.getData());
            }

            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onSuccess(CustomerOrderInfo customerOrderInfo) {
                if (callBack != null) {
                    callBack.onSuccess(customerOrderInfo);
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                if (callBack != null) {
                    callBack.onFailed(message);
                }
            }
        });
    }

    @Override
    public UserDataCache getUserCacheData() {
        // Returns the cached user object from storage; getBaseInfo in SobotManager treats null
        // here as "no user".
        return getDataStorage().getUserInfo();
    }

    @Override
    public boolean isUserDisable() {
        return getDataStorage().isUserDisable();
    }

    @Override
    public String getCustomerId() {
        return getDataStorage().getCustomerId();
    }

    @Override
    public String getCustomerToken() {
        return getDataStorage().getCustomerToken();
    }

    @UpdateCacheByApi
    @Override
    public String getHeadImgUrl() {
        // Returns the cached value at once. A refresh started by the call above finishes later, so
        // this read may still be empty.
        requestCustomerInfoWithMobile();
        return getDataStorage().getHeadImgUrl();
    }

    @UpdateCacheByApi
    @Override
    public String getNickName() {
        requestCustomerInfoWithMobile();
        return getDataStorage().getNickName();
    }

    @UpdateCacheByApi
    @Override
    public String getMobile() {
        requestCustomerInfoWithMobile();
        return getDataStorage().getMobile();
    }

    @UpdateCacheByApi
    @Override
    public String getIdCardNo() {
        requestCustomerInfoWithMobile();
        return getDataStorage().getIdCardNo();
    }

    @UpdateCacheByApi
    @Override
    public String getIdCardRealName() {
        requestCustomerInfoWithMobile();
        return getDataStorage().getIdCardRealName();
    }

    @UpdateCacheByApi
    @Override
    public String getIdCardMessage() {
        requestCustomerInfoWithMobile();
        return getDataStorage().getIdCardMessage();
    }

    @UpdateCacheByApi
    @Override
    public boolean isAgent() {
        requestCustomerInfoWithMobile();
        return getDataStorage().isAgent();
    }

    @UpdateCacheByApi
    @Override
    public String getRoleLevel() {
        requestCustomerInfoWithMobile();
        return getDataStorage().userRoleLevel();
    }

    @UpdateCacheByApi
    @Override
    public String getInviteCode() {
        requestCustomerInfoWithMobile();
        return getDataStorage().inviteCode();
    }

    @Override
    public String getCheckIdCardStatus() {
        requestCustomerInfoWithMobile();
        return getDataStorage().getCheckIdCardStatus();
    }

    @UpdateAllUserCache
    @Override
    public void updateUserInfo(CustomerBean.DataBean customerBean) {
        // Every profile request's progress hook calls this to write the downloaded fields into
        // storage.
        getDataStorage().updateUserInfo(customerBean);
    }

    @UpdateAllUserCache
    @Override
    public void updateUserInfo(CustomerOrderInfo.DataBean data) {
        getDataStorage().updateUserInfo(data);
    }

    @Override
    public void updateUserStatus(String status) {
        // Status arrives as a string here and as a disabled flag in the overload below. Both go to
        // storage unchanged.
        getDataStorage().updateUserStatus(status);
    }

    @Override
    public void updateUserStatus(boolean isDisable) {
        getDataStorage().updateUserStatus(isDisable);
    }

    @Override
    public void updateUserMobile(String mobile) {
        getDataStorage().updateUserMobile(mobile);
    }

    @Override
    public void updateUserIdCardRealName(String idCardRealName) {
        getDataStorage().updateUserIdCardRealName(idCardRealName);
    }

    @Override
    public void updateUserIdCardNumber(String idCardNo) {
        getDataStorage().updateUserIdCardNumber(idCardNo);
    }

    @Override
    public void updateUserIsAgent(boolean isAgent) {
        getDataStorage().updateUserIsAgent(isAgent);
    }

    @Override
    public void updateUserLevel(String roleLevel) {
        getDataStorage().updateUserLevel(roleLevel);
    }

    @Override
    public void updateInviteCode(String inviteCode) {
        getDataStorage().updateInviteCode(inviteCode);
    }

    @Override
    public void clearLoginInfo() {
        getDataStorage().clearLoginInfo();
    }
}
