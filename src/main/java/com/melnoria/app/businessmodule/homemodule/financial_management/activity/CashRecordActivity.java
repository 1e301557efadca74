/*
 * Shows withdrawal records page by page, with pending and completed totals. It requests page 1 at
 * start, resets to page 1 on pull-to-refresh, requests the current page on load-more, and merges
 * each response into the adapter. page is the shared cursor: showData advances it only when the
 * server reports more.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.financial_management.adapter.RechargeRecordAdapter;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.RechargeRecordData;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.RechargeRecordContract;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.RechargeRecordPresenter;

import java.math.BigDecimal;

@Route(path = "/cash/record")
public class CashRecordActivity extends FCBaseActivity<RechargeRecordPresenter> implements RechargeRecordContract.View {

    @Autowired(name = "source")
    String source = "";

    @BindView(R.id.cash_record_refresh)
    SwipeRefreshLayout cashRecordRefresh;
    @BindView(R.id.cash_record_recycler)
    RecyclerView cashRecordRecycler;
    @BindView(R.id.cash_record_in_total)
    TextView cashRecordInTotal;
    @BindView(R.id.cash_record_already_total)
    TextView cashRecordAlreadyTotal;


    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;
    private RechargeRecordAdapter recordAdapter;
    private View emptyView;


    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_cash_record;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setTitle("提现记录");
    }

    @Override
    protected void requireInitUIAndData(Bundle bundle) {
        cashRecordRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordAdapter = new RechargeRecordAdapter();
        // Empty-state view, hidden until a first page comes back with no records.
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        emptyView.setVisibility(View.GONE);
        recordAdapter.setEmptyView(emptyView);
        recordAdapter.bindToRecyclerView(cashRecordRecycler);
        // Load-more asks for page as already advanced by the previous showData.
        recordAdapter.setOnLoadMoreListener(() -> mPresenter.getData(page, source), cashRecordRecycler);
        cashRecordRefresh.setOnRefreshListener(() -> {
            // Refresh restarts from page 1, so showData replaces the list instead of appending.
            page = 1;
            mPresenter.getData(page, source);
        });
        mPresenter.getData(page, source);
    }

    @Override
    public void showData(RechargeRecordData data) {
        // Both spinners stop on every response, whichever request triggered it.
        cashRecordRefresh.setRefreshing(false);
        recordAdapter.loadMoreComplete();
        // The totals are rewritten from every response, including later pages.
        cashRecordInTotal.setText(Utils.decimalFormat(new BigDecimal(data.getWait_total())));
        cashRecordAlreadyTotal.setText(Utils.decimalFormat(new BigDecimal(data.getSuccess_total())));
        // Page 1 replaces the list, or clears it and shows the empty view when no records came
        // back. Later pages append.
        if (page == 1) {
            if (data.getList() != null && data.getList().size() > 0) {
                recordAdapter.setNewData(data.getList());
                emptyView.setVisibility(View.GONE);
            } else {
                recordAdapter.getData().clear();
                recordAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (data.getList() != null) {
            recordAdapter.addData(data.getList());
        }
        // For example, after page 1 with has_more, page becomes 2 and the next load-more asks for
        // 2. Without more, load-more is switched off.
        if (data.isHas_more()) {
            page++;
        } else {
            recordAdapter.setEnableLoadMore(false);
        }

    }

    @Override
    public void failureData() {
        // The spinners stop. page is unchanged, so a retry asks for the same page.
        cashRecordRefresh.setRefreshing(false);
        recordAdapter.loadMoreFail();
    }

}
