/*
 * Connects the new-password layout to SetNewPwdActivity. It stores five views in the activity's
 * fields and sends clicks on tv_login to the activity's onClick. The constructor needs the
 * inflated layout under the source view and throws if a view is missing or has the wrong type.
 * unbind clears the fields and the listener and may run only once.
 */
package com.melnoria.app.businessmodule.usermodule.login.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class SetNewPwdActivity_ViewBinding implements Unbinder {

  private SetNewPwdActivity target;

  /**
   * Kept so that unbind can detach the login button's listener.
   */
  private android.view.View tvLoginView;

  @UiThread
  public SetNewPwdActivity_ViewBinding(SetNewPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPwdActivity_ViewBinding(final SetNewPwdActivity target, View source) {
    this.target = target;

    View view;
    target.ivPwdShow = Utils.findRequiredViewAsType(source, R.id.iv_pwd_show, "field 'ivPwdShow'", ImageView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // Debounced, so a rapid double tap on the button produces one onClick and therefore at most
    // one password request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPwdShow = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.tvLogin = null;
    target.scrollView = null;

    // Clearing the listener drops its hold on the activity before the reference is released.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
