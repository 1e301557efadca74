// Stand-in for the ImmersionBar library (not served by any registry): status bar transparency and font colour, and status-bar-height padding of title bars.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private static final int TITLE_BAR_TAG = 0x7fff0f01;

    private final Activity mActivity;
    private boolean mDarkFont;
    private boolean mTransparent;
    private Boolean mFitsSystemWindows;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns a fresh builder on each call, so settings from an earlier call are not carried over,
     * whereas the library keeps one instance per activity.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mTransparent = true;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        Window window = mActivity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (mTransparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = mDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (mFitsSystemWindows != null) {
            ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
            View root = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
            if (root != null) {
                root.setFitsSystemWindows(mFitsSystemWindows);
                root.requestApplyInsets();
            }
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return fragment.getActivity() == null ? 0 : getStatusBarHeight(fragment.getActivity());
    }

    /** Moves each view's content below the status bar (once per view): a fixed height grows by the bar height, and the top padding too. */
    public static void setTitleBar(Activity activity, View... views) {
        int statusBarHeight = getStatusBarHeight(activity);
        for (View view : views) {
            if (view == null || Boolean.TRUE.equals(view.getTag(TITLE_BAR_TAG))) continue;
            view.setTag(TITLE_BAR_TAG, Boolean.TRUE);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                view.setLayoutParams(lp);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static void setTitleBar(Fragment fragment, View... views) {
        if (fragment.getActivity() != null) setTitleBar(fragment.getActivity(), views);
    }
}
