/*
 * Models the material centre page: a background image, a banner holding a list of slides, a grid
 * of tool entries, a page of recommended materials, and a paging flag. Slides and tool entries
 * each pair display data with a target string and target id, which the caller resolves, since
 * nothing here decides where a tap leads. MaterialsBean is reused as the material type in
 * MaterialsDetailBean. Its images use the narrow ResourceBean, with only original and thumbnail,
 * rather than MaterialUrlListBean.
 */
package com.melnoria.app.businessmodule.materialmodule.index.beans;

import java.util.List;

/**
 * The material centre page: background, banner, tool grid and a page of recommended materials.
 */
public class MaterialRecommendBean {

    private String bg_image;
    private BannerBean banner;
    private List<DiamondsBean> diamonds;
    private List<MaterialsBean> materials;
    /**
     * A primitive boolean, so it reads false when never set, which a pager would treat as the last
     * page.
     */
    private boolean has_more;

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<DiamondsBean> getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(List<DiamondsBean> diamonds) {
        this.diamonds = diamonds;
    }

    public List<MaterialsBean> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialsBean> materials) {
        this.materials = materials;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    /**
     * Wraps the slides in an object instead of a bare list, so reaching them takes
     * getBanner().getList(), and either step can return null.
     */
    public static class BannerBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One slide: an image plus the target and target id used to route a tap.
         */
        public static class ListBean {
            private String image;
            /**
             * Routing is stored as two strings and interpreted elsewhere; target_id only makes
             * sense together with target.
             */
            private String target;
            private String target_id;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTarget() {
                return target;
            }

            public void setTarget(String target) {
                this.target = target;
            }

            public String getTarget_id() {
                return target_id;
            }

            public void setTarget_id(String target_id) {
                this.target_id = target_id;
            }
        }
    }

    /**
     * One grid entry, with a title and icon for display and the same target and target_id routing
     * pair as a banner slide.
     */
    public static class DiamondsBean {
        private String title;
        private String icon;
        private String target;
        private String target_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getTarget_id() {
            return target_id;
        }

        public void setTarget_id(String target_id) {
            this.target_id = target_id;
        }
    }

    /**
     * Also the material type in MaterialsDetailBean.materials, so changing its fields changes both
     * the recommend page and the product detail page.
     */
    public static class MaterialsBean {
        private String id;
        private String avatar;
        private String user_name;
        private String create_at;
        private String share_num;
        private String content;
        /**
         * Holds ResourceBean entries, not MaterialUrlListBean, so there is no webp address here
         * and these images cannot go straight into code expecting the shared image type.
         */
        private List<ResourceBean> resource;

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

        public List<ResourceBean> getResource() {
            return resource;
        }

        public void setResource(List<ResourceBean> resource) {
            this.resource = resource;
        }

        /**
         * Two strings only, original and thumbnail, both null until set.
         */
        public static class ResourceBean {
            private String original_url;
            private String thumbnail;

            public String getOriginal_url() {
                return original_url;
            }

            public void setOriginal_url(String original_url) {
                this.original_url = original_url;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }
    }
}
