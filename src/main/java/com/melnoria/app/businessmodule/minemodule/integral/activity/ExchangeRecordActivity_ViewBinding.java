// Generated code from Butter Knife. Do not modify!
package com.melnoria.app.businessmodule.minemodule.integral.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.melnoria.app.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects ExchangeRecordActivity's commonTabLayout and viewPager fields to the views with those
 * ids, and clears them again on unbind. The target is held only between binding and unbind.
 */
public class ExchangeRecordActivity_ViewBinding implements Unbinder {
  private ExchangeRecordActivity target;

  @UiThread
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or both
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field text names the
    // field in the message.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use either field.
    target.commonTabLayout = null;
    target.viewPager = null;
  }
}
