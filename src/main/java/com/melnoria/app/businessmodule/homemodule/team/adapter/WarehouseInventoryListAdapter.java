/*
 * Binds warehouse inventory rows for WarehouseInventoryActivity: the product image, name,
 * attribute text and stock count.
 */
package com.melnoria.app.businessmodule.homemodule.team.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.team.beans.WarehouseInventoryListBean;

public class WarehouseInventoryListAdapter extends BaseQuickAdapter<WarehouseInventoryListBean.ItemsBean,BaseViewHolder> {
    public WarehouseInventoryListAdapter() {
        super(R.layout.layout_warehouse_inventory);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseInventoryListBean.ItemsBean item) {
        ImageView imgBg = helper.getView(R.id.iv_image);
        // The flower placeholder is passed for the product image.
        GlideUtil.displayImage(mContext,item.getImage(),imgBg,R.mipmap.flower_placeholder);
        helper.setText(R.id.tv_commodity_name,item.getName())
                .setText(R.id.tv_attribute,item.getAttribute_text())
                .setText(R.id.tv_stock,mContext.getString(R.string.stock_colon,item.getCustody_qty()));
    }
}
