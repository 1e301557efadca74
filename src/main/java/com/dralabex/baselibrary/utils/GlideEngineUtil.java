/*
 * Supplies the EasyPhotos image engine through Glide from one lazily created shared instance. It
 * loads photos and GIFs into views and fetches bitmaps synchronously.
 */
package com.dralabex.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngineUtil implements ImageEngine {

    private GlideEngineUtil() {
    }

    private static GlideEngineUtil instance;

    /**
     * Checks once outside and once inside the class lock, so concurrent first calls create one
     * instance.
     */
    public static GlideEngineUtil getInstance() {
        if (instance == null) {
            synchronized (GlideEngineUtil.class) {
                if (instance == null) {
                    instance = new GlideEngineUtil();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, String photoPath, ImageView imageView) {
        Glide.with(context)
                .load(photoPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, String gifPath, ImageView imageView) {
        // asBitmap decodes the GIF into a single still frame instead of an animation.
        Glide.with(context)
                .asBitmap()
                .load(gifPath)
                .into(imageView);
    }

    @Override
    public void loadGif(Context context, String gifPath, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(gifPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, String path, int width, int height) throws Exception {
        // submit(width, height) requests that target size, and get() blocks until loading ends,
        // rethrowing any failure. Glide rejects this blocking call on the main thread, so call it
        // from a background thread.
        return Glide.with(context)
                .asBitmap()
                .load(path)
                .submit(width, height)
                .get();
    }
}
