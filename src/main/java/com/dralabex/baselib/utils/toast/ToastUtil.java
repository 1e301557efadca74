/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package com.dralabex.baselib.utils.toast;

import android.widget.Toast;

import com.dralabex.baselib.application.BaseApplication;

/**
 * Short toast shown with the application context.
 */
public class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
