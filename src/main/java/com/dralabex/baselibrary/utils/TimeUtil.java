package com.dralabex.baselibrary.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * Whether two times given as millisecond strings fall on the same local day. An empty time
     * (nothing stored yet) is never the same day.
     */
    public static boolean isSameDay(String millis1, String millis2) {
        if (TextUtils.isEmpty(millis1) || TextUtils.isEmpty(millis2)) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(Long.parseLong(millis1));
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(Long.parseLong(millis2));
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds. */
    public static long strToLong(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
    }
}
