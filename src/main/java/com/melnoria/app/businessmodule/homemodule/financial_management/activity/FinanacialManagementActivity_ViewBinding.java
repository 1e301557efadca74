/*
 * Finds the required RecyclerView of FinanacialManagementActivity by id under a root view, which
 * defaults to the window's decor view. It stores the view in the activity's recyclerView field.
 * unbind clears that field and throws if called twice.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class FinanacialManagementActivity_ViewBinding implements Unbinder {
  private FinanacialManagementActivity target;

  @UiThread
  public FinanacialManagementActivity_ViewBinding(FinanacialManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanacialManagementActivity_ViewBinding(FinanacialManagementActivity target,
      View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.finanacial_management_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanacialManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
