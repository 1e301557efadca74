/*
 * Finds the six row views of ManageAddressAdapter in a source view and assigns them to its fields;
 * unbind reverses this by nulling every field. Each lookup is required, so a layout lacking any of
 * these ids fails when the binding is built rather than later.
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

public class ManageAddressAdapter_ViewBinding implements Unbinder {
  private ManageAddressAdapter target;

  @UiThread
  public ManageAddressAdapter_ViewBinding(ManageAddressAdapter target, View source) {
    this.target = target;

    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAddressAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    this.target = null;

    target.tvUsername = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.cbCheck = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}
