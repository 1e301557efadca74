/*
 * Binds the activity's recyclerView field to the view with id recyclerView and sets the field back
 * to null on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set. A missing view, or one of another type, makes the lookup
 * fail.
 */
package com.melnoria.app.businessmodule.materialmodule.materiel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class ComprehensiveMaterielActivity_ViewBinding implements Unbinder {
  private ComprehensiveMaterielActivity target;

  @UiThread
  public ComprehensiveMaterielActivity_ViewBinding(ComprehensiveMaterielActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComprehensiveMaterielActivity_ViewBinding(ComprehensiveMaterielActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveMaterielActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
