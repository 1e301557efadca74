// Generated code from Butter Knife. Do not modify!
package com.melnoria.app.businessmodule.homemodule.sale_order;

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
 * Sets a SaleIncomeFragment's recycler view and refresh layout from its inflated view, and clears
 * both again in unbind.
 */
public class SaleIncomeFragment_ViewBinding implements Unbinder {
  private SaleIncomeFragment target;

  @UiThread
  public SaleIncomeFragment_ViewBinding(SaleIncomeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is of another type, so the layout must hold both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleIncomeFragment target = this.target;
    // A second call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on the old views.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
