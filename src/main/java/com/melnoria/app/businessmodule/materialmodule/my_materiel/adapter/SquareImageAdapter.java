/*
 * Shows one image per MaterialUrlListBean in a grid cell, loading its original URL with Picasso
 * into item_home_iv.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.bean.MaterialUrlListBean;
import com.squareup.picasso.Picasso;

public class SquareImageAdapter extends BaseQuickAdapter<MaterialUrlListBean, BaseViewHolder> {

    public SquareImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialUrlListBean item) {
        ImageView imageView = holder.getView(R.id.item_home_iv);
        // A null item or empty original URL skips loading; otherwise fit() resizes to the view's
        // measured size and centerCrop() fills it, with flower_placeholder used both while loading
        // and on error.
        if (item != null && !TextUtils.isEmpty(item.getOriginal_url())) {
            Picasso.with(mContext).load(item.getOriginal_url()).placeholder(R.mipmap.flower_placeholder).error(R.mipmap.flower_placeholder).fit().centerCrop().into(imageView);
        }
    }
}
