/*
 * Fills the two @BindView fields of ProgressLoginDialog by looking up required views by id, and
 * clears them again on unbind.
 */
package com.melnoria.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class ProgressLoginDialog_ViewBinding implements Unbinder {
  private ProgressLoginDialog target;

  @UiThread
  public ProgressLoginDialog_ViewBinding(ProgressLoginDialog target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressLoginDialog_ViewBinding(ProgressLoginDialog target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progressDesc = Utils.findRequiredViewAsType(source, R.id.progress_desc, "field 'progressDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressLoginDialog target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.progressDesc = null;
  }
}
