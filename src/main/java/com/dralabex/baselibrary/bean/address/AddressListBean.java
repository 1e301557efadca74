/*
 * Region list reply: the CommonBaseBean envelope, a data object and its sh_items list, each item
 * with an id and a name.
 */
package com.dralabex.baselibrary.bean.address;

import com.dralabex.common.bean.base.CommonBaseBean;

import java.util.List;

/**
 * Regions under one parent (GET 1/helper/region).
 */
public class AddressListBean extends CommonBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when never set, so callers check it before iterating.
         */
        private List<ShItemsBean> sh_items;

        public List<ShItemsBean> getSh_items() {
            return sh_items;
        }

        public void setSh_items(List<ShItemsBean> sh_items) {
            this.sh_items = sh_items;
        }

        public static class ShItemsBean {
            /**
             * Both fields are strings, so ids are compared as text.
             */
            private String sh_id;
            private String sh_name;

            public String getSh_id() {
                return sh_id;
            }

            public void setSh_id(String sh_id) {
                this.sh_id = sh_id;
            }

            public String getSh_name() {
                return sh_name;
            }

            public void setSh_name(String sh_name) {
                this.sh_name = sh_name;
            }
        }
    }
}
