/*
 * Renders each recommended material as a feed row with a circular avatar, nickname, time, share
 * count, optional expandable text and a three-column grid of its images. Each row builds its own
 * MaterialImageAdapter for the grid. Clicks on the share button and on grid images are forwarded
 * to one OnRecyclerViewListener together with the row's position.
 */
package com.melnoria.app.businessmodule.materialmodule.index.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.index.beans.MaterialRecommendBean;
import com.melnoria.app.widget.ExpandableTextView;

public class MaterialRecommendAdapter extends BaseQuickAdapter<MaterialRecommendBean.MaterialsBean, BaseViewHolder> {

    private OnRecyclerViewListener listener;

    public MaterialRecommendAdapter() {
        super(R.layout.item_material_recommend);
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.listener = onRecyclerViewListener;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final MaterialRecommendBean.MaterialsBean item) {
        GlideUtil.displayCircleImage(mContext,
                item.getAvatar(),
                (ImageView) viewHolder.getView(R.id.iv_material_avatar),
                R.mipmap.flower_avatar_default);

        viewHolder.setText(R.id.tv_material_nickname, item.getUser_name())
                .setText(R.id.tv_material_time, item.getCreate_at())
                .setText(R.id.tv_share_number, mContext.getString(R.string.number_of_shares, item.getShare_num()));

        ExpandableTextView materialContent = viewHolder.getView(R.id.tv_material_content);

        if (TextUtils.isEmpty(item.getContent())) {
            materialContent.setVisibility(View.GONE);
        } else {
            materialContent.setVisibility(View.VISIBLE);
            materialContent.setText(item.getContent());
        }


        RecyclerView pictureRecycler = viewHolder.getView(R.id.material_picture_recycler);
        // A new layout manager and image adapter are created on every bind, so a recycled row
        // never keeps the previous item's images or click handler.
        pictureRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        MaterialImageAdapter imageAdapter = new MaterialImageAdapter(R.layout.item_material_recommend_iamge);
        imageAdapter.bindToRecyclerView(pictureRecycler);
        // With a null or empty resource list, replaceData is skipped; the fresh adapter then holds
        // no data, so the grid shows nothing.
        if (item.getResource() != null && item.getResource().size() > 0)
            imageAdapter.replaceData(item.getResource());

        // Handlers are attached only when a listener is already set at bind time; rows bound
        // before setOnRecyclerViewListener get no click handling until they are bound again.
        if (listener != null) {
            viewHolder.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it follows later inserts or removals;
                    // it is -1 (RecyclerView.NO_POSITION) if the row has left the adapter.
                    listener.onShareClickListener(view, item, viewHolder.getAdapterPosition());
                }
            });

            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // i is the index of the tapped image inside this row's grid, and it is passed
                    // alongside the row position.
                    listener.onImageItemClickListener(view,  i,viewHolder.getAdapterPosition());
                }
            });
        }
    }

    public interface OnRecyclerViewListener {

        void onShareClickListener(View view, MaterialRecommendBean.MaterialsBean mData, int position);

        void onImageItemClickListener(View view , int imagePosition,int position);
    }

}
