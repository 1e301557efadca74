/*
 * Binds SearchMembersActivity's annotated views and click handler. The constructor looks up each
 * required view by id and casts it into its field, then routes clicks on the clear icon and the
 * cancel view to onViewClicked through debouncing listeners. The two click views are kept so
 * unbind can detach their listeners; unbind clears the target first and throws if called again.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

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

public class SearchMembersActivity_ViewBinding implements Unbinder {
  private SearchMembersActivity target;

  /**
   * Holds the iv_clear view, and the next field holds vf_cancel, so unbind can remove their click
   * listeners.
   */
  private View view2131296923;

  private View view2131298090;

  @UiThread
  public SearchMembersActivity_ViewBinding(SearchMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMembersActivity_ViewBinding(final SearchMembersActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.vfEdit = Utils.findRequiredViewAsType(source, R.id.vf_edit, "field 'vfEdit'", EditText.class);
    // The clear icon is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    // castView only checks the type of the view already found; it does not search the layout
    // again.
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vf_cancel, "method 'onViewClicked'");
    view2131298090 = view;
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
    SearchMembersActivity target = this.target;
    // Clearing target before the fields makes a second call fail instead of acting on views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.vfEdit = null;
    target.ivClear = null;

    // Removing each listener drops its reference to the activity before the stored view is
    // released.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
  }
}
