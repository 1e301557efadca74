/*
 * Binds ExchangeDetailActivity's annotated fields to views in its layout and sends clicks on five
 * views to its onViewClicked; unbind undoes both. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. Each clickable view is
 * kept in its own field so unbind can remove its listener. unbind works once, and a second call
 * throws IllegalStateException.
 */
package com.melnoria.app.businessmodule.minemodule.integral.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class ExchangeDetailActivity_ViewBinding implements Unbinder {
    private ExchangeDetailActivity target;
    /**
     * Kept here because two of these views, customer service and hotline, have no field in the
     * activity, so these references are the only way unbind can detach their listeners.
     */
    private View itemViewLogisticsView;
    private View itemRemindShipmentView;
    private View itemConfirmReceiptView;
    private View llCustomerServiceView;
    private View llConsumerHotlineView;

    @UiThread
    public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target) {
        // The decor view is the window's root, so every view in the activity's layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeDetailActivity_ViewBinding(final ExchangeDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, with
        // the quoted field name in the message. A layout change that drops or retypes one of these
        // views therefore fails at bind time.
        target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.explainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'explainTv'", TextView.class);
        target.nickTv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nickTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        // Found first as a plain View so the same instance gets both the typed field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.item_view_logistics, "field 'itemViewLogistics' and method 'onViewClicked'");
        target.itemViewLogistics = Utils.castView(view, R.id.item_view_logistics, "field 'itemViewLogistics'", TextView.class);
        itemViewLogisticsView = view;
        // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_remind_shipment, "field 'itemRemindShipment' and method 'onViewClicked'");
        target.itemRemindShipment = Utils.castView(view, R.id.item_remind_shipment, "field 'itemRemindShipment'", TextView.class);
        itemRemindShipmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_confirm_receipt, "field 'itemConfirmReceipt' and method 'onViewClicked'");
        target.itemConfirmReceipt = Utils.castView(view, R.id.item_confirm_receipt, "field 'itemConfirmReceipt'", TextView.class);
        itemConfirmReceiptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.containerProduct = Utils.findRequiredViewAsType(source, R.id.container_product, "field 'containerProduct'", LinearLayout.class);
        target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
        target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
        target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", LinearLayout.class);
        // This view has no activity field; it is only hooked to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
        llCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_consumer_hotline, "method 'onViewClicked'");
        llConsumerHotlineView = view;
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
        // The local copy lets this.target be cleared right away, so a second unbind hits the null
        // check and throws.
        ExchangeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views that are going away.
        target.statusIv = null;
        target.statusTv = null;
        target.explainTv = null;
        target.nickTv = null;
        target.phoneTv = null;
        target.addressTv = null;
        target.tvIntegral = null;
        target.itemViewLogistics = null;
        target.itemRemindShipment = null;
        target.itemConfirmReceipt = null;
        target.containerProduct = null;
        target.noteTv = null;
        target.integralTv = null;
        target.containerContent = null;

        // Each listener refers to the activity, so it is removed before the view reference is
        // dropped.
        itemViewLogisticsView.setOnClickListener(null);
        itemViewLogisticsView = null;
        itemRemindShipmentView.setOnClickListener(null);
        itemRemindShipmentView = null;
        itemConfirmReceiptView.setOnClickListener(null);
        itemConfirmReceiptView = null;
        llCustomerServiceView.setOnClickListener(null);
        llCustomerServiceView = null;
        llConsumerHotlineView.setOnClickListener(null);
        llConsumerHotlineView = null;
    }
}
