/*
 * Looks up the name, phone, address and checkbox views in a given source view and stores them in
 * AddressAdapter's bound fields; unbind nulls them along with the stored target. Both construction
 * and unbinding are marked for the UI thread, and each lookup is required, so a missing id fails
 * at construction.
 */
package com.melnoria.app.businessmodule.minemodule.address.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class AddressAdapter_ViewBinding implements Unbinder {
  private AddressAdapter target;

  @UiThread
  public AddressAdapter_ViewBinding(AddressAdapter target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter target = this.target;
    // Throws on a second call, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.cbCheck = null;
  }
}
