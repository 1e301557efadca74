/*
 * Binds pick-up cart rows showing the selection box, image, title, attributes, stock and a
 * quantity stepper whose plus and minus buttons are styled as active or inactive by the limits 1
 * and max_num. The adapter never changes an item itself. Selection toggles, quantity steps and
 * taps on the number are reported to a PickUpCartListener, and the owner must update the data and
 * rebind for the row to change.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.pick_up.bean.PickUpCartItemBean;

public class PickUpCartAdapter extends BaseQuickAdapter<PickUpCartItemBean, BaseViewHolder> {


    /**
     * Each callback gets the holder's adapter position at the time of the tap.
     */
    public interface PickUpCartListener {
        /**
         * isCheck is the requested state, which is the opposite of the item's current selection.
         */
        void onCheck(int position, String productId, boolean isCheck);

        void onEditClick(int position, PickUpCartItemBean item);

        /**
         * buyNum is the proposed new quantity, isAdd is true for plus and false for minus, and
         * isCheck carries the current selection.
         */
        void onUpdate(int position, String productId, long buyNum, boolean isCheck, boolean isAdd);
    }

    /**
     * This is null until set, and the click handlers call it without a check, so it must be set
     * before any row is tapped.
     */
    private PickUpCartListener pickUpCartListener;

    public void setPickUpCartListener(PickUpCartListener pickUpCartListener) {
        this.pickUpCartListener = pickUpCartListener;
    }


    public PickUpCartAdapter() {
        super(R.layout.item_pick_up_cart);
    }

    @Override
    protected void convert(BaseViewHolder helper, PickUpCartItemBean item) {
        ViewTransformUtil.glideImageView(mContext, item.getImage(), (ImageView) helper.getView(R.id.item_pick_up_img),
                new CenterCrop(), R.mipmap.flower_placeholder);
        helper.setImageResource(R.id.item_pick_up_select, item.isSelect() ? R.mipmap.flower_radio_rectangle_selected :
                R.mipmap.flower_radio_rectangle_default)
                .setText(R.id.item_pick_up_num, String.valueOf(item.getDefaults_num()))
                .setTextColor(R.id.item_pick_up_plus, Color.parseColor(item.getDefaults_num() < item.getMax_num() ? "#FFFFFF" : "#999999"))
                .setBackgroundColor(R.id.item_pick_up_plus, Color.parseColor(item.getDefaults_num() < item.getMax_num() ? "#212121" : "#EEEEEE"))
                .setTextColor(R.id.item_pick_up_reduce, Color.parseColor(item.getDefaults_num() <= 1 ? "#999999" : "#FFFFFF"))
                .setBackgroundColor(R.id.item_pick_up_reduce, Color.parseColor(item.getDefaults_num() <= 1 ? "#EEEEEE" : "#212121"))
                .setText(R.id.item_pick_up_sku, !TextUtils.isEmpty(item.getAttribute_text()) ? item.getAttribute_text() : "")
                .setText(R.id.item_pick_up_stock, mContext.getString(R.string.stock_colon, String.valueOf(item.getMax_num())))
                .setText(R.id.item_pick_up_title, item.getName());

        helper.getView(R.id.item_pick_up_select).setOnClickListener(view -> {
            // The adapter sends the inverted selection and does not flip isSelect here.
            pickUpCartListener.onCheck(helper.getAdapterPosition(), item.getProduct_id(), !item.isSelect());
        });

        helper.getView(R.id.item_pick_up_plus).setOnClickListener(view -> {
            // With max_num 3 and a quantity of 2, this asks for 3 with isAdd true, and at 3 it
            // shows the no-more-stock toast instead.
            if (item.getMax_num() > item.getDefaults_num()) {
                pickUpCartListener.onUpdate(helper.getAdapterPosition(), item.getProduct_id(), item.getDefaults_num() + 1, item.isSelect(), true);
            } else {
                ToastUtil.showToast(mContext.getString(R.string.no_more_stock));
            }
        });

        helper.getView(R.id.item_pick_up_reduce).setOnClickListener(view -> {
            // The quantity is never proposed below 1, so at 1 a toast asks for at least one.
            if (item.getDefaults_num() > 1) {
                pickUpCartListener.onUpdate(helper.getAdapterPosition(), item.getProduct_id(), item.getDefaults_num() - 1, item.isSelect(), false);
            } else {
                ToastUtil.showToast(mContext.getString(R.string.please_add_at_least_one));
            }
        });

        // Tapping the number hands the whole bound item to onEditClick.
        TextView textView = helper.getView(R.id.item_pick_up_num);
        textView.setOnClickListener(view -> {
            pickUpCartListener.onEditClick(helper.getAdapterPosition(), item);
        });


    }
}
