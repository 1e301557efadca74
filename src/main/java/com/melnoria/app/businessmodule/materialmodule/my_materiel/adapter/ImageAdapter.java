/*
 * Feeds a list of MaterialImageBean items into an image-picking grid: an item with no URL is drawn
 * as an add slot, an item with a URL as a picture with a delete control. Taps on either are handed
 * to the OnPictureEditingListener given to the constructor, which is where the list itself gets
 * changed.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.bean.MaterialImageBean;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<MaterialImageBean, BaseViewHolder> {

    public OnPictureEditingListener listener;

    public ImageAdapter(@Nullable List<MaterialImageBean> data, OnPictureEditingListener listener) {
        super(R.layout.layout_select_item_image, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialImageBean item) {
        // TextUtils.isEmpty treats null and "" alike, and setGone(id, true) shows the view, so an
        // empty URL shows only the add slot.
        if (TextUtils.isEmpty(item.getUrl())) {
            helper.setGone(R.id.showAdd, true).setGone(R.id.showIamge, false);
        } else {
            helper.setGone(R.id.showAdd, false).setGone(R.id.showIamge, true);
        }

        ImageView image = helper.getView(R.id.image);
        GlideUtil.displayImage(mContext, item.getUrl(), image);
        helper.getView(R.id.showAdd).setOnClickListener(view -> listener.onAddImage());
        helper.getView(R.id.del).setOnClickListener(view -> listener.onDelImage(item));
    }

    public interface OnPictureEditingListener {
        void onAddImage();

        void onDelImage(MaterialImageBean bean);
    }
}
