/*
 * Binds ManageAddressActivity's list and add-button fields to views in the layout and routes
 * add-button clicks to its onClick; unbind clears all of it. The one-argument constructor searches
 * the activity's decor view and delegates to the two-argument one, which does the lookups.
 */
package com.melnoria.app.businessmodule.minemodule.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class ManageAddressActivity_ViewBinding implements Unbinder {
  private ManageAddressActivity target;

  /**
   * Kept so unbind can detach the click listener from the add button.
   */
  private View view2131297850;

  @UiThread
  public ManageAddressActivity_ViewBinding(ManageAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAddressActivity_ViewBinding(final ManageAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_addre, "field 'tvAddAddress' and method 'onClick'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_addre, "field 'tvAddAddress'", TextView.class);
    view2131297850 = view;
    // DebouncingOnClickListener drops a repeat click posted before the previous one is handled, so
    // a quick double tap opens only one add screen.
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
    ManageAddressActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAddAddress = null;

    view2131297850.setOnClickListener(null);
    view2131297850 = null;
  }
}
