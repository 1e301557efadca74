/*
 * Binds each square-feed material into a row with the author's avatar, name, time, share count,
 * collapsible text and a three-column grid of its images drawn by a SquareImageAdapter. Share taps
 * and image taps go to the OnRecyclerViewListener together with the row's position at the moment
 * of the tap.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.bean.SquareMaterialBean;
import com.melnoria.app.widget.ExpandableTextView;

public class SquareMaterialAdapter extends BaseQuickAdapter<SquareMaterialBean.MaterialsBean, BaseViewHolder> {

    public SquareMaterialAdapter() {
        super(R.layout.item_material_recommend);
    }

    /**
     * Must be set before rows are bound, because convert attaches the click handlers only when it
     * is non-null.
     */
    private OnRecyclerViewListener listener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SquareMaterialBean.MaterialsBean bean) {
        GlideUtil.displayCircleImage(mContext, bean.getAvatar(), (ImageView) viewHolder.getView(R.id.iv_material_avatar),
                R.mipmap.flower_avatar_default);

        viewHolder.setText(R.id.tv_material_nickname, bean.getUser_name())
                .setText(R.id.tv_material_time, bean.getCreate_at())
                .setText(R.id.tv_share_number, mContext.getString(R.string.number_of_shares, bean.getShare_num()));

        ExpandableTextView tvMaterialContent = (ExpandableTextView) viewHolder.getView(R.id.tv_material_content);
        // Empty or null content hides the text view; otherwise it is made visible again, since the
        // reused holder may have been hidden for an earlier item.
        if (TextUtils.isEmpty(bean.getContent())) {
            tvMaterialContent.setVisibility(View.GONE);
        } else {
            tvMaterialContent.setVisibility(View.VISIBLE);
            tvMaterialContent.setText(bean.getContent());
        }

        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.material_picture_recycler);
        // A new layout manager and a new image adapter are made on every bind, replacing whatever
        // the reused holder's grid held before.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        SquareImageAdapter imageAdapter = new SquareImageAdapter(R.layout.item_material_recommend_iamge);
        imageAdapter.bindToRecyclerView(recyclerView);

        // The fresh adapter starts with no data, so a null or empty resource list leaves the grid
        // empty.
        if (bean.getResource() != null && bean.getResource().size() > 0)
            imageAdapter.replaceData(bean.getResource());


        if (listener != null) {
            viewHolder.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so it reflects rows inserted or
                    // removed since this bind; it is -1 if the row is no longer in the adapter.
                    listener.onShareClickListener(view, bean, viewHolder.getAdapterPosition());
                }
            });
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    listener.onImageItemClickListener(view, position, viewHolder.getAdapterPosition());
                }
            });
        }
    }


    public interface OnRecyclerViewListener {
        void onShareClickListener(View view, SquareMaterialBean.MaterialsBean bean, int rowPosition);

        void onImageItemClickListener(View view, int imagePosition, int rowPosition);
    }
}
