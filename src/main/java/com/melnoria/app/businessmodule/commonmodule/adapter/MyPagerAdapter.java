/*
 * Builds one ImageView page for each image URL in the list and loads it through the app's shared
 * Picasso instance, showing a placeholder if loading fails. Pages are added to the container when
 * created and removed when destroyed, and the view itself serves as the page key. A click on any
 * page goes to one callback.
 */
package com.melnoria.app.businessmodule.commonmodule.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnoria.app.App;
import com.melnoria.app.R;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    private List<String> list;
    private Context mContext;
    private OnClickImageViewListener onClickImageViewListener;

    public MyPagerAdapter(List<String> list, Context mContext, MyPagerAdapter.OnClickImageViewListener onClickImageViewListener) {
        this.list = list;
        this.mContext = mContext;
        this.onClickImageViewListener = onClickImageViewListener;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the ImageView itself as the
        // page object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The callback receives no position, so a listener cannot tell which image was tapped.
        imageView.setOnClickListener(v -> onClickImageViewListener.clickImageView());
        App.picasso
                .load(list.get(position))
                .error(R.mipmap.flower_placeholder)
                .into(imageView);

        container.addView(imageView);
        return imageView;
    }
    public interface OnClickImageViewListener {
        void clickImageView();
    }
}
