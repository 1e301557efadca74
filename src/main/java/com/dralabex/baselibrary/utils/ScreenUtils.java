/*
 * Converts dp to pixels and reports the display size using Resources.getSystem(), so no Context is
 * needed. Values come from the system display metrics, not a particular window.
 */
package com.dralabex.baselibrary.utils;

import android.content.res.Resources;

/**
 * Screen metrics of the device's display.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 5dp at density
        // 1.5 gives 7.5 + 0.5, which truncates to 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
