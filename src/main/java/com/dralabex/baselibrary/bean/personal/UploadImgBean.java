/*
 * Response envelope from CommonBaseBean plus a data object holding sh_image_url. data stays null
 * until set, so a caller checks it before reading the url.
 */
package com.dralabex.baselibrary.bean.personal;

import com.dralabex.common.bean.base.CommonBaseBean;

public class UploadImgBean extends CommonBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String sh_image_url;

        public String getSh_image_url() {
            return sh_image_url;
        }

        public void setSh_image_url(String sh_image_url) {
            this.sh_image_url = sh_image_url;
        }
    }
}
