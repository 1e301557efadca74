/*
 * ButterKnife binding for PrivacyDialog. The constructor finds each required view, assigns the
 * four field views, and routes clicks on all five clickable views into onViewClicked. unbind
 * clears those fields and listeners and can run only once.
 */
package com.melnoria.app.modules.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
    private PrivacyDialog target;

    private View tvAgreementView;
    private View tvDisagreeView;
    private View ivCheckView;
    private View tvUserPrivacyView;
    private View tvPrivacyView;

    @UiThread
    public PrivacyDialog_ViewBinding(PrivacyDialog target) {
        // Binds against the dialog window's decor view, so it must be called after setContentView
        // has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description when the id is absent from the
        // layout.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onViewClicked'");
        target.tvDisagree = Utils.castView(view, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
        tvDisagreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
        target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        ivCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_user_privacy and tv_privacy get only a click listener and no field on the dialog.
        view = Utils.findRequiredView(source, R.id.tv_user_privacy, "method 'onViewClicked'");
        tvUserPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
        tvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyDialog target = this.target;
        // Clearing target on the first call makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvAgreement = null;
        target.tvDisagree = null;
        target.ivCheck = null;

        // Removing the listeners stops the views from keeping a reference to the dialog after
        // unbinding.
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        tvDisagreeView.setOnClickListener(null);
        tvDisagreeView = null;
        ivCheckView.setOnClickListener(null);
        ivCheckView = null;
        tvUserPrivacyView.setOnClickListener(null);
        tvUserPrivacyView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
    }
}
