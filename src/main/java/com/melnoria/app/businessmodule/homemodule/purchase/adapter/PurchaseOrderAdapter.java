/*
 * Renders each purchase order as a card showing its time, status, number, product count, subtotal
 * and action buttons, with a nested list of the order's products below. Cancel, delete and pay
 * taps go out through the outer adapter's child-click handling. A tap on a nested product is
 * forwarded to the outer item-click listener with the order's position. A copy control puts the
 * order number on the clipboard. Rows are recycled, so every bind resets button visibility and
 * replaces the nested adapter.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseOrderItemBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.adapter.OrderProductAdapter;

public class PurchaseOrderAdapter extends BaseQuickAdapter<PurchaseOrderItemBean, BaseViewHolder> {
    public PurchaseOrderAdapter() {
        super(R.layout.item_purchase_sale_order);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PurchaseOrderItemBean item) {
        Utils.setDin((TextView) helper.getView(R.id.item_sale_order_price), mContext);
        helper.getView(R.id.item_sale_order_root).setPadding(0, ScreenUtils.dp2px(8), 0, ScreenUtils.dp2px(12));
        // The label reads "order time:" and the count reads "共 N 件产品", meaning N products in
        // total. The user block is hidden for these orders.
        helper.setText(R.id.item_sale_order_time_title, "下单时间:")
                .setGone(R.id.item_sale_order_user_layout,false)
                .setText(R.id.item_sale_order_time, item.order.create_at)
                .setText(R.id.item_sale_order_status, item.order.status_label)
                .setText(R.id.item_sale_order_no, item.order.order_no)
                .setText(R.id.item_sale_order_num, new StringBuffer("共 ").append(item.order.product_num).append(" 件产品"))
                .setText(R.id.item_sale_order_price, new StringBuffer("¥").append(item.order.subtotal))
                .addOnClickListener(R.id.item_sale_order_cancel)
                .addOnClickListener(R.id.item_sale_order_del)
                .addOnClickListener(R.id.item_sale_order_pay);
        // A button shows only when its flag is exactly "1". Any other value, or missing button
        // data, hides it.
        if (item.button != null) {
            helper.setGone(R.id.item_sale_order_cancel, "1".equals(item.button.cancel_btn))
                    .setGone(R.id.item_sale_order_del, "1".equals(item.button.delete_btn))
                    .setGone(R.id.item_sale_order_pay, "1".equals(item.button.payment_btn));
        } else {
            helper.setGone(R.id.item_sale_order_cancel, false)
                    .setGone(R.id.item_sale_order_del, false)
                    .setGone(R.id.item_sale_order_pay, false);
        }
        RecyclerView orderProductRv = helper.getView(R.id.item_sale_order_products);
        orderProductRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The holder's RecyclerView survives rebinds, so the 8dp top gap is added only on the
        // first bind. Adding it every time would stack the offsets.
        if (orderProductRv.getItemDecorationCount() <= 0) {
            orderProductRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = ScreenUtils.dp2px(8);
                }
            });
        }
        // A new OrderProductAdapter is created and bound on each bind, replacing the one left over
        // from whichever order this holder showed before.
        OrderProductAdapter orderProductAdapter = new OrderProductAdapter(0);
        orderProductAdapter.bindToRecyclerView(orderProductRv);
        orderProductAdapter.setNewData(item.order.products);
        orderProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener receives the nested adapter and the tapped view, but the order's
                // current position in place of the product's.
                getOnItemClickListener().onItemClick(adapter, view, helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.item_sale_order_copy).setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies only the order number as unlabeled plain text, then shows a toast saying the
            // copy succeeded.
            cmb.setPrimaryClip(ClipData.newPlainText(null, item.order.order_no));
            ToastUtil.showToast("复制成功");
        });
    }
}
