/*
 * Links the activity's annotated fields to views found by id under a root view, and sends clicks
 * on the upload button to onViewClicked through ButterKnife's debouncing listener. unbind reverses
 * all of this and may be called only once.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMaterialActivity_ViewBinding implements Unbinder {
  private MyMaterialActivity target;

  private View tvUploadMaterialView;

  @UiThread
  public MyMaterialActivity_ViewBinding(MyMaterialActivity target) {
    // When only the activity is given, views are looked up under its window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMaterialActivity_ViewBinding(final MyMaterialActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails when binding rather than later.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_material, "field 'tvUploadMaterial' and method 'onViewClicked'");
    target.tvUploadMaterial = Utils.castView(view, R.id.tv_upload_material, "field 'tvUploadMaterial'", TextView.class);
    // Kept so that unbind can detach the click listener.
    tvUploadMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMaterialActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvUploadMaterial = null;

    tvUploadMaterialView.setOnClickListener(null);
    tvUploadMaterialView = null;
  }
}
