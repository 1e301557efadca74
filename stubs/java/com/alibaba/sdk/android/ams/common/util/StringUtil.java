// Stand-in for the Aliyun mobile push SDK (not served by any registry): its string helper.
package com.alibaba.sdk.android.ams.common.util;

public class StringUtil {
    /** true for null, empty or whitespace only. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
