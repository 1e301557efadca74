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
import com.melnoria.app.businessmodule.minemodule.notice.adapter.IntelligentReminderAdapter;
import com.melnoria.app.businessmodule.minemodule.notice.beans.IntelligentReminderBean;
import com.melnoria.app.businessmodule.minemodule.notice.contract.IntelligentReminderContract;
import com.melnoria.app.businessmodule.minemodule.notice.contract.IntelligentReminderPresenter;

/**
 * description: 智能提醒页面
 */
@Route(path = "/message/remind/list")
public class IntelligentReminderActivity extends FCBaseActivity<IntelligentReminderPresenter> implements IntelligentReminderContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int page = 1;
    private IntelligentReminderAdapter intelligentReminderAdapter;
    private View emptyView;

    @Autowired(name = "isRefresh")
    boolean isRefresh;


    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        fcNavigationBar.setTitle(getString(R.string.intelligent_reminder));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        intelligentReminderAdapter = new IntelligentReminderAdapter();
        recyclerView.setAdapter(intelligentReminderAdapter);
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.flower_empty_notice);
        ((TextView) emptyView.findViewById(R.id.empty_desc)).setText("暂时没有任何消息哦");
        emptyView.setVisibility(View.GONE);
        intelligentReminderAdapter.setEmptyView(emptyView);
        intelligentReminderAdapter.setOnItemClickListener(new IntelligentReminderAdapter.onItemClickListener() {
            @Override
            public void onViewClickListener(View view, IntelligentReminderBean.ItemsBean itemsBean) {
                switch (itemsBean.getRelation_type()) {
                    // Types 1 and 2 open the same sale order detail page; any type other than 1, 2
                    // or 3 does nothing.
                    case 1: // 跳转到售出订单详情
                    case 2://跳转到售出订单详情
                        ARouter.getInstance().build("/sale/order_detail")
                                .withString("page_name", "sale")
                                .withString("order_no", itemsBean.getRelation_val()).navigation();
                        break;

                    case 3://跳转到财务明细
                        ARouter.getInstance().build("/finanacial/detail")
                                .withInt("page_type", 1)
                                .navigation();
                        break;
                }
            }
        });
        // page is advanced in showData once a page has loaded
        intelligentReminderAdapter.setOnLoadMoreListener(() -> {
            refreshData(false);
        }, recyclerView);
        // Only the first load shows the blocking loading indicator.
        refreshData(true);

        baseRefreshLayout().setOnRefreshListener(() -> {
            // Pull-to-refresh starts again at page 1 and loads without the blocking indicator.
            page = 1;
            refreshData(false);
        });

    }

    @Override
    public void showData(IntelligentReminderBean intelligentReminderBean) {
        // Stops both the pull-to-refresh and load-more indicators before the data is handled.
        baseEndRefresh();
        intelligentReminderAdapter.loadMoreComplete();
        // page is still the number of the page just received, because it is advanced only at the
        // end of this method.
        if (page == 1) {
            if (intelligentReminderBean.getItems() != null) {
                // isRefresh is false when the message center showed an unread badge. The first
                // page then posts look_succeed so that screen reloads its counts. This also
                // happens on every pull-to-refresh.
                if (!isRefresh) {
                    EventBusManager.post("look_succeed");
                }
                intelligentReminderAdapter.replaceData(intelligentReminderBean.getItems());
                // The empty view is updated only on page 1; a null list leaves the adapter and
                // empty view as they were.
                emptyView.setVisibility(intelligentReminderBean.getItems().size() == 0 ? View.VISIBLE : View.GONE);
            }
        } else if (intelligentReminderBean.getItems() != null) {
            intelligentReminderAdapter.addData(intelligentReminderBean.getItems());
        }
        if (intelligentReminderBean.isHas_more()) {
            page++;
            intelligentReminderAdapter.setEnableLoadMore(true);
        } else {
            // Once the server reports no more data, load-more stays off until a reply has more.
            intelligentReminderAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void failureData() {
        baseEndRefresh();
        intelligentReminderAdapter.loadMoreFail();
    }

    public void refreshData(boolean isShowLoading) {
        mPresenter.getData(isShowLoading, page);
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retries the current page with the blocking loading indicator.
        refreshData(true);
    }

    @Override
    protected boolean useRefreshLayout() {
        return true;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_intelligent_reminder;
    }
}
