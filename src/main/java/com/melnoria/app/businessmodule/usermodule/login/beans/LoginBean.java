/*
 * Login response built on CommonBaseBean; its data part carries the token, the customer id, a
 * disabled flag, a freeze reason and a sales-rule block. That block has a title text and a list of
 * rules, and each rule gives a name, a discount amount and a validity time. The rule classes are
 * Serializable, so they can travel in a Bundle or Intent extra, and AuthBindBean reuses the same
 * rule type.
 */
package com.melnoria.app.businessmodule.usermodule.login.beans;

import com.dralabex.common.bean.base.CommonBaseBean;

import java.io.Serializable;
import java.util.List;

public class LoginBean extends CommonBaseBean {

    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    /**
     * LoginData itself is not Serializable; only the nested rule classes are.
     */
    public static class LoginData {

        private String sh_token;
        private String sh_customer_id;

        private ShSalesruleBeanX sh_salesrule;

        /**
         * sh_is_disable is a String, so the disabled state is read as text.
         */
        private String sh_is_disable;
        private String sh_freeze_reason;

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

        public String getSh_token() {
            return sh_token;
        }

        public void setSh_token(String sh_token) {
            this.sh_token = sh_token;
        }

        public ShSalesruleBeanX getSh_salesrule() {
            return sh_salesrule;
        }

        public void setSh_salesrule(ShSalesruleBeanX sh_salesrule) {
            this.sh_salesrule = sh_salesrule;
        }

        /**
         * Its sh_salesrule field holds the list of ShSalesruleBean entries, while LoginData's
         * sh_salesrule field holds this wrapper, so the same key appears at two levels of nesting.
         */
        public static class ShSalesruleBeanX implements Serializable {

            private String sh_title_text;
            /**
             * Null until it is set, so code that iterates it needs a null check.
             */
            private List<ShSalesruleBean> sh_salesrule;

            public String getSh_title_text() {
                return sh_title_text;
            }

            public void setSh_title_text(String sh_title_text) {
                this.sh_title_text = sh_title_text;
            }

            public List<ShSalesruleBean> getSh_salesrule() {
                return sh_salesrule;
            }

            public void setSh_salesrule(List<ShSalesruleBean> sh_salesrule) {
                this.sh_salesrule = sh_salesrule;
            }

            public static class ShSalesruleBean implements Serializable {

                private String sh_name;
                /**
                 * The amount and the validity time are kept as Strings, so no number or date
                 * parsing happens here.
                 */
                private String sh_discount_amount;
                private String sh_validity_time;

                public String getSh_name() {
                    return sh_name;
                }

                public void setSh_name(String sh_name) {
                    this.sh_name = sh_name;
                }

                public String getSh_discount_amount() {
                    return sh_discount_amount;
                }

                public void setSh_discount_amount(String sh_discount_amount) {
                    this.sh_discount_amount = sh_discount_amount;
                }

                public String getSh_validity_time() {
                    return sh_validity_time;
                }

                public void setSh_validity_time(String sh_validity_time) {
                    this.sh_validity_time = sh_validity_time;
                }
            }
        }
    }
}
