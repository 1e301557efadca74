// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served by any registry): a RecyclerView adapter that inflates one row layout, binds rows through convert, and adds header, empty and load-more rows.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps the rows in mData and maps adapter positions to an optional header row, then the data
 * rows, then either an empty row (when the list is empty) or a load-more row. Binding the
 * load-more row asks the listener for the next page. Unlike the library, whose load-more row comes
 * from a replaceable LoadMoreView layout, this stub draws it as a plain TextView with fixed texts,
 * and it has no footer rows.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int EMPTY_VIEW = 0x00000555;

    private static final int LOAD_MORE_IDLE = 0, LOAD_MORE_LOADING = 1, LOAD_MORE_FAIL = 2;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private RecyclerView mRecyclerView;
    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private boolean mHeadAndEmptyEnable;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private int mLoadMoreState = LOAD_MORE_IDLE;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreState = LOAD_MORE_IDLE;
        notifyDataSetChanged();
    }

    /**
     * Unlike the library, which clears mData and adds the new items straight into it, this stub
     * copies the items first. That way a collection that is a view of mData keeps its items. When
     * mData cannot be changed, the stub swaps in the copy rather than letting the
     * UnsupportedOperationException through.
     */
    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            List<T> copy = new ArrayList<T>(data);
            try {
                mData.clear();
                mData.addAll(copy);
            } catch (UnsupportedOperationException e) {
                mData = copy;
            }
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    /** When the list turns from empty to filled (or back) the empty row comes or goes: redraw all. */
    private void compatibilityDataSizeChanged(int size) {
        if (mData.size() == size || mData.isEmpty()) notifyDataSetChanged();
    }

    /**
     * Binding a second time just rebinds here, while the library throws a RuntimeException when
     * the adapter already has a RecyclerView.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    private RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    // ---- header ----

    public void setHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        boolean added = mHeaderLayout.getChildCount() == 0;
        mHeaderLayout.removeAllViews();
        mHeaderLayout.addView(detach(header));
        if (added && getHeaderLayoutCount() == 1) notifyItemInserted(0);
    }

    public int getHeaderLayoutCount() {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) return 0;
        if (isEmptyShown() && !mHeadAndEmptyEnable) return 0;
        return 1;
    }

    // ---- empty view ----

    public void setEmptyView(View emptyView) {
        boolean insert = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
            insert = true;
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(detach(emptyView));
        if (insert && isEmptyShown()) notifyDataSetChanged();
    }

    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    private boolean isEmptyShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        if (getRecyclerView() == null) bindToRecyclerView(recyclerView);
        mRequestLoadMoreListener = requestLoadMoreListener;
        mLoadMoreEnable = true;
        mLoadMoreState = LOAD_MORE_IDLE;
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getHeaderLayoutCount() + mData.size());
        } else if (oldCount == 0 && newCount == 1) {
            mLoadMoreState = LOAD_MORE_IDLE;
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
        }
    }

    /** The page asked for has arrived: the next time the load-more row is shown, more is asked again. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) return;
        mLoadMoreState = LOAD_MORE_IDLE;
        notifyItemChanged(getHeaderLayoutCount() + mData.size());
    }

    /** The page asked for failed: the load-more row says so and asks again only when tapped. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) return;
        mLoadMoreState = LOAD_MORE_FAIL;
        notifyItemChanged(getHeaderLayoutCount() + mData.size());
    }

    private int getLoadMoreViewCount() {
        return mRequestLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty() ? 1 : 0;
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (isEmptyShown()) return getHeaderLayoutCount() + 1;
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        if (isEmptyShown()) return EMPTY_VIEW;
        int index = position - headers;
        return index < mData.size() ? 0 : LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            case LOADING_VIEW:
                TextView loading = new TextView(mContext);
                loading.setGravity(Gravity.CENTER);
                int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
                loading.setPadding(pad, pad, pad, pad);
                loading.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadMoreState != LOAD_MORE_FAIL) return;
                        mLoadMoreState = LOAD_MORE_IDLE;
                        notifyItemChanged(getHeaderLayoutCount() + mData.size());
                    }
                });
                loading.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = createBaseViewHolder(loading);
                break;
            default:
                holder = createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
                bindViewClickListener(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    /** Rows take taps only for a listener set before they are made; a row inside another row's list leaves them to it. */
    private void bindViewClickListener(final BaseViewHolder holder) {
        if (mOnItemClickListener == null) return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                if (position == RecyclerView.NO_POSITION) return;
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                requestLoadMoreIfIdle();
                ((TextView) holder.itemView).setText(mLoadMoreState == LOAD_MORE_FAIL ? "加载失败，点击重试" : "正在加载…");
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    /** The load-more row came into view: ask the listener once, until loadMoreComplete(). */
    private void requestLoadMoreIfIdle() {
        if (mLoadMoreState != LOAD_MORE_IDLE || mRequestLoadMoreListener == null) return;
        mLoadMoreState = LOAD_MORE_LOADING;
        Runnable ask = new Runnable() {
            @Override
            public void run() {
                if (mRequestLoadMoreListener != null) mRequestLoadMoreListener.onLoadMoreRequested();
            }
        };
        if (mRecyclerView != null) mRecyclerView.post(ask); else ask.run();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup own = grid.getSpanSizeLookup();
            // Header, empty and load-more rows take the full width, as in the library. Other rows
            // defer to whatever lookup the grid had before, which is asked with the adapter
            // position including the header. The library instead uses its own setSpanSizeLookup,
            // given the position without the header, or a span of 1.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW) return grid.getSpanCount();
                    return own.getSpanSize(position);
                }
            });
        }
    }

    /** Every adapter of the app binds through a plain BaseViewHolder. */
    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        // Unlike the library, which builds the adapter's own BaseViewHolder subclass by
        // reflection, this stub always makes a plain BaseViewHolder. An adapter typed with a
        // subclass therefore fails with a ClassCastException once convert gets a row.
        return (K) new BaseViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
