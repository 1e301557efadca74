/*
 * Shows each pick-up order as a card with its creation time, status, phone, order number, product
 * count, seven action buttons, a nested product list and two copy buttons. Each action button is
 * shown only when its flag in the item's button data is "1". Taps on the action buttons reach the
 * owner through BaseQuickAdapter's child-click listener. Taps on a nested product are passed to
 * this adapter's own item click listener with the order's position.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderItemBean;

public class PickOrderAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {
    public PickOrderAdapter() {
        super(R.layout.item_pick_up_order);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderItemBean item) {
        // addOnClickListener only registers the view ids, and the clicks go to whatever
        // child-click listener the owner sets on this adapter.
        helper.setText(R.id.item_order_time, item.getOrder().getCreate_at())
                .setText(R.id.item_order_status, item.getOrder().getStatus_label())
                .setText(R.id.item_order_user, item.getOrder().getMobile())
                .setText(R.id.item_order_no, item.getOrder().getOrder_no())
                .setText(R.id.item_order_num, mContext.getString(R.string.total_number_products, item.getOrder().getProduct_num()))
                .addOnClickListener(R.id.item_order_remind)
                .addOnClickListener(R.id.item_order_logistics)
                .addOnClickListener(R.id.item_order_delete)
                .addOnClickListener(R.id.item_cancel_extract)
                .addOnClickListener(R.id.item_order_receiving)
                .addOnClickListener(R.id.item_cancel_pay)
                .addOnClickListener(R.id.item_immediately_pay);
        // A button is shown only when its flag equals the string "1", so for example a del_btn of
        // "0" or null hides the delete button.
        if (item.getButton() != null) {
            helper.setGone(R.id.item_order_remind, "1".equals(item.getButton().getShipping_remind_btn()))
                    .setGone(R.id.item_order_logistics, "1".equals(item.getButton().getView_track_btn()))
                    .setGone(R.id.item_order_receiving, "1".equals(item.getButton().getConfirm_btn()))
                    .setGone(R.id.item_order_delete, "1".equals(item.getButton().getDel_btn()))
                    .setGone(R.id.item_cancel_extract, "1".equals(item.getButton().getCancel_pick_up_btn()))
                    .setGone(R.id.item_immediately_pay, "1".equals(item.getButton().getPayment_btn()))
                    .setGone(R.id.item_cancel_pay, "1".equals(item.getButton().getCancel_btn()));
        } else {
            // With no button data, all seven action buttons are hidden.
            helper.setGone(R.id.item_order_remind, false)
                    .setGone(R.id.item_order_logistics, false)
                    .setGone(R.id.item_order_receiving, false)
                    .setGone(R.id.item_order_delete, false)
                    .setGone(R.id.item_cancel_extract, false)
                    .setGone(R.id.item_immediately_pay, false)
                    .setGone(R.id.item_cancel_pay, false);
        }

        RecyclerView productsRecycler = helper.getView(R.id.item_order_products);
        // A new layout manager is set on every bind and replaces the one from the previous bind of
        // a recycled holder.
        productsRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        // Recycled holders already carry the spacing decoration
        if (productsRecycler.getItemDecorationCount() <= 0) {
            // Every product row, the first one included, gets an 8dp top offset.
            productsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = ScreenUtils.dp2px(8);
                }
            });
        }
        // A new product adapter is made on every bind, and bindToRecyclerView attaches it in place
        // of any earlier one.
        PickOrderProductAdapter adapter = new PickOrderProductAdapter();
        adapter.bindToRecyclerView(productsRecycler);
        adapter.setNewData(item.getOrder().getProducts());

        // The order's holder position is reported in place of the product's index, so the owner
        // learns which order was tapped. The owner must set an item click listener on this adapter
        // before any product is tapped.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getOnItemClickListener().onItemClick(adapter, view, helper.getAdapterPosition());
            }
        });

        // Copies the order's phone number as plain text with no label and then confirms it with a
        // toast.
        helper.getView(R.id.item_order_user_copy).setOnClickListener(view1 -> {
            ClipboardManager systemService = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            systemService.setPrimaryClip(ClipData.newPlainText(null, item.getOrder().getMobile()));
            ToastUtil.showToast(mContext.getString(R.string.copy_succeed));
        });

        // Does the same copy and toast with the order number.
        helper.getView(R.id.item_order_copy).setOnClickListener(view1 -> {
            ClipboardManager systemService = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            systemService.setPrimaryClip(ClipData.newPlainText(null, item.getOrder().getOrder_no()));
            ToastUtil.showToast(mContext.getString(R.string.copy_succeed));
        });
    }
}
