/*
 * Binds order rows for a sale-order list with buyer avatar, name, time, status, order number,
 * product count and subtotal. Four action buttons take their visibility from the order's button
 * flags. Each row builds a nested product list with its own OrderProductAdapter and forwards
 * product taps to this adapter's item-click listener with the order's position, so one listener
 * handles both kinds of tap. Button taps reach the host through BaseQuickAdapter's child-click
 * mechanism registered here, and a copy view puts the order number on the clipboard.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderItemBean;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

public class OrderAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {

    private String status;

    public OrderAdapter(String status) {
        super(R.layout.item_purchase_sale_order);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemBean item) {
        Utils.setDin((TextView) helper.getView(R.id.item_sale_order_price),mContext);
        // The avatar is cropped to a circle with a zero-width transparent border plus a center
        // crop, with a default avatar as placeholder.
        ViewTransformUtil.glideImageView(mContext, item.getOrder().getBuyer_headimage(),
                (ImageView) helper.getView(R.id.item_sale_order_avatar),
                new Transformation[]{new CropCircleWithBorderTransformation(0, mContext.getResources().getColor(R.color.transparent)), new CenterCrop()},
                R.mipmap.flower_avatar_default);
        helper.setText(R.id.item_sale_order_nickname, item.getOrder().getBuyer_name())
                .setText(R.id.item_sale_order_time, item.getOrder().getCreate_at())
                .setText(R.id.item_sale_order_status, item.getOrder().getStatus_label())
                .setText(R.id.item_sale_order_no, item.getOrder().getOrder_no())
                .setText(R.id.item_sale_order_num, new StringBuffer("共 ")
                        .append(item.getOrder().getProduct_num()).append(" 件产品").toString())
                .setText(R.id.item_sale_order_price, new StringBuffer("¥ ").append(item.getOrder().getSubtotal()).toString())
                .addOnClickListener(R.id.item_sale_order_move)
                .addOnClickListener(R.id.item_sale_order_replenishment)
                .addOnClickListener(R.id.item_sale_order_higher)
                .addOnClickListener(R.id.item_sale_order_upgrade);
        // Each button is visible only when its flag equals "1"; a null flag or a null button
        // object hides it.
        if (item.getButton() != null) {
            helper.setGone(R.id.item_sale_order_move, "1".equals(item.getButton().getDelivery_btn()))
                    .setGone(R.id.item_sale_order_replenishment, "1".equals(item.getButton().getReplenish_btn()))
                    .setGone(R.id.item_sale_order_higher, "1".equals(item.getButton().getAttribution_btn()))
                    .setGone(R.id.item_sale_order_upgrade, "1".equals(item.getButton().getUpgrade_btn()));
        } else {
            helper.setGone(R.id.item_sale_order_move, false)
                    .setGone(R.id.item_sale_order_replenishment, false)
                    .setGone(R.id.item_sale_order_higher, false)
                    .setGone(R.id.item_sale_order_upgrade, false);
        }
        RecyclerView rvProducts = helper.getView(R.id.item_sale_order_products);
        rvProducts.setLayoutManager(new LinearLayoutManager(mContext));
        // The decoration is added once per RecyclerView; without the check, every rebind of a
        // reused row would stack another 8dp top gap on each product.
        if (rvProducts.getItemDecorationCount() <= 0) {
            rvProducts.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = ScreenUtils.dp2px(8.0F);
                }
            });
        }
        // A new product adapter is built on every bind and bound to the row's RecyclerView,
        // replacing whatever adapter the reused row held.
        OrderProductAdapter adapter = new OrderProductAdapter(0);
        adapter.setOnItemClickListener(this.getOnItemClickListener());
        adapter.bindToRecyclerView(rvProducts);
        adapter.setNewData(item.getOrder().getProducts());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // helper.getAdapterPosition() gives the order row, not the product position, so
                // the outer listener gets the order index along with the inner adapter and view.
                OrderAdapter.this.getOnItemClickListener().onItemClick(adapter, view, helper.getAdapterPosition());
            }
        });
        // Copies only the order number; the toast text says the copy succeeded.
        helper.getView(R.id.item_sale_order_copy).setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(null, item.getOrder().getOrder_no()));
            ToastUtil.showToast("复制成功");
        });
    }
}
