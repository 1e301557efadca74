/*
 * A named product attribute and its list of options; options is null until set.
 */
package com.dralabex.baselibrary.bean.goods;

import java.util.List;

public class CommodityAttribute {
    private String label;
    private List<CommodityAttributeOption> options;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<CommodityAttributeOption> getOptions() {
        return options;
    }

    public void setOptions(List<CommodityAttributeOption> options) {
        this.options = options;
    }
}
