/*
 * Draws purchase cart lines in one of two modes, fixed at construction, and turns taps into
 * PurchaseCartListener calls without changing the items itself. In selectable mode a row shows a
 * check box, quantity controls, the attribute text and a one-line title. Otherwise it shows the
 * detail view and a two-line title. Check, plus and minus taps report the row's position at click
 * time, the cart id and the requested new value. The display therefore changes only when the
 * listener's owner updates the data and the row is rebound.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseCartItemBean;

public class PurchaseProductCartAdapter extends BaseQuickAdapter<PurchaseCartItemBean, BaseViewHolder> {
    private PurchaseCartListener purchaseCartListener;
    /**
     * True shows the select and quantity controls, and false shows the detail view in their place.
     */
    private boolean selectable;

    public void setPurchaseCartListener(PurchaseCartListener purchaseCartListener) {
        this.purchaseCartListener = purchaseCartListener;
    }

    public PurchaseProductCartAdapter(boolean selectable) {
        super(R.layout.item_purchase_product);
        this.selectable = selectable;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PurchaseCartItemBean item) {
        ViewTransformUtil.glideImageView(mContext,
                item.getImage(),
                (ImageView) helper.getView(R.id.item_purchase_product_img),
                new CenterCrop(),
                R.mipmap.flower_placeholder);
        TextView productTitleTv = helper.getView(R.id.item_purchase_product_title);
        productTitleTv.setLines(selectable?1:2);
        productTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        // setGone shows a view when its flag is true, so selectable toggles the detail view and
        // the controls in opposite ways. The minus button is drawn white on #212121 only when
        // quantity is above 1, and grey on #EEEEEE at 1. The attribute text appears only in
        // selectable mode. An empty line price leaves its view blank instead of showing a lone
        // "¥".
        helper.setGone(R.id.item_purchase_product_detail, !selectable)
                .setGone(R.id.item_purchase_product_select, selectable)
                .setGone(R.id.item_purchase_product_layout, selectable)
                .setImageResource(R.id.item_purchase_product_select, item.isSelect()?R.mipmap.flower_radio_rectangle_selected:R.mipmap.flower_radio_rectangle_default)
                .setText(R.id.item_purchase_product_num, String.valueOf(item.getBuy_qty()))
                .setTextColor(R.id.item_purchase_product_reduce, Color.parseColor(item.getBuy_qty() > 1?"#FFFFFF":"#999999"))
                .setBackgroundColor(R.id.item_purchase_product_reduce, Color.parseColor(item.getBuy_qty() > 1?"#212121":"#EEEEEE"))
                .setText(R.id.item_purchase_product_sku, selectable&&!TextUtils.isEmpty(item.getAttribute_text())?item.getAttribute_text():"")
                .setText(R.id.item_purchase_product_price, item.getPrice())
                .setText(R.id.item_purchase_product_price_line, TextUtils.isEmpty(item.getLine_price()) ? "" : new StringBuffer("¥").append(item.getLine_price()))
                .setText(R.id.item_purchase_product_title, item.getTitle());
        TextView tvLine = helper.getView(R.id.item_purchase_product_price_line);
        // OR-ing in the strike-through flag keeps the other paint flags and changes nothing on
        // repeat binds.
        tvLine.setPaintFlags(tvLine.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        Utils.setDin((TextView) helper.getView(R.id.item_purchase_product_price), mContext);
        // Requests the opposite of the current check state; the item itself is not toggled here.
        helper.getView(R.id.item_purchase_product_select )
                .setOnClickListener(v -> purchaseCartListener.onCheck(helper.getAdapterPosition(), item.getCart_id(), !item.isSelect()));
        helper.getView(R.id.item_purchase_product_plus)
                .setOnClickListener(v -> purchaseCartListener.onUpdate(helper.getAdapterPosition(), item.getCart_id(), item.getBuy_qty() + 1));
        helper.getView(R.id.item_purchase_product_reduce)
                .setOnClickListener(v -> {
                    // A quantity of 1 never goes lower: the tap shows a toast asking for at least
                    // one item instead of calling onUpdate. At 3, a tap requests 2.
                    if (item.getBuy_qty() > 1) {
                        purchaseCartListener.onUpdate(helper.getAdapterPosition(), item.getCart_id(), item.getBuy_qty() - 1);
                    } else {
                        ToastUtil.showToast("请至少添加一件哦");
                    }
                });
        TextView itemPurchaseProductNumTv = helper.getView(R.id.item_purchase_product_num);
        // Tapping the number hands the whole item to onEditClick rather than a position and cart
        // id.
        itemPurchaseProductNumTv.setOnClickListener(v -> purchaseCartListener.onEditClick(item));
    }

    public interface PurchaseCartListener {
        void onEditClick(PurchaseCartItemBean item);

        void onUpdate(int selfPosition, String cartId, int num);

        void onCheck(int selfPosition, String cartId, boolean select);
    }
}
