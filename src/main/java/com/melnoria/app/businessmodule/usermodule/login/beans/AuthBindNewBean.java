/*
 * Wraps an AuthBindData in the data field, on top of the common response fields it inherits from
 * CommonBaseBean.
 */
package com.melnoria.app.businessmodule.usermodule.login.beans;

import com.dralabex.common.bean.base.CommonBaseBean;

public class AuthBindNewBean extends CommonBaseBean {
    AuthBindData data;

    public AuthBindData getData() {
        return data;
    }

    public void setData(AuthBindData data) {
        this.data = data;
    }
}
