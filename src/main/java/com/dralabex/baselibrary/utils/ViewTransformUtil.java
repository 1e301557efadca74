/*
 * Loads a url into an ImageView through Glide with optional bitmap transformations, using one
 * placeholder for both loading and error. Each overload builds RequestOptions and delegates to
 * GlideUtil. GlideUtil.load is package-private, so this class must stay in the same package.
 */
package com.dralabex.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image url into an ImageView with Glide, through the transformations given, in order.
 */
public class ViewTransformUtil {

    private ViewTransformUtil() {
    }

    public static void glideImageView(Context context, String url, ImageView imageView, int placeholder) {
        // Same result as GlideUtil.displayImage with a placeholder; no transformation is applied.
        GlideUtil.displayImage(context, url, imageView, placeholder);
    }

    public static void glideImageView(Context context, String url, ImageView imageView,
                                      Transformation<Bitmap> transformation, int placeholder) {
        // transform replaces any default transformation with the single one given.
        GlideUtil.load(context, url, imageView,
                new RequestOptions().transform(transformation).placeholder(placeholder).error(placeholder));
    }

    public static void glideImageView(Context context, String url, ImageView imageView,
                                      Transformation<Bitmap>[] transformations, int placeholder) {
        // transforms applies the array as one combined transformation, each element running on the
        // output of the one before it.
        GlideUtil.load(context, url, imageView,
                new RequestOptions().transforms(transformations).placeholder(placeholder).error(placeholder));
    }
}
