package com.dralabex.uikit.edits.header;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Pull-to-refresh header of the list screens: a spinner and a label on a colourable background.
 */
public class MyRefreshHead extends LinearLayout implements RefreshHeader {

    private final TextView mTitleView;

    /**
     * The style and animation name (always 1 and "LOTTIE") chose a Lottie animation; no Lottie
     * library is in the build, so every header shows a spinner.
     */
    public MyRefreshHead(Context context, int style, String animName) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setPadding(0, pad, 0, pad);

        int size = (int) (20 * density);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        addView(progress, new LayoutParams(size, size));

        mTitleView = new TextView(context);
        mTitleView.setText("正在刷新...");
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = (int) (8 * density);
        addView(mTitleView, titleParams);
    }

    public void changeBackColor(int color) {
        setBackgroundColor(color);
    }

    public void changeTextColor(int color) {
        mTitleView.setTextColor(color);
    }

    @Override
    public View getView() {
        return this;
    }
}
