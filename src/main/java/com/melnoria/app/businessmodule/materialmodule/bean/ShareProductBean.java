/*
 * Holds the values used to share a product, all as Strings, including prices and tag flags. The
 * constructor fills only the eight price, tag and product-type fields. The link, title, image and
 * subtitle stay null until their setters are called, so they must be set before the object is used
 * for sharing. The getters and setters read and write the fields directly without checks or
 * conversion.
 */
package com.melnoria.app.businessmodule.materialmodule.bean;

/**
 * 产品分享参数实体类
 */
public class ShareProductBean {

    /**
     * 分享链接
     */
    private String sh_url;
    /**
     * 分享标题
     */
    private String sh_share_title;
    /**
     * 分享图片
     */
    private String sh_share_image;
    /**
     * 分享的描述
     */
    private String sh_sub_title;
    /**
     * 分享的价格
     */
    private String sh_show_price;
    /**
     * 分享的buff标签 积分
     */
    private String sh_integral_price;
    /**
     * 分享的buff标签 市场价 是否显示
     */
    private String sh_market_price_tag;
    /**
     * 分享的市场价
     */
    private String sh_market_price;
    /**
     * 分享的buff标签 底价
     */
    private String sh_base_price_tag;
    /**
     * 分享的底价
     */
    private String sh_daily_price;
    /**
     * 分享的buff标签 活动价
     */
    private String sh_activity_price_tag;
    /**
     * 产品类型
     */
    private String sh_product_type;

    /**
     * All eight parameters are Strings, so swapping two of them, such as a price tag and its
     * price, still compiles and silently stores wrong values. Order: show price, integral, market
     * tag, market price, base tag, daily price, activity tag, product type.
     */
    public ShareProductBean(String sh_show_price, String sh_integral_price, String sh_market_price_tag, String sh_market_price, String sh_base_price_tag, String sh_daily_price, String sh_activity_price_tag, String sh_product_type) {
        this.sh_show_price = sh_show_price;
        this.sh_integral_price = sh_integral_price;
        this.sh_market_price_tag = sh_market_price_tag;
        this.sh_market_price = sh_market_price;
        this.sh_base_price_tag = sh_base_price_tag;
        this.sh_daily_price = sh_daily_price;
        this.sh_activity_price_tag = sh_activity_price_tag;
        this.sh_product_type = sh_product_type;
    }

    /**
     * Null unless setSh_share_title was called, because the constructor does not set it.
     */
    public String getSh_share_title() {
        return sh_share_title;
    }

    /**
     * Accepts null or empty text unchanged.
     */
    public void setSh_share_title(String sh_share_title) {
        this.sh_share_title = sh_share_title;
    }

    /**
     * Null unless setSh_url was called, because the constructor does not set it.
     */
    public String getSh_url() {
        return sh_url;
    }

    public void setSh_url(String sh_url) {
        this.sh_url = sh_url;
    }

    /**
     * Null unless setSh_share_image was called, because the constructor does not set it.
     */
    public String getSh_share_image() {
        return sh_share_image;
    }

    public void setSh_share_image(String sh_share_image) {
        this.sh_share_image = sh_share_image;
    }

    /**
     * Null unless setSh_sub_title was called, because the constructor does not set it.
     */
    public String getSh_sub_title() {
        return sh_sub_title;
    }

    public void setSh_sub_title(String sh_sub_title) {
        this.sh_sub_title = sh_sub_title;
    }

    /**
     * Returns the text exactly as stored; no number formatting or currency is added.
     */
    public String getSh_show_price() {
        return sh_show_price;
    }

    public void setSh_show_price(String sh_show_price) {
        this.sh_show_price = sh_show_price;
    }

    public String getSh_integral_price() {
        return sh_integral_price;
    }

    public void setSh_integral_price(String sh_integral_price) {
        this.sh_integral_price = sh_integral_price;
    }

    public String getSh_market_price_tag() {
        return sh_market_price_tag;
    }

    public void setSh_market_price_tag(String sh_market_price_tag) {
        this.sh_market_price_tag = sh_market_price_tag;
    }

    public String getSh_market_price() {
        return sh_market_price;
    }

    public void setSh_market_price(String sh_market_price) {
        this.sh_market_price = sh_market_price;
    }

    public String getSh_base_price_tag() {
        return sh_base_price_tag;
    }

    public void setSh_base_price_tag(String sh_base_price_tag) {
        this.sh_base_price_tag = sh_base_price_tag;
    }

    /**
     * Backs the sh_daily_price field, which the constructor fills from its sixth argument.
     */
    public String getSh_daily_price() {
        return sh_daily_price;
    }

    public void setSh_daily_price(String sh_daily_price) {
        this.sh_daily_price = sh_daily_price;
    }

    public String getSh_activity_price_tag() {
        return sh_activity_price_tag;
    }

    public void setSh_activity_price_tag(String sh_activity_price_tag) {
        this.sh_activity_price_tag = sh_activity_price_tag;
    }

    public String getSh_product_type() {
        return sh_product_type;
    }

    public void setSh_product_type(String sh_product_type) {
        this.sh_product_type = sh_product_type;
    }
}
