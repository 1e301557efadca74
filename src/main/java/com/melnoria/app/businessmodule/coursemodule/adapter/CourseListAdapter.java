/*
 * Binds each course item to a grid cell: the title goes into the name view, and
 * GlideUtil.picassoImage loads the cover image URL into the image view with the flower placeholder
 * resource.
 */
package com.melnoria.app.businessmodule.coursemodule.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.coursemodule.bean.CourseListBean;

public class CourseListAdapter extends BaseQuickAdapter<CourseListBean.ListBean, BaseViewHolder> {

    public CourseListAdapter() {
        super(R.layout.layout_item_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.ListBean data) {
        helper.setText(R.id.tv_course_name,data.getTitle());
        // The view is cast to ImageView, so the item layout must use an ImageView for iv_image.
        GlideUtil.picassoImage(mContext,data.getCover_image(),(ImageView) helper.getView(R.id.iv_image), R.mipmap.flower_placeholder);
    }
}
