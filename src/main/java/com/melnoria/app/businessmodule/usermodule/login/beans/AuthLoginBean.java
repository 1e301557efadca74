/*
 * Follows the same msg, code, args and data layout as AuthBindBean, but its data part describes
 * the logged-in account: customer id, mobile, token, a disabled flag and a freeze reason. args
 * repeats the cart count, invite code, level and VIP flag. Every field is private with a plain
 * getter and setter, so the class holds no logic.
 */
package com.melnoria.app.businessmodule.usermodule.login.beans;

public class AuthLoginBean {

    private String msg;

    private ArgsBean args;

    /**
     * int code defaults to 0 when it is never set.
     */
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public ArgsBean getArgs() {
        return args;
    }

    public void setArgs(ArgsBean args) {
        this.args = args;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every value here is a String, including sh_is_disable, so a disabled check compares text,
     * not a boolean.
     */
    public static class DataBean {

        private String sh_customer_id;
        private String sh_freeze_reason;
        private String sh_is_disable;

        private String sh_mobile;
        private String sh_token;

        public String getSh_is_disable() {
            return sh_is_disable;
        }

        public void setSh_is_disable(String sh_is_disable) {
            this.sh_is_disable = sh_is_disable;
        }

        public String getSh_freeze_reason() {
            return sh_freeze_reason;
        }

        public void setSh_freeze_reason(String sh_freeze_reason) {
            this.sh_freeze_reason = sh_freeze_reason;
        }

        public String getSh_customer_id() {
            return sh_customer_id;
        }

        public void setSh_customer_id(String sh_customer_id) {
            this.sh_customer_id = sh_customer_id;
        }

        public String getSh_mobile() {
            return sh_mobile;
        }

        public void setSh_mobile(String sh_mobile) {
            this.sh_mobile = sh_mobile;
        }

        public String getSh_token() {
            return sh_token;
        }

        public void setSh_token(String sh_token) {
            this.sh_token = sh_token;
        }


    }


    /**
     * Has the same fields as AuthBindBean.ArgsBean but is a separate class, so the two cannot be
     * used in place of each other.
     */
    public static class ArgsBean {

        private int cart_num;
        private String invite_code;
        private String level;
        /**
         * is_vip is an int flag that defaults to 0 when absent.
         */
        private int is_vip;

        public int getCart_num() {
            return cart_num;
        }

        public void setCart_num(int cart_num) {
            this.cart_num = cart_num;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }


        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }
    }
}
