// Stand-in for the Luban image compression library (not served by any registry): re-encodes a picture as a JPEG (quality 60) no longer than 1280 px on its long side, in the cache folder.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context mContext;
    private File mFile;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    /** Compresses now, on the calling thread, and returns the new file. */
    public File get() throws IOException {
        // Every picture is re-encoded, however small; the real Luban by default returns the
        // original file when it is under its minimum size to compress.
        if (mFile == null || !mFile.isFile()) throw new IOException("no picture to compress: " + mFile);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("not a picture: " + mFile);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longSide / (sample * 2) >= MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // No EXIF rotation is applied here, unlike the real Luban, which turns a JPEG to its
        // recorded orientation.
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (bitmap == null) throw new IOException("cannot decode " + mFile);
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        File dir = new File(mContext.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) throw new IOException("cannot encode " + out);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
