/*
 * Binds the activity's view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given. Every lookup is required, so a missing or wrongly typed view throws at bind
 * time instead of leaving a null field.
 */
package com.melnoria.app.businessmodule.materialmodule.material_classification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MaterialClassificationActivity_ViewBinding implements Unbinder {
  private MaterialClassificationActivity target;

  @UiThread
  public MaterialClassificationActivity_ViewBinding(MaterialClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialClassificationActivity_ViewBinding(MaterialClassificationActivity target,
      View source) {
    this.target = target;

    target.ivClassificationImage = Utils.findRequiredViewAsType(source, R.id.iv_classification_image, "field 'ivClassificationImage'", ImageView.class);
    target.tvClassificationName = Utils.findRequiredViewAsType(source, R.id.tv_classification_name, "field 'tvClassificationName'", TextView.class);
    target.tvClassificationContent = Utils.findRequiredViewAsType(source, R.id.tv_classification_content, "field 'tvClassificationContent'", TextView.class);
    target.materialTabLayout = Utils.findRequiredViewAsType(source, R.id.material_tabLayout, "field 'materialTabLayout'", SlidingTabLayout.class);
    target.materialViewPage = Utils.findRequiredViewAsType(source, R.id.material_viewpager, "field 'materialViewPage'", ViewPager.class);
    // emptyView is bound as a plain View, so no type check is made for it.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialClassificationActivity target = this.target;
    // A second unbind is an error; the target reference is dropped before the fields are nulled,
    // so this binder no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClassificationImage = null;
    target.tvClassificationName = null;
    target.tvClassificationContent = null;
    target.materialTabLayout = null;
    target.materialViewPage = null;
    target.emptyView = null;
  }
}
