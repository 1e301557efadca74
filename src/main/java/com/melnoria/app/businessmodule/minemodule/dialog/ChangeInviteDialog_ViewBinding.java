/*
 * Binds ChangeInviteDialog's views and clicks. It looks up iv_head and tv_name in the dialog's
 * decor view and routes both buttons to onViewClicked through debouncing listeners. unbind
 * reverses all of it. It runs from ButterKnife.bind(this) in the dialog's onCreate.
 */
package com.melnoria.app.businessmodule.minemodule.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class ChangeInviteDialog_ViewBinding implements Unbinder {
  private ChangeInviteDialog target;

  /**
   * Holds the tv_cancel view so unbind can detach its listener.
   */
  private View view2131297873;

  /**
   * Holds the tv_confirm view for the same reason.
   */
  private View view2131297886;

  @UiThread
  public ChangeInviteDialog_ViewBinding(ChangeInviteDialog target) {
    // The decor view only holds the layout's ids after setContentView, so binding earlier fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeInviteDialog_ViewBinding(final ChangeInviteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, using the
    // quoted text in the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297873 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131297886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeInviteDialog target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;

    view2131297873.setOnClickListener(null);
    view2131297873 = null;
    view2131297886.setOnClickListener(null);
    view2131297886 = null;
  }
}
