/*
 * Shows a list of image paths or URLs as swipeable, zoomable pages. Each page is a fresh PhotoView
 * that Glide loads into, and any tap on a photo is forwarded to one listener. The page object is
 * the view itself, so isViewFromObject compares identity and destroyItem simply removes the view.
 * setImageHeightListener must be called before any photo is tapped, because the tap callback calls
 * the listener directly.
 */
package com.melnoria.app.businessmodule.materialmodule.preview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnoria.app.businessmodule.materialmodule.preview.photoView.PhotoView;

import java.util.List;

public class PicturePagerAdapter extends PagerAdapter {

    private List<String> list;
    private Context mContext;
    private ImageViewListener onImageTappedListener;
    public interface ImageViewListener{
        void onTabImageView();
    }

    public PicturePagerAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so no page is ever built from it.
        return list == null ? 0 : list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // object is the PhotoView returned by instantiateItem, so removing it undoes the addView
        // done there.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        // The tap position is dropped; the listener only learns that a tap happened.
        photoView.setOnPhotoTapListener((view, x, y) -> onImageTappedListener.onTabImageView());
        // Full width, height wrapped to the image, centred in the page, so a short picture sits
        // vertically centred.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        photoView.setLayoutParams(lp);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(photoView);
        RequestOptions options = new RequestOptions().fitCenter();
        // The image for this page is list.get(position), scaled with fitCenter to match the view's
        // scale type.
        Glide.with(mContext).load(list.get(position)).apply(options).into(photoView);
        return photoView;
    }

    public void setImageHeightListener(ImageViewListener onImageTappedListener) {
        this.onImageTappedListener = onImageTappedListener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are the views themselves, so identity is enough to match a view to its page.
        return view == object;
    }
}
