package com.melnoria.app;

import android.content.Context;

import java.io.File;

/**
 * Paths in the app's storage.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * The directory dirName (e.g. "/crash") under the app's cache, created if needed.
     */
    public static String getCachePath(Context context, String dirName) {
        File dir = new File(context.getCacheDir(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
