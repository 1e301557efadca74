/*
 * Binds the product rows of an order in one of two layouts chosen at construction. Type 0 uses the
 * order layout with price and replenish quantity. Any other value uses the pick layout, which
 * binds only image, name, description and quantity. The description is built from property alias
 * names and falls back to the product's attribute description.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.bean.ProductBean;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ProductPropertiesBean;

/**
 * 订单产品列表
 */
public class OrderProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    private int layoutType;

    public OrderProductAdapter(int layoutType) {
        // The layout is fixed here, so layoutType must match the one convert checks; only 0
        // selects the order layout.
        super(layoutType == 0 ? R.layout.item_order_product : R.layout.item_pick_order_product);
        this.layoutType = layoutType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        if (layoutType == 0) {
            TextView itemOrderProductPrice = helper.getView(R.id.item_order_product_price);
            Utils.setDin(itemOrderProductPrice, mContext);
            itemOrderProductPrice.setText(new StringBuffer().append("¥ ")
                    .append(item.getPrice())
                    .toString());
            // An empty or null replenish quantity shows as an empty string.
            helper.setText(R.id.item_order_product_num_lack, TextUtils.isEmpty(item.getReplenish_qty()) ? "" : item.getReplenish_qty());
        }
        Utils.setDin((TextView) helper.getView(R.id.item_order_product_num),mContext);
        ViewTransformUtil.glideImageView(mContext, item.getImage(),
                (ImageView) helper.getView(R.id.item_order_product_img),
                new CenterCrop(), R.mipmap.flower_placeholder);
        StringBuffer tagBuilder = new StringBuffer();
        // Properties take priority over attribute_desc: aliases Red and Large give "Red Large "
        // with a trailing space, and an empty or null list uses attribute_desc instead.
        if (item.getProperty() != null && item.getProperty().size() > 0) {
            for (ProductPropertiesBean propertyBean : item.getProperty()) {
                tagBuilder.append(propertyBean.getAlias_name()).append(" ");
            }
        } else {
            tagBuilder.append(item.getAttribute_desc());
        }
        helper.setText(R.id.item_order_product_name, item.getName())
                .setText(R.id.item_order_product_desc, tagBuilder.toString())
                .setText(R.id.item_order_product_num, new StringBuffer("X ").append(item.getBuy_qty()).toString());
    }
}
