/*
 * Connects the quick-login layout to QuickLoginActivity. It looks up six views and stores them in
 * the activity's fields, and sends clicks on seven views to the activity's single onClick, which
 * must tell them apart by view id. The constructor does every lookup and listener setup at once,
 * so the layout must already be inflated under the given source view. unbind reverses all of it
 * and may run only once.
 */
package com.melnoria.app.businessmodule.usermodule.login.index;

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

public class QuickLoginActivity_ViewBinding implements Unbinder {

  private QuickLoginActivity target;

  /**
   * These seven fields hold the clicked views so unbind can clear their listeners. ll_wechat,
   * rl_back, ll_login_by_pwd and iv_check_btn have no activity field, so this class is where
   * unbind finds them.
   */
  private android.view.View tvVerifyView;

  private android.view.View tvAgreementView;

  private android.view.View ivClearPhoneView;

  private android.view.View llWechatView;

  private android.view.View rlBackView;

  private android.view.View llLoginByPwdView;

  private android.view.View ivCheckBtnView;

  @UiThread
  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // Uses the window's decor view as the root, so a view anywhere in the activity's hierarchy can
    // be found; call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the error names the field and method from
    // the description string. castView then checks the type, so a layout mismatch fails here
    // rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    tvVerifyView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap on verify gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no click handling, so unbind only has to null their fields.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.viewAgreement = Utils.findRequiredView(source, R.id.view_agreement, "field 'viewAgreement'");
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onClick'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    ivClearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding: the activity keeps no field for this view, and the description string
    // names just the method.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_by_pwd, "method 'onClick'");
    llLoginByPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_btn, "method 'onClick'");
    ivCheckBtnView = view;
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
    QuickLoginActivity target = this.target;
    // A second call throws, so the owner must call unbind exactly once; afterwards this object
    // holds no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVerify = null;
    target.tvAgreement = null;
    target.etPhone = null;
    target.ivCheck = null;
    target.viewAgreement = null;
    target.ivClearPhone = null;

    // Listeners are cleared before the references are dropped, because each listener captures the
    // activity and would keep it reachable from the view.
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    ivClearPhoneView.setOnClickListener(null);
    ivClearPhoneView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llLoginByPwdView.setOnClickListener(null);
    llLoginByPwdView = null;
    ivCheckBtnView.setOnClickListener(null);
    ivCheckBtnView = null;
  }
}
