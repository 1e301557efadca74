/*
 * Holds the configuration reply in the shape Gson reads it: code and msg come from CommonBaseBean,
 * and everything else sits under data. SystemConfigRequest parses it with the Gson converter of
 * FCRetrofitManager. It hands the bean to a SystemConfigCallBack only when code is "0". Each field
 * name equals its JSON key, because the default Gson maps keys to field names without renaming, so
 * renaming a field silently stops it being filled. The nested version, start and tab blocks are
 * their own beans and are read the same way.
 */
package com.dralabex.commonbean.config;

import com.dralabex.common.bean.base.CommonBaseBean;

import java.util.List;

/**
 * Reply of the app configuration call: version info, start info, tab config, flags and page URLs.
 */
public class SystemConfigBean extends CommonBaseBean {

    /**
     * Null when the reply has no data key. SystemConfigRequest passes a code "0" reply on without
     * checking this, so callers of getData() must handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Gson fills these fields directly by reflection, so the getters and setters serve the app's
     * code, not the parsing.
     */
    public static class DataBean {

        /**
         * Null when the reply lacks a version block; SystemVersionBean keeps all its values as
         * strings.
         */
        private SystemVersionBean version;
        private SystemStartBean app_start_info;
        /**
         * Gson builds the list from the JSON array's strings in order: null when the key is
         * absent, empty when the array is empty.
         */
        private List<String> licenses;
        private SystemTabBean index_footer_tab;
        /**
         * A boolean left out of the JSON stays false, the default of a primitive, so a missing
         * flag reads as switched off.
         */
        private boolean is_open_slippage_code;
        private boolean is_open_wechat_quick_login;
        /**
         * The URL fields hold the strings exactly as sent: null when absent, and nothing here
         * checks their form.
         */
        private String shop_standard_url;
        private String dealer_agent_url;
        private String service_rule_url;
        private String privacy_rule_url;
        private String ocr_example_url;
        private String about_url;
        private String help_center_url;
        private String down_load_url;
        /**
         * Like the two flags above, these stay false unless the reply sends true.
         */
        private boolean show_training_course;
        private boolean show_purchasing_zone;

        public SystemVersionBean getVersion() {
            return version;
        }

        public void setVersion(SystemVersionBean version) {
            this.version = version;
        }

        public SystemStartBean getApp_start_info() {
            return app_start_info;
        }

        public void setApp_start_info(SystemStartBean app_start_info) {
            this.app_start_info = app_start_info;
        }

        public List<String> getLicenses() {
            return licenses;
        }

        public void setLicenses(List<String> licenses) {
            this.licenses = licenses;
        }

        public SystemTabBean getIndex_footer_tab() {
            return index_footer_tab;
        }

        public void setIndex_footer_tab(SystemTabBean index_footer_tab) {
            this.index_footer_tab = index_footer_tab;
        }

        public boolean isIs_open_slippage_code() {
            return is_open_slippage_code;
        }

        public void setIs_open_slippage_code(boolean is_open_slippage_code) {
            this.is_open_slippage_code = is_open_slippage_code;
        }

        public boolean isIs_open_wechat_quick_login() {
            return is_open_wechat_quick_login;
        }

        public void setIs_open_wechat_quick_login(boolean is_open_wechat_quick_login) {
            this.is_open_wechat_quick_login = is_open_wechat_quick_login;
        }

        public String getShop_standard_url() {
            return shop_standard_url;
        }

        public void setShop_standard_url(String shop_standard_url) {
            this.shop_standard_url = shop_standard_url;
        }

        public String getDealer_agent_url() {
            return dealer_agent_url;
        }

        public void setDealer_agent_url(String dealer_agent_url) {
            this.dealer_agent_url = dealer_agent_url;
        }

        public String getService_rule_url() {
            return service_rule_url;
        }

        public void setService_rule_url(String service_rule_url) {
            this.service_rule_url = service_rule_url;
        }

        public String getPrivacy_rule_url() {
            return privacy_rule_url;
        }

        public void setPrivacy_rule_url(String privacy_rule_url) {
            this.privacy_rule_url = privacy_rule_url;
        }

        public String getOcr_example_url() {
            return ocr_example_url;
        }

        public void setOcr_example_url(String ocr_example_url) {
            this.ocr_example_url = ocr_example_url;
        }

        public String getAbout_url() {
            return about_url;
        }

        public void setAbout_url(String about_url) {
            this.about_url = about_url;
        }

        public String getHelp_center_url() {
            return help_center_url;
        }

        public void setHelp_center_url(String help_center_url) {
            this.help_center_url = help_center_url;
        }

        public String getDown_load_url() {
            return down_load_url;
        }

        public void setDown_load_url(String down_load_url) {
            this.down_load_url = down_load_url;
        }

        public boolean isShow_training_course() {
            return show_training_course;
        }

        public void setShow_training_course(boolean show_training_course) {
            this.show_training_course = show_training_course;
        }

        public boolean isShow_purchasing_zone() {
            return show_purchasing_zone;
        }

        public void setShow_purchasing_zone(boolean show_purchasing_zone) {
            this.show_purchasing_zone = show_purchasing_zone;
        }
    }
}
