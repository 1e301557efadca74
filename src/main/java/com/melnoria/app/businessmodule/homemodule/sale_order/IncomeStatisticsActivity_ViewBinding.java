/*
 * Connects IncomeStatisticsActivity's annotated fields and its back-icon click handler to views in
 * a given root, and undoes that in unbind. The one-argument constructor uses the window's decor
 * view as the root. The two-argument one looks up each id and throws if a view is missing or has
 * the wrong type.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.melnoria.app.R;

public class IncomeStatisticsActivity_ViewBinding implements Unbinder {
  private IncomeStatisticsActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back icon.
   */
  private View view7f09006f;

  @UiThread
  public IncomeStatisticsActivity_ViewBinding(IncomeStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeStatisticsActivity_ViewBinding(final IncomeStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", FrameLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    view7f09006f = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeStatisticsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and the listener drops this binding's hold on the views after unbinding.
    target.barView = null;
    target.appbar = null;
    target.tvTitleName = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
  }
}
