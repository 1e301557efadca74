/*
 * Contract for a detector that consumes MotionEvents, reports whether a scale is in progress, and
 * takes a gesture listener.
 */
package com.melnoria.app.businessmodule.materialmodule.preview.photoView.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean isScaling();

    boolean onTouchEvent(MotionEvent event);

    void setOnGestureListener(OnGestureListener listener);

}
