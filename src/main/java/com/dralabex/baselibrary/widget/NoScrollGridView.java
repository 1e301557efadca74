/*
 * A GridView that measures its full content height, so all rows show at once instead of scrolling
 * inside its own bounds.
 */
package com.dralabex.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the value inside the 30-bit size field of a MeasureSpec,
        // whose top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(  Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
