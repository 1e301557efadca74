/*
 * Builds a 500 ms horizontal shake for a view and returns the animator without starting it, so the
 * caller must call start().
 */
package com.melnoria.app.businessmodule.usermodule.login.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class LoginUtil {
    public static ObjectAnimator shake(View view) {
        int delta = 10;
        // TRANSLATION_X is in pixels: the view swings between -10 and +10 at fractions 0.10 to
        // 0.90, 0.16 apart, and starts and ends at 0, so it settles where it began.
        PropertyValuesHolder pvhTranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                Keyframe.ofFloat(0f, 0),
                Keyframe.ofFloat(.10f, -delta),
                Keyframe.ofFloat(.26f, delta),
                Keyframe.ofFloat(.42f, -delta),
                Keyframe.ofFloat(.58f, delta),
                Keyframe.ofFloat(.74f, -delta),
                Keyframe.ofFloat(.90f, delta),
                Keyframe.ofFloat(1f, 0)
        );
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslateX).setDuration(500);
    }
}
