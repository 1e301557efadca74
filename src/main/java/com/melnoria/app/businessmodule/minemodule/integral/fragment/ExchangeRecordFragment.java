package com.melnoria.app.businessmodule.minemodule.integral.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.dialog.ComDialog;
import com.melnoria.app.businessmodule.minemodule.integral.adapter.ExchangeRecordAdapter;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeRecordListBean;
import com.melnoria.app.businessmodule.minemodule.integral.contract.ExchangeRecordContract;
import com.melnoria.app.businessmodule.minemodule.integral.contract.ExchangeRecordPresenter;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * desc : 兑换订单页面 fragment_exchange_record
 */

public class ExchangeRecordFragment extends FCBaseFragment<ExchangeRecordPresenter> implements ExchangeRecordContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private int status;
    private ExchangeRecordAdapter mAdapter;
    private View emptyView;
    private int page = 1;

    /**
     * Keeps the status in the arguments bundle so it is restored when the system recreates the
     * fragment.
     */
    public static ExchangeRecordFragment newInstance(int status) {
        ExchangeRecordFragment fragment = new ExchangeRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If no arguments were set, status stays 0.
            status = bundle.getInt("status");
        }
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_exchange_record;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        //隐藏topbar
        fcNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        //刷新header
        MyRefreshHead header = new MyRefreshHead(getContext(), 1, "LOTTIE");
        header.changeBackColor(Color.parseColor("#212121"));
        header.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(header);
        //刷新footer
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(getContext()));
        // Adds 12dp below the last item so it does not sit flush against the bottom edge.
        recyclerView.setPadding(0, 0, 0, ScreenUtils.dp2px(12.0F));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the first, gets an 8dp gap above it.
                outRect.top = ScreenUtils.dp2px(8.0F);
            }
        });
        mAdapter = new ExchangeRecordAdapter();
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.flower_empty_order);
        ((TextView) emptyView.findViewById(R.id.empty_desc)).setText("暂无订单数据");
        // Hidden until the first response arrives, so the empty message does not show while
        // loading.
        emptyView.setVisibility(View.GONE);
        mAdapter.setEmptyView(emptyView);
        // The empty view and listener are set up before the first request, so the first response
        // can use them.
        mAdapter.bindToRecyclerView(recyclerView);
        initListener();
        setLoadMoreAndRefresh();
        // Only the first load shows the blocking loading indicator; pull-to-refresh and load-more
        // rely on the layout's own header and footer.
        requestData(true);
    }

    private void initListener() {
        mAdapter.setOnRecyclerViewListener(new ExchangeRecordAdapter.OnRecyclerViewListener() {
            @Override
            public void onViewLogisticsItemClick(String orderId) {
                ARouter.getInstance().build("/pick_up/logistics")
                        .withString("order_id", orderId)
                        .withString("biz_type", "1")
                        .navigation();
            }

            @Override
            public void onConfirmReceiptItemClick(String orderId) {
                // The dialog closes on either button, but the receipt is confirmed only when which
                // is 1.
                ComDialog dialog = new ComDialog(getActivity(), getString(R.string.tip_order_has_arrived), "", getString(R.string.determine));
                dialog.show();
                dialog.setOnBtnClickListener((btnDialog, which) -> {
                    btnDialog.dismiss();
                    if (which == 1) {
                        mPresenter.receivingOrder(orderId);
                    }
                });
            }

            @Override
            public void onRemindShipmentItemClick(String orderId) {
                showToast(getString(R.string.remind_delivery_succeed));
            }

            @Override
            public void onViewOrderDetailItemClick(String orderNo) {
                ARouter.getInstance().build("/exchange/detail").withString("order_no", orderNo)
                        .navigation();
            }


        });
    }

    /**
     * Load-more reuses the current page, which showExchangeRecordList has already advanced.
     */
    private void setLoadMoreAndRefresh() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> requestData(false));
    }

    public void refresh() {
        // Goes back to page 1 and clears the no-more flag so load-more works again after the list
        // is rebuilt.
        page = 1;
        smartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    private void requestData(boolean isShowLoading) {
        mPresenter.loadExchangeRecordList(isShowLoading, status, page);
    }

    @Override
    public void showFail(String message) {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showExchangeRecordList(ExchangeRecordListBean bean) {
        if (bean != null) {
            List<ExchangeRecordListBean.ListBean> items = bean.getList();
            // setData runs before page is advanced, so page == 1 there still means the page just
            // received was the first.
            setData(items);
            // Paging stops if the list is null, even when has_more is true.
            if (items != null && bean.isHas_more()) {
                page++;
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        } else {
            smartRefreshLayout.setNoMoreData(true);
        }
        // Runs for every response, null or not, so the refresh or load-more indicator always
        // stops.
        refreshEmptyStateAndMsg();
    }

    @Override
    public void showResult(boolean result, String message) {
        showToast(message);
        if (result) {
            // Reloads from page 1 after a successful action so each item shows its new state.
            refresh();
        }
    }

    private void refreshEmptyStateAndMsg() {
        // Ends both indicators because this method cannot tell which one started the request.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (mAdapter != null && mAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void setData(List<ExchangeRecordListBean.ListBean> items) {
        // Page 1 replaces the whole list; later pages are added to the end.
        if (page == 1) {
            if (mAdapter != null) {
                mAdapter.setNewData(items);
            }
        } else {
            if (mAdapter != null && items != null) {
                mAdapter.addData(items);
            }
        }
    }


}
