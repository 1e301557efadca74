/*
 * Connects a ComDialog's view fields and click handler to its inflated layout. The constructor
 * finds each required id under a root view, stores the views in the dialog's fields, and sends
 * clicks on both buttons through debouncing listeners to ComDialog.onClick. unbind reverses this
 * by nulling the fields and detaching the listeners, and it can run only once.
 */
package com.melnoria.app.businessmodule.commonmodule.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class ComDialog_ViewBinding implements Unbinder {
  private ComDialog target;

  private View leftButton;
  private View rightButton;

  @UiThread
  public ComDialog_ViewBinding(ComDialog dialog) {
    // Uses the window's decor view as the root, so it only works after the dialog's content view
    // is set.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public ComDialog_ViewBinding(final ComDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_common_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_common_subtitle, "field 'tvSubTitle'", TextView.class);
    target.lineHorizontal = Utils.findRequiredView(source, R.id.dialog_common_line_horizontal, "field 'lineHorizontal'");
    target.lineVertical = Utils.findRequiredView(source, R.id.dialog_common_line_vertical, "field 'lineVertical'");
    View view;
    // The button view is also kept here so that unbind can detach its listener after the dialog's
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.dialog_common_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.dialog_common_left, "field 'btnLeft'", TextView.class);
    leftButton = view;
    // Quick repeat taps are dropped until the re-enable posted by the first tap runs, so onClick
    // is not fired twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_common_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.dialog_common_right, "field 'btnRight'", TextView.class);
    rightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComDialog target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.lineHorizontal = null;
    target.lineVertical = null;
    target.btnLeft = null;
    target.btnRight = null;

    leftButton.setOnClickListener(null);
    leftButton = null;
    rightButton.setOnClickListener(null);
    rightButton = null;
  }
}
