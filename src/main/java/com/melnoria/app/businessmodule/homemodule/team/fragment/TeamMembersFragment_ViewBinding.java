// Generated code from Butter Knife. Do not modify!
package com.melnoria.app.businessmodule.homemodule.team.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melnoria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the fragment's refresh layout and recycler view fields from an inflated view and clears
 * them on unbind. Because it assigns those fields directly, they must stay non-private in
 * TeamMembersFragment.
 */
public class TeamMembersFragment_ViewBinding implements Unbinder {
  private TeamMembersFragment target;

  @UiThread
  public TeamMembersFragment_ViewBinding(TeamMembersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type, so both
    // ids must exist in the inflated layout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMembersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
