/*
 * Wires a MaterialShareDialog to its layout: it finds three text views and two clickable views in
 * a view tree and stores the text views on the dialog. Clicks on both clickable views go through
 * debounced listeners to the dialog's single onViewClicked handler, which tells them apart by the
 * clicked view. unbind undoes all of this and may run only once.
 */
package com.melnoria.app.businessmodule.materialmodule.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class MaterialShareDialog_ViewBinding implements Unbinder {
    private MaterialShareDialog target;

    private View openWechatView;
    private View cancelView;

    @UiThread
    public MaterialShareDialog_ViewBinding(MaterialShareDialog target) {
        // A dialog has no root view of its own, so the lookup searches its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaterialShareDialog_ViewBinding(final MaterialShareDialog target, View source) {
        this.target = target;

        View view;
        target.tvStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_step_two, "field 'tvStepTwo'", TextView.class);
        target.tvStepThree = Utils.findRequiredViewAsType(source, R.id.tv_step_three, "field 'tvStepThree'", TextView.class);
        target.tvOpenWx = Utils.findRequiredViewAsType(source, R.id.tv_open_wx, "field 'tvOpenWx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_open_wechat, "method 'onViewClicked'");
        openWechatView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialShareDialog target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStepTwo = null;
        target.tvStepThree = null;
        target.tvOpenWx = null;

        // Clearing the listeners drops their references to the dialog held through the inner
        // classes.
        openWechatView.setOnClickListener(null);
        openWechatView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
