package com.dralabex.baselib.utils.status;

import android.app.Activity;

import com.dralabex.baselib.fragment.FCBaseFragment;

/**
 * Immersive status bar: the page is laid out under a transparent status bar.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void immersive(Activity activity) {
        FCBaseFragment.setFullScreenAndTransparent(activity);
    }
}
