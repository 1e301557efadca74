// Generated code from Butter Knife. Do not modify!
package com.melnoria.app.businessmodule.usermodule.login.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnoria.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PwdLoginActivity's view fields and click handlers to the views in its layout. Each
 * required view is looked up by id, and a missing one makes the lookup fail. Eight views route
 * their clicks to target.onClick through DebouncingOnClickListener. unbind undoes all of this, and
 * it can run only once.
 */
public class PwdLoginActivity_ViewBinding implements Unbinder {
  private PwdLoginActivity target;

  /**
   * These eight fields keep the clickable views so that unbind can remove their listeners. The
   * activity does not hold rl_back, ll_login_by_code, ll_wechat, tv_forget or iv_check_btn in
   * fields of its own.
   */
  private View view2131297371;

  private View view2131297375;

  private View view2131297271;

  private View view2131297058;

  private View view2131297372;

  private View view2131297373;

  private View view2131297374;

  private View view2131297305;

  @UiThread
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // Uses the activity's decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it to EditText in one step. The quoted text names the field in the
    // error message if the lookup fails.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onClick'");
    target.ivClearPhone = Utils.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'", ImageView.class);
    view2131297371 = view;
    // The debouncing listener drops rapid repeat taps, and each click is forwarded to the single
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    // Bound as a plain View, with no cast and no click handler.
    target.viewAgreement = Utils.findRequiredView(source, R.id.view_agreement, "field 'viewAgreement'");
    // Only a click handler is bound for this view, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_by_code, "method 'onClick'");
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_btn, "method 'onClick'");
    view2131297305 = view;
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
    PwdLoginActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity after unbinding.
    target.etPhone = null;
    target.ivClearPhone = null;
    target.etPwd = null;
    target.tvLogin = null;
    target.ivCheck = null;
    target.tvAgreement = null;
    target.scrollView = null;
    target.viewAgreement = null;

    // Each listener is removed before its field is cleared, so the view no longer refers to the
    // activity.
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
