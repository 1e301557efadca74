/*
 * Shows the recharge history as a paged list with pull-to-refresh and load-more. The page field is
 * shared state: pull-to-refresh resets it to 1, load-more and refresh both request the current
 * page from the presenter, and showData advances it only when the response reports more pages.
 * Results arrive in showData or failureData, and both stop the refresh and load-more indicators.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.financial_management.adapter.RechargeRecordAdapter;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.RechargeRecordData;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.RechargeRecordContract;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.RechargeRecordPresenter;

@Route(path = "/finanacial/recharge_record")
public class RechargeRecordActivity extends FCBaseActivity<RechargeRecordPresenter> implements RechargeRecordContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Next page to request; starts at 1 and moves forward only after a response with has_more set.
     */
    private int page = 1;

    private RechargeRecordAdapter recordAdapter;
    private View emptyView;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar mFCNavigationBar) {
        mFCNavigationBar.setTitle("充值记录");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordAdapter = new RechargeRecordAdapter();
        // The empty view starts hidden so it does not show before the first response; showData
        // reveals it only when page 1 comes back empty.
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        emptyView.setVisibility(View.GONE);
        recordAdapter.setEmptyView(emptyView);
        recordAdapter.bindToRecyclerView(recyclerView);
        // Load-more asks for the current page, which showData has already advanced past the last
        // page received.
        recordAdapter.setOnLoadMoreListener(() -> {
            mPresenter.getData(page,"");
        }, recyclerView);
        // Refresh starts over from page 1, and the first-page branch of showData replaces the list
        // instead of appending.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page=1;
            mPresenter.getData(page,"");
        });
        mPresenter.getData(page,"");
    }

    @Override
    public void showData(RechargeRecordData data) {
        // Both indicators are stopped first, whichever gesture started the request.
        swipeRefreshLayout.setRefreshing(false);
        recordAdapter.loadMoreComplete();
        // Example: page 1 returns items with has_more true, so the list is replaced and page
        // becomes 2; load-more then requests 2, which is appended, and if it has has_more false
        // load-more is switched off and page stays at 2.
        if(page==1){
            if(data.getList()!=null&&data.getList().size()>0){
                recordAdapter.setNewData(data.getList());
                emptyView.setVisibility(View.GONE);
            }else {
                // The existing list is cleared in place and the adapter notified, so the adapter
                // falls back to the empty view.
                recordAdapter.getData().clear();
                recordAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
            }
        }else if (data.getList() != null) {
            recordAdapter.addData(data.getList());
        }
        if(data.isHas_more()){
            page++;
        }else {
            recordAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void failureData() {
        // The spinners stop on failure. page is unchanged, so the next request repeats the same
        // page.
        swipeRefreshLayout.setRefreshing(false);
        recordAdapter.loadMoreFail();
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_recycler_swipe_refresh;
    }
}
