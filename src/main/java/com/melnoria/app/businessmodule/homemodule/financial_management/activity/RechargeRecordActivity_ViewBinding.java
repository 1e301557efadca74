// Generated code from Butter Knife. Do not modify!
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melnoria.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
  private RechargeRecordActivity target;

  @UiThread
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
    // Uses the window's decor view as the root, so both ids are looked up anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is not a
    // RecyclerView, so a layout change shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRecordActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity first, then clears the activity's view fields, so
    // neither keeps the other's views alive.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
