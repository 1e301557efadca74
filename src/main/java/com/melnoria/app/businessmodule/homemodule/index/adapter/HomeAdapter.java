package com.melnoria.app.businessmodule.homemodule.index.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.index.bean.HomeToolBean;

import java.util.ArrayList;

public class HomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ArrayList<HomeToolBean> icon;

    /**
     * Only swaps the reference and does not notify, so rows already shown keep their old images
     * until refreshed.
     */
    public void setIcon(ArrayList<HomeToolBean> icon) {
        this.icon = icon;
    }

    public HomeAdapter(int layoutResId, ArrayList<HomeToolBean> bean) {
        super(layoutResId);
        this.icon = bean;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Local drawable when no remote image path is set, otherwise load the remote image
        if (TextUtils.isEmpty(icon.get(helper.getAdapterPosition()).getImagePath())) {
            ((ImageView) helper.getView(R.id.item_home_iv)).setImageResource(icon.get(helper.getAdapterPosition()).getImageUrl());
        } else
            ViewTransformUtil.glideImageView(mContext,
                    icon.get(helper.getAdapterPosition()).getImagePath(),
                    ((ImageView) helper.getView(R.id.item_home_iv)),
                    R.color.transparent);

        helper.setText(R.id.item_home_name, item);
    }
}
