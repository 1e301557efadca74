/*
 * Renders subcategory children as text chips and highlights the one whose id matches the selected
 * category id. setSelectCategory stores the id and redraws every row, and convert compares each
 * item's id against it.
 */
package com.melnoria.app.businessmodule.materialmodule.material_classification.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.material_classification.beans.ClassificationListBean;

public class MaterialCategoryAdapter extends BaseQuickAdapter<ClassificationListBean.CategoriesBean.ChildrenBean, BaseViewHolder> {
    /**
     * Starts empty, so no chip is highlighted until setSelectCategory is called; it must not be
     * null, because convert calls equals on it.
     */
    private String category_id = "";

    public MaterialCategoryAdapter() {
        super(R.layout.item_material_category);
    }

    public void setSelectCategory(String category_id) {
        this.category_id = category_id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationListBean.CategoriesBean.ChildrenBean item) {
        TextView item_material_category_name = helper.getView(R.id.item_material_category_name);
        item_material_category_name.setText(item.getTitle());
        // The selected chip gets white text on the select background; every other chip gets dark
        // grey text on the unselected background.
        item_material_category_name.setTextColor(Color.parseColor(category_id.equals(item.getId()) ? "#FFFFFF" : "#333333"));
        item_material_category_name.setBackground(category_id.equals(item.getId()) ? mContext.getResources().getDrawable(R.drawable.bg_category_type_select) :
                mContext.getResources().getDrawable(R.drawable.bg_category_type_no_select));
    }
}
