/*
 * Binds and clears the three views of MaterialClassificationFragment. The constructor looks up the
 * tab list, the material list and the refresh layout in the inflated view and stores them in the
 * fragment's fields, and unbind sets them back to null.
 */
package com.melnoria.app.businessmodule.materialmodule.material_classification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialClassificationFragment_ViewBinding implements Unbinder {
  private MaterialClassificationFragment target;

  @UiThread
  public MaterialClassificationFragment_ViewBinding(MaterialClassificationFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.tabRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_recyclerView, "field 'tabRecyclerView'", RecyclerView.class);
    target.materialRecyclerView = Utils.findRequiredViewAsType(source, R.id.material_recyclerView, "field 'materialRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialClassificationFragment target = this.target;
    // unbind clears target, so it works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRecyclerView = null;
    target.materialRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
