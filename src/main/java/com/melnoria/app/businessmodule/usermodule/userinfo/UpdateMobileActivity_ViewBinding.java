/*
 * Connects UpdateMobileActivity's fields to the views of its layout and sends clicks on the
 * get-code and verify views to onViewClicked. Both click listeners are debouncing listeners.
 * unbind nulls every bound field and removes both listeners, and it throws if it is called a
 * second time.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class UpdateMobileActivity_ViewBinding implements Unbinder {
  private UpdateMobileActivity target;

  /**
   * Kept so unbind can remove the click listener from this view after the target's fields are
   * cleared.
   */
  private View viewGetCode;

  private View viewVerify;

  @UiThread
  public UpdateMobileActivity_ViewBinding(UpdateMobileActivity target) {
    // Looks views up in the activity's decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMobileActivity_ViewBinding(final UpdateMobileActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with a message naming the field when the id is absent or the view
    // has another type.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.llCode = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    // Taps that arrive before the debouncing listener re-enables itself on the next main-thread
    // pass are ignored, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    viewVerify = view;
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
    UpdateMobileActivity target = this.target;
    // Calling unbind twice throws instead of failing on the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.llCode = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvVerify = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
  }
}
