/*
 * Connects UserSignatureActivity to its layout. The back and submit views are stored on the
 * activity and also routed to onViewClicked, while the edit box and counter are only stored.
 * unbind clears those four fields and both listeners, and it can run only once.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class UserSignatureActivity_ViewBinding implements Unbinder {
  private UserSignatureActivity target;

  private View userSignatureBackView;

  private View userSignatureSubmitView;

  @UiThread
  public UserSignatureActivity_ViewBinding(UserSignatureActivity target) {
    // With no source view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSignatureActivity_ViewBinding(final UserSignatureActivity target, View source) {
    this.target = target;

    View view;
    // The id must exist in the layout or the lookup throws. The same view then fills the field
    // after a type check and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.user_signature_back, "field 'userSignatureBack' and method 'onViewClicked'");
    target.userSignatureBack = Utils.castView(view, R.id.user_signature_back, "field 'userSignatureBack'", FrameLayout.class);
    userSignatureBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_signature_submit, "field 'userSignatureSubmit' and method 'onViewClicked'");
    target.userSignatureSubmit = Utils.castView(view, R.id.user_signature_submit, "field 'userSignatureSubmit'", TextView.class);
    userSignatureSubmitView = view;
    // Debouncing drops a click that arrives before the previous one is handled. This works
    // alongside the activity disabling submit itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userSignatureEdit = Utils.findRequiredViewAsType(source, R.id.user_signature_edit, "field 'userSignatureEdit'", EditText.class);
    target.userSignatureNum = Utils.findRequiredViewAsType(source, R.id.user_signature_num, "field 'userSignatureNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSignatureActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userSignatureBack = null;
    target.userSignatureSubmit = null;
    target.userSignatureEdit = null;
    target.userSignatureNum = null;

    // The listeners are removed through the saved views, not through the activity fields that were
    // just nulled.
    userSignatureBackView.setOnClickListener(null);
    userSignatureBackView = null;
    userSignatureSubmitView.setOnClickListener(null);
    userSignatureSubmitView = null;
  }
}
