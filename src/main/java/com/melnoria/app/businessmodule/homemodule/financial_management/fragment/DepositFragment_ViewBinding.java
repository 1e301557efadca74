/*
 * Binds DepositFragment's views to its fields by resource id and routes clicks on three of them to
 * the fragment's onClick. Utils.findRequiredView throws when a view is missing, and its
 * description string names the field in that error. The three clickable views are kept in fields
 * so that unbind can later remove their listeners. unbind nulls every bound field and listener and
 * then clears target, so the object cannot be used again.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class DepositFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, and a null value marks the bindings as already
   * cleared.
   */
  private DepositFragment target;

  /**
   * This field and the two after it hold the three clickable views, only so unbind can detach
   * their listeners.
   */
  private View view2131296559;

  private View view2131296556;

  private View view2131296555;

  @UiThread
  public DepositFragment_ViewBinding(final DepositFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.deposit_bank_select_layout, "field 'depositBankSelectLayout' and method 'onClick'");
    // castView checks the found view's type, and the description string is used in the error if
    // the type does not match.
    target.depositBankSelectLayout = Utils.castView(view, R.id.deposit_bank_select_layout, "field 'depositBankSelectLayout'", ConstraintLayout.class);
    view2131296559 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType finds and casts in one step, and these views get no click listener.
    target.depositBankSelectName = Utils.findRequiredViewAsType(source, R.id.deposit_bank_select_name, "field 'depositBankSelectName'", TextView.class);
    target.depositBankSelectLogo = Utils.findRequiredViewAsType(source, R.id.deposit_bank_select_logo, "field 'depositBankSelectLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.deposit_bank_layout, "field 'depositBankLayout' and method 'onClick'");
    target.depositBankLayout = Utils.castView(view, R.id.deposit_bank_layout, "field 'depositBankLayout'", ConstraintLayout.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.depositBankNo = Utils.findRequiredViewAsType(source, R.id.deposit_bank_no, "field 'depositBankNo'", TextView.class);
    target.depositBankName = Utils.findRequiredViewAsType(source, R.id.deposit_bank_name, "field 'depositBankName'", TextView.class);
    target.depositDesc = Utils.findRequiredViewAsType(source, R.id.deposit_desc, "field 'depositDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deposit_apply, "field 'depositApply' and method 'onClick'");
    target.depositApply = Utils.castView(view, R.id.deposit_apply, "field 'depositApply'", TextView.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositFragment target = this.target;
    // A second unbind call fails here instead of setting null fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.depositBankSelectLayout = null;
    target.depositBankSelectName = null;
    target.depositBankSelectLogo = null;
    target.depositBankLayout = null;
    target.depositBankNo = null;
    target.depositBankName = null;
    target.depositDesc = null;
    target.depositApply = null;

    // The listeners are removed so that these views no longer point to the fragment.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;

    this.target = null;
  }
}
