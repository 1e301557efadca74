/*
 * Binds the detail page's views by id into the activity's fields and forwards edit-button clicks
 * to onViewClicked. The constructor does the lookups, and unbind undoes them in the same order of
 * fields. A binding can be cleared once; a second unbind throws.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.melnoria.app.widget.ExpandableTextView;

public class MaterialDetailActivity_ViewBinding implements Unbinder {
  private MaterialDetailActivity target;

  private View tvChangView;

  @UiThread
  public MaterialDetailActivity_ViewBinding(MaterialDetailActivity target) {
    // With no root view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialDetailActivity_ViewBinding(final MaterialDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is missing or the
    // view has another type.
    target.ivMaterialAvatar = Utils.findRequiredViewAsType(source, R.id.iv_material_avatar, "field 'ivMaterialAvatar'", ImageView.class);
    target.tvMaterialNickname = Utils.findRequiredViewAsType(source, R.id.tv_material_nickname, "field 'tvMaterialNickname'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMaterialTime = Utils.findRequiredViewAsType(source, R.id.tv_material_time, "field 'tvMaterialTime'", TextView.class);
    target.tvMaterialContent = Utils.findRequiredViewAsType(source, R.id.tv_material_content, "field 'tvMaterialContent'", ExpandableTextView.class);
    target.tvShareNumber = Utils.findRequiredViewAsType(source, R.id.tv_share_number, "field 'tvShareNumber'", TextView.class);
    target.materialPictureRecycler = Utils.findRequiredViewAsType(source, R.id.material_picture_recycler, "field 'materialPictureRecycler'", RecyclerView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_chang, "field 'tvChang' and method 'onViewClicked'");
    target.tvChang = Utils.castView(view, R.id.tv_chang, "field 'tvChang'", TextView.class);
    // The view is kept here so unbind can remove its listener after the field has been cleared.
    tvChangView = view;
    // A debounced listener forwards tv_chang clicks to onViewClicked, which applies its own
    // isClickAllowed check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialDetailActivity target = this.target;
    // target is set to null before the fields are cleared, which is why a second unbind reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMaterialAvatar = null;
    target.tvMaterialNickname = null;
    target.tvStatus = null;
    target.tvMaterialTime = null;
    target.tvMaterialContent = null;
    target.tvShareNumber = null;
    target.materialPictureRecycler = null;
    target.llList = null;
    target.tvChang = null;

    // Removing the listener drops the listener's reference to the activity.
    tvChangView.setOnClickListener(null);
    tvChangView = null;
  }
}
