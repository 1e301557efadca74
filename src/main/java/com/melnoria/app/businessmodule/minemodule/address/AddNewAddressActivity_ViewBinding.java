/*
 * Binds AddNewAddressActivity's annotated fields to views found under a root view. Clicks on six
 * views are routed to target.onClick through debouncing listeners. Each click-bound view is also
 * kept in a field of its own so unbind can detach its listener. unbind then clears the target's
 * fields and those references; it may run only once.
 */
package com.melnoria.app.businessmodule.minemodule.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private AddNewAddressActivity target;

  /**
   * One reference per click-bound view, kept only so unbind can remove its listener.
   */
  private View view7f0802b6;

  private View view7f0801ba;

  private View view7f0802d4;

  private View view7f0802b8;

  private View view7f08026a;

  private View view7f0802be;

  @UiThread
  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    // Uses the activity window's decor view as the root to search for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id stops binding with an exception; the description text names the field and
    // method for that message.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0802b6 = view;
    // The debouncing listener drops a repeat click that arrives right after another, so one tap
    // sends a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are looked up and cast in one step.
    target.tvShr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tvShr'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view7f0802d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.tagDefault = Utils.findRequiredViewAsType(source, R.id.tag_default, "field 'tagDefault'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_area, "field 'llChooseArea' and method 'onClick'");
    target.llChooseArea = Utils.castView(view, R.id.ll_choose_area, "field 'llChooseArea'", LinearLayout.class);
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.etTextContent = Utils.findRequiredViewAsType(source, R.id.et_text_content, "field 'etTextContent'", EditText.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.address_default_view, "field 'defaultView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.zsq_address_commit, "field 'zsq_address_commit' and method 'onClick'");
    target.zsq_address_commit = Utils.castView(view, R.id.zsq_address_commit, "field 'zsq_address_commit'", TextView.class);
    view7f0802be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_empty and tv_identify have no field in the activity; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_empty, "method 'onClick'");
    view7f0802b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identify, "method 'onClick'");
    view7f08026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The activity's view fields are nulled first, then each stored view loses its listener and is
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddNewAddressActivity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.tvShr = null;
    target.etName = null;
    target.tvArea = null;
    target.etAddressDetail = null;
    target.tagDefault = null;
    target.etPhone = null;
    target.llChooseArea = null;
    target.cb_check = null;
    target.etTextContent = null;
    target.defaultView = null;
    target.zsq_address_commit = null;

    view7f0802b6.setOnClickListener(null);
    view7f0802b6 = null;
    view7f0802d4.setOnClickListener(null);
    view7f0802d4 = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f0802be.setOnClickListener(null);
    view7f0802be = null;
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
    view7f08026a.setOnClickListener(null);
    view7f08026a = null;
  }
}
