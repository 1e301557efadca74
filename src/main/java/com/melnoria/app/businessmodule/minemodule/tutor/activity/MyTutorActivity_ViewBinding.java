/*
 * Connects MyTutorActivity's eight view fields to their layout ids and sends taps on the WeChat
 * copy, phone copy and change-tutor views to its onClick. The three clickable views are also kept
 * in fields of this class, so unbind can detach their listeners; the other views are only nulled.
 * Each listener is a DebouncingOnClickListener, which drops clicks that come in quick succession,
 * and it passes the tapped view on so onClick can switch on its id.
 */
package com.melnoria.app.businessmodule.minemodule.tutor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class MyTutorActivity_ViewBinding implements Unbinder {
  private MyTutorActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View copyWechatView;
  private View copyPhoneView;
  private View changeTutorView;

  @UiThread
  public MyTutorActivity_ViewBinding(MyTutorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTutorActivity_ViewBinding(final MyTutorActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWxNumber = Utils.findRequiredViewAsType(source, R.id.tv_wx_number, "field 'tvWxNumber'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // Looked up first and cast afterwards, because each of these views serves both a field and the
    // click handler; the description string names both in any error.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_copy_wechat, "field 'ivCopyWechat' and method 'onClick'");
    target.ivCopyWechat = Utils.castView(view, R.id.iv_copy_wechat, "field 'ivCopyWechat'", ImageView.class);
    copyWechatView = view;
    // The listener holds the final target, so the activity stays reachable from this view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy_phone, "field 'ivCopyPhone' and method 'onClick'");
    target.ivCopyPhone = Utils.castView(view, R.id.iv_copy_phone, "field 'ivCopyPhone'", ImageView.class);
    copyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_tutor, "field 'tvChangeTutor' and method 'onClick'");
    target.tvChangeTutor = Utils.castView(view, R.id.tv_change_tutor, "field 'tvChangeTutor'", TextView.class);
    changeTutorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChangeTutorInstruction = Utils.findRequiredViewAsType(source, R.id.tv_change_tutor_instruction, "field 'tvChangeTutorInstruction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTutorActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvWxNumber = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.ivCopyWechat = null;
    target.ivCopyPhone = null;
    target.tvChangeTutor = null;
    target.tvChangeTutorInstruction = null;

    // Removing the listeners works even though the activity's fields are already null, because
    // this class kept its own references to the three views.
    copyWechatView.setOnClickListener(null);
    copyWechatView = null;
    copyPhoneView.setOnClickListener(null);
    copyPhoneView = null;
    changeTutorView.setOnClickListener(null);
    changeTutorView = null;
  }
}
