/*
 * Wraps an InviteInfoData in the data field, alongside the common response fields inherited from
 * CommonBaseBean.
 */
package com.melnoria.app.businessmodule.usermodule.login.beans;

import com.dralabex.common.bean.base.CommonBaseBean;

public class InviteInfoBean extends CommonBaseBean {
    InviteInfoData data;

    public InviteInfoData getData() {
        return data;
    }

    public void setData(InviteInfoData data) {
        this.data = data;
    }
}
