/*
 * Binds each exchange-record row. It fills the record's text fields and shows or hides three
 * action buttons from "1" flags. It fills a nested list with the record's products through a fresh
 * IntegralProductAdapter. It forwards taps to an optional OnRecyclerViewListener, which has to be
 * set before rows are bound because click handlers are attached inside convert.
 */
package com.melnoria.app.businessmodule.minemodule.integral.adapter;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeRecordListBean;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecordListBean.ListBean, BaseViewHolder> {

    /**
     * Read during each convert; while it is null, rows are bound without any click handlers.
     */
    private OnRecyclerViewListener listener;

    public ExchangeRecordAdapter() {
        super(R.layout.item_exchange_record);
    }


    /**
     * Only rows bound after this call get handlers that use this listener; rows already on screen
     * keep whatever was attached when they were bound.
     */
    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExchangeRecordListBean.ListBean item) {
        // The product count is formatted into a string resource rather than shown raw.
        helper.setText(R.id.tv_processing_time, item.getCreate_at())
                .setText(R.id.tv_redemption_number, item.getOrder_no())
                .setText(R.id.item_order_status, item.getStatus_desc())
                .setText(R.id.item_order_num, mContext.getString(R.string.total_number_commodity, item.getProduct_num()))
                .setText(R.id.item_integral, item.getTotal_integral());

        // A button is visible only when its flag equals "1"; any other value, including null,
        // hides it through setGone(id, false).
        if (item.getButton() != null) {
            helper.setGone(R.id.item_view_logistics, "1".equals(item.getButton().getView_express_btn())) //1展示
                    .setGone(R.id.item_confirm_receipt, "1".equals(item.getButton().getConfirm_received()))  //1展示
                    .setGone(R.id.item_remind_shipment, "1".equals(item.getButton().getReminder_btn()));  //1展示
        } else {
            // Without button data all three buttons are hidden, so a recycled row never keeps a
            // previous record's buttons.
            helper.setGone(R.id.item_view_logistics, false)
                    .setGone(R.id.item_confirm_receipt, false)
                    .setGone(R.id.item_remind_shipment, false);
        }

        final RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // A new layout manager is set on every bind, replacing the one from the previous record.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Row views are recycled, so adding the decoration on every bind would stack another top
        // offset each time; the count check keeps exactly one.
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Gives every product line an 8dp gap above it.
                    outRect.top = ScreenUtils.dp2px(8);
                }
            });
        }
        // A new inner adapter is created and bound per bind, so the nested list never shows
        // products of an earlier record.
        IntegralProductAdapter mAdapter = new IntegralProductAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Freezing drops scroll and touch events on the nested list, so it does not scroll on its
        // own inside the row.
        mRecyclerView.setLayoutFrozen(true);
        mAdapter.setNewData(item.getProducts());
        if (listener != null) {
            // Handlers are attached only when a listener exists; each captures this row's final
            // item, so the tap reports the id of the record shown.
            helper.getView(R.id.item_view_logistics).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewLogisticsItemClick(item.getId());
                }
            });

            helper.getView(R.id.item_confirm_receipt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirmReceiptItemClick(item.getId());
                }
            });

            helper.getView(R.id.item_remind_shipment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRemindShipmentItemClick(item.getId());
                }
            });

            // A tap on the row root reports the order number rather than the record id.
            helper.getView(R.id.item_sale_order_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewOrderDetailItemClick(item.getOrder_no());
                }
            });
        }
    }

    /**
     * The three button callbacks receive the record id; the detail callback receives the order
     * number.
     */
    public interface OnRecyclerViewListener {
        void onViewLogisticsItemClick(String id);

        void onConfirmReceiptItemClick(String id);

        void onRemindShipmentItemClick(String id);

        void onViewOrderDetailItemClick(String orderNumber);
    }
}
