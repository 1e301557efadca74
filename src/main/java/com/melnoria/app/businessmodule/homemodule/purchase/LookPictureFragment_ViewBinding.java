/*
 * Butter Knife binding for LookPictureFragment. The constructor finds the picture pager and the
 * counter text in source and stores them in the fragment's fields, and unbind sets them back to
 * null once.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.preview.view.MyViewPager;

public class LookPictureFragment_ViewBinding implements Unbinder {
  private LookPictureFragment target;

  @UiThread
  public LookPictureFragment_ViewBinding(LookPictureFragment target, View source) {
    this.target = target;

    // The pager is looked up as MyViewPager, so the layout must declare that class under
    // look_picture_pager or this throws.
    target.lookPicturePager = Utils.findRequiredViewAsType(source, R.id.look_picture_pager, "field 'lookPicturePager'", MyViewPager.class);
    target.lookPictureNum = Utils.findRequiredViewAsType(source, R.id.look_picture_num, "field 'lookPictureNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPictureFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookPicturePager = null;
    target.lookPictureNum = null;
  }
}
