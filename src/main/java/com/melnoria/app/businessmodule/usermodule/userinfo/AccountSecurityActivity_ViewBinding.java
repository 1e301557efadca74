/*
 * Links AccountSecurityActivity's tvPhone and llSettingPassword fields to the layout. Taps on all
 * eight clickable views go to the activity's single onClick, which switches on the view id. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. unbind undoes everything and may run only once.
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

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    private AccountSecurityActivity target;

    @UiThread
    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if tv_phone is missing or is not a TextView, so layout
        // edits must keep these ids and types.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        View view;
        // The password row is kept in two places: in the activity, which toggles its clickability,
        // and here, so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_setting_password, "field 'llSettingPassword' and method 'onClick'");
        target.llSettingPassword = view;
        llSettingPasswordView = view;
        // DebouncingOnClickListener drops a repeat tap that comes before the earlier one is
        // handled. It passes the tapped view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The other seven views have no activity field and are bound only for clicks; each one is
        // kept in a private field for unbind.
        view = Utils.findRequiredView(source, R.id.ll_user_service, "method 'onClick'");
        userServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onClick'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'onClick'");
        exitLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_pay_password, "method 'onClick'");
        setPayPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_pay_password, "method 'onClick'");
        changePayPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reset_pay_password, "method 'onClick'");
        resetPayPasswordView = view;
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
        AccountSecurityActivity target = this.target;
        // target also marks whether the binding is live: null means unbind already ran, so a
        // second call throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields and removing every listener below breaks the links between
        // the views and the activity.
        target.tvPhone = null;
        target.llSettingPassword = null;

        llSettingPasswordView.setOnClickListener(null);
        llSettingPasswordView = null;
        userServiceView.setOnClickListener(null);
        userServiceView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        exitLoginView.setOnClickListener(null);
        exitLoginView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        setPayPasswordView.setOnClickListener(null);
        setPayPasswordView = null;
        changePayPasswordView.setOnClickListener(null);
        changePayPasswordView = null;
        resetPayPasswordView.setOnClickListener(null);
        resetPayPasswordView = null;
    }

    /**
     * Each of these eight fields matches one findRequiredView lookup in the constructor and exists
     * only so unbind can remove its listener.
     */
    private View llSettingPasswordView;

    private View userServiceView;

    private View privacyView;

    private View exitLoginView;

    private View phoneView;

    private View setPayPasswordView;

    private View changePayPasswordView;

    private View resetPayPasswordView;
}
