/*
 * Binds the two views that SaleOrderActivity uses, a sliding tab strip and a view pager, by
 * looking each up by id in a source view and storing it in the activity's fields. unbind clears
 * both fields and the stored target, and works only once.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SaleOrderActivity_ViewBinding implements Unbinder {
  private SaleOrderActivity target;

  @UiThread
  public SaleOrderActivity_ViewBinding(SaleOrderActivity target) {
    // With no source view given, the lookups search the activity window's decor view, so they can
    // find any view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleOrderActivity_ViewBinding(SaleOrderActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // given class, so a layout change fails here rather than at first use.
    target.saleOrderTab = Utils.findRequiredViewAsType(source, R.id.sale_order_tab, "field 'saleOrderTab'", SlidingTabLayout.class);
    target.saleOrderPager = Utils.findRequiredViewAsType(source, R.id.sale_order_pager, "field 'saleOrderPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saleOrderTab = null;
    target.saleOrderPager = null;
  }
}
