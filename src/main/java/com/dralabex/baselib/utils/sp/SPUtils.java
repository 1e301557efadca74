/*
 * Stores typed values under string keys in a single private preference file. Each call fetches the
 * SharedPreferences through BaseApplication's context, so the singleton keeps no Context of its
 * own.
 */
package com.dralabex.baselib.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralabex.baselib.application.BaseApplication;

/**
 * The app's one preference file; every read and write goes to the current application's file.
 */
public class SPUtils {

    private static final String SP_NAME = "fc_sp";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile SPUtils instance;

    public static SPUtils getInstance() {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils();
                }
            }
        }
        return instance;
    }

    private SPUtils() {
    }

    private SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk asynchronously; a read right after still sees the new value in
        // memory.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // Missing keys yield "", just as getBoolean yields false.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
