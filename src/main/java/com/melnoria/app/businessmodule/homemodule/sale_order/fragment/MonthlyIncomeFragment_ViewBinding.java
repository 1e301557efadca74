/*
 * Binds MonthlyIncomeFragment's price layout, month label and day grid from its root view and
 * routes taps on the month selector to onViewClicked, which opens the month picker. unbind nulls
 * those fields, removes the click listener and may run only once.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.PriceIntegralLayout;
import com.melnoria.app.R;

public class MonthlyIncomeFragment_ViewBinding implements Unbinder {
  private MonthlyIncomeFragment target;

  /**
   * Kept so unbind can detach the listener it set.
   */
  private View llSelectTimeClick;

  @UiThread
  public MonthlyIncomeFragment_ViewBinding(final MonthlyIncomeFragment target, View source) {
    this.target = target;

    View view;
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", PriceIntegralLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_select_month, "field 'tvMonth'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A missing ll_select_time view throws IllegalStateException naming onViewClicked, so the
    // layout must contain it.
    view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onViewClicked'");
    llSelectTimeClick = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread runs the re-enable
    // it posts after a click, so a fast double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyIncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPrice = null;
    target.tvMonth = null;
    target.mRecyclerView = null;

    // Removing the listener stops the view from calling into a fragment whose fields are already
    // null.
    llSelectTimeClick.setOnClickListener(null);
    llSelectTimeClick = null;
  }
}
