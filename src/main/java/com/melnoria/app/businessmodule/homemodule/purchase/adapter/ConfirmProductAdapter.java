/*
 * Binds each confirmed product to one of two row layouts, fixed in the constructor, and fills in
 * its image, title, joined property aliases and quantity. The same layoutType chooses the inflated
 * layout and, in convert, whether the price and shortage views are touched at all.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmProductBean;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ProductPropertiesBean;

public class ConfirmProductAdapter extends BaseQuickAdapter<ConfirmProductBean, BaseViewHolder> {
    private int layoutType = 0;

    /**
     * Type 0 selects item_order_product, and any other value selects item_pick_order_product.
     */
    public ConfirmProductAdapter(int layoutType) {
        super(layoutType == 0 ? R.layout.item_order_product : R.layout.item_pick_order_product);
        this.layoutType = layoutType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmProductBean item) {
        // Only type 0 rows show a price, written as "¥ " plus the item's price, and only they hide
        // the shortage marker.
        if (layoutType == 0) {
            TextView priceTv = helper.getView(R.id.item_order_product_price);
            Utils.setDin(priceTv, mContext);
            priceTv.setText(new StringBuffer("¥ ").append(item.getPrice()));
            helper.setGone(R.id.item_order_product_num_lack,false);
        }
        // Each bind resets the 12dp top and bottom padding, because recycled rows keep whatever
        // was set before.
        Utils.setDin((TextView) helper.getView(R.id.item_order_product_num), mContext);
        helper.getView(R.id.item_order_product_root).setPadding(0, ScreenUtils.dp2px(12), 0, ScreenUtils.dp2px(12));
        ViewTransformUtil.glideImageView(mContext,
                item.getImage(),
                (ImageView) helper.getView(R.id.item_order_product_img),
                new CenterCrop(),
                R.mipmap.flower_placeholder);
        // Each alias is followed by a space, so "Red" and "Large" give "Red Large ". Null
        // properties leave the description empty.
        StringBuffer stringBuffer = new StringBuffer();
        if (item.getProperties() != null) {
            for (ProductPropertiesBean pb : item.getProperties()) {
                stringBuffer.append(pb.getAlias_name()).append(" ");
            }
        }
        helper.setText(R.id.item_order_product_name, item.getTitle())
                .setText(R.id.item_order_product_desc, stringBuffer)
                .setText(R.id.item_order_product_num, new StringBuffer("X ").append(item.getNum()));
    }
}
