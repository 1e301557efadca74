/*
 * Binds ForgetPwdFragment's etPhone and tvVerify to views found in the source layout. Clicks on
 * tv_verify go to the fragment's onClick through a DebouncingOnClickListener, which drops rapid
 * repeat taps. unbind clears the fields and the listener; it may run only once, because a second
 * call throws.
 */
package com.melnoria.app.businessmodule.usermodule.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class ForgetPwdFragment_ViewBinding implements Unbinder {
  private ForgetPwdFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131298054;

  @UiThread
  public ForgetPwdFragment_ViewBinding(final ForgetPwdFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    view2131298054 = view;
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
    ForgetPwdFragment target = this.target;
    // target is nulled by the first unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvVerify = null;

    view2131298054.setOnClickListener(null);
    view2131298054 = null;
  }
}
