/*
 * Binds stock rows for a subordinate from PickUpCartItemBean items: the image, attribute text,
 * name and a stock figure.
 */
package com.melnoria.app.businessmodule.homemodule.team.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.pick_up.bean.PickUpCartItemBean;

public class SubordinateStockAdapter extends BaseQuickAdapter<PickUpCartItemBean,BaseViewHolder> {


    public SubordinateStockAdapter() {
        super(R.layout.item_subordinate_stock);
    }

    @Override
    protected void convert(BaseViewHolder helper, PickUpCartItemBean item) {
        // Loads the image center-cropped, with the flower placeholder.
        ViewTransformUtil.glideImageView(mContext,item.getImage(),(ImageView) helper.getView(R.id.item_pick_up_img),new CenterCrop(), R.mipmap.flower_placeholder);
        // A null or empty attribute text becomes an empty string, and max_num is converted to a
        // string before it fills the stock_colon format, so 12 shows as the stock label with 12.
        helper.setText(R.id.item_pick_up_sku,!TextUtils.isEmpty(item.getAttribute_text())?item.getAttribute_text():"")
                .setText(R.id.item_pick_up_stock,mContext.getString(R.string.stock_colon,String.valueOf(item.getMax_num())))
                .setText(R.id.item_pick_up_title,item.getName());
    }

}
