/*
 * Binds PurchaseOrderActivity's saleOrderTab and saleOrderPager fields to the views with ids
 * sale_order_tab and sale_order_pager, and clears them on unbind.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PurchaseOrderActivity_ViewBinding implements Unbinder {
  private PurchaseOrderActivity target;

  @UiThread
  public PurchaseOrderActivity_ViewBinding(PurchaseOrderActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseOrderActivity_ViewBinding(PurchaseOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.saleOrderTab = Utils.findRequiredViewAsType(source, R.id.sale_order_tab, "field 'saleOrderTab'", SlidingTabLayout.class);
    target.saleOrderPager = Utils.findRequiredViewAsType(source, R.id.sale_order_pager, "field 'saleOrderPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saleOrderTab = null;
    target.saleOrderPager = null;
  }
}
