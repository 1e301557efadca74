package com.melnoria.app.businessmodule.materialmodule.index.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.index.beans.MaterialRecommendBean;
import com.squareup.picasso.Picasso;

/**
 * Shows one image cell in a material's picture grid.
 */
public class MaterialImageAdapter extends BaseQuickAdapter<MaterialRecommendBean.MaterialsBean.ResourceBean, BaseViewHolder> {


    public MaterialImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MaterialRecommendBean.MaterialsBean.ResourceBean resourceBean) {
        ImageView itemHomeIv = baseViewHolder.getView(R.id.item_home_iv);
        // The check is on the thumbnail, which is what gets loaded. Rows with a
        // null bean or an empty thumbnail skip the load and leave the view as it is.
        if(resourceBean != null && !TextUtils.isEmpty(resourceBean.getThumbnail())) {
            Picasso.with(mContext)
                    .load(resourceBean.getThumbnail())
                    .placeholder(R.mipmap.flower_placeholder)
                    .error(R.mipmap.flower_placeholder)
                    .fit()
                    .centerCrop()
                    .into(itemHomeIv);
        }

    }

}
