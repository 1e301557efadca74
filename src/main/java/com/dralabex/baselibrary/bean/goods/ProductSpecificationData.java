/*
 * Price and image are plain strings, next to lists of attributes and child products. Lists left
 * unset are null.
 */
package com.dralabex.baselibrary.bean.goods;

import java.util.List;

/**
 * Specifications of a product: its attributes and the child products (SKUs) they select.
 */
public class ProductSpecificationData {
    /**
     * Kept as a string, so any arithmetic needs parsing first.
     */
    private String price;
    private String image;
    private List<CommodityAttribute> attributes;
    /**
     * Each child product is the product for one combination of the attributes' options.
     */
    private List<ChildProductMessage> child_products;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<CommodityAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<CommodityAttribute> attributes) {
        this.attributes = attributes;
    }

    public List<ChildProductMessage> getChild_products() {
        return child_products;
    }

    public void setChild_products(List<ChildProductMessage> child_products) {
        this.child_products = child_products;
    }
}
