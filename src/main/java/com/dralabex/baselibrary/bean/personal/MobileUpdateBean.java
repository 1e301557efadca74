/*
 * Response envelope from CommonBaseBean plus a data object with an update status and a message
 * string. Both strings and data itself stay null until set.
 */
package com.dralabex.baselibrary.bean.personal;

import com.dralabex.common.bean.base.CommonBaseBean;

public class MobileUpdateBean extends CommonBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the two reply fields side by side. The message is not derived from the status, so a
     * caller reads each one separately.
     */
    public static class DataBean {
        private String sh_update_status;
        private String sh_update_message;

        public String getSh_update_status() {
            return sh_update_status;
        }

        public void setSh_update_status(String sh_update_status) {
            this.sh_update_status = sh_update_status;
        }

        public String getSh_update_message() {
            return sh_update_message;
        }

        public void setSh_update_message(String sh_update_message) {
            this.sh_update_message = sh_update_message;
        }
    }
}
