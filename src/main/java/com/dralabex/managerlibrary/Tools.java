package com.dralabex.managerlibrary;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small helpers shared by the share dialogs.
 */
public class Tools {

    private Tools() {
    }

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean isAppAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
