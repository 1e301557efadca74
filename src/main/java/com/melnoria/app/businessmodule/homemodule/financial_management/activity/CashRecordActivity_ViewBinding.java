/*
 * Looks up the four views that CashRecordActivity keeps in fields (two total text views, a
 * swipe-refresh layout and a recycler) by id under a root view, and writes them into the activity.
 * unbind later sets those same fields back to null. Each lookup fails at bind time if the id is
 * missing or the view has another type.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class CashRecordActivity_ViewBinding implements Unbinder {
  private CashRecordActivity target;

  @UiThread
  public CashRecordActivity_ViewBinding(CashRecordActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRecordActivity_ViewBinding(CashRecordActivity target, View source) {
    this.target = target;

    target.cashRecordInTotal = Utils.findRequiredViewAsType(source, R.id.cash_record_in_total, "field 'cashRecordInTotal'", TextView.class);
    target.cashRecordAlreadyTotal = Utils.findRequiredViewAsType(source, R.id.cash_record_already_total, "field 'cashRecordAlreadyTotal'", TextView.class);
    target.cashRecordRefresh = Utils.findRequiredViewAsType(source, R.id.cash_record_refresh, "field 'cashRecordRefresh'", SwipeRefreshLayout.class);
    target.cashRecordRecycler = Utils.findRequiredViewAsType(source, R.id.cash_record_recycler, "field 'cashRecordRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashRecordInTotal = null;
    target.cashRecordAlreadyTotal = null;
    target.cashRecordRefresh = null;
    target.cashRecordRecycler = null;
  }
}
