package com.dralabex.commonbean.user;

import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * Reply of the customer info call.
 */
public class CustomerBean extends CommonBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The same profile fields as the customer order info's payload, from the same call. */
    public static class DataBean extends CustomerOrderInfo.DataBean {
    }
}
