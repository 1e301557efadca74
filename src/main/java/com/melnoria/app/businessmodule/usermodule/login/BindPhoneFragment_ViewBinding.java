/*
 * Wires BindPhoneFragment to its layout: the constructor finds each required view in source by id
 * and stores it in the fragment's field. It routes taps on tv_verify, get_code_txt, tv_agreement
 * and iv_check_btn to onViewClicked through DebouncingOnClickListener, which drops rapid repeat
 * taps. The four clicked views are also kept here so unbind can detach their listeners; unbind
 * then nulls every fragment field, and a second call throws IllegalStateException.
 */
package com.melnoria.app.businessmodule.usermodule.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.uikit.edits.CodeEditView;
import com.melnoria.app.R;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  private BindPhoneFragment target;

  private View view2131298054;

  private View view2131296701;

  private View view2131297853;

  private View view2131296921;

  @UiThread
  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing from the layout or the view has
    // the wrong type, so layout edits must keep these ids and types.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    // Kept so unbind can remove the listener later; this field holds tv_verify.
    view2131298054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_code_verify = Utils.findRequiredViewAsType(source, R.id.tv_code_verify, "field 'tv_code_verify'", TextView.class);
    target.bindPhonePhonell = Utils.findRequiredViewAsType(source, R.id.bind_phone_phonell, "field 'bindPhonePhonell'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.get_code_txt, "field 'getCodeTxt' and method 'onViewClicked'");
    target.getCodeTxt = Utils.castView(view, R.id.get_code_txt, "field 'getCodeTxt'", TextView.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeEditView = Utils.findRequiredViewAsType(source, R.id.codeEditView, "field 'codeEditView'", CodeEditView.class);
    target.bindPhoneCodell = Utils.findRequiredViewAsType(source, R.id.bind_phone_codell, "field 'bindPhoneCodell'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.viewAgreement = Utils.findRequiredView(source, R.id.view_agreement, "field 'viewAgreement'");
    // tv_agreement and iv_check_btn only get click handling; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view2131297853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_btn, "method 'onViewClicked'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneFragment target = this.target;
    // target doubles as the bound flag; it is nulled first, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvVerify = null;
    target.tv_code_verify = null;
    target.bindPhonePhonell = null;
    target.getCodeTxt = null;
    target.codeEditView = null;
    target.bindPhoneCodell = null;
    target.ivCheck = null;
    target.viewAgreement = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous click listeners.
    view2131298054.setOnClickListener(null);
    view2131298054 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131297853.setOnClickListener(null);
    view2131297853 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
