/*
 * Shows a paged list of revenue notices: pages load through the presenter and are appended as the
 * user scrolls, and pull-to-refresh starts again from page one. Every request path shares the page
 * field. refreshData always asks for the current page, showData moves it forward only when the
 * server reports more items, and pull-to-refresh resets it first. Tapping an item opens a screen
 * chosen by the item's relation type. When page one arrives and isRefresh is false, a
 * "look_succeed" event is posted on the event bus.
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
import com.melnoria.app.businessmodule.minemodule.notice.adapter.RevenueNoticeAdapter;
import com.melnoria.app.businessmodule.minemodule.notice.beans.RevenueNoticeListBean;
import com.melnoria.app.businessmodule.minemodule.notice.contract.RevenueNoticeContract;
import com.melnoria.app.businessmodule.minemodule.notice.contract.RevenueNoticePresenter;

/**
 * 收益通知
 */

@Route(path = "/message/income/list")
public class RevenueNoticeActivity extends FCBaseActivity<RevenueNoticePresenter> implements RevenueNoticeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Autowired(name = "isRefresh")
    boolean isRefresh; // true 刷新数据会显示未查看  在列表点击不需要

    private RevenueNoticeAdapter revenueNoticeAdapter;
    /**
     * This is the next page to request, starting at 1. For example, after page 1 comes back with
     * has_more true it becomes 2, so the next load-more asks for page 2. A failed request leaves
     * it unchanged, so a retry asks for the same page.
     */
    private int page = 1;


    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_revenue_notice;
    }

    @Override
    protected boolean useRefreshLayout() {
        return true;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.revenue_notice));
    }

    private View emptyView;

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        revenueNoticeAdapter = new RevenueNoticeAdapter();
        recyclerView.setAdapter(revenueNoticeAdapter);

        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ImageView empty_img = emptyView.findViewById(R.id.empty_img);
        empty_img.setImageResource(R.mipmap.flower_empty_notice);
        TextView empty_desc = emptyView.findViewById(R.id.empty_desc);
        empty_desc.setText("暂时没有任何消息哦");

        // The empty view starts hidden so it does not show before the first reply; showData makes
        // it visible only when page one comes back with no items.
        emptyView.setVisibility(View.GONE);
        revenueNoticeAdapter.setEmptyView(emptyView);

        revenueNoticeAdapter.setOnItemClickListener(new RevenueNoticeAdapter.onItemClickListener() {
            @Override
            public void onViewClickListener(View view, RevenueNoticeListBean.ItemsBean bean) {

                // Relation types 1 and 2 both open the order detail, using the item's relation
                // value as the order number. Type 3 opens the financial detail route with
                // page_type 1, and any other value does nothing.
                switch (bean.getRelation_type()) {
                    case 1:
                    case 2:
                        ARouter.getInstance().build("/sale/order_detail")
                                .withString("page_name", "sale")
                                .withString("order_no", bean.getRelation_val())
                                .navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/finanacial/detail")
                                .withInt("page_type", 1)
                                .navigation();
                        break;
                }
            }
        });

        // Load-more uses the page that showData has already moved forward and does not show the
        // full-page loading state.
        revenueNoticeAdapter.setOnLoadMoreListener(() -> refreshData(false), recyclerView);

        refreshData(true);


        // Resetting page before the request makes showData treat the reply as page one, so it
        // replaces the list instead of adding to it.
        baseRefreshLayout().setOnRefreshListener(() -> {
            page = 1;
            refreshData(false);
        });
    }

    @Override
    public void showData(RevenueNoticeListBean data) {

        // Both the refresh indicator and the load-more footer are ended on every reply, because
        // either one may have started the request.
        baseEndRefresh();
        revenueNoticeAdapter.loadMoreComplete();

        if (page == 1) {
            if (data.getItems() != null) {
                if (!isRefresh) {
                    EventBusManager.post("look_succeed");
                }
                revenueNoticeAdapter.replaceData(data.getItems());
                emptyView.setVisibility(data.getItems().size() == 0 ? View.VISIBLE : View.GONE);
            }
        } else if (data.getItems() != null) {
            revenueNoticeAdapter.addData(data.getItems());
        }

        if (data.isHas_more()) {
            page++;
            revenueNoticeAdapter.setEnableLoadMore(true);
        } else {
            revenueNoticeAdapter.setEnableLoadMore(false);
        }

    }

    @Override
    public void failureData() {
        // page is left as it was, so the next load-more or error-view retry asks for the same page
        // again.
        baseEndRefresh();
        revenueNoticeAdapter.loadMoreFail();
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        refreshData(true);
    }

    /**
     * isShowPageLoading is true for the first load and error retries, and false for refresh and
     * load-more, which show their own indicators.
     */
    public void refreshData(boolean isShowPageLoading) {
        mPresenter.getData(isShowPageLoading, page);
    }
}
