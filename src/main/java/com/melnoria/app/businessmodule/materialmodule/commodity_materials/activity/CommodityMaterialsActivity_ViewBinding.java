/*
 * Fills CommodityMaterialsActivity's refresh layout and recycler view fields from a view, and
 * unbind clears them. The one-argument constructor binds against the activity window's decor view,
 * so it only works after the content view has been set.
 */
package com.melnoria.app.businessmodule.materialmodule.commodity_materials.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityMaterialsActivity_ViewBinding implements Unbinder {
  private CommodityMaterialsActivity target;

  @UiThread
  public CommodityMaterialsActivity_ViewBinding(CommodityMaterialsActivity target) {
    // The decor view holds the whole window hierarchy, so the ids are found wherever they sit in
    // the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityMaterialsActivity_ViewBinding(CommodityMaterialsActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityMaterialsActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
