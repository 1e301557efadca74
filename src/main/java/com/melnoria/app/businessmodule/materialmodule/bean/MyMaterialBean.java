/*
 * Holds one page of the user's own materials together with a points figure. Each list entry is a
 * summary, with id, text, time, status and tip, share count, image count and image list. It is
 * lighter than MaterialDetailBean, with no author or audit history, and neither class here is
 * Serializable. Any field can be null until set.
 */
package com.melnoria.app.businessmodule.materialmodule.bean;

import java.util.List;

/**
 * A page of my uploaded materials and my material points.
 */
public class MyMaterialBean {

    /**
     * A points value kept as a string; parse it before doing any arithmetic.
     */
    private String material_integral;
    private List<MaterialListBean> material_list;

    public String getMaterial_integral() {
        return material_integral;
    }

    public void setMaterial_integral(String material_integral) {
        this.material_integral = material_integral;
    }

    public List<MaterialListBean> getMaterial_list() {
        return material_list;
    }

    public void setMaterial_list(List<MaterialListBean> material_list) {
        this.material_list = material_list;
    }

    /**
     * Shares most field names with MaterialDetailBean, but the two are separate types, so one
     * cannot be cast to the other.
     */
    public static class MaterialListBean {
        private String id;
        private String content;
        private String create_at;
        private String status;
        private String status_tip;
        private String share_num;
        /**
         * A count held as text and set separately from the list, so nothing here keeps it equal to
         * material_url_list's size.
         */
        private String material_url_count;
        /**
         * Uses MaterialUrlListBean, the same image type the detail bean uses.
         */
        private List<MaterialUrlListBean> material_url_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_tip() {
            return status_tip;
        }

        public void setStatus_tip(String status_tip) {
            this.status_tip = status_tip;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public String getMaterial_url_count() {
            return material_url_count;
        }

        public void setMaterial_url_count(String material_url_count) {
            this.material_url_count = material_url_count;
        }

        public List<MaterialUrlListBean> getMaterial_url_list() {
            return material_url_list;
        }

        public void setMaterial_url_list(List<MaterialUrlListBean> material_url_list) {
            this.material_url_list = material_url_list;
        }
    }
}
