// Stand-in for the SmartRefreshLayout 1.x library (not served by any registry): pull the content down to refresh and up to load more, with header and footer views, listeners and finish/no-more-data state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    /**
     * Null until one is set: a pull still refreshes at the 60 dp default trigger but shows
     * nothing, whereas the library supplies its own default header and footer.
     */
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mLoadMoreSetByCaller;
    private boolean mNoMoreData;
    private int mState = IDLE;

    private final int mTouchSlop;
    private final int mDefaultTrigger;
    private float mDownY;
    private int mDragDirection; // 1 = pulling down, -1 = pulling up, 0 = none
    private int mSpinner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) removeView(mHeader.getView());
        mHeader = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) removeView(mFooter.getView());
        mFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (footer instanceof ClassicsFooter) ((ClassicsFooter) footer).setNoMoreData(mNoMoreData);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /** Also turns load-more on, unless the caller has set it with setEnableLoadMore. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mLoadMoreSetByCaller) mEnableLoadMore = true;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mLoadMoreSetByCaller = true;
        mEnableLoadMore = enabled;
    }

    /**
     * Hides the header at once, whereas the library waits a short moment and animates it away.
     */
    @Override
    public void finishRefresh() {
        if (mState == REFRESHING) {
            mState = IDLE;
            moveSpinner(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mState == LOADING) {
            mState = IDLE;
            if (mFooter instanceof ClassicsFooter) ((ClassicsFooter) mFooter).setLoading(false);
            moveSpinner(0);
        }
    }

    /** With no more data, pulling up shows the footer's notice and asks the listener nothing. */
    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter instanceof ClassicsFooter) ((ClassicsFooter) mFooter).setNoMoreData(noMoreData);
        if (noMoreData) finishLoadMore();
    }

    public void resetNoMoreData() {
        setNoMoreData(false);
    }

    // ---- layout ----

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) return child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        View content = getContentView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContentView();
        int width = r - l, height = b - t;
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin, top = getPaddingTop() + lp.topMargin;
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(0, -header.getMeasuredHeight(), width, 0);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.layout(0, height, width, height + footer.getMeasuredHeight());
        }
        applySpinner();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    // ---- dragging ----

    private int trigger(View view) {
        return view != null && view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : mDefaultTrigger;
    }

    private boolean canPullDown() {
        View content = getContentView();
        return mEnableRefresh && mState == IDLE && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = getContentView();
        return mEnableLoadMore && mState == IDLE && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && canPullDown()) mDragDirection = 1;
                else if (dy < -mTouchSlop && canPullUp()) mDragDirection = -1;
                if (mDragDirection != 0) mDownY = ev.getY();
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                // Half the finger distance with no upper limit, whereas the library damps the drag
                // toward a maximum height.
                float dy = (ev.getY() - mDownY) / 2;
                if (mDragDirection == 0) mDragDirection = dy > 0 && canPullDown() ? 1 : dy < 0 && canPullUp() ? -1 : 0;
                if (mDragDirection == 1) moveSpinner((int) Math.max(0, dy));
                else if (mDragDirection == -1) moveSpinner((int) Math.min(0, dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return true;
        }
    }

    private void release(boolean up) {
        int direction = mDragDirection;
        mDragDirection = 0;
        if (up && direction == 1 && mSpinner >= trigger(mHeader == null ? null : mHeader.getView())) {
            mState = REFRESHING;
            moveSpinner(mHeader == null ? 0 : mHeader.getView().getMeasuredHeight());
            if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        } else if (up && direction == -1 && !mNoMoreData && -mSpinner >= trigger(mFooter == null ? null : mFooter.getView())) {
            mState = LOADING;
            if (mFooter instanceof ClassicsFooter) ((ClassicsFooter) mFooter).setLoading(true);
            moveSpinner(mFooter == null ? 0 : -mFooter.getView().getMeasuredHeight());
            if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        } else {
            moveSpinner(0);
        }
    }

    /**
     * Sets the offset at once, with no animation, whereas the library animates the header or
     * footer back out of view or into place.
     */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        applySpinner();
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(mSpinner);
    }
}
