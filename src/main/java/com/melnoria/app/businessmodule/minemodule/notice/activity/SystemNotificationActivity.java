/*
 * Shows a paged list of system notices, and a tapped item opens the detail screen with that item's
 * id. Paging runs on one shared counter: refreshData asks for the current page, showData moves it
 * forward when has_more is set and turns load-more on or off, and pull-to-refresh resets it to 1
 * first. Page one replaces the list and, unless isRefresh is true, posts a "look_succeed" event;
 * later pages are appended.
 */
package com.melnoria.app.businessmodule.minemodule.notice.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.notice.adapter.SystemNotificationAdapter;
import com.melnoria.app.businessmodule.minemodule.notice.beans.NotificationListBean;
import com.melnoria.app.businessmodule.minemodule.notice.contract.SystemNotificationContract;
import com.melnoria.app.businessmodule.minemodule.notice.contract.SystemNotificationPresenter;

/**
 * 系统通知页面
 */
@Route(path = "/message/notice/list")
public class SystemNotificationActivity extends FCBaseActivity<SystemNotificationPresenter> implements SystemNotificationContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Autowired(name = "isRefresh")
    boolean isRefresh; // true 刷新数据会显示未查看  在列表点击不需要

    private SystemNotificationAdapter notificationAdapter;
    /**
     * It starts at 1 and only grows in showData. For example, two replies with has_more true leave
     * it at 3, which is the page the next load-more will ask for.
     */
    private int page = 1;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_system_notification;
    }

    @Override
    protected boolean useRefreshLayout() {
        return true;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.system_notification));
    }

    private View emptyView;

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        notificationAdapter = new SystemNotificationAdapter();
        recyclerView.setAdapter(notificationAdapter);

        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ImageView empty_img = emptyView.findViewById(R.id.empty_img);
        empty_img.setImageResource(R.mipmap.flower_empty_notice);
        TextView empty_desc = emptyView.findViewById(R.id.empty_desc);
        empty_desc.setText("暂时没有任何消息哦");

        // The empty view stays hidden until page one arrives with no items, so it does not flash
        // before the first reply.
        emptyView.setVisibility(View.GONE);
        notificationAdapter.setEmptyView(emptyView);

        notificationAdapter.setOnItemClickListener(new SystemNotificationAdapter.onItemClickListener() {
            @Override
            public void onViewClickListener(View view, NotificationListBean.ItemsBean bean) {

                // Passes the notice id to the detail route, which reads it from the "id" extra.
                ARouter.getInstance().build("/message/notice/detail")
                        .withString("id", bean.getId())
                        .navigation();

            }
        });

        // page is already advanced in showData when more items are available
        notificationAdapter.setOnLoadMoreListener(() -> {
            refreshData(false);
        }, recyclerView);

        refreshData(true);


        // Setting page to 1 before the request makes showData replace the list instead of adding
        // to it.
        baseRefreshLayout().setOnRefreshListener(() -> {
            page = 1;
            refreshData(false);
        });

    }

    @Override
    public void showData(NotificationListBean data) {

        baseEndRefresh();
        notificationAdapter.loadMoreComplete();

        // If page one comes back with null items, the list and the empty view are left as they
        // were, but paging below still follows has_more.
        if (page == 1) {
            if (data.getItems() != null) {
                if (!isRefresh) {
                    EventBusManager.post("look_succeed");
                }
                notificationAdapter.replaceData(data.getItems());
                emptyView.setVisibility(data.getItems().size() == 0 ? View.VISIBLE : View.GONE);
            }
        } else if (data.getItems() != null) {
            notificationAdapter.addData(data.getItems());
        }

        if (data.isHas_more()) {
            page++;
            notificationAdapter.setEnableLoadMore(true);
        } else {
            notificationAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void failureData() {
        // Ends the refresh indicator and marks load-more as failed; page is not changed, so
        // scrolling again asks for the same page.
        baseEndRefresh();
        notificationAdapter.loadMoreFail();
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retries by asking for page 1 with the full-page loading state shown.
        mPresenter.getData(true, 1);
    }

    public void refreshData(boolean isShowPageLoading) {
        mPresenter.getData(isShowPageLoading, page);
    }
}
