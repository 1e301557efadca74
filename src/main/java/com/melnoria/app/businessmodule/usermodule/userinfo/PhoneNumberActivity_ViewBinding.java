/*
 * Links PhoneNumberActivity to its layout through ButterKnife's Unbinder. Views are found under
 * the window's decor view or under a given root. After unbind, target is null and a second call
 * throws. Layout edits must keep tv_phone_number as a TextView and keep tv_change_mobile.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

/**
 * Binds the number text view and the change button's click; unbind clears both.
 */
public class PhoneNumberActivity_ViewBinding implements Unbinder {
    private PhoneNumberActivity target;

    private View changeMobileView;

    @UiThread
    public PhoneNumberActivity_ViewBinding(PhoneNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneNumberActivity_ViewBinding(final PhoneNumberActivity target, View source) {
        this.target = target;
        target.tvPhoneNumber = Utils.findRequiredViewAsType(
                source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        changeMobileView = Utils.findRequiredView(source, R.id.tv_change_mobile, "method 'onChangeMobile'");
        // The debouncing listener ignores a second tap that comes before the first is handled, so
        // one tap navigates only once.
        changeMobileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeMobile();
            }
        });

    }
    @Override
    @CallSuper
    public void unbind() {
        PhoneNumberActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of clearing
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhoneNumber = null;

        changeMobileView.setOnClickListener(null);
        changeMobileView = null;

    }
}
