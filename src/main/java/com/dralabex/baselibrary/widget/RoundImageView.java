/*
 * Rounds the corners of the drawn image. onSizeChanged rebuilds a rounded-rectangle path matching
 * the view's bounds, and onDraw clips the canvas to that path around super.onDraw. The background
 * is drawn by View.draw before onDraw, so only the image content is clipped.
 */
package com.dralabex.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.dralabex.baselibrary.utils.ScreenUtils;

/**
 * An ImageView whose content is clipped to a rectangle with rounded corners.
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * 8dp converted once, at construction, with the system display density.
     */
    private final float mRadius = ScreenUtils.dp2px(8);
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(0, 0, w, h);
        // reset clears the previous size's outline, so paths don't accumulate across size changes.
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restoreToCount keep the clip from affecting drawing that runs after onDraw.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
