/*
 * Connects ExchangeConfirmActivity's view fields and click handling to its layout. The constructor
 * looks up each required view by id in the source view, the window's decor view by default, and
 * assigns it to the matching field. It then routes clicks on the confirm and select-address views
 * to onViewClicked through debouncing listeners. unbind clears those fields and listeners and may
 * run only once.
 */
package com.melnoria.app.businessmodule.minemodule.integral.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class ExchangeConfirmActivity_ViewBinding implements Unbinder {
    private ExchangeConfirmActivity target;

    private View tvConfirmExchangeView;
    private View selectAddressView;

    @UiThread
    public ExchangeConfirmActivity_ViewBinding(ExchangeConfirmActivity target) {
        // Searching the decor view means the content view must already be set before binding, or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeConfirmActivity_ViewBinding(ExchangeConfirmActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name appears in that error.
        target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
        target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvCommodityNum = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'tvCommodityNum'", TextView.class);
        target.nullAddressLayout = Utils.findRequiredViewAsType(source, R.id.null_address_layout, "field 'nullAddressLayout'", RelativeLayout.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
        target.addressUserName = Utils.findRequiredViewAsType(source, R.id.address_user_name, "field 'addressUserName'", TextView.class);
        target.addressTel = Utils.findRequiredViewAsType(source, R.id.address_tel, "field 'addressTel'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        View view;
        // Both click views are kept in fields so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.tv_confirm_exchange, "method 'onViewClicked'");
        tvConfirmExchangeView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables on the next frame,
        // guarding against double submission from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both ids share onViewClicked, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.select_address_view, "method 'onViewClicked'");
        selectAddressView = view;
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
        ExchangeConfirmActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops this binding's references to the views; the activity must not
        // use them after unbind.
        target.tvTotalIntegral = null;
        target.etNote = null;
        target.ivImage = null;
        target.tvCommodityName = null;
        target.tvSku = null;
        target.tvIntegral = null;
        target.tvCommodityNum = null;
        target.nullAddressLayout = null;
        target.addressLayout = null;
        target.addressUserName = null;
        target.addressTel = null;
        target.address = null;
        target.tvNum = null;

        // Removing the listeners stops the anonymous listeners, which capture target, from calling
        // onViewClicked after unbind.
        tvConfirmExchangeView.setOnClickListener(null);
        tvConfirmExchangeView = null;
        selectAddressView.setOnClickListener(null);
        selectAddressView = null;
    }
}
