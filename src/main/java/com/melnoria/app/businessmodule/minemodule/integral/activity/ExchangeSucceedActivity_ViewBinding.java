/*
 * Hooks the two buttons in ExchangeSucceedActivity's layout to its onViewClicked through debounced
 * listeners and keeps each view so unbind can detach them. The activity has no bound fields, so
 * unbind only removes listeners and clears references. A second unbind call throws
 * IllegalStateException.
 */
package com.melnoria.app.businessmodule.minemodule.integral.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class ExchangeSucceedActivity_ViewBinding implements Unbinder {
    private ExchangeSucceedActivity target;
    private View tvExchangeRecordView;
    private View tvBackHomeView;

    @UiThread
    public ExchangeSucceedActivity_ViewBinding(ExchangeSucceedActivity target) {
        // Searches from the window's decor view, the root of the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeSucceedActivity_ViewBinding(final ExchangeSucceedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout, so a removed button fails at
        // bind time.
        view = Utils.findRequiredView(source, R.id.tv_exchange_record, "method 'onViewClicked'");
        tvExchangeRecordView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not finish the
        // screen and start the next one twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onViewClicked'");
        tvBackHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared right after this check, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Each listener refers to the activity, so it is removed before the view reference is
        // dropped.
        tvExchangeRecordView.setOnClickListener(null);
        tvExchangeRecordView = null;
        tvBackHomeView.setOnClickListener(null);
        tvBackHomeView = null;
    }
}
