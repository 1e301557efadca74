/*
 * Reply to adding an address: the CommonBaseBean envelope plus a data object whose one field is
 * sh_address_id. data stays null when it is never set.
 */
package com.dralabex.baselibrary.bean.address;

import com.dralabex.common.bean.base.CommonBaseBean;

public class AddResultBean extends CommonBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String sh_address_id;

        public String getSh_address_id() {
            return sh_address_id;
        }

        public void setSh_address_id(String sh_address_id) {
            this.sh_address_id = sh_address_id;
        }
    }
}
