/*
 * Shows menu entries as an icon and a label. Each label is paired with the icon at the same
 * position in the constructor's list, and every row gets a diagonal gray gradient background.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnoria.app.R;

import java.util.List;

public class FinanacialManagementAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Icon resource ids indexed by adapter position. The list needs at least as many entries as
     * the data list, or icons.get throws.
     */
    private List<Integer> icons;
    public FinanacialManagementAdapter(List<Integer> icons) {
        super(R.layout.item_finanacial_management);
        this.icons = icons;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.item_finanacial_management_iv);
        iv.setImageResource(icons.get(helper.getAdapterPosition()));
        helper.setText(R.id.item_finanacial_management_tv,item);

        // A new drawable is built on every bind, so no two rows share one gradient object.
        GradientDrawable gd = new GradientDrawable();
        int colors[] = {Color.parseColor("#FCFCFC"),Color.parseColor("#F6F6F6"),Color.parseColor("#EEEEEE"),Color.parseColor("#F5F5F5")};
        //创建颜色数组
        gd.setColors(colors);
        //ColorArray太多，一般是两种颜色是Color0 ~~ Color1,设置不同的角度实现
        //自定义的变化颜色效果。如Orientation.RIGHT_LEFT就是Color1 ~~ Color0
        gd.setOrientation(GradientDrawable.Orientation.TL_BR);
        helper.getView(R.id.item_finanacial_management_layout).setBackground(gd);
    }
}
