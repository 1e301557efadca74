// Stand-in for the SmartRefreshLayout 1.x library (not served by any registry): a footer with a text line telling the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    protected TextView mTitleText;
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mTitleText = new TextView(context);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setLoading(false);
    }

    /** Called by SmartRefreshLayout when a load starts or ends. */
    public void setLoading(boolean loading) {
        if (!mNoMoreData) mTitleText.setText(loading ? "正在加载…" : "上拉加载更多");
    }

    /** Called by SmartRefreshLayout: once set, the footer tells that there is no more data. */
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTitleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
    }

    @Override
    public View getView() {
        return this;
    }
}
