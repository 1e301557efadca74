/*
 * Looks up each annotated view of CashIndexActivity by id under a root view, casts it to the
 * field's type, and sends clicks on cash_all, cash_code_send, cash_submit and cash_bank_layout to
 * its onClick. Binding happens in the constructor. unbind clears the fields and listeners and can
 * run only once.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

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

public class CashIndexActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; null after unbind.
   */
  private CashIndexActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296421;

  private View view2131296422;

  private View view2131296427;

  private View view2131296443;

  @UiThread
  public CashIndexActivity_ViewBinding(CashIndexActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashIndexActivity_ViewBinding(final CashIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has a
    // different type.
    target.cashEdit = Utils.findRequiredViewAsType(source, R.id.cash_edit, "field 'cashEdit'", EditText.class);
    target.cashEditHint = Utils.findRequiredViewAsType(source, R.id.cash_edit_hint, "field 'cashEditHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_all, "field 'cashAll' and method 'onClick'");
    target.cashAll = Utils.castView(view, R.id.cash_all, "field 'cashAll'", TextView.class);
    view2131296421 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cashEditDesc = Utils.findRequiredViewAsType(source, R.id.cash_edit_desc, "field 'cashEditDesc'", TextView.class);
    target.cashCodeEt = Utils.findRequiredViewAsType(source, R.id.cash_code_et, "field 'cashCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cash_code_send, "field 'cashCodeSend' and method 'onClick'");
    target.cashCodeSend = Utils.castView(view, R.id.cash_code_send, "field 'cashCodeSend'", TextView.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cashBankName = Utils.findRequiredViewAsType(source, R.id.cash_bank_name, "field 'cashBankName'", TextView.class);
    target.cashBankLogo = Utils.findRequiredViewAsType(source, R.id.cash_bank_logo, "field 'cashBankLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cash_submit, "field 'cashSubmit' and method 'onClick'");
    target.cashSubmit = Utils.castView(view, R.id.cash_submit, "field 'cashSubmit'", TextView.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cashRule = Utils.findRequiredViewAsType(source, R.id.cash_rule, "field 'cashRule'", TextView.class);
    // cash_bank_layout gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.cash_bank_layout, "method 'onClick'");
    view2131296422 = view;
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
    CashIndexActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashEdit = null;
    target.cashEditHint = null;
    target.cashAll = null;
    target.cashEditDesc = null;
    target.cashCodeEt = null;
    target.cashCodeSend = null;
    target.cashBankName = null;
    target.cashBankLogo = null;
    target.cashSubmit = null;
    target.cashRule = null;

    // Detaching listeners keeps the views from calling back into the activity.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
