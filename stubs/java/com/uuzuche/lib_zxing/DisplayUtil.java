// Stand-in for the lib_zxing library (not served by any registry): its dp-to-pixel helper.
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {
    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
