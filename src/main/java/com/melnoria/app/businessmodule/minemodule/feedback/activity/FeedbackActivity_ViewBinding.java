/*
 * Connects FeedbackActivity to its layout: it finds the four bound views by id, stores them in the
 * activity's fields, and routes clicks on the type and submit views to the activity's onClick. The
 * one-argument constructor searches from the window's decor view. unbind undoes all of this and
 * may run only once.
 */
package com.melnoria.app.businessmodule.minemodule.feedback.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Held only so unbind can clear the click listeners set on these views.
   */
  private View view2131297914;

  private View view2131298020;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.etFeedbackPhone = Utils.findRequiredViewAsType(source, R.id.et_feedback_phone, "field 'etFeedbackPhone'", EditText.class);
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    target.tvCornerMarker = Utils.findRequiredViewAsType(source, R.id.tv_corner_marker, "field 'tvCornerMarker'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback_type, "method 'onClick'");
    view2131297914 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131298020 = view;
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
    FeedbackActivity target = this.target;
    // A second unbind throws here because target is cleared just below; nulling the fields and
    // listeners drops these references to the activity and its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbackPhone = null;
    target.etFeedbackContent = null;
    target.tvCornerMarker = null;
    target.recyclerView = null;

    view2131297914.setOnClickListener(null);
    view2131297914 = null;
    view2131298020.setOnClickListener(null);
    view2131298020 = null;
  }
}
