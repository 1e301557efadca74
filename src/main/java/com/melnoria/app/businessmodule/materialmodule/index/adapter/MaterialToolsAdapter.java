/*
 * Fills the tool grid: each DiamondsBean row shows its title and an icon loaded through GlideUtil,
 * with the launcher icon passed as the default image.
 */
package com.melnoria.app.businessmodule.materialmodule.index.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.index.beans.MaterialRecommendBean;

public class MaterialToolsAdapter extends BaseQuickAdapter<MaterialRecommendBean.DiamondsBean, BaseViewHolder> {

    public MaterialToolsAdapter() {
        super(R.layout.item_material_tools);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MaterialRecommendBean.DiamondsBean bean) {
        baseViewHolder.setText(R.id.item_home_name, bean.getTitle());
        ImageView imageView = baseViewHolder.getView(R.id.item_home_iv);
        GlideUtil.displayImage(mContext,bean.getIcon(),imageView,R.mipmap.ic_launcher);
    }
}
