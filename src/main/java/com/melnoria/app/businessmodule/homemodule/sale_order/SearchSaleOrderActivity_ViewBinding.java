/*
 * Connects SearchSaleOrderActivity's annotated fields and click handler to views found in its
 * layout. The constructor looks up each view by id, stores it in the activity, and routes clicks
 * on the clear icon and cancel button to onViewClicked through a debouncing listener. unbind
 * undoes all of this and may run only once.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchSaleOrderActivity_ViewBinding implements Unbinder {
  private SearchSaleOrderActivity target;

  private View ivClearView;

  private View vfCancelView;

  @UiThread
  public SearchSaleOrderActivity_ViewBinding(SearchSaleOrderActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSaleOrderActivity_ViewBinding(final SearchSaleOrderActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.vfEdit = Utils.findRequiredViewAsType(source, R.id.vf_edit, "field 'vfEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    // The view is kept so unbind can remove its listener.
    ivClearView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap on clear or cancel calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vf_cancel, "method 'onViewClicked'");
    vfCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSaleOrderActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it holds no views after unbinding.
    target.vfEdit = null;
    target.ivClear = null;
    target.smartRefresh = null;
    target.recyclerView = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    vfCancelView.setOnClickListener(null);
    vfCancelView = null;
  }
}
