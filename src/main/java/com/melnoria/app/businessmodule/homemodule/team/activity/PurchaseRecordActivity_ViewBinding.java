/*
 * Connects PurchaseRecordActivity's annotated fields and click handler to its layout. The
 * one-argument constructor searches the activity's decor view; the two-argument one looks up each
 * required view by id and casts it into its field. Clicks on the start date, end date and search
 * views are routed to onClick through debouncing listeners. Those three views are kept so unbind
 * can detach their listeners; unbind clears the target first and throws if called again.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseRecordActivity_ViewBinding implements Unbinder {
  private PurchaseRecordActivity target;

  /**
   * Holds the ll_start_time view so unbind can remove its click listener. The next two fields do
   * the same for ll_end_time and tv_search.
   */
  private View view2131297067;

  private View view2131297029;

  private View view2131298005;

  @UiThread
  public PurchaseRecordActivity_ViewBinding(PurchaseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseRecordActivity_ViewBinding(final PurchaseRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an error naming the field if the layout lacks the id or the view has
    // another type.
    target.tvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'tvTitleTip'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlSearchView = Utils.findRequiredViewAsType(source, R.id.rl_search_view, "field 'rlSearchView'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onClick'");
    view2131297067 = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // accepted one, so a double tap does not open two pickers or send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onClick'");
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131298005 = view;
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
    PurchaseRecordActivity target = this.target;
    // Clearing target first makes a second call fail instead of touching views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleTip = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.recyclerView = null;
    target.rlSearchView = null;
    target.smartRefreshLayout = null;

    // Removing each listener drops its reference to the activity before the stored view is
    // released.
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131298005.setOnClickListener(null);
    view2131298005 = null;
  }
}
