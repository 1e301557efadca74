/*
 * Callback that receives an FCNavigationAction value for each tap on a navigation bar button.
 */
package com.dralabex.baselib.widget.navgation;

/**
 * 导航条控制接口
 */

public interface IFCNavigationListener {
    public void onNavigationClickListen(@FCNavigationAction int action);
}
