/*
 * Binds the member-details screen's views into the fields of a MemberDetailsActivity and routes
 * clicks on nine views to that activity's single onClick(View). The constructor looks up each view
 * by resource id in the given root, stores it on the activity, and attaches a debounced click
 * listener where one is declared. It also keeps its own reference to every clickable view so that
 * unbind() can remove those listeners later. unbind() reverses all of this once; a second call
 * throws.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.index.view.RoundImageView;
import com.flyco.tablayout.SlidingTabLayout;

public class MemberDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. It is set to null in unbind(), and that null is how a
   * repeated unbind() is detected.
   */
  private MemberDetailsActivity target;

  /**
   * Each private *View field holds a clickable view only so unbind() can detach its listener. The
   * activity's own fields are nulled separately, and some clickable views have no activity field
   * at all.
   */
  private View tvUserPhoneView;

  private View tvUserNoteView;

  private View llFilterConsumptionView;

  private View btnWarehouseInventoryView;

  private View llFilterPerformanceView;

  private View ivBackView;

  private View llTotalNumberShipmentsView;

  private View llPurchaseRecordView;

  private View llTotalInventoryView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole hierarchy
   * can be found.
   */
  @UiThread
  public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required": a missing id or a wrong view type throws IllegalStateException,
   * and the quoted string names the field or method in that message. All views must therefore
   * exist in the layout before this runs.
   */
  @UiThread
  public MemberDetailsActivity_ViewBinding(final MemberDetailsActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, because each one needs a field assignment, a saved
    // reference and a listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.teamTabLayout = Utils.findRequiredViewAsType(source, R.id.team_tabLayout, "field 'teamTabLayout'", SlidingTabLayout.class);
    target.teamViewPager = Utils.findRequiredViewAsType(source, R.id.team_viewpager, "field 'teamViewPager'", ViewPager.class);
    target.ivUserHeadSculpture = Utils.findRequiredViewAsType(source, R.id.iv_user_head_sculpture, "field 'ivUserHeadSculpture'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Looked up untyped first, then cast, so the same View can also be stored for unbinding. The
    // message names both the field and the onClick method, since a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone' and method 'onClick'");
    target.tvUserPhone = Utils.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    tvUserPhoneView = view;
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself.
    // doClick forwards every click to one handler, so target.onClick must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_note, "field 'tvUserNote' and method 'onClick'");
    target.tvUserNote = Utils.castView(view, R.id.tv_user_note, "field 'tvUserNote'", TextView.class);
    tvUserNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterTime'", TextView.class);
    target.tvLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_login_time, "field 'tvLoginTime'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvNumberTransactionOrders = Utils.findRequiredViewAsType(source, R.id.tv_number_transaction_orders, "field 'tvNumberTransactionOrders'", TextView.class);
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'", TextView.class);
    target.tvFilterConsumption = Utils.findRequiredViewAsType(source, R.id.tv_filter_consumption, "field 'tvFilterConsumption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_consumption, "field 'llFilterConsumption' and method 'onClick'");
    target.llFilterConsumption = Utils.castView(view, R.id.ll_filter_consumption, "field 'llFilterConsumption'", LinearLayout.class);
    llFilterConsumptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_warehouse_inventory, "field 'btnWarehouseInventory' and method 'onClick'");
    target.btnWarehouseInventory = Utils.castView(view, R.id.btn_warehouse_inventory, "field 'btnWarehouseInventory'", RelativeLayout.class);
    btnWarehouseInventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mFragmentLayout = Utils.findRequiredViewAsType(source, R.id.mFragmentLayout, "field 'mFragmentLayout'", FrameLayout.class);
    target.layout_member_performance = Utils.findRequiredViewAsType(source, R.id.layout_member_performance, "field 'layout_member_performance'", LinearLayout.class);
    target.llNewLayout = Utils.findRequiredViewAsType(source, R.id.ll_new_layout, "field 'llNewLayout'", LinearLayout.class);
    target.layoutHisPerformance = Utils.findRequiredViewAsType(source, R.id.layout_his_performance, "field 'layoutHisPerformance'", LinearLayout.class);
    target.tvNumberRetailOrders = Utils.findRequiredViewAsType(source, R.id.tv_number_retail_orders, "field 'tvNumberRetailOrders'", TextView.class);
    target.tvRetailRevenue = Utils.findRequiredViewAsType(source, R.id.tv_retail_revenue, "field 'tvRetailRevenue'", TextView.class);
    target.tvPurchaseOrders = Utils.findRequiredViewAsType(source, R.id.tv_purchase_orders, "field 'tvPurchaseOrders'", TextView.class);
    target.tvProcurementSalesRevenue = Utils.findRequiredViewAsType(source, R.id.tv_procurement_sales_revenue, "field 'tvProcurementSalesRevenue'", TextView.class);
    target.tvFilterPerformance = Utils.findRequiredViewAsType(source, R.id.tv_filter_performance, "field 'tvFilterPerformance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_performance, "field 'llFilterPerformance' and method 'onClick'");
    target.llFilterPerformance = Utils.castView(view, R.id.ll_filter_performance, "field 'llFilterPerformance'", LinearLayout.class);
    llFilterPerformanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click target: the activity has no field for it, so this private reference is the only
    // handle unbind() has.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_number_shipments, "method 'onClick'");
    llTotalNumberShipmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_record, "method 'onClick'");
    llPurchaseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_inventory, "method 'onClick'");
    llTotalInventoryView = view;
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
    MemberDetailsActivity target = this.target;
    // Makes unbind() single-use. For example, a second call after the activity is destroyed fails
    // here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a later exception below still leaves the binding marked
    // as cleared.
    this.target = null;

    target.mToolbar = null;
    target.teamTabLayout = null;
    target.teamViewPager = null;
    target.ivUserHeadSculpture = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserNote = null;
    target.tvRegisterTime = null;
    target.tvLoginTime = null;
    target.ivLevel = null;
    target.appBarLayout = null;
    target.tvNumberTransactionOrders = null;
    target.tvTransactionAmount = null;
    target.tvFilterConsumption = null;
    target.llFilterConsumption = null;
    target.btnWarehouseInventory = null;
    target.mView = null;
    target.mFragmentLayout = null;
    target.layout_member_performance = null;
    target.llNewLayout = null;
    target.layoutHisPerformance = null;
    target.tvNumberRetailOrders = null;
    target.tvRetailRevenue = null;
    target.tvPurchaseOrders = null;
    target.tvProcurementSalesRevenue = null;
    target.tvFilterPerformance = null;
    target.llFilterPerformance = null;

    // Detaching listeners removes the anonymous listeners' captured reference to the activity.
    // Each saved view field is nulled right after its listener is removed.
    tvUserPhoneView.setOnClickListener(null);
    tvUserPhoneView = null;
    tvUserNoteView.setOnClickListener(null);
    tvUserNoteView = null;
    llFilterConsumptionView.setOnClickListener(null);
    llFilterConsumptionView = null;
    btnWarehouseInventoryView.setOnClickListener(null);
    btnWarehouseInventoryView = null;
    llFilterPerformanceView.setOnClickListener(null);
    llFilterPerformanceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTotalNumberShipmentsView.setOnClickListener(null);
    llTotalNumberShipmentsView = null;
    llPurchaseRecordView.setOnClickListener(null);
    llPurchaseRecordView = null;
    llTotalInventoryView.setOnClickListener(null);
    llTotalInventoryView = null;
  }
}
