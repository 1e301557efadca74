/*
 * Looks up the pick-up cart screen's bottom bar, total label, recycler list and four clickable
 * views by resource id, and writes them into PickUpCartActivity's fields. Clicks on submit, the
 * select icon, the select text and the purchase row all go to the activity's single onClick
 * through debouncing listeners. The four clickable views are also kept in this object's own
 * fields, so that unbind can detach their listeners after it nulls the activity's fields. unbind
 * works once; a second call throws.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class PickUpCartActivity_ViewBinding implements Unbinder {
  private PickUpCartActivity target;

  private View pickCartSubmitView;

  private View pickCartSelectIconView;

  private View pickCartSelectTextView;

  private View pickCartPurchaseView;

  @UiThread
  public PickUpCartActivity_ViewBinding(PickUpCartActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpCartActivity_ViewBinding(final PickUpCartActivity target, View source) {
    this.target = target;

    View view;
    target.pickCartBottomLayout = Utils.findRequiredViewAsType(source, R.id.pick_cart_bottom_layout, "field 'pickCartBottomLayout'", LinearLayout.class);
    // Finding the view and casting it are separate steps so the uncast View can be stored for
    // unbind. The description string names both the field and the handler for the failure message.
    view = Utils.findRequiredView(source, R.id.pick_cart_submit, "field 'pickCartSubmit' and method 'onClick'");
    target.pickCartSubmit = Utils.castView(view, R.id.pick_cart_submit, "field 'pickCartSubmit'", TextView.class);
    pickCartSubmitView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so the activity must tell the sources apart by
        // the view it is passed, for example by its id.
        target.onClick(p0);
      }
    });
    target.pickCartTotal = Utils.findRequiredViewAsType(source, R.id.pick_cart_total, "field 'pickCartTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pick_cart_select_icon, "field 'pickCartSelectIcon' and method 'onClick'");
    target.pickCartSelectIcon = Utils.castView(view, R.id.pick_cart_select_icon, "field 'pickCartSelectIcon'", ImageView.class);
    pickCartSelectIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_cart_select_text, "field 'pickCartSelectText' and method 'onClick'");
    target.pickCartSelectText = Utils.castView(view, R.id.pick_cart_select_text, "field 'pickCartSelectText'", TextView.class);
    pickCartSelectTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pickCartRecycler = Utils.findRequiredViewAsType(source, R.id.pick_cart_recycler, "field 'pickCartRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pick_cart_purchase, "field 'pickCartPurchase' and method 'onClick'");
    target.pickCartPurchase = Utils.castView(view, R.id.pick_cart_purchase, "field 'pickCartPurchase'", LinearLayout.class);
    pickCartPurchaseView = view;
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
    PickUpCartActivity target = this.target;
    // A null target marks bindings that are already cleared. A second unbind throws here instead
    // of calling setOnClickListener on listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickCartBottomLayout = null;
    target.pickCartSubmit = null;
    target.pickCartTotal = null;
    target.pickCartSelectIcon = null;
    target.pickCartSelectText = null;
    target.pickCartRecycler = null;
    target.pickCartPurchase = null;

    // Each anonymous listener captures the activity, so detaching it drops the view's reference to
    // the activity. Nulling the stored view drops this binding's reference to the view.
    pickCartSubmitView.setOnClickListener(null);
    pickCartSubmitView = null;
    pickCartSelectIconView.setOnClickListener(null);
    pickCartSelectIconView = null;
    pickCartSelectTextView.setOnClickListener(null);
    pickCartSelectTextView = null;
    pickCartPurchaseView.setOnClickListener(null);
    pickCartPurchaseView = null;
  }
}
