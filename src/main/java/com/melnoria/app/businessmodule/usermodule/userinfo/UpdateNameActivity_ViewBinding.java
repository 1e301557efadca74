// Generated code from Butter Knife. Do not modify!
package com.melnoria.app.businessmodule.usermodule.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melnoria.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets UpdateNameActivity's one field, etNickName, from the view with id et_nick_name. unbind
 * nulls the field and throws if the bindings are already cleared.
 */
public class UpdateNameActivity_ViewBinding implements Unbinder {
  private UpdateNameActivity target;

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    // Searches the activity's whole window, through its decor view, for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target, View source) {
    this.target = target;

    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared, because no click listener was attached here.
    target.etNickName = null;
  }
}
