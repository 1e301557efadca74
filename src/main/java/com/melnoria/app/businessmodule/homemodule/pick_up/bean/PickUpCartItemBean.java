/*
 * Holds one cart item of the pick-up flow: product_id, image, name and attribute_text as strings,
 * the counts defaults_num and max_num as longs, and a select flag. The setters accept any value,
 * and nothing here keeps defaults_num within 0..max_num.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up.bean;

public class PickUpCartItemBean {
    private String product_id;
    private String image;
    private String name;
    private String attribute_text;
    private long defaults_num;
    private long max_num;
    /**
     * select is a primitive, so it reads false until set, just as both counts read 0.
     */
    private boolean select;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAttribute_text() {
        return attribute_text;
    }

    public void setAttribute_text(String attribute_text) {
        this.attribute_text = attribute_text;
    }

    public long getDefaults_num() {
        return defaults_num;
    }

    public void setDefaults_num(long defaults_num) {
        this.defaults_num = defaults_num;
    }

    public long getMax_num() {
        return max_num;
    }

    public void setMax_num(long max_num) {
        this.max_num = max_num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
