/*
 * Assigns BankListActivity's recycler view and confirm button from the layout and nulls them again
 * on unbind. No listeners are bound here, because the activity attaches its own. The one-argument
 * constructor binds against the window's decor view, and each lookup fails if the id is missing or
 * the view has the wrong type.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bank_list_recycler, "field 'recyclerView'", RecyclerView.class);
    target.bankListConfirm = Utils.findRequiredViewAsType(source, R.id.bank_list_confirm, "field 'bankListConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListActivity target = this.target;
    // The first unbind clears target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bankListConfirm = null;
  }
}
