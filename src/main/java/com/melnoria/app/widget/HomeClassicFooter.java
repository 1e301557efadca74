/*
 * Shows the load-more footer's title in the app's own texts at 12sp grey. Once setNoMoreData(true)
 * is called, loading changes leave the text alone until setNoMoreData(false) brings back the
 * pull-up prompt.
 */
package com.melnoria.app.widget;

import android.content.Context;

import com.melnoria.app.R;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * The app's load-more footer for SmartRefreshLayout lists: the classic footer with the app's
 * texts and text style.
 */
public class HomeClassicFooter extends ClassicsFooter {
    private boolean mNoMoreData;

    public HomeClassicFooter(Context context) {
        super(context);
        mTitleText.setTextSize(12);
        mTitleText.setTextColor(0xff999999);
    }

    @Override
    public void setLoading(boolean loading) {
        // Keeps the no-more-data text from being overwritten when a later load starts or finishes.
        if (!mNoMoreData) {
            mTitleText.setText(loading ? R.string.appl_footer_loading : R.string.appl_footer_pull_up);
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? R.string.appl_footer_no_more : R.string.appl_footer_pull_up);
    }
}
