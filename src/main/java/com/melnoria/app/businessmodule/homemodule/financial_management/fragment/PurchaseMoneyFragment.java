/*
 * Fragment that shows a paged balance list, in one of two modes chosen by the page_type argument.
 * Its load path is refreshData, the presenter, and then showBalanceData. showBalanceData updates
 * the host activity's total, and its tips in purchase mode, then replaces or extends the adapter
 * data and advances page when the server reports more. Load-more calls refreshData(false), so only
 * the first load and the error retry show the page loader.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.fragment;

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
import com.melnoria.app.businessmodule.homemodule.financial_management.adapter.PurchaseMoneyAdapter;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.IncomeBalanceData;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.PurchaseMoneyContract;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.PurchaseMoneyPresenter;

public class PurchaseMoneyFragment extends FCBaseFragment<PurchaseMoneyPresenter> implements PurchaseMoneyContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Compared with the FinanacialDetailsActivity constants to pick income balance or purchase
     * money mode.
     */
    private int pageType;
    private PurchaseMoneyAdapter moneyAdapter;
    private View emptyView;
    /**
     * Starts at 1 and goes up only when a response has more data. It is sent with every request,
     * so a retry asks again for the current page.
     */
    private int page = 1;

    public static PurchaseMoneyFragment newInstance(int type) {
        PurchaseMoneyFragment fragment = new PurchaseMoneyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClickPageStateErrorView() {
        refreshData(true);
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar customNavigationBar) {
        customNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_recycler_swipe_refresh;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Pull-to-refresh is turned off, so loading happens only through the first load, load-more
        // and the error retry.
        swipeLayout.setEnabled(false);

        pageType = getArguments().getInt("page_type");

        recyclerView.setPadding(0, 0, 0, ScreenUtils.dp2px(12));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moneyAdapter = new PurchaseMoneyAdapter();
        // The empty view starts hidden, so it does not show before the first response arrives.
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        emptyView.setVisibility(View.GONE);
        moneyAdapter.setEmptyView(emptyView);
        moneyAdapter.bindToRecyclerView(recyclerView);
        moneyAdapter.setOnLoadMoreListener(() -> refreshData(false), recyclerView);
        refreshData(true);
    }

    @Override
    public void showBalanceData(IncomeBalanceData incomeBalanceData) {
        if (getActivity() instanceof FinanacialDetailsActivity) {
            ((FinanacialDetailsActivity) getActivity()).setTotal(pageType == FinanacialDetailsActivity.INCOME_BALANCE_FRAGMENT ? incomeBalanceData.getAvailable_balance() : incomeBalanceData.getAmount());
            if (pageType == FinanacialDetailsActivity.PURCHASE_MONEY_FRAGMENT) {
                ((FinanacialDetailsActivity) getActivity()).setTips(incomeBalanceData.getForbid_tip());
            }
        }

        // Marks the current load-more as finished before any data changes.
        moneyAdapter.loadMoreComplete();
        // On page 1, a non-empty list replaces the data. An empty or null list clears the data and
        // shows the empty view.
        if (page == 1) {
            if (incomeBalanceData.getList() != null && incomeBalanceData.getList().size() > 0) {
                moneyAdapter.setNewData(incomeBalanceData.getList());
                emptyView.setVisibility(View.GONE);
            } else {
                moneyAdapter.getData().clear();
                moneyAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
            }

        } else if (incomeBalanceData.getList() != null) {
            moneyAdapter.addData(incomeBalanceData.getList());
        }

        // For example, page 1 with has_more true sets page to 2, so the next load-more asks for
        // page 2. When has_more is false, load-more is turned off and page stays the same.
        if (incomeBalanceData.isHas_more()) {
            page++;
        } else {
            moneyAdapter.setEnableLoadMore(false);
        }
    }

    public void refreshData(boolean showLoading) {
        // The first argument is true only in income balance mode.
        mPresenter.getBalanceData(pageType == FinanacialDetailsActivity.INCOME_BALANCE_FRAGMENT, page, showLoading);
    }
}
