/*
 * Binds referral reward entries. Each row shows a round avatar, a nickname, a left and a right
 * summary pair, and a variable list of title and value lines built from content_arr. Those lines
 * are inflated inside convert, so they are rebuilt on every bind.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.RecommendRewardItemBean;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

public class RecommendRewardAdapter extends BaseQuickAdapter<RecommendRewardItemBean, BaseViewHolder> {
    public RecommendRewardAdapter() {
        super(R.layout.item_recommend_reward);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendRewardItemBean item) {
        // The avatar gets a circle crop with a zero-width transparent border plus a center crop,
        // with the default avatar image as placeholder.
        ViewTransformUtil.glideImageView(mContext,item.getHeadimgurl(),(ImageView) helper.getView(R.id.item_reward_avatar),new Transformation[]{new CropCircleWithBorderTransformation(0, mContext.getResources().getColor(R.color.transparent)),
                new CenterCrop()},R.mipmap.flower_avatar_default);
        // getSummary_info must not be null, since all four summary texts are read from it.
        helper.setText(R.id.item_reward_nickname,item.getNick_name())
                .setText(R.id.item_reward_left_title,item.getSummary_info().getLeft_title())
                .setText(R.id.item_reward_left_value,item.getSummary_info().getLeft_value())
                .setText(R.id.item_reward_right_title,item.getSummary_info().getRight_title())
                .setText(R.id.item_reward_right_value,item.getSummary_info().getRight_value())
                ;
        Utils.setDin((TextView) helper.getView(R.id.item_reward_left_value), mContext);
        Utils.setDin((TextView) helper.getView(R.id.item_reward_right_value), mContext);

        LinearLayout otherLayout = helper.getView(R.id.item_reward_other_layout);
        // Rows are recycled, so the previous item's children are removed first. Without this, a
        // reused row would keep the old lines and add the new ones below them.
        otherLayout.removeAllViews();
        // getContent_arr must not be null. An empty list leaves the section with no children, and
        // three entries add three child rows in list order.
        for (RecommendRewardItemBean.ContentArrBean contentArrBean : item.getContent_arr()) {

            // Inflated with no parent, then attached to otherLayout by addView.
            View childView = View.inflate(mContext,R.layout.item_recommend_reward_child,null);
            ((TextView)childView.findViewById(R.id.item_reward_title)).setText(contentArrBean.getTitle());
            ((TextView)childView.findViewById(R.id.item_reward_desc)).setText(contentArrBean.getValue());

            otherLayout.addView(childView);
        }
    }
}
