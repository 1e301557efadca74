package com.melnoria.app.businessmodule.minemodule.notice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View view2131297033;

  private View view2131297040;

  private View view2131297035;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // With this constructor, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type fails here, so the layout must contain every one of
    // these ids.
    target.tvIncomeMessage = Utils.findRequiredViewAsType(source, R.id.tv_income_message, "field 'tvIncomeMessage'", TextView.class);
    target.tvMarketMessage = Utils.findRequiredViewAsType(source, R.id.tv_market_message, "field 'tvMarketMessage'", TextView.class);
    target.tvIntelligenceMessage = Utils.findRequiredViewAsType(source, R.id.tv_intelligence_message, "field 'tvIntelligenceMessage'", TextView.class);
    target.tvIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_income_num, "field 'tvIncomeNum'", TextView.class);
    target.tvMarketNum = Utils.findRequiredViewAsType(source, R.id.tv_market_num, "field 'tvMarketNum'", TextView.class);
    target.tvIntelligenceNum = Utils.findRequiredViewAsType(source, R.id.tv_intelligence_num, "field 'tvIntelligenceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_income_message, "method 'onClick'");
    view2131297033 = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_market_message, "method 'onClick'");
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intelligent_message, "method 'onClick'");
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Calling unbind a second time throws an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncomeMessage = null;
    target.tvMarketMessage = null;
    target.tvIntelligenceMessage = null;
    target.tvIncomeNum = null;
    target.tvMarketNum = null;
    target.tvIntelligenceNum = null;

    // Listeners are removed so these views no longer reference the activity.
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
  }
}
