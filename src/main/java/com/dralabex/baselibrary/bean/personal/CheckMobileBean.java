/*
 * Response envelope from CommonBaseBean plus a data object with one string, sh_check_state. data
 * stays null until set, so callers check it before reading the state.
 */
package com.dralabex.baselibrary.bean.personal;

import com.dralabex.common.bean.base.CommonBaseBean;

public class CheckMobileBean extends CommonBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String sh_check_state;

        public String getSh_check_state() {
            return sh_check_state;
        }

        public void setSh_check_state(String sh_check_state) {
            this.sh_check_state = sh_check_state;
        }
    }
}
