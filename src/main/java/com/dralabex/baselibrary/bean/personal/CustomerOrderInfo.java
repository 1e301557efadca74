/*
 * Describes a customer's profile response: the class extends CommonBaseBean and adds one data
 * field holding the customer's details. Four more static nested types describe a welfare entry, a
 * live-data entry, a sign-in entry and a target link. Each of these is a standalone holder,
 * created and filled independently of any outer instance. All types are plain value holders with
 * getters and setters and no logic.
 */
package com.dralabex.baselibrary.bean.personal;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * description：客户订单相关信息 ：活动，头像，营销中心等
 */
public class CustomerOrderInfo extends CommonBaseBean {

    /**
     * Null until set, so callers reading profile details must check it before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Customer details. Most values are strings, even the status fields and the role level, so
     * comparisons are textual. Only is_agent is a primitive boolean, defaulting to false.
     */
    public static class DataBean {
        private String customer_id;
        private String mobile;
        private String nick_name;
        private String headimgurl;
        private String customer_role_level;
        private String invite_code;
        private boolean is_agent;
        /**
         * The real name, the id number, and the id check's message and status are four separate
         * fields with independent setters. A status and its message can therefore disagree if only
         * one of them is updated.
         */
        private String idcard_real_name;
        private String idcard_id_number;
        private String check_idcard_message;
        private String check_idcard_status;
        private String status;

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

        /**
         * The getter name doubles the is prefix because the field itself is named is_agent.
         */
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }


    /**
     * 活动参数
     */
    public static class CustomOrderWelfareBean {
        /**
         * Both values are strings, and welfare_num is not parsed as a number here.
         */
        private String welfare_url;
        private String welfare_num;

        public String getWelfare_num() {
            return welfare_num;
        }

        public void setWelfare_num(String welfare_num) {
            this.welfare_num = welfare_num;
        }

        public String getWelfare_url() {
            return welfare_url;
        }

        public void setWelfare_url(String welfare_url) {
            this.welfare_url = welfare_url;
        }
    }


    /**
     * is_show is a primitive boolean, so an unset entry reads false rather than null.
     */
    public static class LiveDataBean {
        private boolean is_show;
        private String live_data_url;

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public String getLive_data_url() {
            return live_data_url;
        }

        public void setLive_data_url(String live_data_url) {
            this.live_data_url = live_data_url;
        }
    }


    /**
     * Two independent booleans, both false until set. Nothing here ties is_signed to is_show.
     */
    public static class CustomOrderSignBean {
        private boolean is_show;
        private boolean is_signed;
        private String sign_url;

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public boolean isIs_signed() {
            return is_signed;
        }

        public void setIs_signed(boolean is_signed) {
            this.is_signed = is_signed;
        }

        public String getSign_url() {
            return sign_url;
        }

        public void setSign_url(String sign_url) {
            this.sign_url = sign_url;
        }
    }

    /**
     * Carries a single target_url string, which is null until set.
     */
    public static class WeChatBean {
        private String target_url;

        public String getTarget_url() {
            return target_url;
        }

        public void setTarget_url(String target_url) {
            this.target_url = target_url;
        }
    }
}
