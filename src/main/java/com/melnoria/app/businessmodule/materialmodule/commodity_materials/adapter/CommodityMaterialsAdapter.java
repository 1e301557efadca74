/*
 * Fills one list row for each CommodityMaterialsBean.ProductsBean. BaseQuickAdapter inflates
 * item_commodity_materials for each row and calls convert to bind the item to its holder. The row
 * shows the product image with a placeholder, the name and price, and the line price struck
 * through.
 */
package com.melnoria.app.businessmodule.materialmodule.commodity_materials.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.bean.CommodityMaterialsBean;

public class CommodityMaterialsAdapter extends BaseQuickAdapter<CommodityMaterialsBean.ProductsBean, BaseViewHolder> {

  public CommodityMaterialsAdapter() {
    super(R.layout.item_commodity_materials);
  }

  @Override
  protected void convert(BaseViewHolder helper, CommodityMaterialsBean.ProductsBean item) {
    TextView tvDiscountAmount = helper.getView(R.id.tv_discount_amount);
    Utils.setDin(tvDiscountAmount, mContext);
    ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
    GlideUtil.displayImage(mContext, item.getImage(), ivGoodsImage, R.mipmap.flower_placeholder);
    // Both prices are formatted through the text_dollar_sign string resource, so currency layout
    // comes from resources rather than code.
    helper.setText(R.id.tv_goods_name, item.getName())
            .setText(R.id.tv_discount_amount, mContext.getString(R.string.text_dollar_sign, item.getPrice()));

    TextView tvOriginalAmount = helper.getView(R.id.tv_original_amount);
    tvOriginalAmount.setText(mContext.getString(R.string.text_dollar_sign, item.getLine_price()));
    // The strike flag is ORed into the existing flags, so flags already on the paint are kept.
    // Rebinding a recycled row sets it again with no change, because OR is idempotent.
    tvOriginalAmount.setPaintFlags(tvOriginalAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
  }
}
