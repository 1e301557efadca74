/*
 * Connects the search pick-up order screen's edit box, clear icon, refresh layout and list to
 * fields of the activity, and sends clicks on the clear icon and the cancel view to the activity's
 * onViewClicked method. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. unbind clears those fields and listeners and works
 * once only.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up;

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

public class SearchPickUpOrderActivity_ViewBinding implements Unbinder {
  private SearchPickUpOrderActivity target;

  private View ivClearView;

  private View vfCancelView;

  @UiThread
  public SearchPickUpOrderActivity_ViewBinding(SearchPickUpOrderActivity target) {
    // The decor view is used as the root so any view in the activity's content can be found, so
    // this must run after the content view is set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPickUpOrderActivity_ViewBinding(
      final SearchPickUpOrderActivity target, View source) {
    this.target = target;

    View view;
    target.vfEdit = Utils.findRequiredViewAsType(source, R.id.vf_edit, "field 'vfEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // Butterknife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The cancel view has no field on the activity and is kept only in vfCancelView so unbind can
    // detach its listener.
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
    SearchPickUpOrderActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vfEdit = null;
    target.ivClear = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    vfCancelView.setOnClickListener(null);
    vfCancelView = null;
  }
}
