/*
 * Looks up the tab strip and view pager by id and writes them into PickUpOrderActivity's fields.
 * No click listeners are set here, so unbind only clears those two fields. The target reference
 * marks whether bindings are still active, so a repeated unbind throws.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PickUpOrderActivity_ViewBinding implements Unbinder {
  private PickUpOrderActivity target;

  @UiThread
  public PickUpOrderActivity_ViewBinding(PickUpOrderActivity target) {
    // The decor view is the lookup root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpOrderActivity_ViewBinding(PickUpOrderActivity target, View source) {
    this.target = target;

    target.saleOrderTab = Utils.findRequiredViewAsType(source, R.id.sale_order_tab, "field 'saleOrderTab'", SlidingTabLayout.class);
    target.saleOrderPager = Utils.findRequiredViewAsType(source, R.id.sale_order_pager, "field 'saleOrderPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpOrderActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saleOrderTab = null;
    target.saleOrderPager = null;
  }
}
