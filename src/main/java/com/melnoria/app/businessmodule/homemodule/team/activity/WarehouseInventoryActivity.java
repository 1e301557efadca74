/*
 * Lists a member's warehouse stock in a pull-to-refresh, load-more list backed by
 * WarehouseInventoryPresenter. Every fetch goes through requestData with the routed member_id and
 * the current page, and the presenter answers with showListData or failureData. The page field is
 * shared state: it stays at 1 until a non-empty page arrives, so the first response replaces the
 * list and later ones append. An empty view appears whenever the adapter ends up with no rows.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.team.adapter.WarehouseInventoryListAdapter;
import com.melnoria.app.businessmodule.homemodule.team.beans.WarehouseInventoryListBean;
import com.melnoria.app.businessmodule.homemodule.team.contract.WarehouseInventoryContract;
import com.melnoria.app.businessmodule.homemodule.team.contract.WarehouseInventoryPresenter;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/team/warehouse/inventory")
public class WarehouseInventoryActivity extends FCBaseActivity<WarehouseInventoryPresenter> implements WarehouseInventoryContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Autowired(name = "member_id")
    String member_id;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private WarehouseInventoryListAdapter mAdapter;
    private int page = 1;
    private View emptyView;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_warehouse_inventory;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(R.string.his_warehouse_inventory);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        MyRefreshHead header = new MyRefreshHead(this, 1, "LOTTIE");
        header.changeBackColor(Color.parseColor("#212121"));
        header.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WarehouseInventoryListAdapter();
        mAdapter.bindToRecyclerView(recyclerView);
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ((ImageView)emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.flower_empty_order);
        ((TextView)emptyView.findViewById(R.id.empty_desc)).setText("暂无数据");
        // Hidden until the first response, so the empty message does not show while data is
        // loading.
        emptyView.setVisibility(View.GONE);
        mAdapter.setEmptyView(emptyView);
        setLoadMoreAndRefresh();
        // The first load is the only call that passes true for the loading indicator; refresh and
        // load-more requests pass false.
        requestData(true);
    }

    private void setLoadMoreAndRefresh() {
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> refresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> requestData(false));
    }

    /**
     * Restarts paging: page goes back to 1 so the next response replaces the list, and the
     * no-more-data flag is cleared so load-more works again after an earlier empty page.
     */
    public void refresh() {
        page = 1;
        smartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    private void requestData(boolean showLoading) {
        mPresenter.getData(showLoading, member_id, page);
    }

    @Override
    public void showListData(WarehouseInventoryListBean response) {
        if (response != null) {
            List<WarehouseInventoryListBean.ItemsBean> items = response.getItems();
            setData(items);
            // Only a non-empty page moves the cursor; for example, page 1 with 20 items sets the
            // list and page becomes 2, so the next load-more asks for page 2.
            if (items != null && items.size() > 0){
                page++;
            }else {
                // An empty or missing page marks the end, which stops further load-more until
                // refresh resets it.
                smartRefreshLayout.setNoMoreData(true);
            }
        }else {
            smartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();
    }

    /**
     * Decides by page before showListData increments it: page 1 replaces the adapter's rows, later
     * pages append, and a null later page adds nothing.
     */
    private void setData(List<WarehouseInventoryListBean.ItemsBean> data) {
        if (page == 1){
            if (mAdapter != null) {
                mAdapter.setNewData(data);
            }
        }else {
            if (mAdapter != null && data != null)
                mAdapter.addData(data);
        }
    }

    private void refreshEmptyStateAndMsg() {
        // Ends both indicators, since this method cannot tell whether a refresh or a load-more
        // started the request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (mAdapter != null && mAdapter.getData().size() == 0){
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void failureData() {
        // page is left unchanged, so a following load-more asks for the same page again.
        baseEndRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }
}
