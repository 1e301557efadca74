/*
 * Measures and empties the app's cache directories. Both public methods walk the internal cache
 * directory, and they walk the external one only while external storage is mounted.
 * getTotalCacheSize adds up file lengths recursively and formats the total. clearAllCache deletes
 * everything under each directory but keeps the directories themselves.
 */
package com.dralabex.baselibrary.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class DataCleanManagerUtils {

    private DataCleanManagerUtils() {
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // The external cache is counted only when storage is mounted; otherwise
        // getExternalCacheDir may yield nothing usable.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Recursive size in bytes. A null or missing file counts 0, a plain file counts its length,
     * and a directory counts the sum of its children. listFiles can return null on an I/O error,
     * and then that directory adds 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes depth-first. Each child directory is emptied by the recursive call before
     * child.delete runs, because File.delete fails on a directory that still has entries. dir
     * itself is never deleted.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    /** Under 1 KB gives "0K"; otherwise KB, MB or GB with two decimals. */
    private static String getFormatSize(long size) {
        double kb = size / 1024d;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            // Example: 1536 bytes gives kb = 1.5 and mb below 1, so the result is "1.50KB". 3 *
            // 1024 * 1024 bytes gives "3.00MB".
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
