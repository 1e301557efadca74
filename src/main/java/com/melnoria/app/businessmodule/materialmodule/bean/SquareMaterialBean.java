/*
 * Holds one page of square materials, each with an id, author avatar and name, time, share count,
 * text and a list of images. The images use MaterialUrlListBean under the name resource, which
 * exposes the webp field as well. The list stays null until set.
 */
package com.melnoria.app.businessmodule.materialmodule.bean;

import java.util.List;

/**
 * A page of the material square: materials uploaded by users.
 */
public class SquareMaterialBean {

    private List<MaterialsBean> materials;

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialsBean> materials) {
        this.materials = materials;
    }

    /**
     * Has the same fields as MaterialRecommendBean.MaterialsBean, but resource holds a different
     * element type, so entries from the two cannot be mixed in one list.
     */
    public static class MaterialsBean {
        private String id;
        private String avatar;
        private String user_name;
        private String create_at;
        private String share_num;
        private String content;
        /**
         * Named resource, yet it holds the full three-field MaterialUrlListBean, unlike the
         * two-field ResourceBean in the recommend page.
         */
        private List<MaterialUrlListBean> resource;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<MaterialUrlListBean> getResource() {
            return resource;
        }

        public void setResource(List<MaterialUrlListBean> resource) {
            this.resource = resource;
        }
    }
}
