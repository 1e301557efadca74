// Stand-in for the Sobot customer-service chat SDK (not served by any registry): device helpers.
package com.sobot.chat.camera.util;

import android.content.Context;

public class DeviceUtil {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
