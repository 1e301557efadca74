// Stand-in for the Banner 1.4 library (not served by any registry): told which image was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
