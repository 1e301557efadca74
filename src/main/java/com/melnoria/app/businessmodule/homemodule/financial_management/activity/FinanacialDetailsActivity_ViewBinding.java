/*
 * Finds the six header and content views of FinanacialDetailsActivity under a root view and stores
 * them in the activity's fields. It also routes clicks on the cash button to the activity's
 * onClick. unbind nulls those fields and removes the click listener. Every lookup fails at bind
 * time when an id is missing or the view has another type.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;

public class FinanacialDetailsActivity_ViewBinding implements Unbinder {
  private FinanacialDetailsActivity target;

  /**
   * The cash view is kept here so unbind can still reach it to detach its listener after the
   * activity's field has been cleared.
   */
  private View cashView;

  @UiThread
  public FinanacialDetailsActivity_ViewBinding(FinanacialDetailsActivity target) {
    // With no root given, the decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanacialDetailsActivity_ViewBinding(final FinanacialDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.finanacialDetailsBar = Utils.findRequiredViewAsType(source, R.id.finanacial_details_bar, "field 'finanacialDetailsBar'", FCNavigationBar.class);
    target.finanacialDetailsHead = Utils.findRequiredView(source, R.id.finanacial_details_head, "field 'finanacialDetailsHead'");
    target.finanacialDetailsTotal = Utils.findRequiredViewAsType(source, R.id.finanacial_details_total, "field 'finanacialDetailsTotal'", TextView.class);
    target.finanacialDetailsDesc = Utils.findRequiredViewAsType(source, R.id.finanacial_details_desc, "field 'finanacialDetailsDesc'", TextView.class);
    // This one view backs both a field and the onClick method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.finanacial_details_cash, "field 'finanacialDetailsCash' and method 'onClick'");
    target.finanacialDetailsCash = Utils.castView(view, R.id.finanacial_details_cash, "field 'finanacialDetailsCash'", TextView.class);
    cashView = view;
    // DebouncingOnClickListener lets only the first of several rapid clicks through to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.finanacialDetailsContent = Utils.findRequiredViewAsType(source, R.id.finanacial_details_content, "field 'finanacialDetailsContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanacialDetailsActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finanacialDetailsBar = null;
    target.finanacialDetailsHead = null;
    target.finanacialDetailsTotal = null;
    target.finanacialDetailsDesc = null;
    target.finanacialDetailsCash = null;
    target.finanacialDetailsContent = null;

    // Removing the listener stops the view from keeping the activity reachable through the click
    // callback.
    cashView.setOnClickListener(null);
    cashView = null;
  }
}
