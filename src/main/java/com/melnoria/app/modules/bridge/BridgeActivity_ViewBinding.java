/*
 * Looks up BridgeActivity's view fields by id under the given root, which defaults to the window's
 * decor view, and fails if a required view is missing. Clicks on the close view pass through a
 * debouncing listener to the activity's onClick. unbind clears the fields and that listener, and a
 * second call throws IllegalStateException.
 */
package com.melnoria.app.modules.bridge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;

import wendu.dsbridge.DWebView;

public class BridgeActivity_ViewBinding implements Unbinder {
  private BridgeActivity target;

  private View closeView;

  @UiThread
  public BridgeActivity_ViewBinding(BridgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BridgeActivity_ViewBinding(final BridgeActivity target, View source) {
    this.target = target;

    View view;
    target.dwebView = Utils.findRequiredViewAsType(source, R.id.dwebview, "field 'dwebView'", DWebView.class);
    target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", FCNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    // Kept here so unbind can remove the click listener after the activity's close field is
    // cleared.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewDevice = Utils.findRequiredView(source, R.id.view_divice, "field 'viewDevice'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BridgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call reach the exception above.
    this.target = null;

    target.dwebView = null;
    target.titleBar = null;
    target.title_view = null;
    target.close = null;
    target.viewDevice = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
