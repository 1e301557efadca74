/*
 * Binds the activity's pdfView field to the PDFView with id pdfView and sets it back to null on
 * unbind. The lookup uses the window's decor view unless another root view is given. Unbinding
 * twice throws, because the first call clears target.
 */
package com.melnoria.app.businessmodule.materialmodule.materiel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.pdfview.PDFView;
import com.melnoria.app.R;

public class PreviewAreaActivity_ViewBinding implements Unbinder {
  private PreviewAreaActivity target;

  @UiThread
  public PreviewAreaActivity_ViewBinding(PreviewAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewAreaActivity_ViewBinding(PreviewAreaActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
