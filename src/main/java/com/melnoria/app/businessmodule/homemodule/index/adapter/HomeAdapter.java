/*
 * Shows one row per label string, with the row's icon taken from a separate list of tool beans at
 * the same position. The label list held by the base adapter and the tools list must line up index
 * by index. For each tool, an empty or null image URL means the local drawable resource is used;
 * otherwise the image is loaded from the URL.
 */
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

    /**
     * Parallel to the adapter's label data: entry i supplies the icon for row i, so it needs at
     * least as many entries as there are rows.
     */
    private ArrayList<HomeToolBean> tools;

    /**
     * Replaces the list reference only; rows already drawn keep their icons until they are bound
     * again.
     */
    public void setTools(ArrayList<HomeToolBean> tools) {
        this.tools = tools;
    }

    public HomeAdapter(int layoutResId, ArrayList<HomeToolBean> tools) {
        super(layoutResId);
        this.tools = tools;
    }

    /**
     * The tool is looked up by getAdapterPosition rather than by the item, so a row index beyond
     * the tools list throws IndexOutOfBoundsException.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Local drawable when no remote image path is set, otherwise load the remote image
        if (TextUtils.isEmpty(tools.get(helper.getAdapterPosition()).getIconImageUrl())) {
            ((ImageView) helper.getView(R.id.item_home_iv)).setImageResource(tools.get(helper.getAdapterPosition()).getIconResId());
        } else
            ViewTransformUtil.glideImageView(mContext,
                    tools.get(helper.getAdapterPosition()).getIconImageUrl(),
                    ((ImageView) helper.getView(R.id.item_home_iv)),
                    R.color.transparent);

        // The label always comes from the adapter's own string item, not from the tool bean.
        helper.setText(R.id.item_home_name, item);
    }
}
