/*
 * Collects app-wide helpers. It gives access to the application Context and applies a DIN typeface
 * that is loaded once from assets and shared. It formats money, styles price text with spans on
 * the currency prefix and the decimals, and fetches and shrinks images for sharing. getSharePic
 * does network I/O on the calling thread, and the bmpToByteArray variants turn a bitmap into JPEG
 * bytes.
 */
package com.dralabex.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.dralabex.baselib.application.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils {

    /** The DIN face for figures. */
    private static final String DIN_ASSET = "fonts/DIN-Medium.ttf";
    /**
     * Longest side, in pixels, of a share thumbnail made by getSharePic.
     */
    private static final int SHARE_THUMB_SIZE = 150;
    /**
     * Loaded on first use and shared by every view that gets the DIN face.
     */
    private static Typeface sDin;

    private Utils() {
    }

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    /**
     * Synchronized lazy load from the application context's assets, so the cached Typeface keeps
     * no Activity alive.
     */
    private static synchronized Typeface getDin(Context context) {
        if (sDin == null) {
            sDin = Typeface.createFromAsset(context.getApplicationContext().getAssets(), DIN_ASSET);
        }
        return sDin;
    }

    /** Shows the view's text in the DIN face, keeping its style. */
    public static void setDin(TextView textView, Context context) {
        Typeface current = textView.getTypeface();
        // A view with no typeface set falls back to NORMAL style.
        textView.setTypeface(getDin(context), current == null ? Typeface.NORMAL : current.getStyle());
    }

    public static void setEditTypeface(EditText editText, Context context) {
        editText.setTypeface(getDin(context), Typeface.NORMAL);
    }

    public static void setEditTypeface(EditText editText, Context context, int style) {
        editText.setTypeface(getDin(context), style);
    }

    /** Money with two decimals: 12.5 gives "12.50". */
    public static String decimalFormat(BigDecimal value) {
        // HALF_UP rounds a trailing 5 up. For example, 12.345 gives "12.35". toPlainString avoids
        // exponent notation.
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Shows a price such as "¥ 12.34" with the leading symbol and the decimals at proportion of the
     * text size.
     */
    public static void set_price_style(TextView textView, String text, float proportion) {
        SpannableString ss = new SpannableString(text);
        int start = 0;
        // start ends at the first digit. For "¥ 12.34" it stops at 2, so the "¥" and the space are
        // shrunk.
        while (start < text.length() && !Character.isDigit(text.charAt(start))) {
            start++;
        }
        if (start > 0) {
            ss.setSpan(new RelativeSizeSpan(proportion), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The search starts after the prefix, so a dot in the prefix is not taken as the decimal
        // point. For "¥ 12.34", dot is 5, and ".34" is shrunk.
        int dot = text.indexOf('.', start);
        if (dot >= 0) {
            ss.setSpan(new RelativeSizeSpan(proportion), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
    }

    /** Shows the decimals of a number (from the point on) at textSize pixels. */
    public static void setFloatSize(TextView textView, String text, float textSize) {
        SpannableString ss = new SpannableString(text);
        int dot = text.indexOf('.');
        if (dot >= 0) {
            // The span size is in pixels, and textSize is truncated to an int.
            ss.setSpan(new AbsoluteSizeSpan((int) textSize), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
    }

    /**
     * Downloads an image and scales it to a share thumbnail. Blocks, so callers run it off the main
     * thread; null when it can't be fetched or decoded.
     */
    public static Bitmap getSharePic(String url) {
        Bitmap source;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second connect and read limits. On a timeout or an HTTP error status,
            // getInputStream throws an IOException, and the method returns null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            try {
                // decodeStream returns null for data it can't decode, which the null check below
                // passes on.
                source = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.w("Utils", "share image not loaded: " + url, e);
            return null;
        }
        if (source == null) {
            return null;
        }
        // scale shrinks the longest side to SHARE_THUMB_SIZE and never enlarges. A 600x300 image
        // gives 0.25 and becomes 150x75. A 100x80 image gives 1 and is returned as fetched.
        float scale = Math.min(1f, (float) SHARE_THUMB_SIZE / Math.max(source.getWidth(), source.getHeight()));
        if (scale >= 1f) {
            return source;
        }
        // max(1, ...) keeps a very thin image at least 1 pixel wide or high. For example, 3000x2
        // scaled by 0.05 would round its height to 0.
        Bitmap thumb = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
        // The full-size source is no longer needed once the thumbnail exists, so its memory is
        // freed now.
        source.recycle();
        return thumb;
    }

    /** JPEG bytes of the bitmap, lowering the quality until they fit in maxKb kilobytes. */
    public static byte[] bmpToByteArray(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Lowers quality by 10 per pass and stops at 10 even if the output is still too big. That
        // means at most nine re-encodes after the first, so the result can exceed maxKb.
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            // reset discards the previous attempt, so each pass measures only the new encoding.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        // Recycling happens after compress has produced the bytes. After it, the caller's bitmap
        // can no longer be drawn.
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
