/*
 * Int constants marking which navigation bar button was tapped; the annotation is dropped after
 * compilation.
 */
package com.dralabex.baselib.widget.navgation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 导航条 点击标识
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FCNavigationAction {

    int NAV_LEFT_CLICK = 0; // 导航条左侧图片按钮点击

    int NAV_RIGHT_CLICK = 1; // 导航条右侧按钮点击
}
