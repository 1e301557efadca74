/*
 * Connects ChangeInviteActivity's et_pwd and tv_verify fields to the views with the matching ids,
 * and nulls them again on unbind. The one-argument constructor searches the activity window's
 * decor view, and findRequiredViewAsType fails when a view is missing or of the wrong type.
 */
package com.melnoria.app.businessmodule.minemodule.tutor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class ChangeInviteActivity_ViewBinding implements Unbinder {
  private ChangeInviteActivity target;

  @UiThread
  public ChangeInviteActivity_ViewBinding(ChangeInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeInviteActivity_ViewBinding(ChangeInviteActivity target, View source) {
    this.target = target;

    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.tv_verify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tv_verify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeInviteActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd = null;
    target.tv_verify = null;
  }
}
