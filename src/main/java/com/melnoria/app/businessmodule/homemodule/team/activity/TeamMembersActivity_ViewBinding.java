/*
 * Binds the two views of TeamMembersActivity, the tab layout and the pager, into its fields, and
 * clears them again on unbind.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.flyco.tablayout.SlidingTabLayout;

public class TeamMembersActivity_ViewBinding implements Unbinder {
  private TeamMembersActivity target;

  @UiThread
  public TeamMembersActivity_ViewBinding(TeamMembersActivity target) {
    // Uses the window's decor view as the root in which the views are searched for.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMembersActivity_ViewBinding(TeamMembersActivity target, View source) {
    this.target = target;

    // Throws when no view with this id exists or the view is not of the expected type.
    target.teamTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'teamTabLayout'", SlidingTabLayout.class);
    target.teamViewPage = Utils.findRequiredViewAsType(source, R.id.team_viewpager, "field 'teamViewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMembersActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamTabLayout = null;
    target.teamViewPage = null;
  }
}
