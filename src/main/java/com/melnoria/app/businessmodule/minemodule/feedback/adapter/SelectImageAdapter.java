/*
 * Draws each SelectImageBean as a tile: an empty url shows the add view, any other url shows the
 * image view, and taps on add or delete are passed to the listener given to the constructor.
 */
package com.melnoria.app.businessmodule.minemodule.feedback.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.feedback.beans.SelectImageBean;

import java.util.List;

public class SelectImageAdapter extends BaseQuickAdapter<SelectImageBean, BaseViewHolder> {

    public OnPictureEditingListener listener;

    public SelectImageAdapter(@Nullable List<SelectImageBean> data, OnPictureEditingListener listener) {
        super(R.layout.item_image_layout, data);

        this.listener = listener;

    }

    /**
     * setGone(id, true) shows a view and false hides it, so exactly one of showAdd and show_image
     * is visible on each tile. The image load and both click handlers run for every tile, the add
     * tile included, and are set again each time a reused holder is rebound.
     */
    @Override
    protected void convert(BaseViewHolder helper, SelectImageBean item) {
        if (TextUtils.isEmpty(item.url)) {
           helper.setGone(R.id.showAdd, true).setGone(R.id.show_image, false);

        } else {
            helper.setGone(R.id.showAdd, false).setGone(R.id.show_image, true);
        }
        ImageView imageView = helper.getView(R.id.image);
        GlideUtil.displayImage(mContext, item.url, imageView,R.mipmap.flower_placeholder);
        helper.getView(R.id.showAdd).setOnClickListener(v -> {
            listener.onAddImage();
        });
        helper.getView(R.id.del).setOnClickListener(v -> {
            listener.onDelImage(item);
        });


    }

    public interface OnPictureEditingListener {

        void onDelImage(SelectImageBean item);


        void onAddImage();
    }
}
