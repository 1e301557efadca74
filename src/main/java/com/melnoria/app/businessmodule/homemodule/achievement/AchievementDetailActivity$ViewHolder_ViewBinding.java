/*
 * Binds the header views of the achievement detail page to the fields of
 * AchievementDetailActivity.ViewHolder. The constructor finds each of the fourteen views by id
 * under the given source view, which is the header the activity inflates. unbind nulls all of
 * them, so the holder no longer points into that view tree.
 */
package com.melnoria.app.businessmodule.homemodule.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class AchievementDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private AchievementDetailActivity.ViewHolder target;

  /**
   * There is no one-argument form, so the caller must pass the view to search. The ViewHolder
   * constructor passes the inflated header.
   */
  @UiThread
  public AchievementDetailActivity$ViewHolder_ViewBinding(AchievementDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // The two layout containers are found without a cast, matching their View fields. The rest are
    // cast to their field types. A missing id or a wrong type fails with an error naming the
    // field.
    target.detailHeadLayout = Utils.findRequiredView(source, R.id.achievement_detail_head_layout, "field 'detailHeadLayout'");
    target.detailHeadImg = Utils.findRequiredViewAsType(source, R.id.achievement_detail_head_img, "field 'detailHeadImg'", ImageView.class);
    target.detailHeadAvatar = Utils.findRequiredViewAsType(source, R.id.achievement_detail_head_avatar, "field 'detailHeadAvatar'", ImageView.class);
    target.detailHeadIcon = Utils.findRequiredViewAsType(source, R.id.achievement_detail_head_icon, "field 'detailHeadIcon'", ImageView.class);
    target.detailHeadName = Utils.findRequiredViewAsType(source, R.id.achievement_detail_head_name, "field 'detailHeadName'", TextView.class);
    target.detailLevelLayout = Utils.findRequiredView(source, R.id.achievement_detail_level_layout, "field 'detailLevelLayout'");
    target.detailLevelTitle = Utils.findRequiredViewAsType(source, R.id.achievement_detail_level_title, "field 'detailLevelTitle'", TextView.class);
    target.detailLevelDetail = Utils.findRequiredViewAsType(source, R.id.achievement_detail_level_detail, "field 'detailLevelDetail'", TextView.class);
    target.detailMonthTotal = Utils.findRequiredViewAsType(source, R.id.achievement_detail_month_total, "field 'detailMonthTotal'", TextView.class);
    target.detailMonthTime = Utils.findRequiredViewAsType(source, R.id.achievement_detail_month_time, "field 'detailMonthTime'", TextView.class);
    target.detailYearTotal = Utils.findRequiredViewAsType(source, R.id.achievement_detail_year_total, "field 'detailYearTotal'", TextView.class);
    target.detailYearTime = Utils.findRequiredViewAsType(source, R.id.achievement_detail_year_time, "field 'detailYearTime'", TextView.class);
    target.llSelectData = Utils.findRequiredViewAsType(source, R.id.ll_select_data, "field 'llSelectData'", LinearLayout.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementDetailActivity.ViewHolder target = this.target;
    // Unbinding twice throws. The first call drops the holder reference before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailHeadLayout = null;
    target.detailHeadImg = null;
    target.detailHeadAvatar = null;
    target.detailHeadIcon = null;
    target.detailHeadName = null;
    target.detailLevelLayout = null;
    target.detailLevelTitle = null;
    target.detailLevelDetail = null;
    target.detailMonthTotal = null;
    target.detailMonthTime = null;
    target.detailYearTotal = null;
    target.detailYearTime = null;
    target.llSelectData = null;
    target.tvData = null;
  }
}
