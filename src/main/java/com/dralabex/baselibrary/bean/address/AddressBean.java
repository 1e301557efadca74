/*
 * Holds an address-list response: a status code and message, a data section with a list of
 * shipping address entries, and an args section with two extra string values. The nested types
 * only carry values through getters and setters. Nothing is parsed, checked or computed, so every
 * field stays null until its setter runs. Only the address entry type is Serializable, so a single
 * entry can go whole where Java serialization is required, while the outer wrappers cannot.
 */
package com.dralabex.baselibrary.bean.address;

import java.io.Serializable;
import java.util.List;

public class AddressBean {

    /**
     * Status code is kept as a string, so callers compare it as text rather than as a number.
     */
    private String code;
    private String msg;
    private DataBean data;
    private ArgsBean args;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ArgsBean getArgs() {
        return args;
    }

    public void setArgs(ArgsBean args) {
        this.args = args;
    }

    /**
     * Extra values that travel beside the address list. Both are strings, including the flag-like
     * is_vip, and no conversion is applied.
     */
    public static class ArgsBean {
        private String cart_num;
        private String is_vip;

        public String getCart_num() {
            return cart_num;
        }

        public void setCart_num(String cart_num) {
            this.cart_num = cart_num;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }
    }

    /**
     * Wrapper around the address list. sh_items is null, not empty, until it is set, so callers
     * iterating it must check for null first.
     */
    public static class DataBean {
        private List<ShItemsBean> sh_items;

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public void setSh_items(List<ShItemsBean> sh_items) {
            this.sh_items = sh_items;
        }

        /**
         * Every field is a String, so Serializable needs no extra work here. A field of a
         * non-serializable type added later would make serializing an entry fail at runtime.
         */
        public static class ShItemsBean implements Serializable {
            private String sh_id;
            private String sh_mobile;
            /**
             * The default marker is stored as text, so whatever values it takes are compared as
             * strings, not as a boolean.
             */
            private String sh_is_default;
            /**
             * Province, city and area each appear twice, as an id and as a display name. The two
             * are set independently, so nothing keeps them consistent.
             */
            private String sh_province_id;
            private String sh_city_id;
            private String sh_full_name;
            private String sh_area;
            private String sh_address;
            private String sh_area_id;
            private String sh_city;
            private String sh_province;

            public String getSh_id() {
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
            }

            public String getSh_province_id() {
                return sh_province_id;
            }

            public void setSh_province_id(String sh_province_id) {
                this.sh_province_id = sh_province_id;
            }

            public String getSh_city_id() {
                return sh_city_id;
            }

            public void setSh_city_id(String sh_city_id) {
                this.sh_city_id = sh_city_id;
            }

            public String getSh_area_id() {
                return sh_area_id;
            }

            public void setSh_area_id(String sh_area_id) {
                this.sh_area_id = sh_area_id;
            }

            public String getSh_area() {
                return sh_area;
            }

            public void setSh_area(String sh_area) {
                this.sh_area = sh_area;
            }

            public String getSh_city() {
                return sh_city;
            }

            public void setSh_city(String sh_city) {
                this.sh_city = sh_city;
            }

            public String getSh_province() {
                return sh_province;
            }

            public void setSh_province(String sh_province) {
                this.sh_province = sh_province;
            }

            public String getSh_full_name() {
                return sh_full_name;
            }

            public void setSh_full_name(String sh_full_name) {
                this.sh_full_name = sh_full_name;
            }

            public String getSh_mobile() {
                return sh_mobile;
            }

            public void setSh_mobile(String sh_mobile) {
                this.sh_mobile = sh_mobile;
            }

            public String getSh_address() {
                return sh_address;
            }

            public void setSh_address(String sh_address) {
                this.sh_address = sh_address;
            }

            public String getSh_is_default() {
                return sh_is_default;
            }

            public void setSh_is_default(String sh_is_default) {
                this.sh_is_default = sh_is_default;
            }
        }
    }
}
