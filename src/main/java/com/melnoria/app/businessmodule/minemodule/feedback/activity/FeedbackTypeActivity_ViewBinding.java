/*
 * Binds FeedbackTypeActivity's list view by id and sends clicks on the confirm view to its
 * onClick. When no source is given, the lookup starts from the window's decor view. unbind clears
 * both and can run only once.
 */
package com.melnoria.app.businessmodule.minemodule.feedback.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class FeedbackTypeActivity_ViewBinding implements Unbinder {
  private FeedbackTypeActivity target;

  /**
   * Stored so unbind can remove the click listener from the confirm view.
   */
  private View view2131297902;

  @UiThread
  public FeedbackTypeActivity_ViewBinding(FeedbackTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackTypeActivity_ViewBinding(final FeedbackTypeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onClick'");
    view2131297902 = view;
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
    FeedbackTypeActivity target = this.target;
    // Throws on a second call, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131297902.setOnClickListener(null);
    view2131297902 = null;
  }
}
