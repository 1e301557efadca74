/*
 * Fills each item_achievement_team row with a team member's avatar, level icon and nickname from
 * an AchievementItemBean. Both images go through ViewTransformUtil.glideImageView, which receives
 * the context, the image URL, the target ImageView and a resource id as its last argument. Only
 * the avatar also gets a list of Glide transformations.
 */
package com.melnoria.app.businessmodule.homemodule.achievement.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.achievement.bean.AchievementItemBean;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

public class AchievementTeamAdapter extends BaseQuickAdapter<AchievementItemBean, BaseViewHolder> {

    public AchievementTeamAdapter() {
        super(R.layout.item_achievement_team);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementItemBean item) {
        // The transformations are listed as a circle crop with a zero-width border in the
        // transparent color, then CenterCrop. The flower_avatar_default mipmap is passed as the
        // resource argument.
        ViewTransformUtil.glideImageView(mContext, item.getHeadimgurl(), (ImageView) helper.getView(R.id.item_achievement_team_avatar), new Transformation[]{new CropCircleWithBorderTransformation(0, mContext.getResources().getColor(R.color.transparent)), new CenterCrop()}, R.mipmap.flower_avatar_default);
        // The level icon gets no transformation, and the transparent color resource is passed in
        // the resource slot.
        ViewTransformUtil.glideImageView(mContext, item.getLevel_icon(), (ImageView) helper.getView(R.id.item_achievement_team_icon), R.color.transparent);
        helper.setText(R.id.item_achievement_team_name, item.getNick_name());
    }
}
