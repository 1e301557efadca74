/*
 * Finds the three action rows of MaterialCopyWritingDialog and gives each one a debouncing click
 * listener that forwards the tapped view to onViewClicked. It keeps references to the rows so that
 * unbind can remove those listeners. Each lookup throws if its id is missing from the layout.
 */
package com.melnoria.app.businessmodule.materialmodule.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class MaterialCopyWritingDialog_ViewBinding implements Unbinder {
  private MaterialCopyWritingDialog target;

  private View llShareWechat;

  private View llShareMoment;

  private View llSaveAlbum;

  @UiThread
  public MaterialCopyWritingDialog_ViewBinding(MaterialCopyWritingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialCopyWritingDialog_ViewBinding(final MaterialCopyWritingDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'onViewClicked'");
    llShareWechat = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run, so a quick second tap on any bound row is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_moment, "method 'onViewClicked'");
    llShareMoment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_album, "method 'onViewClicked'");
    llSaveAlbum = view;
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
    // The dialog has no bound fields, so unbind only removes the click listeners. Calling it again
    // throws once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llShareWechat.setOnClickListener(null);
    llShareWechat = null;
    llShareMoment.setOnClickListener(null);
    llShareMoment = null;
    llSaveAlbum.setOnClickListener(null);
    llSaveAlbum = null;
  }
}
