// Generated code from Butter Knife. Do not modify!
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melnoria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for PurchaseOrderFragment. The constructor puts the list and its
 * SmartRefreshLayout from source into the fragment's fields, and unbind clears them.
 */
public class PurchaseOrderFragment_ViewBinding implements Unbinder {
  private PurchaseOrderFragment target;

  @UiThread
  public PurchaseOrderFragment_ViewBinding(PurchaseOrderFragment target, View source) {
    this.target = target;

    // A missing or mistyped recyclerView throws at bind time, naming the field, instead of leaving
    // the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseOrderFragment target = this.target;
    // target is nulled on the first unbind, so any repeat call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
