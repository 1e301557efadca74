package com.dralabex.managerlibrary.user.callback;

import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.commonbean.user.CustomerBean;

/**
 * Steps of a user data request: the progress methods get the fresh reply to store it, then one
 * of the onSuccess methods or onFailed runs. Every step is optional.
 */
public abstract class UserDataCallBack {

    public void progressCustomerData(CustomerBean customerBean) {
    }

    public void progressCustomOrderData(CustomerOrderInfo customerOrderInfo) {
    }

    public void onSuccess() {
    }

    public void onSuccess(CustomerBean customerBean) {
    }

    public void onSuccess(CustomerOrderInfo customerOrderInfo) {
    }

    public void onFailed(String message) {
    }
}
