/*
 * Binds the progress_desc TextView into DownloadDialog.tvProgressDesc and clears that field on
 * unbind. Calling unbind a second time throws, because the first call sets target to null.
 */
package com.melnoria.app.businessmodule.materialmodule.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class DownloadDialog_ViewBinding implements Unbinder {
  private DownloadDialog target;

  @UiThread
  public DownloadDialog_ViewBinding(DownloadDialog target) {
    // The search starts from the decor view, which works because DownloadDialog calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadDialog_ViewBinding(DownloadDialog target, View source) {
    this.target = target;

    target.tvProgressDesc = Utils.findRequiredViewAsType(source, R.id.progress_desc, "field 'tvProgressDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgressDesc = null;
  }
}
