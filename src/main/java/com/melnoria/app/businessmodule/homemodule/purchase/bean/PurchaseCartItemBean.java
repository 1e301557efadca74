/*
 * Describes one cart line: ids and type of the product, its image, title and attribute text,
 * several price strings, stock and quantity as ints, a gift flag and a select flag. Prices stay
 * text while stock and buy_qty are numbers, so a line total would need each price parsed and
 * multiplied by buy_qty, for instance "9.90" times 3 giving 29.70. The same type is reused by
 * PurchaseCartData and PurchaseListData.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.bean;

public class PurchaseCartItemBean {
    private String cart_id;
    private String product_id;
    private String product_type;
    private String product_main_id;
    private String image;
    private String title;
    private String attribute_text;
    private String price;
    /**
     * Neither setStock nor setBuy_qty checks its value, so zero, negatives or a buy_qty above
     * stock are stored as given; any limit must be applied by the caller.
     */
    private int stock;
    private int buy_qty;
    /**
     * These price fields are separate from price and from each other; setting one leaves the rest
     * unchanged, and each stays null if never set.
     */
    private String b_gold_price;
    private String b_black_price;
    private String b_dealer_price;
    private String line_price;
    private boolean is_gift;

    /**
     * The explicit false equals the default for a boolean, so it marks the start state without
     * changing it; every new item begins unselected.
     */
    private boolean select = false;

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProduct_main_id() {
        return product_main_id;
    }

    public void setProduct_main_id(String product_main_id) {
        this.product_main_id = product_main_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isIs_gift() {
        return is_gift;
    }

    public void setIs_gift(boolean is_gift) {
        this.is_gift = is_gift;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAttribute_text() {
        return attribute_text;
    }

    public void setAttribute_text(String attribute_text) {
        this.attribute_text = attribute_text;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getBuy_qty() {
        return buy_qty;
    }

    public void setBuy_qty(int buy_qty) {
        this.buy_qty = buy_qty;
    }

    public String getB_gold_price() {
        return b_gold_price;
    }

    public void setB_gold_price(String b_gold_price) {
        this.b_gold_price = b_gold_price;
    }

    public String getB_black_price() {
        return b_black_price;
    }

    public void setB_black_price(String b_black_price) {
        this.b_black_price = b_black_price;
    }

    public String getB_dealer_price() {
        return b_dealer_price;
    }

    public void setB_dealer_price(String b_dealer_price) {
        this.b_dealer_price = b_dealer_price;
    }

    public String getLine_price() {
        return line_price;
    }

    public void setLine_price(String line_price) {
        this.line_price = line_price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
