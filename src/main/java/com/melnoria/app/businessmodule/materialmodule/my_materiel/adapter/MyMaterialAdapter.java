/*
 * Binds each of the user's own materials into a row with up to four thumbnails, the text, image
 * count, status tip, upload time and, for status "3", the share count. The thumbnail area is
 * rebuilt on every bind: the frame is cleared, then one of four layouts is chosen by the size of
 * the URL list and inflated into it.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.bean.MyMaterialBean;

/**
 * Rows are inflated from layout_item_my_material; no data list is passed here, so items are
 * supplied after construction.
 */
public class MyMaterialAdapter extends BaseQuickAdapter<MyMaterialBean.MaterialListBean, BaseViewHolder> {

    public MyMaterialAdapter() {
        super(R.layout.layout_item_my_material);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMaterialBean.MaterialListBean item) {
        FrameLayout mLayout = helper.getView(R.id.ll_imageLayout);
        // recycled holders still carry the images of the previous item
        mLayout.removeAllViews();
        // A null or empty URL list leaves the frame empty, since it was cleared just above.
        if (item.getMaterial_url_list() != null && item.getMaterial_url_list().size() > 0) {
            if (item.getMaterial_url_list().size() == 1) {
                // Inflating with the frame as parent but attachToRoot false gives the view the
                // frame's layout params, and addView then attaches it exactly once.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_matetial_one_image, mLayout, false);
                ImageView material_image = view.findViewById(R.id.iv_material);
                // Each slot loads the thumbnail URL rather than the full image, with
                // flower_placeholder as the placeholder image.
                GlideUtil.picassoImage(mContext, item.getMaterial_url_list().get(0).getThumbnail(),
                        material_image, R.mipmap.flower_placeholder);
                mLayout.addView(view);
            } else if (item.getMaterial_url_list().size() == 2) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_matetial_two_image, mLayout, false);
                ImageView material_image_one = view.findViewById(R.id.iv_material_one);
                GlideUtil.picassoImage(mContext, item.getMaterial_url_list().get(0).getThumbnail(),
                        material_image_one, R.mipmap.flower_placeholder);
                ImageView material_image_two = view.findViewById(R.id.iv_material_two);
                GlideUtil.picassoImage(mContext, item.getMaterial_url_list().get(1).getThumbnail(),
                        material_image_two, R.mipmap.flower_placeholder);
                mLayout.addView(view);
            } else if (item.getMaterial_url_list().size() == 3) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_matetial_three_image, mLayout, false);
                ImageView material_image_one = view.findViewById(R.id.iv_material_one);
                GlideUtil.picassoImage(mContext, item.getMaterial_url_list().get(0).getThumbnail(),
                        material_image_one, R.mipmap.flower_placeholder);
                ImageView material_image_two = view.findViewById(R.id.iv_material_two);
                GlideUtil.picassoImage(mContext, item.getMaterial_url_list().get(1).getThumbnail(),
                        material_image_two, R.mipmap.flower_placeholder);
                ImageView material_image_three = view.findViewById(R.id.iv_material_three);
                GlideUtil.picassoImage(mContext, item.getMaterial_url_list().get(2).getThumbnail(),
                        material_image_three, R.mipmap.flower_placeholder);
                mLayout.addView(view);
            } else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_matetial_four_image, mLayout, false);
                ImageView material_image_one = view.findViewById(R.id.iv_material_one);
                GlideUtil.picassoImage(mContext, item.getMaterial_url_list().get(0).getThumbnail(),
                        material_image_one, R.mipmap.flower_placeholder);
                ImageView material_image_two = view.findViewById(R.id.iv_material_two);
                GlideUtil.picassoImage(mContext, item.getMaterial_url_list().get(1).getThumbnail(),
                        material_image_two, R.mipmap.flower_placeholder);
                ImageView material_image_three = view.findViewById(R.id.iv_material_three);
                GlideUtil.picassoImage(mContext, item.getMaterial_url_list().get(2).getThumbnail(),
                        material_image_three, R.mipmap.flower_placeholder);
                ImageView material_image_four = view.findViewById(R.id.iv_material_four);
                GlideUtil.picassoImage(mContext, item.getMaterial_url_list().get(3).getThumbnail(),
                        material_image_four, R.mipmap.flower_placeholder);
                mLayout.addView(view);
            }
        }
        // The image count text comes from the bean's own count field, not from the size of the URL
        // list, so the two can differ.
        helper.setText(R.id.tv_commodity_name, item.getContent())
                .setText(R.id.tv_image_num, mContext.getString(R.string.image_size, item.getMaterial_url_count()))
                .setText(R.id.tv_status, item.getStatus_tip())
                .setText(R.id.tv_upload_time, item.getCreate_at());
        if (item.getStatus().equals("3")) {//已发布
            helper.getView(R.id.tv_share_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_share_num, mContext.getString(R.string.number_of_shares, item.getShare_num()));
        } else {
            // INVISIBLE rather than GONE keeps the share count's space, so rows keep one layout
            // whatever their status; it is set on every bind because holders are reused.
            helper.getView(R.id.tv_share_num).setVisibility(View.INVISIBLE);
        }
    }
}
