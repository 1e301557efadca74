package com.dralabex.managerlibrary.system.callback;

import com.dralabex.commonbean.config.SystemConfigBean;

/**
 * Result of the configuration request. The request itself hands over the bean;
 * SystemConfigStorage stores it and tells its own callers with onSuccess().
 */
public abstract class SystemConfigCallBack {

    public void onSuccess(SystemConfigBean configBean) {
    }

    public abstract void onSuccess();

    public abstract void onFailed(String msg);
}
