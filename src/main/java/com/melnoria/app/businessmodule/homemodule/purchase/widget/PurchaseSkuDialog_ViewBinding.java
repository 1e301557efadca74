/*
 * Connects PurchaseSkuDialog's bound fields and click handler to views found in its window. The
 * one-argument constructor searches from the window's decor view. The two-argument constructor
 * looks up each required view and casts it to its field type. For the clickable views it installs
 * a DebouncingOnClickListener that forwards to onViewClicked, and it keeps each such view in a
 * field so unbind can detach it. unbind clears the target's fields and every click listener, and a
 * second call throws.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class PurchaseSkuDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. While it is non-null, a single unbind call is allowed.
   */
  private PurchaseSkuDialog target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View closeView;
  private View reduceView;
  private View cartView;
  private View imgView;
  private View plusView;

  @UiThread
  public PurchaseSkuDialog_ViewBinding(PurchaseSkuDialog target) {
    // The decor view must already hold the inflated layout, so this works only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseSkuDialog_ViewBinding(final PurchaseSkuDialog target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the description string names the field in that
    // error.
    target.dialogPurchaseSkuPrice = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_price, "field 'dialogPurchaseSkuPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_purchase_sku_close, "field 'dialogPurchaseSkuClose' and method 'onViewClicked'");
    target.dialogPurchaseSkuClose = Utils.castView(view, R.id.dialog_purchase_sku_close, "field 'dialogPurchaseSkuClose'", FrameLayout.class);
    closeView = view;
    // Clicks in quick succession are filtered by the debouncing listener before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogPurchaseSkuAttributes = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_attributes, "field 'dialogPurchaseSkuAttributes'", TextView.class);
    target.dialogPurchaseSkuRecycler = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_recycler, "field 'dialogPurchaseSkuRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_purchase_sku_reduce, "field 'dialogPurchaseSkuReduce' and method 'onViewClicked'");
    target.dialogPurchaseSkuReduce = Utils.castView(view, R.id.dialog_purchase_sku_reduce, "field 'dialogPurchaseSkuReduce'", TextView.class);
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogPurchaseSkuNum = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_sku_num, "field 'dialogPurchaseSkuNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_purchase_sku_cart, "field 'dialogPurchaseSkuCart' and method 'onViewClicked'");
    target.dialogPurchaseSkuCart = Utils.castView(view, R.id.dialog_purchase_sku_cart, "field 'dialogPurchaseSkuCart'", TextView.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_purchase_sku_img, "field 'dialogPurchaseSkuImg' and method 'onViewClicked'");
    target.dialogPurchaseSkuImg = Utils.castView(view, R.id.dialog_purchase_sku_img, "field 'dialogPurchaseSkuImg'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plus button has no field in the target; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.dialog_purchase_sku_plus, "method 'onViewClicked'");
    plusView = view;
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
    PurchaseSkuDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogPurchaseSkuPrice = null;
    target.dialogPurchaseSkuClose = null;
    target.dialogPurchaseSkuAttributes = null;
    target.dialogPurchaseSkuRecycler = null;
    target.dialogPurchaseSkuReduce = null;
    target.dialogPurchaseSkuNum = null;
    target.dialogPurchaseSkuCart = null;
    target.dialogPurchaseSkuImg = null;

    // Removing each listener drops the listener's reference to the dialog along with the stored
    // view.
    closeView.setOnClickListener(null);
    closeView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
