// Generated code from Butter Knife. Do not modify!
package com.melnoria.app.businessmodule.homemodule.financial_management.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melnoria.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for PurchaseMoneyFragment. The constructor looks up two views in source and
 * assigns them to the fragment's fields, and unbind clears those fields again.
 */
public class PurchaseMoneyFragment_ViewBinding implements Unbinder {
  private PurchaseMoneyFragment target;

  @UiThread
  public PurchaseMoneyFragment_ViewBinding(PurchaseMoneyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view has another type, and
    // the message names the field.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseMoneyFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
