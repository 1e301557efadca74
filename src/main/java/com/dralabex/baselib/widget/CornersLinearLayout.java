/*
 * Clips the layout to a rounded rectangle whose radius scales with screen density. onSizeChanged
 * rebuilds the clip path for each new size, and draw applies it around the normal drawing.
 */
package com.dralabex.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose background and children are clipped to a rounded rectangle.
 */
public class CornersLinearLayout extends LinearLayout {

    private static final float RADIUS_DP = 8f;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public CornersLinearLayout(Context context) {
        this(context, null);
    }

    public CornersLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornersLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp in pixels, e.g. a density of 3 gives a 24 px radius.
        mRadius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        // draw() must run even without a background, so the clip also applies to the children.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(0, 0, w, h);
        // Reset first so paths from earlier sizes don't stack.
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        // Restoring drops the clip so it doesn't affect drawing after this view.
        canvas.restoreToCount(saveCount);
    }
}
