/*
 * Recognized address reply: the CommonBaseBean envelope plus a data object holding the parsed
 * parts as separate string fields. Any part left unset stays null, so callers filling a form check
 * each one.
 */
package com.dralabex.baselibrary.bean.address;

import com.dralabex.common.bean.base.CommonBaseBean;

/**
 * Result of the smart-paste address recognition.
 */
public class IdentificationAddressBean extends CommonBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Person and mobile are kept as plain strings, with no format applied.
         */
        private String person;
        private String mobile;
        /**
         * Province, city and county hold names; only county also has a code, in county_code.
         */
        private String province;
        private String city;
        private String county;
        private String county_code;
        /**
         * The rest of the address, apart from the region fields.
         */
        private String detail;

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getCounty_code() {
            return county_code;
        }

        public void setCounty_code(String county_code) {
            this.county_code = county_code;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
