/*
 * Connects UserInfoActivity to its layout. It looks up the view fields and the five click targets,
 * assigns the fields on the activity, and routes every click to the activity's onClick. The
 * constructor must run before the activity touches any bound field. unbind reverses this by
 * nulling the fields and removing each listener, so the activity stops receiving clicks from these
 * views.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.index.view.RoundImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View ivAvatarView;

  private View llAuthenticationView;

  private View llRelatedWechatView;

  private View ivChangeNicknameView;

  private View viewAvatarView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no source view given, lookups start from the window's decor view, which contains the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error. iv_avatar is both a field and a click target, so the same View is cast into
    // the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display-only views are fetched with a type check and get no listener.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    target.ivNameRight = Utils.findRequiredViewAsType(source, R.id.iv_name_right, "field 'ivNameRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_authentication, "method 'onClick'");
    llAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_related_wechat, "method 'onClick'");
    llRelatedWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_nickname, "method 'onClick'");
    ivChangeNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_avatar, "method 'onClick'");
    viewAvatarView = view;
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
    UserInfoActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvRealName = null;
    target.tvWxName = null;
    target.ivNameRight = null;

    // Listeners are removed through the saved views, because the click-only rows have no field on
    // the activity to reach them by.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llAuthenticationView.setOnClickListener(null);
    llAuthenticationView = null;
    llRelatedWechatView.setOnClickListener(null);
    llRelatedWechatView = null;
    ivChangeNicknameView.setOnClickListener(null);
    ivChangeNicknameView = null;
    viewAvatarView.setOnClickListener(null);
    viewAvatarView = null;
  }
}
