package com.dralabex.commonbean.user;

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

    public static class DataBean {

        private String customer_id;
        private String mobile;
        private String nick_name;
        private String headimgurl;
        private String customer_role_level;
        private String invite_code;
        private boolean is_agent;
        private String idcard_real_name;
        private String idcard_id_number;
        private String check_idcard_message;
        private String check_idcard_status;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getCustomer_role_level() {
            return customer_role_level;
        }

        public void setCustomer_role_level(String customer_role_level) {
            this.customer_role_level = customer_role_level;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public boolean isIs_agent() {
            return is_agent;
        }

        public void setIs_agent(boolean is_agent) {
            this.is_agent = is_agent;
        }

        public String getIdcard_real_name() {
            return idcard_real_name;
        }

        public void setIdcard_real_name(String idcard_real_name) {
            this.idcard_real_name = idcard_real_name;
        }

        public String getIdcard_id_number() {
            return idcard_id_number;
        }

        public void setIdcard_id_number(String idcard_id_number) {
            this.idcard_id_number = idcard_id_number;
        }

        public String getCheck_idcard_message() {
            return check_idcard_message;
        }

        public void setCheck_idcard_message(String check_idcard_message) {
            this.check_idcard_message = check_idcard_message;
        }

        public String getCheck_idcard_status() {
            return check_idcard_status;
        }

        public void setCheck_idcard_status(String check_idcard_status) {
            this.check_idcard_status = check_idcard_status;
        }
    }
}
