/*
 * Checks address text against a character whitelist, asks whether the app may post notifications,
 * and opens the system screen where the user can enable them. The settings screen depends on the
 * platform version.
 */
package com.dralabex.baselibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import java.util.regex.Pattern;

public class UtilCollection {

    /** Chinese characters, letters, digits, spaces and the punctuation of a street address. */
    private static final Pattern ADDRESS = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9\\s\\-_#()（）,，.。、/·]+$");

    private UtilCollection() {
    }

    public static boolean isAddress(String address) {
        // address must not be null, because Pattern.matcher throws on null. An empty string fails,
        // since the pattern needs at least one character.
        return ADDRESS.matcher(address).matches();
    }

    public static boolean isNotificationEnabled(Context context) {
        // Reflects the user's app-level notification switch as NotificationManagerCompat reports
        // it.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system screen where the user turns on this app's notifications. */
    public static void requestNotify(Context context) {
        Intent intent = new Intent();
        // Android O and later have a page for the app's notification settings, keyed by the
        // package extra. Earlier versions open the app details page through a package: URI
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent);
    }
}
