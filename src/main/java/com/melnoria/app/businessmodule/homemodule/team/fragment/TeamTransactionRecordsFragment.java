/*
 * Shows a paged, pull-to-refresh list of transaction records for one member and one order type,
 * both read from the fragment arguments. requestData sends the order type, the member id and the
 * page counter to the presenter. showData replaces or appends rows and advances the counter after
 * a non-empty page, while failureData only stops the refresh and load-more indicators. Rows have
 * no click handling here.
 */
package com.melnoria.app.businessmodule.homemodule.team.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.team.adapter.TransactionRecordsAdapter;
import com.melnoria.app.businessmodule.homemodule.team.beans.TransactionRecordsBean;
import com.melnoria.app.businessmodule.homemodule.team.contract.MemberDetailContract;
import com.melnoria.app.businessmodule.homemodule.team.contract.MemberDetailPresenter;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TeamTransactionRecordsFragment extends FCBaseFragment<MemberDetailPresenter> implements MemberDetailContract.View {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TransactionRecordsAdapter teamAdapter;
    private View emptyView;
    /**
     * Next page to request, starting at 1; setData uses it to choose between replacing and
     * appending before showData increments it.
     */
    private int page = 1;
    private String membersId;
    private String orderType;

    /**
     * Both values go into the arguments Bundle and are read back in requireInitUIAndData before
     * the first request uses them.
     */
    public static TeamTransactionRecordsFragment newInstance(String membersId,String orderType) {
        TeamTransactionRecordsFragment fragment = new TeamTransactionRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("membersId", membersId);
        bundle.putString("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_team_transaction_records;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        membersId = getArguments().getString("membersId");
        orderType = getArguments().getString("orderType");
        MyRefreshHead humanRefreshHead = new MyRefreshHead(getContext(), 1, "LOTTIE");
        humanRefreshHead.changeBackColor(Color.parseColor("#212121"));
        humanRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(humanRefreshHead);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamAdapter = new TransactionRecordsAdapter();
        teamAdapter.bindToRecyclerView(recyclerView);
        emptyView = View.inflate(getActivity(), R.layout.view_base_state,null);
        ImageView emptyImg = emptyView.findViewById(R.id.empty_img);
        emptyImg.setImageResource(R.mipmap.flower_empty_order);
        TextView emptyDes = emptyView.findViewById(R.id.empty_desc);
        emptyDes.setText("暂无数据");
        emptyView.setVisibility(View.GONE);
        teamAdapter.setEmptyView(emptyView);
        setLoadMoreAndRefresh();
        // The first load passes isFirst as true, and so does a retry from the error view; refresh
        // and load-more pass false.
        requestData(true);
    }

    private void setLoadMoreAndRefresh() {
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            refresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            requestData(false);
        });
    }

    /**
     * Resetting the counter to 1 makes the next response replace the list, and clearing the
     * no-more-data flag lets load-more run again.
     */
    public void refresh() {
        /*refresh data*/
        page = 1;
        /*reset no more data*/
        smartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    /**
     * 数据请求方法
     */
    private void requestData(boolean isFirst) {
        mPresenter.getData(isFirst,orderType,membersId,page);
    }

    @Override
    public void showData(TransactionRecordsBean transactionRecordsBean ) {
        if (transactionRecordsBean != null) {
            List<TransactionRecordsBean.OrdersBean> list = transactionRecordsBean.getOrders();
            setData(list);
            // An empty or missing list ends paging. A non-empty one advances the counter, for
            // example from 1 to 2 after the first page, so the next load-more fetches page 2 and
            // appends it.
            if (list == null || list.size() <= 0 ) {
                smartRefreshLayout.setNoMoreData(true);
            }else {
                page++;
            }
        }else{
            smartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();
    }

    private void refreshEmptyStateAndMsg() {

        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // The empty view is shown whenever the adapter holds no rows after a response.
        if( teamAdapter !=null && teamAdapter.getData().size() == 0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }

    private void setData(List<TransactionRecordsBean.OrdersBean> list) {
        // Page 1 replaces the adapter contents; a later page is appended, and a null later page is
        // skipped.
        if (page == 1) {
            if (teamAdapter != null) teamAdapter.setNewData(list);
        } else {
            if (teamAdapter != null && list != null) teamAdapter.addData(list);
        }
    }

    @Override
    public void failureData() {
        // The page counter is left as it was, so the next load-more repeats the same page.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onClickPageStateErrorView() {
        // A retry here requests the current page with isFirst set to true, without resetting the
        // counter or the no-more-data flag.
        super.onClickPageStateErrorView();
        requestData(true);
    }

    @Override
    public void showResult(int action, boolean isSuccess, String msg) {

    }
}
