/*
 * Holds one page of products that have materials, where each product has an id, name, image, price
 * and line price. ProductsBean is also the product type inside MaterialsDetailBean, so changing
 * its fields affects that screen's data as well.
 */
package com.melnoria.app.businessmodule.materialmodule.commodity_materials.bean;

import java.util.List;

/**
 * A page of the products that have materials.
 */
public class CommodityMaterialsBean {

    private List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Shared with MaterialsDetailBean.product; renaming a field here renames it for both.
     */
    public static class ProductsBean {
        private String id;
        private String name;
        private String image;
        /**
         * Both price and line_price are strings with no currency handling, so callers format or
         * parse them themselves.
         */
        private String price;
        private String line_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLine_price() {
            return line_price;
        }

        public void setLine_price(String line_price) {
            this.line_price = line_price;
        }
    }
}
