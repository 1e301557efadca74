/*
 * Binds the sale-order details screen's views into fields of the activity and sends taps on eleven
 * of them to the activity's single onClick method, which tells them apart by view id. The
 * constructor looks up each view by resource id under a root view and stores it on the target. For
 * each clickable view it also keeps a private reference, so unbind can detach that view's listener
 * later. Every lookup is required, so the layout must already be inflated and contain every id
 * before construction. unbind may run only once, and afterwards all of the target's bound fields
 * are null.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class SaleOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. unbind sets it to null, and a second unbind detects that
   * and throws.
   */
  private SaleOrderDetailsActivity target;

  /**
   * One field for each view that gets a click listener. The plain View is kept so unbind can
   * remove its listener without going through the target's typed field, which unbind clears first.
   */
  private View remindClickView;
  private View logisticsClickView;
  private View receivingClickView;
  private View moveClickView;
  private View replenishmentClickView;
  private View higherClickView;
  private View upgradeClickView;
  private View deleteClickView;
  private View accountCopyClickView;
  private View cancelExtractClickView;
  private View cancelPayClickView;

  @UiThread
  public SaleOrderDetailsActivity_ViewBinding(SaleOrderDetailsActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity
    // hierarchy. The content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleOrderDetailsActivity_ViewBinding(final SaleOrderDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view, between the lookup, the cast, saving the
    // reference and registering the listener.
    View view;
    target.detailsPickUpTotal = Utils.findRequiredViewAsType(source, R.id.order_details_pick_up_total, "field 'detailsPickUpTotal'", TextView.class);
    // The description names both the field and the onClick method, so an error from a missing view
    // says which binding it came from.
    view = Utils.findRequiredView(source, R.id.order_details_remind, "field 'detailsRemind' and method 'onClick'");
    target.detailsRemind = Utils.castView(view, R.id.order_details_remind, "field 'detailsRemind'", TextView.class);
    // Kept so unbind can clear this listener; the same pattern repeats for each clickable view
    // below.
    remindClickView = view;
    // The debouncing listener ignores further clicks on any debounced view until its posted
    // re-enable runs on the main thread. It then passes the tapped view to onClick. The anonymous
    // class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_logistics, "field 'detailsLogistics' and method 'onClick'");
    target.detailsLogistics = Utils.castView(view, R.id.order_details_logistics, "field 'detailsLogistics'", TextView.class);
    logisticsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_receiving, "field 'detailsReceiving' and method 'onClick'");
    target.detailsReceiving = Utils.castView(view, R.id.order_details_receiving, "field 'detailsReceiving'", TextView.class);
    receivingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_move, "field 'detailsMove' and method 'onClick'");
    target.detailsMove = Utils.castView(view, R.id.order_details_move, "field 'detailsMove'", TextView.class);
    moveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_replenishment, "field 'detailsReplenishment' and method 'onClick'");
    target.detailsReplenishment = Utils.castView(view, R.id.order_details_replenishment, "field 'detailsReplenishment'", TextView.class);
    replenishmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_higher, "field 'detailsHigher' and method 'onClick'");
    target.detailsHigher = Utils.castView(view, R.id.order_details_higher, "field 'detailsHigher'", TextView.class);
    higherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_upgrade, "field 'detailsUpgrade' and method 'onClick'");
    target.detailsUpgrade = Utils.castView(view, R.id.order_details_upgrade, "field 'detailsUpgrade'", TextView.class);
    upgradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The target field is detailsDel while the id and the private field say delete. All three
    // names must match the activity field and the layout id, or the lookup or compile fails.
    view = Utils.findRequiredView(source, R.id.order_details_delete, "field 'detailsDel' and method 'onClick'");
    target.detailsDel = Utils.castView(view, R.id.order_details_delete, "field 'detailsDel'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailsScroll = Utils.findRequiredViewAsType(source, R.id.order_details_scroll, "field 'detailsScroll'", NestedScrollView.class);
    // findRequiredView without a class returns a plain View with no cast check, so the layout can
    // change this container's widget type freely. The same holds for the other layout and line
    // fields bound this way.
    target.detailsStatusLayout = Utils.findRequiredView(source, R.id.order_details_status_layout, "field 'detailsStatusLayout'");
    target.detailsStatusTv = Utils.findRequiredViewAsType(source, R.id.order_details_status_tv, "field 'detailsStatusTv'", TextView.class);
    target.detailsStatusIv = Utils.findRequiredViewAsType(source, R.id.order_details_status_iv, "field 'detailsStatusIv'", ImageView.class);
    target.detailsStatusDesc = Utils.findRequiredViewAsType(source, R.id.order_details_status_desc, "field 'detailsStatusDesc'", TextView.class);
    target.detailsAddressIcon = Utils.findRequiredViewAsType(source, R.id.order_details_address_icon, "field 'detailsAddressIcon'", ImageView.class);
    target.detailsAddressName = Utils.findRequiredViewAsType(source, R.id.order_details_address_name, "field 'detailsAddressName'", TextView.class);
    target.detailsAddressDesc = Utils.findRequiredViewAsType(source, R.id.order_details_address_desc, "field 'detailsAddressDesc'", TextView.class);
    target.detailsUserLayout = Utils.findRequiredView(source, R.id.order_details_user_layout, "field 'detailsUserLayout'");
    target.detailsUserAvatar = Utils.findRequiredViewAsType(source, R.id.order_details_user_avatar, "field 'detailsUserAvatar'", ImageView.class);
    target.detailsUserName = Utils.findRequiredViewAsType(source, R.id.order_details_user_name, "field 'detailsUserName'", TextView.class);
    target.detailsAccountTitle = Utils.findRequiredViewAsType(source, R.id.order_details_account_title, "field 'detailsAccountTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_details_account_copy, "field 'detailsAccountCopy' and method 'onClick'");
    // Unlike the other clickable views, this one is cast to ImageView. Making it any other widget
    // type in the layout makes castView throw.
    target.detailsAccountCopy = Utils.castView(view, R.id.order_details_account_copy, "field 'detailsAccountCopy'", ImageView.class);
    accountCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailsAccountNumber = Utils.findRequiredViewAsType(source, R.id.order_details_account_number, "field 'detailsAccountNumber'", TextView.class);
    target.detailsAccountLine = Utils.findRequiredView(source, R.id.order_details_account_line, "field 'detailsAccountLine'");
    // Only the widget is bound here; nothing in this class attaches an adapter or layout manager
    // to either RecyclerView.
    target.detailsProductRecycler = Utils.findRequiredViewAsType(source, R.id.order_details_product_recycler, "field 'detailsProductRecycler'", RecyclerView.class);
    target.detailsPriceLayout = Utils.findRequiredView(source, R.id.order_details_price_layout, "field 'detailsPriceLayout'");
    target.detailsProductPrice = Utils.findRequiredViewAsType(source, R.id.order_details_product_price, "field 'detailsProductPrice'", TextView.class);
    target.detailsProductDiscountTitle = Utils.findRequiredViewAsType(source, R.id.order_details_product_discount_titile, "field 'detailsProductDiscountTitle'", TextView.class);
    target.detailsProductDiscount = Utils.findRequiredViewAsType(source, R.id.order_details_product_discount, "field 'detailsProductDiscount'", TextView.class);
    target.detailsTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_details_total_price, "field 'detailsTotalPrice'", TextView.class);
    target.detailsTotalNum = Utils.findRequiredViewAsType(source, R.id.order_details_total_num, "field 'detailsTotalNum'", TextView.class);
    target.detailsOtherInfo = Utils.findRequiredViewAsType(source, R.id.order_details_other_info, "field 'detailsOtherInfo'", RecyclerView.class);
    target.detailsRewardIncomeLayout = Utils.findRequiredView(source, R.id.order_details_reward_income_layout, "field 'detailsRewardIncomeLayout'");
    target.detailsRewardPriceTitle = Utils.findRequiredViewAsType(source, R.id.order_details_reward_price_titile, "field 'detailsRewardPriceTitle'", TextView.class);
    target.detailsRewardPrice = Utils.findRequiredViewAsType(source, R.id.order_details_reward_price, "field 'detailsRewardPrice'", TextView.class);
    target.detailsIncomePrice = Utils.findRequiredViewAsType(source, R.id.order_details_income_price, "field 'detailsIncomePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_details_cancel_extract, "field 'detailsCancelExtract' and method 'onClick'");
    target.detailsCancelExtract = Utils.castView(view, R.id.order_details_cancel_extract, "field 'detailsCancelExtract'", TextView.class);
    cancelExtractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_cancel_pay, "field 'detailsCancelPay' and method 'onClick'");
    target.detailsCancelPay = Utils.castView(view, R.id.order_details_cancel_pay, "field 'detailsCancelPay'", TextView.class);
    cancelPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three fields follow a different naming scheme but are bound the same way. Each is
    // required, so the layout must contain all of them.
    target.llPickUpFreight = Utils.findRequiredViewAsType(source, R.id.ll_pick_up_freight, "field 'llPickUpFreight'", LinearLayout.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderDetailsActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity even though the local copy is
    // used for the resets below.
    this.target = null;

    // Nulls every field the constructor set, so the activity stops referencing its views. Code
    // that reads these fields after unbinding gets a NullPointerException.
    target.detailsPickUpTotal = null;
    target.detailsRemind = null;
    target.detailsLogistics = null;
    target.detailsReceiving = null;
    target.detailsMove = null;
    target.detailsReplenishment = null;
    target.detailsHigher = null;
    target.detailsUpgrade = null;
    target.detailsDel = null;
    target.detailsScroll = null;
    target.detailsStatusLayout = null;
    target.detailsStatusTv = null;
    target.detailsStatusIv = null;
    target.detailsStatusDesc = null;
    target.detailsAddressIcon = null;
    target.detailsAddressName = null;
    target.detailsAddressDesc = null;
    target.detailsUserLayout = null;
    target.detailsUserAvatar = null;
    target.detailsUserName = null;
    target.detailsAccountTitle = null;
    target.detailsAccountCopy = null;
    target.detailsAccountNumber = null;
    target.detailsAccountLine = null;
    target.detailsProductRecycler = null;
    target.detailsPriceLayout = null;
    target.detailsProductPrice = null;
    target.detailsProductDiscountTitle = null;
    target.detailsProductDiscount = null;
    target.detailsTotalPrice = null;
    target.detailsTotalNum = null;
    target.detailsOtherInfo = null;
    target.detailsRewardIncomeLayout = null;
    target.detailsRewardPriceTitle = null;
    target.detailsRewardPrice = null;
    target.detailsIncomePrice = null;
    target.detailsCancelExtract = null;
    target.detailsCancelPay = null;
    target.llPickUpFreight = null;
    target.tvFreight = null;
    target.tvNote = null;

    // Listeners are removed as well as the references. Each anonymous listener captures target, so
    // a view that outlives the activity would otherwise keep it reachable.
    remindClickView.setOnClickListener(null);
    remindClickView = null;
    logisticsClickView.setOnClickListener(null);
    logisticsClickView = null;
    receivingClickView.setOnClickListener(null);
    receivingClickView = null;
    moveClickView.setOnClickListener(null);
    moveClickView = null;
    replenishmentClickView.setOnClickListener(null);
    replenishmentClickView = null;
    higherClickView.setOnClickListener(null);
    higherClickView = null;
    upgradeClickView.setOnClickListener(null);
    upgradeClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    accountCopyClickView.setOnClickListener(null);
    accountCopyClickView = null;
    cancelExtractClickView.setOnClickListener(null);
    cancelExtractClickView = null;
    cancelPayClickView.setOnClickListener(null);
    cancelPayClickView = null;
  }
}
