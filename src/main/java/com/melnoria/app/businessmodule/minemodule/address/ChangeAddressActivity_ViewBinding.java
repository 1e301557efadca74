/*
 * Binds ChangeAddressActivity's recyclerView and tvAddAddress from a root view, which is the
 * window's decor view by default. Clicks on tvAddAddress go to the activity's onClick through a
 * debouncing listener. unbind clears those fields and the listener and may run only once.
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

public class ChangeAddressActivity_ViewBinding implements Unbinder {
  private ChangeAddressActivity target;

  private View tvAddAddressView;

  @UiThread
  public ChangeAddressActivity_ViewBinding(ChangeAddressActivity target) {
    // Binding against the decor view requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAddressActivity_ViewBinding(final ChangeAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_addre, "field 'tvAddAddress' and method 'onClick'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_addre, "field 'tvAddAddress'", TextView.class);
    // The raw view is kept here so unbind can detach its listener after the activity's field is
    // nulled.
    tvAddAddressView = view;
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
    ChangeAddressActivity target = this.target;
    // Clearing target first means a second unbind finds it null and throws instead of touching
    // already released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAddAddress = null;

    // Removing the listener drops its captured reference to the activity.
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
  }
}
