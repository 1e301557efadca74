/*
 * A Butter Knife binding that fills the activity's tip and title TextView fields by view id when
 * it is constructed. unbind() clears them again, and it may run only once.
 */
package com.melnoria.app.businessmodule.usermodule.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * Uses the window's decor view as the root, so the ids are searched across the whole activity
     * layout.
     */
    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The
        // string names the field in that error.
        target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used before the fields are nulled.
        this.target = null;

        target.tipView = null;
        target.titleView = null;

    }
}
