/*
 * Attaches PurchaseRechargeActivity's annotated fields and its onClick method to views found under
 * a root view, and reverses that in unbind. Each lookup requires the view id to exist and have the
 * expected type, so a layout without one of them fails in the constructor. Three views get click
 * listeners that forward to target.onClick; unbind clears the fields, detaches those listeners and
 * may be called once.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;

public class PurchaseRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that the bindings were
   * already cleared.
   */
  private PurchaseRechargeActivity target;

  /**
   * Each of these holds a clicked view so unbind can remove its listener later.
   */
  private View view2131297292;

  private View view2131297295;

  private View view2131297283;

  @UiThread
  public PurchaseRechargeActivity_ViewBinding(PurchaseRechargeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseRechargeActivity_ViewBinding(final PurchaseRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.rechargeBar = Utils.findRequiredViewAsType(source, R.id.purchase_recharge_bar, "field 'rechargeBar'", FCNavigationBar.class);
    target.rechargeCardImg = Utils.findRequiredViewAsType(source, R.id.purchase_recharge_card_img, "field 'rechargeCardImg'", ImageView.class);
    target.rechargeCardCompany = Utils.findRequiredViewAsType(source, R.id.purchase_recharge_card_company, "field 'rechargeCardCompany'", TextView.class);
    target.rechargeCardNo = Utils.findRequiredViewAsType(source, R.id.purchase_recharge_card_no, "field 'rechargeCardNo'", TextView.class);
    target.rechargeDesc = Utils.findRequiredViewAsType(source, R.id.purchase_recharge_desc, "field 'rechargeDesc'", TextView.class);
    target.rechargeEdit = Utils.findRequiredViewAsType(source, R.id.purchase_recharge_edit, "field 'rechargeEdit'", EditText.class);
    // rechargeImg is both a bound field and a click source, so it is looked up once, cast to
    // ImageView and then given its listener.
    view = Utils.findRequiredView(source, R.id.purchase_recharge_img, "field 'rechargeImg' and method 'onClick'");
    target.rechargeImg = Utils.castView(view, R.id.purchase_recharge_img, "field 'rechargeImg'", ImageView.class);
    view2131297292 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open the dialog or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_recharge_add, "method 'onClick'");
    view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_recharge_submit, "method 'onClick'");
    view2131297295 = view;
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
    PurchaseRechargeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeBar = null;
    target.rechargeCardImg = null;
    target.rechargeCardCompany = null;
    target.rechargeCardNo = null;
    target.rechargeDesc = null;
    target.rechargeEdit = null;
    target.rechargeImg = null;

    // Listeners are removed so the views stop holding references to the activity through the
    // forwarding listeners.
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
  }
}
