/*
 * Loads banner images into ImageViews with Glide, center-cropping each one and rounding its
 * corners by a radius fixed at construction. The banner calls displayImage for each page, and the
 * path is cast to String. A placeholder resource shows while the image loads and stays if loading
 * fails.
 */
package com.melnoria.app.businessmodule.materialmodule.index.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.melnoria.app.R;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    private int mWidth;
    private int mHeight;
    /**
     * Corner radius in pixels for RoundedCorners; the two-argument constructor sets it to 7dp
     * converted by ScreenUtils.
     */
    private int radiu;

    public BannerImageLoader(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        this.radiu = ScreenUtils.dp2px(7.0f);
    }

    public BannerImageLoader(int width, int height, int radiu) {
        this.mWidth = width;
        this.mHeight = height;
        this.radiu = radiu;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // image.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.flower_placeholder)
                .error(R.mipmap.flower_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(radiu));
        Glide.with(context)
                .load((String) path)
                .apply(requestOptions)
                .into(imageView);
    }
}
