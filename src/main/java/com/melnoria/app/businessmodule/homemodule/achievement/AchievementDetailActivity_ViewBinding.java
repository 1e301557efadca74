/*
 * Binds the recycler and title bar of AchievementDetailActivity's layout into the activity's
 * fields, and clears them on unbind. The header views are bound separately, through the activity's
 * ViewHolder binding. A binding may be unbound only once.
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

public class AchievementDetailActivity_ViewBinding implements Unbinder {
  private AchievementDetailActivity target;

  @UiThread
  public AchievementDetailActivity_ViewBinding(AchievementDetailActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementDetailActivity_ViewBinding(AchievementDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an error naming the field.
    target.achievementRecycler = Utils.findRequiredViewAsType(source, R.id.achievement_recycler, "field 'achievementRecycler'", RecyclerView.class);
    target.achievementBar = Utils.findRequiredViewAsType(source, R.id.achievement_bar, "field 'achievementBar'", FCNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementDetailActivity target = this.target;
    // A repeat unbind throws, because the first call already dropped the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achievementRecycler = null;
    target.achievementBar = null;
  }
}
