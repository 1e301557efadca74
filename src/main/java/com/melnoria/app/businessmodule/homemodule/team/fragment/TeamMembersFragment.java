/*
 * Shows a paged, pull-to-refresh list of team members for the level passed in its arguments, and
 * opens a member's detail route when a row is tapped. requestData sends the level and the current
 * page to the presenter, which answers through showData or failureData. The shared page counter
 * decides whether a response replaces or extends the list, and it moves forward only after a
 * non-empty page. Refresh resets the counter to 1 and clears the no-more-data flag, while
 * load-more asks for whatever page the counter holds.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.team.adapter.TeamMembersAdapter;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamMembersListBean;
import com.melnoria.app.businessmodule.homemodule.team.contract.TeamMembersContract;
import com.melnoria.app.businessmodule.homemodule.team.contract.TeamMembersPresenter;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 团队成员
 */
public class TeamMembersFragment extends FCBaseFragment<TeamMembersPresenter> implements TeamMembersContract.View {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TeamMembersAdapter membersAdapter;
    private View emptyView;
    private String level;
    /**
     * Next page to request, starting at 1; setData reads it to choose between replacing and
     * appending before showData increments it.
     */
    private int page = 1;

    /**
     * The level goes into the arguments Bundle so that requireInitUIAndData can read it back when
     * the fragment is set up.
     */
    public static TeamMembersFragment newInstance(String level) {
        TeamMembersFragment fragment = new TeamMembersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("level", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_team_members;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        level = getArguments().getString("level");
        MyRefreshHead humanRefreshHead = new MyRefreshHead(getContext(), 1, "LOTTIE");
        humanRefreshHead.changeBackColor(Color.parseColor("#212121"));
        humanRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(humanRefreshHead);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        membersAdapter = new TeamMembersAdapter();
        membersAdapter.bindToRecyclerView(recyclerView);
        // The empty view starts hidden so it does not appear before the first response;
        // refreshEmptyStateAndMsg shows or hides it after each response.
        emptyView = View.inflate(getActivity(), R.layout.view_base_state,null);
        ImageView emptyImg = emptyView.findViewById(R.id.empty_img);
        emptyImg.setImageResource(R.mipmap.flower_empty_order);
        TextView emptyDes = emptyView.findViewById(R.id.empty_desc);
        emptyDes.setText("暂无数据");
        emptyView.setVisibility(View.GONE);
        membersAdapter.setEmptyView(emptyView);
        membersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamMembersListBean.MembersBean membersBean = membersAdapter.getItem(position);
                // The tapped row's id is passed as members_id to the detail route.
                ARouter.getInstance().build("/team/member/detail").withString("members_id",membersBean.getId()).navigation();
            }
        });
        setLoadMoreAndRefresh();
        // Only this first load passes isFirst as true; refresh and load-more pass false.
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
     * Also run when the error view is tapped, so a retry always starts again from page 1.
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
        mPresenter.getData(isFirst,level,page);
    }

    @Override
    public void showData(TeamMembersListBean teamMembersListBean ) {
        if (teamMembersListBean != null) {
            List<TeamMembersListBean.MembersBean> list = teamMembersListBean.getMembers();
            setData(list);
            // An empty or missing list marks the end, so load-more stops. Otherwise the counter
            // moves on: when page 1 arrives it becomes 2, and the next load-more requests page 2
            // and appends it.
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

    private void setData(List<TeamMembersListBean.MembersBean> list) {
        // Page 1 replaces the adapter contents, so a refresh drops rows from earlier pages; a
        // later page is appended, and a null later page is skipped.
        if (page == 1) {
            if (membersAdapter != null) membersAdapter.setNewData(list);
        } else {
            if (membersAdapter != null && list != null) membersAdapter.addData(list);
        }
    }

    @Override
    public void failureData() {
        // The page counter is left as it was, so the next load-more asks for the same page again.
        baseEndRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        refresh();
    }

    /**
     * 设置空view状态
     */
    private void refreshEmptyStateAndMsg() {

        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // The empty view is shown whenever the adapter holds no rows after a response, including a
        // refresh that returns nothing.
        if( membersAdapter !=null && membersAdapter.getData().size() == 0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }

}
