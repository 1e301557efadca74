// Stand-in for the SmartRefreshLayout 1.x library (not served by any registry): a header with a spinning progress circle.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        int pad = size / 3;
        setPadding(0, pad, 0, pad);
        // Spins all the time here, whereas the library's circle grows with the pull and spins only
        // while refreshing.
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }
}
