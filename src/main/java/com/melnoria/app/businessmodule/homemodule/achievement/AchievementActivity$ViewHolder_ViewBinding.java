/*
 * Binds the nine header fields of AchievementActivity's ViewHolder to views found by id under a
 * given source view, and clears them on unbind. There is only the two-argument constructor, so the
 * caller must supply the view to search. ButterKnife.bind in the ViewHolder constructor passes the
 * inflated header. Typed lookups fail, naming the quoted field, when an id is missing or its view
 * is of another class.
 */
package com.melnoria.app.businessmodule.homemodule.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class AchievementActivity$ViewHolder_ViewBinding implements Unbinder {
  private AchievementActivity.ViewHolder target;

  @UiThread
  public AchievementActivity$ViewHolder_ViewBinding(AchievementActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.achievementBg = Utils.findRequiredViewAsType(source, R.id.achievement_bg, "field 'achievementBg'", ImageView.class);
    // This untyped lookup suits the plain View field, so any view class is accepted and only a
    // missing id fails. The same holds for achievementLevelLayout.
    target.achievementTotalLayout = Utils.findRequiredView(source, R.id.achievement_total_layout, "field 'achievementTotalLayout'");
    target.achievementTeam = Utils.findRequiredViewAsType(source, R.id.achievement_team, "field 'achievementTeam'", TextView.class);
    target.achievementMonth = Utils.findRequiredViewAsType(source, R.id.achievement_month, "field 'achievementMonth'", TextView.class);
    target.achievementYear = Utils.findRequiredViewAsType(source, R.id.achievement_year, "field 'achievementYear'", TextView.class);
    target.achievementLevelLayout = Utils.findRequiredView(source, R.id.achievement_level_layout, "field 'achievementLevelLayout'");
    target.achievementLevelTitle = Utils.findRequiredViewAsType(source, R.id.achievement_level_title, "field 'achievementLevelTitle'", TextView.class);
    target.achievementLevelDetail = Utils.findRequiredViewAsType(source, R.id.achievement_level_detail, "field 'achievementLevelDetail'", TextView.class);
    target.achievementTeamTitle = Utils.findRequiredViewAsType(source, R.id.achievement_team_title, "field 'achievementTeamTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementActivity.ViewHolder target = this.target;
    // A second unbind throws here, since target is nulled just below before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achievementBg = null;
    target.achievementTotalLayout = null;
    target.achievementTeam = null;
    target.achievementMonth = null;
    target.achievementYear = null;
    target.achievementLevelLayout = null;
    target.achievementLevelTitle = null;
    target.achievementLevelDetail = null;
    target.achievementTeamTitle = null;
  }
}
