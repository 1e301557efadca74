/*
 * Binds purchase record rows: the product image, name and attribute text, plus a quantity whose
 * label depends on the type given at construction.
 */
package com.melnoria.app.businessmodule.homemodule.team.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.team.beans.PurchaseRecordListBean;

public class PurchaseRecordAdapter extends BaseQuickAdapter<PurchaseRecordListBean,BaseViewHolder> {
    /**
     * Type code chosen by the caller; 0, 1 and 2 select the shipping, restock and stock labels for
     * the quantity.
     */
    private Integer mType;

    public PurchaseRecordAdapter(Integer type) {
        super(R.layout.layout_item_purchase_record);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseRecordListBean item) {
        // Only these three codes set tv_stock; for example, type 1 with a qty of 5 formats the
        // restock_colon string with 5.
        if (mType == 0) {
            helper.setText(R.id.tv_stock, mContext.getString(R.string.shipping_colon, item.getQty()));
        } else if (mType == 1) {
            helper.setText(R.id.tv_stock, mContext.getString(R.string.restock_colon, item.getQty()));
        } else if (mType == 2) {
            helper.setText(R.id.tv_stock, mContext.getString(R.string.stock_colon, item.getQty()));
        }
        helper.setText(R.id.tv_sku,item.getAttribute_text())
                .setText(R.id.tv_commodity_name,item.getName());
        // The image is center-cropped, with the flower placeholder.
        ViewTransformUtil.glideImageView(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_image), new CenterCrop(), R.mipmap.flower_placeholder);
    }

}
