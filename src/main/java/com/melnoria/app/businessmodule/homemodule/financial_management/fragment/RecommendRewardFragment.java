/*
 * Shows a paged list of recommendation rewards and opens a bottom dialog with a row's detail
 * entries when the row is tapped. Setup builds the list, adapter and empty view, then asks the
 * presenter for the current page. The presenter answers through showRewardData, which fills or
 * extends the adapter and advances the shared page counter. That counter is the only paging state,
 * so the same page is requested again until a response says more pages exist.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.financial_management.activity.FinanacialDetailsActivity;
import com.melnoria.app.businessmodule.homemodule.financial_management.adapter.RecommendRewardAdapter;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.RecommendRewardData;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.RecommendRewardContract;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.RecommendRewardPresenter;
import com.melnoria.app.businessmodule.homemodule.financial_management.widget.RewardListDialog;

public class RecommendRewardFragment extends FCBaseFragment<RecommendRewardPresenter> implements RecommendRewardContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Next page to request, starting at 1. It is 1 until a response reports has_more, so a value
     * of 1 means the next response replaces the list instead of appending.
     */
    private int page = 1;
    private RecommendRewardAdapter rewardAdapter;

    public static RecommendRewardFragment newInstance() {
        return new RecommendRewardFragment();
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_recycler_swipe_refresh;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Pull-to-refresh is switched off, so data only arrives from the first request and from
        // load-more.
        swipeLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds an 8dp gap below every row.
                outRect.bottom = ScreenUtils.dp2px(8);
            }
        });

        rewardAdapter = new RecommendRewardAdapter();
        // emptyView must exist before refreshData runs, because showRewardData changes its
        // visibility.
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        emptyView.setVisibility(View.GONE);
        rewardAdapter.setEmptyView(emptyView);
        rewardAdapter.bindToRecyclerView(recyclerView);
        rewardAdapter.setOnItemClickListener(( adapter,  view,  position) -> {
            // position indexes the adapter's data, so the dialog gets that row's pop detail.
            RewardListDialog dialog = new RewardListDialog(getActivity(),rewardAdapter.getData().get(position).getPop_detail());
            dialog.show();
        });
        // Load-more requests the current page with no loading indicator.
        rewardAdapter.setOnLoadMoreListener(()->refreshData(false),recyclerView);
        refreshData(true);
    }

    private View emptyView;

    @Override
    public void showRewardData(RecommendRewardData data) {
        // The total is shown only when the host is FinanacialDetailsActivity. Any other host
        // ignores the amount.
        if (getActivity() instanceof FinanacialDetailsActivity) {
            ((FinanacialDetailsActivity) getActivity()).setTotal(data.getAmount());
        }
        // Stops the load-more spinner before the list changes.
        rewardAdapter.loadMoreComplete();
        // On the first page the list is replaced. For example, a first response with an empty or
        // null list clears the old rows and shows the empty view.
        if (page == 1) {
            if (data.getList() != null && data.getList().size() > 0) {
                rewardAdapter.setNewData(data.getList());
                emptyView.setVisibility(View.GONE);
            } else {
                rewardAdapter.getData().clear();
                rewardAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (data.getList() != null) {
            rewardAdapter.addData(data.getList());
        }

        // With has_more, page 1 becomes 2, so the next load-more asks for page 2. Otherwise
        // load-more is turned off and page keeps its value.
        if (data.isHas_more()) {
            page++;
        } else {
            rewardAdapter.setEnableLoadMore(false);
        }


    }

    public void refreshData(boolean showLoading) {
        mPresenter.getRewardData(page,showLoading);
    }


}
