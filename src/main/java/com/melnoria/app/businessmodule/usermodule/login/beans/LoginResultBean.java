package com.melnoria.app.businessmodule.usermodule.login.beans;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * Reply of the login calls; code "0" carries the logged-in account in data.
 */
public class LoginResultBean extends CommonBaseBean {
    private LoginSuccessData data;

    public LoginSuccessData getData() {
        return data;
    }

    public void setData(LoginSuccessData data) {
        this.data = data;
    }
}
