// Stand-in for the Banner 1.4 library (not served by any registry): style and gravity constants.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CENTER = 6;
}
