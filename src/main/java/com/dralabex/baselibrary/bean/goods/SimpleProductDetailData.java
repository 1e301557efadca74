/*
 * Product detail data: identity, several price strings, integral fields, purchase_num, media and a
 * nested brand. Every field but can_use_integral is a String, a List or the nested BrandBean, so
 * unset values are null; can_use_integral defaults to false.
 */
package com.dralabex.baselibrary.bean.goods;

import java.util.List;

public class SimpleProductDetailData {
    private String product_id;
    private String title;
    /**
     * The price fields are all strings; compare or sum them only after parsing.
     */
    private String price;
    private String line_price;
    private String daily_price;
    /**
     * integral and integral_sku_id go with can_use_integral; they are separate fields and none is
     * derived from another.
     */
    private String integral;
    private String integral_sku_id;
    private boolean can_use_integral;
    /**
     * A string, not a number, like the prices.
     */
    private String purchase_num;
    /**
     * Null rather than empty when never set.
     */
    private List<String> images;
    /**
     * video and desc_image are single strings, unlike the images list.
     */
    private String video;
    private String desc_image;
    /**
     * Brand name and logo are nested here, not flattened into this class.
     */
    private BrandBean brand;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getDaily_price() {
        return daily_price;
    }

    public void setDaily_price(String daily_price) {
        this.daily_price = daily_price;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegral_sku_id() {
        return integral_sku_id;
    }

    public void setIntegral_sku_id(String integral_sku_id) {
        this.integral_sku_id = integral_sku_id;
    }

    public boolean isCan_use_integral() {
        return can_use_integral;
    }

    public void setCan_use_integral(boolean can_use_integral) {
        this.can_use_integral = can_use_integral;
    }

    public String getPurchase_num() {
        return purchase_num;
    }

    public void setPurchase_num(String purchase_num) {
        this.purchase_num = purchase_num;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getDesc_image() {
        return desc_image;
    }

    public void setDesc_image(String desc_image) {
        this.desc_image = desc_image;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    /**
     * Static, so it can be created without a SimpleProductDetailData instance.
     */
    public static class BrandBean {
        private String name;
        private String logo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
