/*
 * Butter Knife binding for PaySuccessActivity. It stores the title and order views in the
 * activity's fields and sends clicks on the order and home buttons to onViewClicked through
 * DebouncingOnClickListener. The two clicked views are also kept here, so that unbind can remove
 * their listeners as well as clear the fields.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View paySuccessOrderClick;
  private View paySuccessHomeClick;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.paySuccessTitle = Utils.findRequiredViewAsType(source, R.id.pay_success_title, "field 'paySuccessTitle'", TextView.class);
    // The order button is both a field and a click target, so it is found once and then cast; the
    // home button below gets no field and is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.pay_success_order, "field 'paySuccessOrder' and method 'onViewClicked'");
    target.paySuccessOrder = Utils.castView(view, R.id.pay_success_order, "field 'paySuccessOrder'", TextView.class);
    paySuccessOrderClick = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_success_home, "method 'onViewClicked'");
    paySuccessHomeClick = view;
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
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paySuccessTitle = null;
    target.paySuccessOrder = null;

    // The listeners are removed before the references are dropped, so the buttons no longer call
    // into the unbound activity.
    paySuccessOrderClick.setOnClickListener(null);
    paySuccessOrderClick = null;
    paySuccessHomeClick.setOnClickListener(null);
    paySuccessHomeClick = null;
  }
}
