package com.melnoria.app.businessmodule.minemodule.index.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The avatar view of the mine, user-info and team screens: the shared round image view under the
 * name these screens use.
 */
public class RoundImageView extends com.dralabex.baselibrary.widget.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
