/*
 * Looks up SaleIncomeActivity's six annotated views by id in a given root and assigns them to its
 * fields, then clears them in unbind. The one-argument constructor uses the window's decor view as
 * the root, and any missing or mistyped view makes construction throw.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SaleIncomeActivity_ViewBinding implements Unbinder {
  private SaleIncomeActivity target;

  @UiThread
  public SaleIncomeActivity_ViewBinding(SaleIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleIncomeActivity_ViewBinding(SaleIncomeActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and type, and names the field in the error if it fails.
    target.saleIncomeBar = Utils.findRequiredViewAsType(source, R.id.sale_income_bar, "field 'saleIncomeBar'", FCNavigationBar.class);
    target.saleIncomeBg = Utils.findRequiredViewAsType(source, R.id.sale_income_bg, "field 'saleIncomeBg'", ImageView.class);
    target.saleIncomeToday = Utils.findRequiredViewAsType(source, R.id.sale_income_today, "field 'saleIncomeToday'", TextView.class);
    target.saleIncomeTotal = Utils.findRequiredViewAsType(source, R.id.sale_income_total, "field 'saleIncomeTotal'", TextView.class);
    target.saleIncomeTab = Utils.findRequiredViewAsType(source, R.id.sale_income_tab, "field 'saleIncomeTab'", SlidingTabLayout.class);
    target.saleIncomePager = Utils.findRequiredViewAsType(source, R.id.sale_income_pager, "field 'saleIncomePager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleIncomeActivity target = this.target;
    // A second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; no click handlers are
    // bound here, so there are no listeners to detach.
    target.saleIncomeBar = null;
    target.saleIncomeBg = null;
    target.saleIncomeToday = null;
    target.saleIncomeTotal = null;
    target.saleIncomeTab = null;
    target.saleIncomePager = null;
  }
}
