/*
 * Watches the activity's decor view on every global layout and reports the keyboard as shown when
 * more than a quarter of the root view's height lies below the visible window frame. Only changes
 * reach the listener, so repeated layouts in the same state stay silent. Both setup methods return
 * the detector for chaining and may be called in either order.
 */
package com.melnoria.app.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over an activity, judged from how much of the
 * window stays visible.
 */
public class KeyboardStatusDetector {
    private KeyboardVisibilityListener mVisibilityListener;
    /**
     * Starts false, so nothing is reported until the keyboard first appears.
     */
    private boolean mKeyboardVisible;

    public KeyboardStatusDetector registerActivity(Activity activity) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                // Example: root height 1920 with visible bottom 1000 gives 920 > 480, so shown; a
                // visible bottom of 1900 gives 20, so hidden.
                boolean keyboardVisible = height - visible.bottom > height / 4;
                if (keyboardVisible != mKeyboardVisible) {
                    mKeyboardVisible = keyboardVisible;
                    if (mVisibilityListener != null) {
                        mVisibilityListener.onVisibilityChanged(keyboardVisible);
                    }
                }
            }
        });
        return this;
    }

    public KeyboardStatusDetector setmVisibilityListener(KeyboardVisibilityListener listener) {
        mVisibilityListener = listener;
        return this;
    }

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
