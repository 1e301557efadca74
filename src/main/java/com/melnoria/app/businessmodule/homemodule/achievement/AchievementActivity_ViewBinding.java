/*
 * Binds the recycler and title bar of AchievementActivity's layout into the activity's fields, and
 * clears those fields on unbind. Construction looks up each view by id under a root view and
 * assigns it. unbind may run once, and after it the binding holds no reference to the activity.
 */
package com.melnoria.app.businessmodule.homemodule.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target, View source) {
    this.target = target;

    target.achievementRecycler = Utils.findRequiredViewAsType(source, R.id.achievement_recycler, "field 'achievementRecycler'", RecyclerView.class);
    target.achievementBar = Utils.findRequiredViewAsType(source, R.id.achievement_bar, "field 'achievementBar'", FCNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementActivity target = this.target;
    // A second unbind throws. The reference is dropped before the fields are nulled, so every
    // later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achievementRecycler = null;
    target.achievementBar = null;
  }
}
