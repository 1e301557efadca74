/*
 * Binds one row per team level from TeamListBean.CountsBean: the level icon and the member count.
 */
package com.melnoria.app.businessmodule.homemodule.team.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamListBean;

public class TeamListAdapter extends BaseQuickAdapter<TeamListBean.CountsBean, BaseViewHolder> {
    public TeamListAdapter() {
        super(R.layout.item_team_level);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeamListBean.CountsBean bean) {
        TextView teamNumber = baseViewHolder.getView(R.id.tv_team_number);
        // Utils.setDin is applied to the count view on every bind, before its text is set.
        Utils.setDin(teamNumber, mContext);
        ImageView teamLevel = baseViewHolder.getView(R.id.iv_team_level);
        // The launcher icon serves as the placeholder image for the level icon.
        GlideUtil.displayImage(mContext, bean.getIcon(), teamLevel, R.mipmap.ic_launcher);
        // The count text is set on each bind, so a recycled row shows the current level's count.
        baseViewHolder.setText(R.id.tv_team_number, bean.getCount());
    }
}
