/*
 * Binds the bank card entry screen's views into its activity's fields and sends clicks on three of
 * those views to the activity's onClick, then undoes all of it on unbind. The one-argument
 * constructor binds against the window's decor view and hands off to the two-argument constructor,
 * which looks up each required view by id. A missing id or a view of the wrong type fails during
 * construction. The three clickable views are also kept here so unbind can detach their listeners
 * after the activity's fields are cleared.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;

public class BankCardInsertActivity_ViewBinding implements Unbinder {
  private BankCardInsertActivity target;

  /**
   * These three views are held only so unbind can remove their listeners once the matching
   * activity fields have been nulled.
   */
  private View bankNameClick;
  private View confirmSubmitClick;
  private View tvGetYanClick;

  @UiThread
  public BankCardInsertActivity_ViewBinding(BankCardInsertActivity target) {
    // The decor view spans the whole window, so any id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardInsertActivity_ViewBinding(final BankCardInsertActivity target, View source) {
    this.target = target;

    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'navigationBar'", FCNavigationBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.card_id = Utils.findRequiredViewAsType(source, R.id.card_id, "field 'card_id'", TextView.class);
    // The view is fetched untyped first because it serves as both the typed field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.bank_name, "field 'bank_name' and method 'onClick'");
    target.bank_name = Utils.castView(view, R.id.bank_name, "field 'bank_name'", TextView.class);
    bankNameClick = view;
    // DebouncingOnClickListener drops a second click that fires before the first has been
    // dispatched. All three views share the same onClick, which must tell them apart by the view
    // it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bankcard_number = Utils.findRequiredViewAsType(source, R.id.bankcard_number, "field 'bankcard_number'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_submit, "field 'confirm_submit' and method 'onClick'");
    target.confirm_submit = Utils.castView(view, R.id.confirm_submit, "field 'confirm_submit'", TextView.class);
    confirmSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_yan, "field 'tv_get_yan' and method 'onClick'");
    target.tv_get_yan = Utils.castView(view, R.id.tv_get_yan, "field 'tv_get_yan'", TextView.class);
    tvGetYanClick = view;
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
    BankCardInsertActivity target = this.target;
    // A null target marks an instance that is already unbound, so a second unbind throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.name = null;
    target.card_id = null;
    target.bank_name = null;
    target.bankcard_number = null;
    target.phone = null;
    target.et_verify = null;
    target.confirm_submit = null;
    target.tv_get_yan = null;

    // Clearing the listeners releases the anonymous classes, which hold on to the activity through
    // the captured target.
    bankNameClick.setOnClickListener(null);
    bankNameClick = null;
    confirmSubmitClick.setOnClickListener(null);
    confirmSubmitClick = null;
    tvGetYanClick.setOnClickListener(null);
    tvGetYanClick = null;
  }
}
