/*
 * Looks up the widgets of the confirm-order screen inside a view tree and stores each one in a
 * field of a ConfirmOrderActivity. It also routes clicks on seven of those views to the activity's
 * single onClick method through debouncing listeners. The two-argument constructor does all the
 * work, and the one-argument form only chooses the activity window's decor view as the root to
 * search. unbind undoes the binding: it clears every field, detaches the seven listeners and drops
 * its own references, and it may run only once. A lookup that finds no view, or a view of the
 * wrong type, makes the constructor throw with a message naming the field.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

/**
 * Implementing Unbinder lets a caller keep this object and release every binding through one
 * unbind call when the views are no longer needed.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is also the marker
   * a second unbind call checks before throwing.
   */
  private ConfirmOrderActivity target;

  /**
   * Each of the seven view2131296... fields keeps one clickable view, for example view2131296481
   * is the address layout. They exist so unbind can detach the listener from the same instance it
   * was attached to.
   */
  private View view2131296481;

  private View view2131296498;

  private View view2131296512;

  private View view2131296484;

  private View view2131296524;

  private View view2131296491;

  private View view2131296505;

  /**
   * Searches from the decor view, so the activity's layout must already be set and inflated;
   * otherwise each required lookup fails and the constructor throws.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first as a plain View so the same instance can
    // be cast into the typed field, saved for unbind, and given a listener.
    View view;
    target.confirmScroll = Utils.findRequiredViewAsType(source, R.id.confirm_scroll, "field 'confirmScroll'", NestedScrollView.class);
    // The message names both the field and the method, so a failed lookup here reports that the
    // click handler depends on this view too.
    view = Utils.findRequiredView(source, R.id.confirm_address_layout, "field 'confirmAddressLayout' and method 'onClick'");
    // castView checks that the found view really is a ConstraintLayout and throws with this
    // message if it is not, instead of failing later with a bare ClassCastException.
    target.confirmAddressLayout = Utils.castView(view, R.id.confirm_address_layout, "field 'confirmAddressLayout'", ConstraintLayout.class);
    view2131296481 = view;
    // The debouncing listener ignores extra clicks that arrive while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call this same method, so the activity has to tell the sources apart
        // from v, for example by its id.
        target.onClick(v);
      }
    });
    target.confirmAddressIcon = Utils.findRequiredViewAsType(source, R.id.confirm_address_icon, "field 'confirmAddressIcon'", ImageView.class);
    target.confirmAddressName = Utils.findRequiredViewAsType(source, R.id.confirm_address_name, "field 'confirmAddressName'", TextView.class);
    target.confirmAddressDesc = Utils.findRequiredViewAsType(source, R.id.confirm_address_desc, "field 'confirmAddressDesc'", TextView.class);
    target.confirmAddressArrow = Utils.findRequiredViewAsType(source, R.id.confirm_address_arrow, "field 'confirmAddressArrow'", ImageView.class);
    // Bound as a plain View without a type check, so any widget type at this id is accepted; the
    // same holds for confirmOtherPriceLayout below.
    target.confirmPaymentLayout = Utils.findRequiredView(source, R.id.confirm_payment_layout, "field 'confirmPaymentLayout'");
    // This block and the wechat, ali, procurement and retail blocks below share one shape: a
    // clickable layout, then its logo, name and selection widgets looked up as separate fields.
    view = Utils.findRequiredView(source, R.id.confirm_pay_purchase_layout, "field 'confirmPayPurchaseLayout' and method 'onClick'");
    target.confirmPayPurchaseLayout = Utils.castView(view, R.id.confirm_pay_purchase_layout, "field 'confirmPayPurchaseLayout'", RelativeLayout.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.confirmPayPurchaseLogo = Utils.findRequiredViewAsType(source, R.id.confirm_pay_purchase_logo, "field 'confirmPayPurchaseLogo'", ImageView.class);
    target.confirmPayPurchaseName = Utils.findRequiredViewAsType(source, R.id.confirm_pay_purchase_name, "field 'confirmPayPurchaseName'", TextView.class);
    // The selected marker is a CheckBox, while the matching unselected markers found further down
    // are ImageViews, so code that toggles them must handle two widget types.
    target.confirmPayPurchaseSelected = Utils.findRequiredViewAsType(source, R.id.confirm_pay_purchase_selected, "field 'confirmPayPurchaseSelected'", CheckBox.class);
    target.confirmPayPurchaseDesc = Utils.findRequiredViewAsType(source, R.id.confirm_pay_purchase_desc, "field 'confirmPayPurchaseDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_pay_wechat_layout, "field 'confirmPayWechatLayout' and method 'onClick'");
    target.confirmPayWechatLayout = Utils.castView(view, R.id.confirm_pay_wechat_layout, "field 'confirmPayWechatLayout'", ConstraintLayout.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.confirmPayWechatLogo = Utils.findRequiredViewAsType(source, R.id.confirm_pay_wechat_logo, "field 'confirmPayWechatLogo'", ImageView.class);
    target.confirmPayWechatName = Utils.findRequiredViewAsType(source, R.id.confirm_pay_wechat_name, "field 'confirmPayWechatName'", TextView.class);
    target.confirmPayWechatSelected = Utils.findRequiredViewAsType(source, R.id.confirm_pay_wechat_selected, "field 'confirmPayWechatSelected'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_pay_ali_layout, "field 'confirmPayAliLayout' and method 'onClick'");
    target.confirmPayAliLayout = Utils.castView(view, R.id.confirm_pay_ali_layout, "field 'confirmPayAliLayout'", ConstraintLayout.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.confirmPayAliLogo = Utils.findRequiredViewAsType(source, R.id.confirm_pay_ali_logo, "field 'confirmPayAliLogo'", ImageView.class);
    target.confirmPayAliName = Utils.findRequiredViewAsType(source, R.id.confirm_pay_ali_name, "field 'confirmPayAliName'", TextView.class);
    target.confirmPayAliSelected = Utils.findRequiredViewAsType(source, R.id.confirm_pay_ali_selected, "field 'confirmPayAliSelected'", CheckBox.class);
    // The product list is only bound here; its adapter and layout manager are not set by this
    // class.
    target.confirmProductRecycler = Utils.findRequiredViewAsType(source, R.id.confirm_product_recycler, "field 'confirmProductRecycler'", RecyclerView.class);
    target.confirmOtherPriceLayout = Utils.findRequiredView(source, R.id.confirm_other_price_layout, "field 'confirmOtherPriceLayout'");
    target.confirmProductTotalMoney = Utils.findRequiredViewAsType(source, R.id.confirm_product_total_money, "field 'confirmProductTotalMoney'", TextView.class);
    target.confirmVipTotalMoney = Utils.findRequiredViewAsType(source, R.id.confirm_vip_total_money, "field 'confirmVipTotalMoney'", TextView.class);
    target.confirmProductNum = Utils.findRequiredViewAsType(source, R.id.confirm_product_num, "field 'confirmProductNum'", TextView.class);
    target.confirmTotalPrice = Utils.findRequiredViewAsType(source, R.id.confirm_total_price, "field 'confirmTotalPrice'", TextView.class);
    // The submit control is a TextView given a click listener, not a Button, and its clicks go
    // through the same onClick as the payment rows.
    view = Utils.findRequiredView(source, R.id.confirm_submit, "field 'confirmSubmit' and method 'onClick'");
    target.confirmSubmit = Utils.castView(view, R.id.confirm_submit, "field 'confirmSubmit'", TextView.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.confirmProductTotal = Utils.findRequiredViewAsType(source, R.id.confirm_product_total, "field 'confirmProductTotal'", TextView.class);
    target.confirmProductTotalIslading = Utils.findRequiredViewAsType(source, R.id.confirm_product_total_islading, "field 'confirmProductTotalIslading'", TextView.class);
    target.confirmPayTitle = Utils.findRequiredViewAsType(source, R.id.confirm_pay_title, "field 'confirmPayTitle'", TextView.class);
    target.confirmPayPrice = Utils.findRequiredViewAsType(source, R.id.confirm_pay_price, "field 'confirmPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_pay_procurement_layout, "field 'confirmPayProcurementLayout' and method 'onClick'");
    target.confirmPayProcurementLayout = Utils.castView(view, R.id.confirm_pay_procurement_layout, "field 'confirmPayProcurementLayout'", RelativeLayout.class);
    view2131296491 = view;
    // Procurement and retail rows get listeners just like the purchase row, but their desc,
    // selected and name fields are bound only after both listeners are attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_pay_retail_layout, "field 'confirmPayRetailLayout' and method 'onClick'");
    target.confirmPayRetailLayout = Utils.castView(view, R.id.confirm_pay_retail_layout, "field 'confirmPayRetailLayout'", RelativeLayout.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.confirmPayProcurementDesc = Utils.findRequiredViewAsType(source, R.id.confirm_pay_procurement_desc, "field 'confirmPayProcurementDesc'", TextView.class);
    target.confirmPayRetailDesc = Utils.findRequiredViewAsType(source, R.id.confirm_pay_retail_desc, "field 'confirmPayRetailDesc'", TextView.class);
    target.confirmPayProcurementSelected = Utils.findRequiredViewAsType(source, R.id.confirm_pay_procurement_selected, "field 'confirmPayProcurementSelected'", CheckBox.class);
    target.confirmPayRetailSelected = Utils.findRequiredViewAsType(source, R.id.confirm_pay_retail_selected, "field 'confirmPayRetailSelected'", CheckBox.class);
    // The wallet and online payment groups are plain containers and get no listener here, so a
    // click on their empty area does nothing unless the activity adds a handler.
    target.llWalletPay = Utils.findRequiredViewAsType(source, R.id.ll_wallet_pay, "field 'llWalletPay'", LinearLayout.class);
    target.llOnlinePayment = Utils.findRequiredViewAsType(source, R.id.ll_online_payment, "field 'llOnlinePayment'", LinearLayout.class);
    target.confirmPayPurchaseRemainingAmount = Utils.findRequiredViewAsType(source, R.id.confirm_pay_purchase_remaining_amount, "field 'confirmPayPurchaseRemainingAmount'", TextView.class);
    target.confirmPayProcurementRemainingAmount = Utils.findRequiredViewAsType(source, R.id.confirm_pay_procurement_remaining_amount, "field 'confirmPayProcurementRemainingAmount'", TextView.class);
    target.confirmPayRetailRemainingAmount = Utils.findRequiredViewAsType(source, R.id.confirm_pay_retail_remaining_amount, "field 'confirmPayRetailRemainingAmount'", TextView.class);
    target.confirmPayRetailLogo = Utils.findRequiredViewAsType(source, R.id.confirm_pay_retail_logo, "field 'confirmPayRetailLogo'", ImageView.class);
    target.confirmPayProcurementLogo = Utils.findRequiredViewAsType(source, R.id.confirm_pay_procurement_logo, "field 'confirmPayProcurementLogo'", ImageView.class);
    target.confirmPayProcurementName = Utils.findRequiredViewAsType(source, R.id.confirm_pay_procurement_name, "field 'confirmPayProcurementName'", TextView.class);
    target.confirmPayRetailName = Utils.findRequiredViewAsType(source, R.id.confirm_pay_retail_name, "field 'confirmPayRetailName'", TextView.class);
    target.confirmPayPurchaseUnselected = Utils.findRequiredViewAsType(source, R.id.confirm_pay_purchase_unselected, "field 'confirmPayPurchaseUnselected'", ImageView.class);
    target.confirmPayProcurementUnselected = Utils.findRequiredViewAsType(source, R.id.confirm_pay_procurement_unselected, "field 'confirmPayProcurementUnselected'", ImageView.class);
    target.confirmPayRetailUnselected = Utils.findRequiredViewAsType(source, R.id.confirm_pay_retail_unselected, "field 'confirmPayRetailUnselected'", ImageView.class);
    target.confirmPayAliUnselected = Utils.findRequiredViewAsType(source, R.id.confirm_pay_ali_unselected, "field 'confirmPayAliUnselected'", ImageView.class);
    target.confirmPayWechatUnselected = Utils.findRequiredViewAsType(source, R.id.confirm_pay_wechat_unselected, "field 'confirmPayWechatUnselected'", ImageView.class);
    // These last four lookups follow the same rule as the rest: if any id is missing from the
    // layout, the whole constructor fails and no listener attached earlier is removed.
    target.llPickUpFreight=Utils.findRequiredViewAsType(source, R.id.ll_pick_up_freight, "field 'llPickUpFreight'", LinearLayout.class);
    target.tvFreight=Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.etNote=Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvNum=Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  /**
   * The CallSuper annotation means a subclass that overrides this method must call it, or the
   * fields and listeners would stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the field be nulled at once, and the rest of the method then
    // works on the local copy.
    ConfirmOrderActivity target = this.target;
    // A second call throws because target is already null; a caller that may unbind twice has to
    // track this itself.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, and any activity code that
    // reads these fields afterwards gets null.
    target.confirmScroll = null;
    target.confirmAddressLayout = null;
    target.confirmAddressIcon = null;
    target.confirmAddressName = null;
    target.confirmAddressDesc = null;
    target.confirmAddressArrow = null;
    target.confirmPaymentLayout = null;
    target.confirmPayPurchaseLayout = null;
    target.confirmPayPurchaseLogo = null;
    target.confirmPayPurchaseName = null;
    target.confirmPayPurchaseSelected = null;
    target.confirmPayPurchaseDesc = null;
    target.confirmPayWechatLayout = null;
    target.confirmPayWechatLogo = null;
    target.confirmPayWechatName = null;
    target.confirmPayWechatSelected = null;
    target.confirmPayAliLayout = null;
    target.confirmPayAliLogo = null;
    target.confirmPayAliName = null;
    target.confirmPayAliSelected = null;
    target.confirmProductRecycler = null;
    target.confirmOtherPriceLayout = null;
    target.confirmProductTotalMoney = null;
    target.confirmVipTotalMoney = null;
    target.confirmProductNum = null;
    target.confirmTotalPrice = null;
    target.confirmSubmit = null;
    target.confirmProductTotal = null;
    target.confirmProductTotalIslading = null;
    target.confirmPayTitle = null;
    target.confirmPayPrice = null;
    target.confirmPayProcurementLayout = null;
    target.confirmPayRetailLayout = null;
    target.confirmPayProcurementDesc = null;
    target.confirmPayRetailDesc = null;
    target.confirmPayProcurementSelected = null;
    target.confirmPayRetailSelected = null;
    target.llWalletPay = null;
    target.llOnlinePayment = null;
    target.confirmPayPurchaseRemainingAmount = null;
    target.confirmPayProcurementRemainingAmount = null;
    target.confirmPayRetailRemainingAmount = null;
    target.confirmPayRetailLogo = null;
    target.confirmPayProcurementLogo = null;
    target.confirmPayProcurementName = null;
    target.confirmPayRetailName = null;
    target.confirmPayPurchaseUnselected = null;
    target.confirmPayProcurementUnselected = null;
    target.confirmPayRetailUnselected = null;
    target.confirmPayAliUnselected = null;
    target.confirmPayWechatUnselected = null;
    target.llPickUpFreight=null;
    target.tvFreight=null;
    target.etNote=null;
    target.tvNum=null;

    // Each anonymous listener keeps a reference to target, so removing it from the view lets the
    // activity be collected even if the view outlives it. The saved references are then cleared
    // too.
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
