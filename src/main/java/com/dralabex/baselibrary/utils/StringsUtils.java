/*
 * Validates mainland mobile numbers with a fixed regex and appends URL-encoded query parameters to
 * a url, taking the parameters in the map's iteration order.
 */
package com.dralabex.baselibrary.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Pattern;

public class StringsUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private StringsUtils() {
    }

    /** A mainland mobile number: 11 digits starting with 1 and a second digit 3-9. */
    public static boolean isPhoneNum(String phone) {
        // A null or empty string fails before the pattern is used.
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    /** Appends the parameters, URL-encoded, to the url's query. */
    public static String urlAddParameters(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        // Any '?' counts as an existing query, so the first new parameter is joined with '&'
        // instead of starting a new query.
        boolean hasQuery = url.contains("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!hasQuery) {
                sb.append('?');
                hasQuery = true;
            } else {
                char last = sb.charAt(sb.length() - 1);
                // A url that already ends in '?' or '&' gets no extra separator. For example,
                // "a?x=1" with y mapped to "b c" gives "a?x=1&y=b+c", and an empty map returns the
                // url unchanged.
                if (last != '?' && last != '&') {
                    sb.append('&');
                }
            }
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        if (s == null) {
            // A null key or value encodes as "", so an entry with a null value yields "k=".
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this fallback to the raw string does not occur in
            // practice.
            return s;
        }
    }
}
