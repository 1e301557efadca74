/*
 * Finds each annotated view of PurchaseProductDetailActivity by id, checks its type, and stores it
 * in the matching field. It also routes taps on tv_redeem_now to onViewClicked through a
 * debouncing listener. unbind reverses all of this once: it clears every field, detaches the
 * listener, and rejects a second call.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.melnoria.app.R;

public class PurchaseProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. unbind uses this as its already-cleared marker.
   */
  private PurchaseProductDetailActivity target;

  /**
   * Held separately because unbind nulls target.tvRedeemNow before detaching the click listener.
   */
  private View tvRedeemNowView;

  @UiThread
  public PurchaseProductDetailActivity_ViewBinding(PurchaseProductDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseProductDetailActivity_ViewBinding(final PurchaseProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The message names the field, so
    // the error points at the broken binding.
    target.purchaseProductDetailRoot = Utils.findRequiredView(source, R.id.purchase_product_detail_root, "field 'purchaseProductDetailRoot'");
    // The AsType variant also casts to the given class. A view of the wrong type fails with the
    // field name in its message.
    target.purchaseProductDetailBanner = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_banner, "field 'purchaseProductDetailBanner'", ViewPager.class);
    target.purchaseProductDetailVideo = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_video, "field 'purchaseProductDetailVideo'", JzvdStd.class);
    target.purchaseProductDetailBannerNum = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_banner_num, "field 'purchaseProductDetailBannerNum'", TextView.class);
    target.purchaseProductDetailBannerLayout = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_banner_layout, "field 'purchaseProductDetailBannerLayout'", FrameLayout.class);
    target.purchaseProductDetailPrice = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_price, "field 'purchaseProductDetailPrice'", TextView.class);
    target.purchaseProductDetailPriceUnit = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_price_unit, "field 'purchaseProductDetailPriceUnit'", TextView.class);
    target.purchaseProductDetailPriceLine = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_price_line, "field 'purchaseProductDetailPriceLine'", TextView.class);
    target.purchaseProductDetailTitle = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_title, "field 'purchaseProductDetailTitle'", TextView.class);
    target.purchaseProductDetailStoreLine = Utils.findRequiredView(source, R.id.purchase_product_detail_store_line, "field 'purchaseProductDetailStoreLine'");
    target.purchaseProductDetailStoreLayout = Utils.findRequiredView(source, R.id.purchase_product_detail_store_layout, "field 'purchaseProductDetailStoreLayout'");
    target.purchaseProductDetailStoreLogo = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_store_logo, "field 'purchaseProductDetailStoreLogo'", ImageView.class);
    target.purchaseProductDetailStoreName = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_store_name, "field 'purchaseProductDetailStoreName'", TextView.class);
    target.purchaseProductDetailWebView = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_webView, "field 'purchaseProductDetailWebView'", WebView.class);
    target.purchaseProductDetailScroll = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_scroll, "field 'purchaseProductDetailScroll'", NestedScrollView.class);
    target.purchaseProductDetailConfirm = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_confirm, "field 'purchaseProductDetailConfirm'", TextView.class);
    target.purchaseBottomNum = Utils.findRequiredViewAsType(source, R.id.purchase_bottom_num, "field 'purchaseBottomNum'", TextView.class);
    target.viewPurchaseBottom = Utils.findRequiredView(source, R.id.view_purchase_bottom, "field 'viewPurchaseBottom'");
    target.exchangeLayout = Utils.findRequiredViewAsType(source, R.id.exchange_layout, "field 'exchangeLayout'", FrameLayout.class);
    target.purchaseProductBottom = Utils.findRequiredViewAsType(source, R.id.purchase_product_detail_bottom, "field 'purchaseProductBottom'", FrameLayout.class);
    target.llPurchasePrice = Utils.findRequiredViewAsType(source, R.id.ll_purchase_price, "field 'llPurchasePrice'", LinearLayout.class);
    target.llIntegralPrice = Utils.findRequiredViewAsType(source, R.id.ll_integral_price, "field 'llIntegralPrice'", LinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvDailyPrice = Utils.findRequiredViewAsType(source, R.id.tv_daily_price, "field 'tvDailyPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    // Looked up once and used both for the field and the click handler, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_redeem_now, "field 'tvRedeemNow' and method 'onViewClicked'");
    target.tvRedeemNow = Utils.castView(view, R.id.tv_redeem_now, "field 'tvRedeemNow'", TextView.class);
    tvRedeemNowView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled. A
    // quick double tap on redeem therefore fires onViewClicked once.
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
    PurchaseProductDetailActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail
    // immediately instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseProductDetailRoot = null;
    target.purchaseProductDetailBanner = null;
    target.purchaseProductDetailVideo = null;
    target.purchaseProductDetailBannerNum = null;
    target.purchaseProductDetailBannerLayout = null;
    target.purchaseProductDetailPrice = null;
    target.purchaseProductDetailPriceUnit = null;
    target.purchaseProductDetailPriceLine = null;
    target.purchaseProductDetailTitle = null;
    target.purchaseProductDetailStoreLine = null;
    target.purchaseProductDetailStoreLayout = null;
    target.purchaseProductDetailStoreLogo = null;
    target.purchaseProductDetailStoreName = null;
    target.purchaseProductDetailWebView = null;
    target.purchaseProductDetailScroll = null;
    target.purchaseProductDetailConfirm = null;
    target.purchaseBottomNum = null;
    target.viewPurchaseBottom = null;
    target.exchangeLayout = null;
    target.purchaseProductBottom = null;
    target.llPurchasePrice = null;
    target.llIntegralPrice = null;
    target.tvIntegral = null;
    target.tvDailyPrice = null;
    target.tvMarketPrice = null;
    target.tvRedeemNow = null;

    // Uses the saved view because target.tvRedeemNow is already null at this point. Removing the
    // listener drops its reference to the activity.
    tvRedeemNowView.setOnClickListener(null);
    tvRedeemNowView = null;
  }
}
