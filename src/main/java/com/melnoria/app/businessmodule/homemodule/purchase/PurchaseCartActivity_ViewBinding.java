/*
 * Binds PurchaseCartActivity's annotated view fields from a root view and routes clicks on the
 * settlement, select-icon and select-text views to target.onClick. The clicks go through
 * DebouncingOnClickListener. Each clickable view is kept in a field so unbind can detach its
 * listener and null every bound reference.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class PurchaseCartActivity_ViewBinding implements Unbinder {
  private PurchaseCartActivity target;

  private View view2131297263;

  private View view2131297261;

  private View view2131297262;

  @UiThread
  public PurchaseCartActivity_ViewBinding(PurchaseCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseCartActivity_ViewBinding(final PurchaseCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so a
    // layout change fails at bind time.
    target.cartRecycler = Utils.findRequiredViewAsType(source, R.id.purchase_cart_recycler, "field 'cartRecycler'", RecyclerView.class);
    target.cartNotice = Utils.findRequiredViewAsType(source, R.id.purchase_cart_notice, "field 'cartNotice'", TextView.class);
    target.cartBottomLayout = Utils.findRequiredView(source, R.id.purchase_cart_bottom_layout, "field 'cartBottomLayout'");
    view = Utils.findRequiredView(source, R.id.purchase_cart_settlement, "field 'cartSettlement' and method 'onClick'");
    target.cartSettlement = Utils.castView(view, R.id.purchase_cart_settlement, "field 'cartSettlement'", TextView.class);
    // Kept so unbind can remove this listener.
    view2131297263 = view;
    // Butterknife's debouncing listener ignores a repeat tap that arrives before the previous
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_cart_select_icon, "field 'cartSelectIcon' and method 'onClick'");
    target.cartSelectIcon = Utils.castView(view, R.id.purchase_cart_select_icon, "field 'cartSelectIcon'", ImageView.class);
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cartPriceTotal = Utils.findRequiredViewAsType(source, R.id.purchase_cart_price_total, "field 'cartPriceTotal'", TextView.class);
    // The select text has no field; it is bound only for its click, which onClick handles like the
    // select icon.
    view = Utils.findRequiredView(source, R.id.purchase_cart_select_text, "method 'onClick'");
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCartActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartRecycler = null;
    target.cartNotice = null;
    target.cartBottomLayout = null;
    target.cartSettlement = null;
    target.cartSelectIcon = null;
    target.cartPriceTotal = null;

    // Listeners are removed before the views are released so they no longer call into the
    // activity.
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
  }
}
