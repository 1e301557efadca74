/*
 * Binds EditAddressActivity's widget fields from a root view, the window's decor view by default.
 * It attaches debouncing click listeners that all forward to the activity's single onClick, which
 * tells the views apart by id. Five views get listeners: save, the area text, the area row, clear
 * and identify. The last two have no field in the activity and are held only here. unbind nulls
 * every bound field, detaches each listener and throws if it is called a second time.
 */
package com.melnoria.app.businessmodule.minemodule.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners after the activity's own
   * fields are cleared.
   */
  private View tvSaveView;

  private View tvAreaView;

  private View llChooseAreaView;

  private View tvEmptyView;

  private View tvIdentifyView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // The default root is the activity window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, using the quoted text to
    // name the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener ignores a click that comes right after one it has just handled, so a
    // fast double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in one step.
    target.tvShr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tvShr'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tagTel = Utils.findRequiredViewAsType(source, R.id.tag_tel, "field 'tagTel'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tagArea = Utils.findRequiredViewAsType(source, R.id.tag_area, "field 'tagArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_area, "field 'llChooseArea' and method 'onClick'");
    target.llChooseArea = Utils.castView(view, R.id.ll_choose_area, "field 'llChooseArea'", LinearLayout.class);
    llChooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.tagDefault = Utils.findRequiredViewAsType(source, R.id.tag_default, "field 'tagDefault'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.etTextContent = Utils.findRequiredViewAsType(source, R.id.et_text_content, "field 'etTextContent'", EditText.class);
    // tv_empty and tv_identify are bound for clicks only; onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_empty, "method 'onClick'");
    tvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identify, "method 'onClick'");
    tvIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.tvShr = null;
    target.etName = null;
    target.tagTel = null;
    target.etPhone = null;
    target.tagArea = null;
    target.tvArea = null;
    target.llChooseArea = null;
    target.etAddressDetail = null;
    target.tagDefault = null;
    target.cbCheck = null;
    target.etTextContent = null;

    // Each anonymous listener captures the activity, so detaching it releases that reference.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    llChooseAreaView.setOnClickListener(null);
    llChooseAreaView = null;
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
    tvIdentifyView.setOnClickListener(null);
    tvIdentifyView = null;
  }
}
