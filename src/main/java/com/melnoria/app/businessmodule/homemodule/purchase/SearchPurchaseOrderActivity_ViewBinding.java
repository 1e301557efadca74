/*
 * Binds SearchPurchaseOrderActivity's views and clicks: the constructor looks up each required
 * view in the source view, assigns the target's fields and routes taps on the clear icon and the
 * cancel button to onViewClicked. unbind reverses this, and the target must be bound again before
 * reuse.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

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

public class SearchPurchaseOrderActivity_ViewBinding implements Unbinder {
  private SearchPurchaseOrderActivity target;

  /**
   * Kept so unbind can detach the clear button's listener.
   */
  private View view2131296923;

  private View view2131298090;

  @UiThread
  public SearchPurchaseOrderActivity_ViewBinding(SearchPurchaseOrderActivity target) {
    // Uses the window's decor view as source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPurchaseOrderActivity_ViewBinding(final SearchPurchaseOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of another type, with the quoted field
    // name in the message.
    target.vfEdit = Utils.findRequiredViewAsType(source, R.id.vf_edit, "field 'vfEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296923 = view;
    // The debouncing listener drops further taps that arrive in quick succession before passing
    // the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vf_cancel, "method 'onViewClicked'");
    view2131298090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPurchaseOrderActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vfEdit = null;
    target.ivClear = null;
    target.smartRefresh = null;
    target.recyclerView = null;

    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
  }
}
