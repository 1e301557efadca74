package com.dralabex.baselibrary.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;

/**
 * Loads image urls into ImageViews; the placeholder also stands in when loading fails.
 */
public class GlideUtil {

    private GlideUtil() {
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions());
    }

    public static void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    public static void displayCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder));
    }

    /** Loads through Picasso, fitted to the view and centre-cropped. */
    public static void picassoImage(Context context, String url, ImageView imageView, int placeholder) {
        // Picasso rejects an empty path; a null one shows the placeholder.
        Picasso.with(context)
                .load(TextUtils.isEmpty(url) ? null : url)
                .placeholder(placeholder)
                .error(placeholder)
                .fit()
                .centerCrop()
                .into(imageView);
    }

    static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
