/*
 * Butter Knife binding for UploadIDsActivity. It looks up the name field, the ID number text, the
 * two ID image views and their placeholder views, and it routes clicks on the next button and on
 * both image layouts to the activity's onClick. The constructor needs the activity's layout to be
 * in place, because each required lookup throws when its id is missing. unbind clears the
 * activity's fields and detaches the listeners, and a second call throws.
 */
package com.melnoria.app.businessmodule.settingmodule.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class UploadIDsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private UploadIDsActivity target;

  /**
   * Views that received click listeners are kept so that unbind can detach them.
   */
  private View next;

  private View idImg0LayoutView;

  private View idImg1LayoutView;

  @UiThread
  public UploadIDsActivity_ViewBinding(UploadIDsActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadIDsActivity_ViewBinding(final UploadIDsActivity target, View source) {
    this.target = target;

    View view;
    target.card_id = Utils.findRequiredViewAsType(source, R.id.card_id, "field 'card_id'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.id_img0 = Utils.findRequiredViewAsType(source, R.id.id_img0, "field 'id_img0'", ImageView.class);
    target.id_img1 = Utils.findRequiredViewAsType(source, R.id.id_img1, "field 'id_img1'", ImageView.class);
    // next is both a bound field and a click source, so the plain view is fetched first, then cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    next = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // passing one on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_img0_text = Utils.findRequiredView(source, R.id.view_img0_text, "field 'view_img0_text'");
    target.view_img1_text = Utils.findRequiredView(source, R.id.view_img1_text, "field 'view_img1_text'");
    // The image layouts are click targets only, and no activity field holds them.
    view = Utils.findRequiredView(source, R.id.id_img0_layout, "method 'onClick'");
    idImg0LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_img1_layout, "method 'onClick'");
    idImg1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadIDsActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_id = null;
    target.name = null;
    target.id_img0 = null;
    target.id_img1 = null;
    target.next = null;
    target.view_img0_text = null;
    target.view_img1_text = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    next.setOnClickListener(null);
    next = null;
    idImg0LayoutView.setOnClickListener(null);
    idImg0LayoutView = null;
    idImg1LayoutView.setOnClickListener(null);
    idImg1LayoutView = null;
  }
}
