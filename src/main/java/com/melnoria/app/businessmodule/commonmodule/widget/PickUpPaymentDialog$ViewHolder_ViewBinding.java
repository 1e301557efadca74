/*
 * Binds each view field of PickUpPaymentDialog.ViewHolder to its widget inside a given root view,
 * and clears those fields again on unbind. The constructor looks up every id in the source view
 * and casts it to the field's declared type; ButterKnife.bind in the holder's constructor reaches
 * this class by its name. Unbinding works once per instance, because a second call finds the
 * target already null.
 */
package com.melnoria.app.businessmodule.commonmodule.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class PickUpPaymentDialog$ViewHolder_ViewBinding implements Unbinder {
  private PickUpPaymentDialog.ViewHolder target;

  @UiThread
  public PickUpPaymentDialog$ViewHolder_ViewBinding(PickUpPaymentDialog.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so the source must contain all nine ids.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.checkBoxZfb = Utils.findRequiredViewAsType(source, R.id.checkBox_zfb, "field 'checkBoxZfb'", CheckBox.class);
    target.checkBoxWx = Utils.findRequiredViewAsType(source, R.id.checkBox_wx, "field 'checkBoxWx'", CheckBox.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvPriceSum = Utils.findRequiredViewAsType(source, R.id.tv_price_sum, "field 'tvPriceSum'", TextView.class);
    target.tvPayNow = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.wxPay = Utils.findRequiredViewAsType(source, R.id.rl_wxpay, "field 'wxPay'", RelativeLayout.class);
    // viewPayLine is declared as a plain View, so it is looked up without a type cast.
    target.viewPayLine = Utils.findRequiredView(source, R.id.view_pay_line, "field 'viewPayLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpPaymentDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call stops at the null check
    // above.
    this.target = null;

    target.rlBack = null;
    target.checkBoxZfb = null;
    target.checkBoxWx = null;
    target.tvPriceUnit = null;
    target.tvPriceSum = null;
    target.tvPayNow = null;
    target.rlAlipay = null;
    target.wxPay = null;
    target.viewPayLine = null;
  }
}
