/*
 * Picasso transformation that cuts the largest centred square from the bitmap and draws it as a
 * circle through a bitmap shader. The area outside the circle stays transparent. Both intermediate
 * bitmaps are recycled, and only the new circular bitmap is returned.
 */
package com.melnoria.app.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation: the centre square of the image cut to a circle.
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // Example: a 300x200 source gives size 200 and a crop starting at x 50, y 0.
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // createBitmap can return the source itself when the crop covers all of it, and that
        // bitmap is still needed, so it is recycled only when a new one was made.
        if (squared != source) {
            source.recycle();
        }
        // getConfig can be null for some bitmaps; ARGB_8888 keeps an alpha channel for the
        // transparent corners.
        Bitmap result = Bitmap.createBitmap(size, size, squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = size / 2f;
        new Canvas(result).drawCircle(r, r, r, paint);
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso adds this key to its cache key, so circle-cropped results are cached apart from
        // the plain images.
        return "circle";
    }
}
