/*
 * Draws the picture through a base matrix, which fits it to the view by the chosen scale type,
 * followed by a supplementary matrix that holds the user's zoom and pan. Touches go to
 * ScaleDragDetector for pinches, drags and flings, and to the platform tap detector for single
 * taps and double-tap zooms. Every change to the supplementary matrix ends in
 * checkAndDisplayMatrix. That method pulls the picture back flush with or centred in the view and
 * records which horizontal edges are reached, so a drag can release the gesture to the parent. A
 * new picture, size or scale type refits the base and drops any zoom.
 */
package com.melnoria.app.businessmodule.materialmodule.preview.photoView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.OverScroller;

import com.melnoria.app.businessmodule.materialmodule.preview.photoView.gestures.GestureDetector;
import com.melnoria.app.businessmodule.materialmodule.preview.photoView.gestures.OnGestureListener;

/**
 * An ImageView that zooms its picture by pinch and double tap (1x, 2x, 3x), drags and flings it
 * while zoomed, and lets a parent pager take the gesture once the picture's edge is reached.
 */
public class PhotoView extends ImageView {

    public interface OnPhotoTapListener {
        /**
         * x and y are the tap position as fractions (0..1) of the shown picture.
         */
        void onPhotoTap(View view, float x, float y);
    }

    /**
     * These bounds apply to the supplementary matrix's scale, so they are relative to the fitted
     * picture. 1 is the fit itself, and zoom cannot go below it.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;
    /**
     * Length of the double-tap zoom animation, in milliseconds.
     */
    private static final int ZOOM_DURATION = 200;
    /**
     * Records which horizontal edges of the picture sit at the view's border, as set by
     * checkAndDisplayMatrix. NONE means the picture overhangs both sides; BOTH means it fits the
     * width.
     */
    private static final int EDGE_NONE = -1;
    private static final int EDGE_LEFT = 0;
    private static final int EDGE_RIGHT = 1;
    private static final int EDGE_BOTH = 2;

    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private Matrix mBaseMatrix;
    /**
     * Holds the user's zoom and pan. getScale reads its scale, and every gesture posts its changes
     * onto it.
     */
    private Matrix mSuppMatrix;
    /**
     * Scratch matrix that every getDrawMatrix call overwrites.
     */
    private Matrix mDrawMatrix;
    /**
     * Reused by every getDisplayRect call, so a returned rect changes on the next call and must
     * not be kept.
     */
    private RectF mDisplayRect;
    /**
     * The fit asked for at 1x. It is never MATRIX, because setScaleType does not store that value.
     */
    private ScaleType mScaleType;
    private GestureDetector mScaleDragDetector;
    private android.view.GestureDetector mTapDetector;
    private OverScroller mScroller;
    /**
     * The running fling; the next ACTION_DOWN cancels it.
     */
    private FlingRunnable mFling;
    private OnPhotoTapListener mPhotoTapListener;
    /**
     * Starts as BOTH so a parent may take a drag before any matrix check has run.
     */
    private int mScrollEdge = EDGE_BOTH;

    private final OnGestureListener mGestureListener = new OnGestureListener() {
        @Override
        public void onDrag(float dx, float dy) {
            // Drags are ignored while a pinch is in progress, so two fingers only scale.
            if (mScaleDragDetector.isScaling()) {
                return;
            }
            mSuppMatrix.postTranslate(dx, dy);
            checkAndDisplayMatrix();
            // The gesture goes back to the parent once the picture can move no further in the
            // drag's direction. With the left edge shown, a finger moving right by at least 1
            // pixel releases it. With the right edge shown, a move left does. A picture that fits
            // the width always releases it.
            ViewParent parent = getParent();
            if (parent != null && (mScrollEdge == EDGE_BOTH || (mScrollEdge == EDGE_LEFT && dx >= 1f)
                    || (mScrollEdge == EDGE_RIGHT && dx <= -1f))) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }

        @Override
        public void onFling(float startX, float startY, float velocityX, float velocityY) {
            RectF rect = getDisplayRect();
            // The rect is null only when there is no picture.
            if (rect == null) {
                return;
            }
            // ScaleDragDetector has already negated the velocities, so they drive the scroll
            // offset that FlingRunnable tracks rather than the picture position.
            mFling = new FlingRunnable(rect, Math.round(velocityX), Math.round(velocityY));
            postOnAnimation(mFling);
        }

        @Override
        public void onScale(float scaleFactor, float focusX, float focusY) {
            float scale = getScale();
            // Clamps the factor so the resulting scale stays between 1x and 3x. At scale 2.8, a
            // pinch factor of 1.2 becomes min(3/2.8, 1.2), about 1.071, which lands on 3.0.
            float factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, scaleFactor));
            mSuppMatrix.postScale(factor, factor, focusX, focusY);
            checkAndDisplayMatrix();
        }
    };

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBaseMatrix = new Matrix();
        mSuppMatrix = new Matrix();
        mDrawMatrix = new Matrix();
        mDisplayRect = new RectF();
        mScroller = new OverScroller(context);
        // ImageView's constructor may already have called the setScaleType override from layout
        // attributes. Java keeps that value, because this field has no initializer, so the default
        // applies only when no type was set.
        if (mScaleType == null) {
            mScaleType = ScaleType.FIT_CENTER;
        }
        super.setScaleType(ScaleType.MATRIX);
        // Both detectors must exist before the first touch, because onTouchEvent uses them without
        // null checks.
        mScaleDragDetector = new ScaleDragDetector(context);
        mScaleDragDetector.setOnGestureListener(mGestureListener);
        mTapDetector = new android.view.GestureDetector(context, new android.view.GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                // Taps outside the picture, such as in letterbox space, are not reported. The
                // fractions place the tap within the picture: with rect left at 100 and width 400,
                // a tap at x 300 gives 0.5.
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    mPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // the animated zoom may stop a float's rounding short of its step
                float scale = getScale() + 0.01f;
                // Double taps cycle from 1x to 2x, then 3x, then back to 1x. With the tolerance, a
                // zoom that stopped at 1.995 counts as 2.005 and goes on to 3x instead of
                // repeating 2x.
                float target = scale < MID_SCALE ? MID_SCALE : scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
                // Starts from the true current scale, without the tolerance, and AnimatedZoom then
                // advances it frame by frame.
                post(new AnimatedZoom(getScale(), target, e.getX(), e.getY()));
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The picture is always drawn through the image matrix; the asked type only sets how it
        // fits at 1x.
        if (scaleType != ScaleType.MATRIX) {
            mScaleType = scaleType;
        }
        super.setScaleType(ScaleType.MATRIX);
        // Rebuilding the base also resets zoom and pan.
        updateBaseMatrix();
    }

    @Override
    public ScaleType getScaleType() {
        return mScaleType;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // updateBaseMatrix resets the supplementary matrix, so every new picture starts unzoomed.
        updateBaseMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBaseMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change refits the picture and drops any zoom.
        updateBaseMatrix();
    }

    /**
     * Reads only the X scale. All scaling here is uniform and nothing rotates the matrix, so the X
     * scale equals the zoom relative to the fit.
     */
    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * The picture's bounds on screen, or null while there is no picture.
     */
    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null || mDisplayRect == null) {
            return null;
        }
        // Maps the picture's intrinsic bounds through the base matrix and then the supplementary
        // matrix, giving its bounds in content coordinates.
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(mDisplayRect);
        return mDisplayRect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a picture there is nothing to zoom, so plain ImageView handling applies.
        if (getDrawable() == null) {
            return super.onTouchEvent(ev);
        }
        ViewParent parent = getParent();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Keep the gesture until a drag shows the picture's edge is reached.
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            // A new touch stops any running fling, so the finger catches the picture where it is.
            if (mFling != null) {
                mFling.cancel();
                mFling = null;
            }
        }
        // Both detectors see every event. Returning true keeps this view receiving the rest of the
        // gesture.
        mScaleDragDetector.onTouchEvent(ev);
        mTapDetector.onTouchEvent(ev);
        return true;
    }

    /**
     * The sizes used for fitting and clamping exclude padding.
     */
    private int viewWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int viewHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private Matrix getDrawMatrix() {
        // Applies the base first and the supplementary matrix second, so zoom and pan act in view
        // space on the already fitted picture.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        // Returns early before layout, while width or height is zero, and when there is no
        // picture. It also returns while ImageView's constructor is still running and mBaseMatrix
        // is null.
        if (mBaseMatrix == null || d == null || viewWidth() <= 0 || viewHeight() <= 0) {
            return;
        }
        float vw = viewWidth();
        float vh = viewHeight();
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        mBaseMatrix.reset();
        // A picture that reports no intrinsic size, such as 0 or -1, keeps an identity base
        // matrix.
        if (dw > 0 && dh > 0) {
            RectF src = new RectF(0, 0, dw, dh);
            RectF dst = new RectF(0, 0, vw, vh);
            float scale;
            switch (mScaleType) {
                case CENTER:
                    // Centres without scaling: a 200x100 picture in a 400x400 view moves by (100,
                    // 150).
                    mBaseMatrix.postTranslate((vw - dw) / 2f, (vh - dh) / 2f);
                    break;
                case CENTER_CROP:
                    // Covers the whole view: 200x100 in 400x400 gives max(2, 4) = 4, so an 800x400
                    // picture is shifted by (-200, 0).
                    scale = Math.max(vw / dw, vh / dh);
                    mBaseMatrix.postScale(scale, scale);
                    mBaseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
                    break;
                case CENTER_INSIDE:
                    // Works like CENTER_CROP but fits inside the view, and the cap at 1 means it
                    // never enlarges.
                    scale = Math.min(1f, Math.min(vw / dw, vh / dh));
                    mBaseMatrix.postScale(scale, scale);
                    mBaseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
                    break;
                case FIT_START:
                    mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                    break;
                case FIT_END:
                    mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                    break;
                case FIT_XY:
                    mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                    break;
                default:
                    // FIT_CENTER lands here.
                    mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                    break;
            }
        }
        // Dropping zoom here means every refit starts at 1x.
        mSuppMatrix.reset();
        checkAndDisplayMatrix();
    }

    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float vw = viewWidth();
            float vh = viewHeight();
            float dx;
            float dy;
            // A picture no taller than the view is placed by the scale type: at the top for
            // FIT_START, at the bottom for FIT_END, centred otherwise. A taller picture may not
            // leave a gap: with a 1000-pixel view and the picture's top at 50, dy is -50.
            if (rect.height() <= vh) {
                dy = mScaleType == ScaleType.FIT_START ? -rect.top
                        : mScaleType == ScaleType.FIT_END ? vh - rect.bottom : (vh - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < vh) {
                dy = vh - rect.bottom;
            } else {
                dy = 0;
            }
            // Half a pixel of slack keeps float error from hiding that the picture fits the width.
            if (rect.width() <= vw + 0.5f) {
                dx = mScaleType == ScaleType.FIT_START ? -rect.left
                        : mScaleType == ScaleType.FIT_END ? vw - rect.right : (vw - rect.width()) / 2f - rect.left;
                mScrollEdge = EDGE_BOTH;
            } else if (rect.left >= 0) {
                // A wider picture whose left edge is at or inside the view's left border is pulled
                // flush and marked LEFT. The right side mirrors this. Otherwise the picture
                // overhangs both sides and is not moved.
                dx = -rect.left;
                mScrollEdge = EDGE_LEFT;
            } else if (rect.right <= vw) {
                dx = vw - rect.right;
                mScrollEdge = EDGE_RIGHT;
            } else {
                dx = 0;
                mScrollEdge = EDGE_NONE;
            }
            // The correction stays in the supplementary matrix, so later gestures start from the
            // clamped position.
            mSuppMatrix.postTranslate(dx, dy);
        }
        // Runs even without a picture, applying the bare matrices.
        setImageMatrix(getDrawMatrix());
    }

    private class AnimatedZoom implements Runnable {
        private final float mFrom;
        private final float mTo;
        private final float mFocusX;
        private final float mFocusY;
        /**
         * Timed from construction, when the double tap happens, not from the first frame.
         */
        private final long mStart = System.currentTimeMillis();

        AnimatedZoom(float from, float to, float focusX, float focusY) {
            mFrom = from;
            mTo = to;
            mFocusX = focusX;
            mFocusY = focusY;
        }

        @Override
        public void run() {
            // t is clamped at 1, so the last frame lands exactly on the target scale.
            float t = Math.min(1f, (System.currentTimeMillis() - mStart) / (float) ZOOM_DURATION);
            float scale = mFrom + (mTo - mFrom) * mInterpolator.getInterpolation(t);
            // postScale multiplies, so each step is the ratio of the wanted scale to the current
            // one: at 1.5 wanting 1.8, delta is 1.2. checkAndDisplayMatrix only adds translation,
            // so the ratio stays correct from frame to frame.
            float delta = scale / getScale();
            mSuppMatrix.postScale(delta, delta, mFocusX, mFocusY);
            checkAndDisplayMatrix();
            // Repeats every frame until the duration has passed.
            if (t < 1f) {
                postOnAnimation(this);
            }
        }
    }

    private class FlingRunnable implements Runnable {
        private int mCurrentX;
        private int mCurrentY;

        FlingRunnable(RectF rect, int velocityX, int velocityY) {
            int vw = viewWidth();
            int vh = viewHeight();
            // Scroll offsets are the negated picture position. A 1200-pixel-wide picture in an
            // 800-pixel view with its left edge at -100 starts at offset 100, with a range from 0
            // to 400.
            mCurrentX = Math.round(-rect.left);
            mCurrentY = Math.round(-rect.top);
            // On an axis where the picture fits, min and max both equal the current offset, so the
            // fling cannot move it.
            int maxX = vw < rect.width() ? Math.round(rect.width() - vw) : mCurrentX;
            int minX = vw < rect.width() ? 0 : mCurrentX;
            int maxY = vh < rect.height() ? Math.round(rect.height() - vh) : mCurrentY;
            int minY = vh < rect.height() ? 0 : mCurrentY;
            // The scroller starts only if at least one axis can move.
            if (minX != maxX || minY != maxY) {
                mScroller.fling(mCurrentX, mCurrentY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
            }
        }

        void cancel() {
            // Finishing the scroller makes the next run return, which ends the frame loop.
            mScroller.forceFinished(true);
        }

        @Override
        public void run() {
            if (mScroller.isFinished() || !mScroller.computeScrollOffset()) {
                return;
            }
            int x = mScroller.getCurrX();
            int y = mScroller.getCurrY();
            // A growing scroll offset moves the picture the opposite way, by the change since the
            // last frame.
            mSuppMatrix.postTranslate(mCurrentX - x, mCurrentY - y);
            checkAndDisplayMatrix();
            mCurrentX = x;
            mCurrentY = y;
            // The loop ends on the first frame where the scroller has finished.
            postOnAnimation(this);
        }
    }

    /**
     * Pinch through ScaleGestureDetector; one-finger drags past the touch slop, and the release
     * velocity as a fling, following the active pointer.
     */
    private static class ScaleDragDetector implements GestureDetector {
        private final ScaleGestureDetector mScaleDetector;
        private final float mTouchSlop;
        private final float mMinimumVelocity;
        private OnGestureListener mListener;
        private VelocityTracker mVelocityTracker;
        private boolean mIsDragging;
        /**
         * -1 means there is no active pointer.
         */
        private int mActivePointerId = -1;
        private float mLastX;
        private float mLastY;

        ScaleDragDetector(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            mTouchSlop = configuration.getScaledTouchSlop();
            mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
            mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float factor = detector.getScaleFactor();
                    if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                        // A NaN or infinite factor is dropped and never reaches the matrix.
                        return false;
                    }
                    mListener.onScale(factor, detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }

        @Override
        public boolean isScaling() {
            return mScaleDetector.isInProgress();
        }

        @Override
        public void setOnGestureListener(OnGestureListener listener) {
            mListener = listener;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The scale detector sees every event first, so isScaling is already current when a
            // drag is reported.
            mScaleDetector.onTouchEvent(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mActivePointerId = ev.getPointerId(0);
                    // Each gesture gets a fresh tracker, which is recycled when the gesture ends.
                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(ev);
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                    mIsDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    // findPointerIndex returns -1 when the active pointer is not in this event,
                    // and the first pointer is used instead.
                    int index = Math.max(0, ev.findPointerIndex(mActivePointerId));
                    float x = ev.getX(index);
                    float y = ev.getY(index);
                    float dx = x - mLastX;
                    float dy = y - mLastY;
                    if (!mIsDragging) {
                        // Once the move passes the touch slop, dragging lasts until the next
                        // ACTION_DOWN. The last position only updates while dragging, so the first
                        // drag reported carries the whole distance from the touch point. With a
                        // slop of 8, a move of (5, 6), about 7.8, reports nothing yet.
                        mIsDragging = Math.sqrt(dx * dx + dy * dy) >= mTouchSlop;
                    }
                    if (mIsDragging) {
                        mListener.onDrag(dx, dy);
                        mLastX = x;
                        mLastY = y;
                        if (mVelocityTracker != null) {
                            mVelocityTracker.addMovement(ev);
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    int index = ev.getActionIndex();
                    if (ev.getPointerId(index) == mActivePointerId) {
                        // When the active pointer lifts, the other of the first two pointers takes
                        // over. The last position moves to it so the next drag delta does not
                        // jump.
                        int newIndex = index == 0 ? 1 : 0;
                        mActivePointerId = ev.getPointerId(newIndex);
                        mLastX = ev.getX(newIndex);
                        mLastY = ev.getY(newIndex);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                    if (mIsDragging && mVelocityTracker != null) {
                        mVelocityTracker.addMovement(ev);
                        // A unit of 1000 gives velocities in pixels per second.
                        mVelocityTracker.computeCurrentVelocity(1000);
                        float vx = mVelocityTracker.getXVelocity();
                        float vy = mVelocityTracker.getYVelocity();
                        // A release slower than the minimum fling velocity ends without a fling.
                        if (Math.max(Math.abs(vx), Math.abs(vy)) >= mMinimumVelocity) {
                            // Negated so that a finger moving left, a negative vx, becomes a
                            // growing scroll offset in FlingRunnable.
                            mListener.onFling(mLastX, mLastY, -vx, -vy);
                        }
                    }
                    // fall through: the gesture is over either way
                case MotionEvent.ACTION_CANCEL:
                    mActivePointerId = -1;
                    if (mVelocityTracker != null) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
