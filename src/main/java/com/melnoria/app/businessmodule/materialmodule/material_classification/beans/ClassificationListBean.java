/*
 * Holds one material module's data as plain fields with getters and setters that do no checks and
 * make no copies. Categories form a two-level tree, each CategoriesBean carrying its ChildrenBean
 * list. Both levels implement Serializable, so a category can be passed on together with its
 * children. Materials reuse the item type nested in MaterialRecommendBean rather than a type of
 * their own.
 */
package com.melnoria.app.businessmodule.materialmodule.material_classification.beans;

import com.melnoria.app.businessmodule.materialmodule.index.beans.MaterialRecommendBean;
import java.io.Serializable;
import java.util.List;

/**
 * A material module: its header, its categories (each passed to a tab as a Serializable) and a page of materials.
 */
public class ClassificationListBean {

    private String icon;
    private String title;
    private String description;
    /**
     * Null until set. The getter returns the same list object, so edits made through it change
     * this bean.
     */
    private List<CategoriesBean> categories;
    /**
     * Follows the same rules as categories: no copy is made on set or get, and the value is null
     * until set.
     */
    private List<MaterialRecommendBean.MaterialsBean> materials;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public List<MaterialRecommendBean.MaterialsBean> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialRecommendBean.MaterialsBean> materials) {
        this.materials = materials;
    }

    /**
     * Serializing a category also serializes its children list, which is why ChildrenBean has to
     * be Serializable as well.
     */
    public static class CategoriesBean implements Serializable {
        private String id;
        private String title;
        /**
         * Nothing here tells a null list from an empty one, so readers of children must handle
         * both.
         */
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean implements Serializable {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
