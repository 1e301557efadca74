/*
 * Binds one product row inside an order card. It applies the Din font to the quantity, loads the
 * image center-cropped with a placeholder, and sets the name, the attribute description and the
 * quantity text.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.bean.ProductBean;

public class PickOrderProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public PickOrderProductAdapter() {
        super(R.layout.item_pick_order_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        Utils.setDin((TextView) helper.getView(R.id.item_order_product_num), mContext);
        ViewTransformUtil.glideImageView(mContext, item.getImage(), (ImageView) helper.getView(R.id.item_order_product_img), new CenterCrop(), R.mipmap.flower_placeholder);
        // The quantity is shown with an "X " prefix, so a buy_qty of 3 shows as "X 3".
        helper.setText(R.id.item_order_product_name, item.getName())
                .setText(R.id.item_order_product_desc, item.getAttribute_desc())
                .setText(R.id.item_order_product_num, new StringBuffer("X ").append(item.getBuy_qty()).toString());
    }
}
