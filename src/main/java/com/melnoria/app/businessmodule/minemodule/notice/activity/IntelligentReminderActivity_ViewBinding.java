// Generated code from Butter Knife. Do not modify!
package com.melnoria.app.businessmodule.minemodule.notice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melnoria.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets IntelligentReminderActivity's recyclerView from its layout and clears it again on unbind.
 */
public class IntelligentReminderActivity_ViewBinding implements Unbinder {
  private IntelligentReminderActivity target;

  @UiThread
  public IntelligentReminderActivity_ViewBinding(IntelligentReminderActivity target) {
    // Looks in the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentReminderActivity_ViewBinding(IntelligentReminderActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if R.id.recyclerView is missing or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentReminderActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The list field is null from here on.
    target.recyclerView = null;
  }
}
