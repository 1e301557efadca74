/*
 * Binds AnnualIncomeFragment's three view fields and the click on its year row to views in the
 * inflated layout, and undoes all of this in unbind. Every lookup is required, so the layout must
 * contain each id. unbind may be called only once.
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

public class AnnualIncomeFragment_ViewBinding implements Unbinder {
  private AnnualIncomeFragment target;

  private View view7f090325;

  @UiThread
  public AnnualIncomeFragment_ViewBinding(final AnnualIncomeFragment target, View source) {
    this.target = target;

    View view;
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", PriceIntegralLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onViewClicked'");
    view7f090325 = view;
    // Clicks go through a debouncing listener that drops rapid repeats before calling
    // onViewClicked.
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
    AnnualIncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the remaining steps, so a second unbind hits the exception above.
    this.target = null;

    target.llPrice = null;
    target.tvYear = null;
    target.mRecyclerView = null;

    // Removing the listener stops the row from calling back into the fragment.
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
  }
}
