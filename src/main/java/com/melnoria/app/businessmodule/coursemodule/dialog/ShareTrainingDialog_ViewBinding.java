/*
 * Wires the dialog's three clickable views to its onViewClicked handler and removes that wiring on
 * unbind. Each view is looked up as required in the given root and kept in a field, so unbind can
 * detach its listener. Each view gets a debouncing listener that forwards the clicked view.
 */
package com.melnoria.app.businessmodule.coursemodule.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class ShareTrainingDialog_ViewBinding implements Unbinder {
  private ShareTrainingDialog target;

  private View view2131297415;

  private View view2131297078;

  private View view2131297055;

  @UiThread
  public ShareTrainingDialog_ViewBinding(ShareTrainingDialog target) {
    // With no explicit root, views are searched in the dialog window's decor view, so the content
    // view must be set before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareTrainingDialog_ViewBinding(final ShareTrainingDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_pic_rl, "method 'onViewClicked'");
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq, "method 'onViewClicked'");
    view2131297055 = view;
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
    // A second unbind throws, because target is already null after the first call; clearing each
    // listener stops the views from referencing the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
  }
}
