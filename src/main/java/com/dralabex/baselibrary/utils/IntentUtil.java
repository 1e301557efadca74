package com.dralabex.baselibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {

    private IntentUtil() {
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void toPhoneApp(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
