package com.dralabex.baselibrary.bean.goods;

/**
 * One choosable value of a product attribute; option ids joined with "_" form a sku_code.
 */
public class CommodityAttributeOption {
    private String option_id;
    private String title;

    public String getOption_id() {
        return option_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
