/*
 * Binds DailyIncomeFragment's five view fields and routes clicks on the start-day row, the end-day
 * row and the search button to its onViewClicked. Each clicked view is kept so that unbind can
 * detach it. Every lookup is required, so the layout must contain each id, and unbind may be
 * called only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DailyIncomeFragment_ViewBinding implements Unbinder {
  private DailyIncomeFragment target;

  private View view7f09032b;

  private View view7f090305;

  private View view7f0906d5;

  /**
   * Each of the three clickable views gets its own debouncing listener; all of them forward to the
   * same onViewClicked, which tells them apart by id.
   */
  @UiThread
  public DailyIncomeFragment_ViewBinding(final DailyIncomeFragment target, View source) {
    this.target = target;

    View view;
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", PriceIntegralLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0906d5 = view;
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
    DailyIncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind throws instead of running again.
    this.target = null;

    // Clearing the fields stops the fragment from holding views after the bindings are cleared.
    target.llPrice = null;
    target.mRecyclerView = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.smartRefreshLayout = null;

    // Removing the listeners stops the views from calling back into the fragment.
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f0906d5.setOnClickListener(null);
    view7f0906d5 = null;
  }
}
