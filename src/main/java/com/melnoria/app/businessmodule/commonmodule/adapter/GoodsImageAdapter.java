/*
 * Builds pager pages from a list of image URLs. When a video URL is set, page 0 becomes a video
 * player; every other page is an image that reports taps through OnClickViewListener. Each page
 * view is its own key object, and destroyItem removes it and stops playback when the player page
 * leaves.
 */
package com.melnoria.app.businessmodule.commonmodule.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;

import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * The product images, one page each. With a video, the first page plays it, with the first image
 * as its thumbnail, so the page count stays the image count. Tapping an image page reports its
 * position.
 */
public class GoodsImageAdapter extends PagerAdapter {
    private final List<String> images;
    private final Context mContext;
    private final String video;
    private final OnClickViewListener listener;

    public GoodsImageAdapter(List<String> images, Context context, String video, OnClickViewListener listener) {
        this.images = images;
        this.mContext = context;
        this.video = video;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives no pages, so instantiateItem never indexes into a missing list.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View page;
        // With a video, images.get(0) is only the player's thumbnail: four images plus a video
        // still give four pages, and the first of them is the player.
        if (position == 0 && !TextUtils.isEmpty(video)) {
            JzvdStd player = new JzvdStd(mContext);
            player.setUp(video, "");
            ViewTransformUtil.glideImageView(mContext, images.get(0), player.thumbImageView, R.mipmap.flower_placeholder);
            page = player;
        } else {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewTransformUtil.glideImageView(mContext, images.get(position), imageView, R.mipmap.flower_placeholder);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The video page has no click listener, so with a video set, position 0 is
                    // never reported. Image pages report their own index, for example 2 for the
                    // third page.
                    if (listener != null) listener.getPosition(position);
                }
            });
            page = imageView;
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof Jzvd) {
            // releaseAllVideos stops every player, not only this one, so the video does not keep
            // playing off-screen.
            Jzvd.releaseAllVideos();
        }
        container.removeView((View) object);
    }

    public interface OnClickViewListener {
        void getPosition(int position);
    }
}
