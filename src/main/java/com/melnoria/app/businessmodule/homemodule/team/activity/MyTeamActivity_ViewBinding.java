/*
 * Attaches MyTeamActivity's six view fields from its layout and sends taps on the back button to
 * the activity's onClick. unbind() nulls those fields and removes the back button listener; it can
 * run only once.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings are already cleared.
   */
  private MyTeamActivity target;

  /**
   * The back button has no field on the activity, so this is the only reference unbind() can use
   * to remove its listener.
   */
  private View ivBackView;

  /**
   * Searches the whole window, starting from its decor view.
   */
  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the quoted field.
    // Every view must exist in the layout.
    target.teamTitleBar = Utils.findRequiredViewAsType(source, R.id.team_titleBar, "field 'teamTitleBar'", FrameLayout.class);
    target.teamBg = Utils.findRequiredViewAsType(source, R.id.team_bg, "field 'teamBg'", ImageView.class);
    target.teamHeadLayout = Utils.findRequiredViewAsType(source, R.id.team_head_layout, "field 'teamHeadLayout'", LinearLayout.class);
    target.teamScroll = Utils.findRequiredViewAsType(source, R.id.team_scroll, "field 'teamScroll'", NestedScrollView.class);
    target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.team_recycler, "field 'teamRecyclerView'", RecyclerView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Debounced: a click arriving before the listener re-enables itself is dropped, so a double
    // tap calls finish() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second unbind() fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamTitleBar = null;
    target.teamBg = null;
    target.teamHeadLayout = null;
    target.teamScroll = null;
    target.teamRecyclerView = null;
    target.tvUserNumber = null;

    // Removing the listener drops the captured activity reference held by the back button.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
