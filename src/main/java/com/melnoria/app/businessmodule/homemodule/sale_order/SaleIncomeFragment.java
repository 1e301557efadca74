/*
 * Shows one paged, pull-to-refresh list of income records for the tab chosen by the status
 * argument. requireInitUIAndData sets up the list and refresh controls and requests page 1 with a
 * loading indicator, and the presenter answers through showData or failureData. showData fills or
 * appends the list, advances page when rows arrive, and stops load-more when results are empty.
 * The first page also passes the totals up to SaleIncomeActivity.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.sale_order.adapter.SaleIncomeAdapter;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.SaleIncomeData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.SaleIncomeItemBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.contract.SaleIncomeContract;
import com.melnoria.app.businessmodule.homemodule.sale_order.contract.SaleIncomePresenter;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

// 收入统计列表
public class SaleIncomeFragment extends FCBaseFragment<SaleIncomePresenter> implements SaleIncomeContract.View {

    private View emptyView;
    /**
     * Tab index from the arguments (0 or 1 from SaleIncomeActivity); requestData sends status + 1
     * to the presenter.
     */
    private int status;
    /**
     * Next page to request; it starts at 1, is reset by refresh and advances only after a
     * non-empty result.
     */
    private int page = 1;
    private SaleIncomeAdapter incomeAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    public static SaleIncomeFragment newInstance(int status) {
        SaleIncomeFragment fragment = new SaleIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retrying reuses the current page and shows a loading indicator.
        requestData(true);
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        status = getArguments().getInt("status");
        MyRefreshHead myRefreshHead = new MyRefreshHead(getContext(), 1, "LOTTIE");
        myRefreshHead.changeBackColor(Color.parseColor("#212121"));
        myRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(myRefreshHead);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtils.dp2px(8);
            }
        });
        incomeAdapter = new SaleIncomeAdapter();
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        // The empty view starts hidden so it does not flash before the first result, and
        // refreshEmptyStateAndMsg shows it when the list is empty.
        emptyView.setVisibility(View.GONE);
        incomeAdapter.setEmptyView(emptyView);
        incomeAdapter.bindToRecyclerView(recyclerView);
        incomeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/sale/order_detail")
                    .withString("page_name", "sale")
                    .withString("order_no", incomeAdapter.getData().get(position).getOrder_no())
                    .withString("scene", "-1".equals(status) ? "2" : "1")
                    .navigation();
        });
        setLoadMoreAndRefresh();
        requestData(true);
    }

    private void setLoadMoreAndRefresh() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                    requestData(false);
                }
        );
    }

    /**
     * Resets to page 1 and clears the no-more-data state so that load-more works again; setData
     * then replaces the list and updates the totals.
     */
    public void refresh() {
        page = 1;
        smartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    private void requestData(boolean showLoading) {
        // status + 1 is added before the string concatenation, so status 0 sends "1" and status 1
        // sends "2".
        mPresenter.getData( status + 1 + "", page, showLoading);
    }

    @Override
    public void showData(SaleIncomeData data) {
        // Null data, null rows or empty rows all stop further load-more. Only a non-empty page
        // moves page forward; for example, a first result of 10 rows sets page to 2.
        if (null != data) {
            List<SaleIncomeItemBean> rows = data.getList();
            // setData runs before page advances, so its page == 1 check refers to the page just
            // returned.
            setData(rows, data);
            if (null != rows) {
                if (rows.size() > 0) {
                    page++;
                } else {
                    smartRefreshLayout.setNoMoreData(true);
                }
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        } else {
            smartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();
    }

    /**
     * 赋值
     *
     * @param rows
     */
    private void setData(List<SaleIncomeItemBean> rows, SaleIncomeData data) {
        // The first page replaces the list with the rows as given and reports totals to the host
        // when it is a SaleIncomeActivity. Later pages append their rows and skip null ones.
        if (page == 1) {
            if (getActivity() instanceof SaleIncomeActivity) {
                ((SaleIncomeActivity) getActivity()).setTotal(data.getToday_income(), data.getTotal_income(), data.getIncome_statistics_btn(), data.getIncome_statistics_btn_tip());
            }
            if (null != incomeAdapter) {
                incomeAdapter.setNewData(rows);
            }
        } else {
            if (null != incomeAdapter && null != rows) {
                incomeAdapter.addData(rows);
            }
        }
    }

    @Override
    public void failureData() {
        // Only the spinners stop here; page and the list stay unchanged, so the next pull or
        // load-more asks for the same page.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * 刷新加载状态，及判断数据的返回情况
     */
    private void refreshEmptyStateAndMsg() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Visibility follows the adapter's whole data set rather than the last page, so an empty
        // later page does not show the empty view.
        if (null != incomeAdapter && incomeAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_recycler_refresh;
    }
}
