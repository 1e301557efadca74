/*
 * Binds one product line of an exchange record: the image is loaded center-cropped with a
 * placeholder, then name, integral and a formatted quantity are set. A specification label is
 * built from the property alias names.
 */
package com.melnoria.app.businessmodule.minemodule.integral.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeRecordListBean;

public class IntegralProductAdapter extends BaseQuickAdapter<ExchangeRecordListBean.ListBean.ProductsBean, BaseViewHolder> {

    public IntegralProductAdapter() {
        super(R.layout.item_integral_product);
    }


    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordListBean.ListBean.ProductsBean item) {
        ImageView icon = helper.getView(R.id.iv_image);
        ViewTransformUtil.glideImageView(
                mContext, item.getImage(), icon, new CenterCrop(), R.mipmap.flower_placeholder);
        helper.setText(R.id.tv_commodity_name, item.getName())
                .setText(R.id.tv_integral, item.getIntegral())
                .setText(R.id.tv_num, mContext.getString(R.string.number_of_items, item.getNum()));

        // When there are no properties, the specification view is left untouched and keeps
        // whatever text it already had.
        if (item.getProperty() != null && item.getProperty().size() > 0) {
            String spec = "";
            for (int i = 0; i < item.getProperty().size(); i++) {
                // Each alias is followed by a space, so aliases "Red" and "L" give "Red L " with a
                // trailing space.
                spec = spec + item.getProperty().get(i).getAlias_name() + " ";
            }
            helper.setText(R.id.tv_specification, spec);
        }
    }
}
