/*
 * Looks up the activity's root view, phone text, resend button, verify button and code editor by
 * id and assigns them to its fields. It routes clicks on the resend button through a debouncing
 * listener to the activity's onClick. unbind nulls those fields and detaches the listener, so it
 * may run only once.
 */
package com.melnoria.app.businessmodule.usermodule.login.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.uikit.edits.CodeEditView;
import com.melnoria.app.R;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  /**
   * Kept so unbind can remove the click listener from the resend button.
   */
  private View view2131296701;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.phont_txt = Utils.findRequiredViewAsType(source, R.id.phont_txt, "field 'phont_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_code_txt, "field 'get_code_txt' and method 'onClick'");
    target.get_code_txt = Utils.castView(view, R.id.get_code_txt, "field 'get_code_txt'", TextView.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_code_verify = Utils.findRequiredViewAsType(source, R.id.tv_code_verify, "field 'tv_code_verify'", TextView.class);
    target.codeEditView = Utils.findRequiredViewAsType(source, R.id.codeEditView, "field 'codeEditView'", CodeEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeLoginActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.phont_txt = null;
    target.get_code_txt = null;
    target.tv_code_verify = null;
    target.codeEditView = null;

    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
