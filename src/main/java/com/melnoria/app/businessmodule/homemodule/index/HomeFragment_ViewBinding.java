/*
 * Binds each view of the home screen layout to its field on HomeFragment and sends taps on eleven
 * of those views to the fragment's single onClick. The constructor looks up every view by id in
 * the inflated source, casts it to the field's type and stores it on the target. For each
 * clickable view it attaches a DebouncingOnClickListener and keeps the raw view in a field of its
 * own. unbind undoes all of this: it nulls the fragment fields, detaches and drops the eleven
 * listener views, and clears target so that a second call fails. The constructor must run once,
 * with a fully inflated root, before unbind is called.
 */
package com.melnoria.app.businessmodule.homemodule.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselib.widget.CornersLinearLayout;
import com.dralabex.baselibrary.widget.RoundImageView;
import com.melnoria.app.R;

/**
 * Holds only the fragment and the clickable views, so its lifetime should match the fragment's
 * view hierarchy and end with unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null value marks the bindings as
   * already cleared.
   */
  private HomeFragment target;

  /**
   * This and the ten fields below keep each view that received a click listener, so unbind can
   * detach every listener without searching the hierarchy again.
   */
  private View messageClickView;
  private View messageNumClickView;
  private View iconClickView;
  private View purchaseSaleClickView;
  private View orderExamineClickView;
  private View becomeAgentClickView;
  private View becomeDealerClickView;
  private View achievementTotalClickView;
  private View upgradeGoldCardClickView;
  private View upgradeBlackCardClickView;
  private View purchaseClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because one raw reference is needed three times: for the
    // cast, for the listener field and for setOnClickListener.
    View view;
    target.homeRoot = Utils.findRequiredViewAsType(source, R.id.home_root, "field 'homeRoot'", FrameLayout.class);
    target.homeTitlebar = Utils.findRequiredViewAsType(source, R.id.home_titlebar, "field 'homeTitlebar'", FrameLayout.class);
    target.homeAvatar = Utils.findRequiredViewAsType(source, R.id.home_avatar, "field 'homeAvatar'", ImageView.class);
    // Clickable views take two steps, find and then cast, instead of findRequiredViewAsType, so
    // that the uncast View can also be stored in messageClickView.
    view = Utils.findRequiredView(source, R.id.home_message, "field 'homeMessage' and method 'onClick'");
    target.homeMessage = Utils.castView(view, R.id.home_message, "field 'homeMessage'", ImageView.class);
    messageClickView = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous click's
    // re-enable step has run on the main thread. A quick double tap therefore reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same target.onClick with the tapped view, so the fragment
        // must tell them apart by p0.getId().
        target.onClick(p0);
      }
    });
    // The message count badge gets its own listener. A tap on it reaches onClick with the
    // home_message_num id, not home_message, so both ids need handling there.
    view = Utils.findRequiredView(source, R.id.home_message_num, "field 'homeMessageNum' and method 'onClick'");
    target.homeMessageNum = Utils.castView(view, R.id.home_message_num, "field 'homeMessageNum'", TextView.class);
    messageNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as the scroll container, background and text fields are bound
    // without listeners, so they need no cleanup beyond nulling in unbind.
    target.homeScroll = Utils.findRequiredViewAsType(source, R.id.home_scroll, "field 'homeScroll'", NestedScrollView.class);
    target.homeBg = Utils.findRequiredViewAsType(source, R.id.home_bg, "field 'homeBg'", ImageView.class);
    target.homeHeadLayout = Utils.findRequiredViewAsType(source, R.id.home_head_layout, "field 'homeHeadLayout'", LinearLayout.class);
    target.homeNickname = Utils.findRequiredViewAsType(source, R.id.home_nickname, "field 'homeNickname'", TextView.class);
    target.homeDesc = Utils.findRequiredViewAsType(source, R.id.home_desc, "field 'homeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_icon, "field 'homeIcon' and method 'onClick'");
    target.homeIcon = Utils.castView(view, R.id.home_icon, "field 'homeIcon'", ImageView.class);
    iconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // CornersLinearLayout comes from a shared widget library. The cast succeeds only if the layout
    // declares that exact class or a subclass at this id.
    target.homeOrderLayout = Utils.findRequiredViewAsType(source, R.id.home_order_layout, "field 'homeOrderLayout'", CornersLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_purchase_sale_layout, "field 'homePurchaseSaleLayout' and method 'onClick'");
    target.homePurchaseSaleLayout = Utils.castView(view, R.id.home_purchase_sale_layout, "field 'homePurchaseSaleLayout'", FrameLayout.class);
    purchaseSaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each order-section total is a plain TextView bound for display. Its tappable parent frame,
    // bound just above or below, carries the listener.
    target.homePurchaseSaleTotal = Utils.findRequiredViewAsType(source, R.id.home_purchase_sale_total, "field 'homePurchaseSaleTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_order_examine_layout, "field 'homeOrderExamineLayout' and method 'onClick'");
    target.homeOrderExamineLayout = Utils.castView(view, R.id.home_order_examine_layout, "field 'homeOrderExamineLayout'", FrameLayout.class);
    orderExamineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeOrderExamineTotal = Utils.findRequiredViewAsType(source, R.id.home_order_examine_total, "field 'homeOrderExamineTotal'", TextView.class);
    target.homeConsoleLayout = Utils.findRequiredViewAsType(source, R.id.home_console_layout, "field 'homeConsoleLayout'", CornersLinearLayout.class);
    target.homeConsoleRecycler = Utils.findRequiredViewAsType(source, R.id.home_console_recycler, "field 'homeConsoleRecycler'", RecyclerView.class);
    target.homeToolsLayout = Utils.findRequiredViewAsType(source, R.id.home_tools_layout, "field 'homeToolsLayout'", CornersLinearLayout.class);
    target.homeToolsRecycler = Utils.findRequiredViewAsType(source, R.id.home_tools_recycler, "field 'homeToolsRecycler'", RecyclerView.class);
    // The next five tappable images are RoundImageView. Each gets the same forwarding listener,
    // and the fragment separates them by id.
    view = Utils.findRequiredView(source, R.id.home_become_agent, "field 'homeBecomeAgent' and method 'onClick'");
    target.homeBecomeAgent = Utils.castView(view, R.id.home_become_agent, "field 'homeBecomeAgent'", RoundImageView.class);
    becomeAgentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_become_dealer, "field 'homeBecomeDealer' and method 'onClick'");
    target.homeBecomeDealer = Utils.castView(view, R.id.home_become_dealer, "field 'homeBecomeDealer'", RoundImageView.class);
    becomeDealerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_achievement_total, "field 'homeAchievementTotal' and method 'onClick'");
    target.homeAchievementTotal = Utils.castView(view, R.id.home_achievement_total, "field 'homeAchievementTotal'", RoundImageView.class);
    achievementTotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_upgrade_gold_card, "field 'homeUpgradeGoldCard' and method 'onClick'");
    target.homeUpgradeGoldCard = Utils.castView(view, R.id.home_upgrade_gold_card, "field 'homeUpgradeGoldCard'", RoundImageView.class);
    upgradeGoldCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_upgrade_black_card, "field 'homeUpgradeBlackCard' and method 'onClick'");
    target.homeUpgradeBlackCard = Utils.castView(view, R.id.home_upgrade_black_card, "field 'homeUpgradeBlackCard'", RoundImageView.class);
    upgradeBlackCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last clickable binding. If a new clickable view is added, it needs a field, a listener here
    // and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.home_purchase, "field 'homePurchase' and method 'onClick'");
    target.homePurchase = Utils.castView(view, R.id.home_purchase, "field 'homePurchase'", LinearLayout.class);
    purchaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once. It clears the references the fragment would otherwise keep to a
   * destroyed view hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing, which
    // exposes a double unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the field work so that even a partly finished unbind counts as
    // done.
    this.target = null;

    // Nulling the fragment's view fields lets the old hierarchy be collected while the fragment
    // object lives on, for example when its view is recreated.
    target.homeRoot = null;
    target.homeTitlebar = null;
    target.homeAvatar = null;
    target.homeMessage = null;
    target.homeMessageNum = null;
    target.homeScroll = null;
    target.homeBg = null;
    target.homeHeadLayout = null;
    target.homeNickname = null;
    target.homeDesc = null;
    target.homeIcon = null;
    target.homeOrderLayout = null;
    target.homePurchaseSaleLayout = null;
    target.homePurchaseSaleTotal = null;
    target.homeOrderExamineLayout = null;
    target.homeOrderExamineTotal = null;
    target.homeConsoleLayout = null;
    target.homeConsoleRecycler = null;
    target.homeToolsLayout = null;
    target.homeToolsRecycler = null;
    target.homeBecomeAgent = null;
    target.homeBecomeDealer = null;
    target.homeAchievementTotal = null;
    target.homeUpgradeGoldCard = null;
    target.homeUpgradeBlackCard = null;
    target.homePurchase = null;

    // Each anonymous listener captures target. Detaching them stops a view that outlives unbind
    // from still holding the fragment and calling onClick on it. These fields are never null here,
    // because the constructor assigns all eleven before it returns.
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    messageNumClickView.setOnClickListener(null);
    messageNumClickView = null;
    iconClickView.setOnClickListener(null);
    iconClickView = null;
    purchaseSaleClickView.setOnClickListener(null);
    purchaseSaleClickView = null;
    orderExamineClickView.setOnClickListener(null);
    orderExamineClickView = null;
    becomeAgentClickView.setOnClickListener(null);
    becomeAgentClickView = null;
    becomeDealerClickView.setOnClickListener(null);
    becomeDealerClickView = null;
    achievementTotalClickView.setOnClickListener(null);
    achievementTotalClickView = null;
    upgradeGoldCardClickView.setOnClickListener(null);
    upgradeGoldCardClickView = null;
    upgradeBlackCardClickView.setOnClickListener(null);
    upgradeBlackCardClickView = null;
    purchaseClickView.setOnClickListener(null);
    purchaseClickView = null;
  }
}
