/*
 * Holds a response in four parts: msg, code, args and data. data carries the customer id, the
 * token and a sales-rule block of the type defined in LoginBean.LoginData; args carries a cart
 * count, an invite code, a level and a VIP flag. The classes have no @SerializedName, so a mapper
 * that matches by field name, such as Gson, would read keys spelled exactly like these snake_case
 * fields.
 */
package com.melnoria.app.businessmodule.usermodule.login.beans;

public class AuthBindBean {

    private String msg;

    private ArgsBean args;

    /**
     * A primitive, so a missing code reads as 0 rather than null.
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

    public static class DataBean {

        private String sh_customer_id;
        /**
         * Reuses LoginBean's Serializable rule type, so the same rule-handling code works
         * whichever response supplied the rules.
         */
        private LoginBean.LoginData.ShSalesruleBeanX sh_salesrule;

        private String sh_token;

        public LoginBean.LoginData.ShSalesruleBeanX getSh_salesrule() {
            return sh_salesrule;
        }

        public void setSh_salesrule(LoginBean.LoginData.ShSalesruleBeanX sh_salesrule) {
            this.sh_salesrule = sh_salesrule;
        }

        public String getSh_customer_id() {
            return sh_customer_id;
        }

        public void setSh_customer_id(String sh_customer_id) {
            this.sh_customer_id = sh_customer_id;
        }

        public String getSh_token() {
            return sh_token;
        }

        public void setSh_token(String sh_token) {
            this.sh_token = sh_token;
        }

    }

    public static class ArgsBean {

        /**
         * cart_num and is_vip are ints that default to 0 when absent, while level and invite_code
         * stay null.
         */
        private int cart_num;
        private String invite_code;
        private String level;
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
