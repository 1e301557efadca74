/*
 * Binds LogistInfoActivity's annotated views to their layout ids and wires the copy view's clicks
 * to the activity's onClick, then undoes both in unbind. It must be built after the activity's
 * layout is in place, because each required lookup fails when its id is not found, and unbind can
 * run only once.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class LogistInfoActivity_ViewBinding implements Unbinder {
  private LogistInfoActivity target;

  private View view7f090661;

  @UiThread
  public LogistInfoActivity_ViewBinding(LogistInfoActivity target) {
    // The single-argument form searches the window's decor view, which contains the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogistInfoActivity_ViewBinding(final LogistInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // The copy view is looked up untyped first because it serves both as a field and as a click
    // source; the raw view is kept in view7f090661 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view7f090661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogistInfoActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvCompany = null;
    target.tvNo = null;
    target.llList = null;
    target.rlEmpty = null;
    target.tvCopy = null;

    view7f090661.setOnClickListener(null);
    view7f090661 = null;
  }
}
