/*
 * Wraps an inflated progress bar in a FrameLayout so a page can lay a loading spinner over its
 * content and hide it later.
 */
package com.dralabex.baselib.widget.loading;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dralabex.baselib.R;

/**
 * 加载页面
 */

public class FCPageLoading extends FrameLayout {

    private ProgressBar mProgressBar;

    public FCPageLoading(@NonNull Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.view_base_loading, this);

        initUI();
    }

    public FCPageLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_base_loading, this);

        initUI();
    }

    private void initUI() {
        mProgressBar = (ProgressBar) this.findViewById(R.id.v_base_pb);
    }

    public void showProgressLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Moves this view to the top of its parent's drawing order, so the spinner is drawn over
        // sibling views added after it.
        bringToFront();
    }

    public void hiddenLoading() {
        // Only the progress bar is hidden; the frame keeps its own visibility and its place in
        // front.
        mProgressBar.setVisibility(View.GONE);
    }
}
