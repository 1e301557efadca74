/*
 * Fills each list row from a PersonalBean.CommonToolsList item: the item's image is loaded into
 * the row's image view through GlideUtil with a flower placeholder, and its title goes into the
 * row's text view.
 */
package com.melnoria.app.businessmodule.minemodule.index.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.index.beans.PersonalBean;

/**
 * CommonToolsAdapter
 */

public class CommonToolsAdapter extends BaseQuickAdapter<PersonalBean.CommonToolsList, BaseViewHolder>{
    public CommonToolsAdapter() {
        // Every row is inflated from layout_item_common_tools, so that layout must hold the
        // iv_image and tv_title ids used in convert.
        super(R.layout.layout_item_common_tools);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalBean.CommonToolsList item) {
        GlideUtil.displayImage(mContext,item.getImage(),(ImageView)helper.getView(R.id.iv_image),R.mipmap.flower_placeholder);
        helper.setText(R.id.tv_title,item.getTitle());
    }


}
