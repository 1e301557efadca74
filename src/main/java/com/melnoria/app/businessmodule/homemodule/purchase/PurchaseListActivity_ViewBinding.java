/*
 * Binds PurchaseListActivity's three view fields by id from a root view, with no click bindings.
 * unbind nulls them and throws if called a second time.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseListActivity_ViewBinding implements Unbinder {
  private PurchaseListActivity target;

  @UiThread
  public PurchaseListActivity_ViewBinding(PurchaseListActivity target) {
    // Uses the activity window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseListActivity_ViewBinding(PurchaseListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or has the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.purchaseRecycler = Utils.findRequiredViewAsType(source, R.id.purchase_list_recycler, "field 'purchaseRecycler'", RecyclerView.class);
    target.purchaseCart = Utils.findRequiredViewAsType(source, R.id.purchase_list_cart, "field 'purchaseCart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseListActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.purchaseRecycler = null;
    target.purchaseCart = null;
  }
}
