/*
 * Shows one status tab of sale orders as a paged, pull-to-refresh list and passes per-order button
 * actions to the presenter. The status given to newInstance goes through the arguments bundle into
 * the adapter and into every getOrderList request. The page counter is shared state: showList
 * advances it after a non-empty page, refresh and a successful type 1 result reset it to 1, and
 * setData uses it to choose between replacing and appending. Button taps record selectedPos so
 * that showResult, called later by the presenter, can remove or reread the tapped row.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.melnoria.app.businessmodule.homemodule.sale_order.adapter.OrderAdapter;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderDetailData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderItemBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.contract.OrderContract;
import com.melnoria.app.businessmodule.homemodule.sale_order.contract.OrderPresenter;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SaleOrderFragment extends FCBaseFragment<OrderPresenter> implements OrderContract.View {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private OrderAdapter orderAdapter;
    private View emptyView;

    /**
     * Next page to request, starting at 1. It only advances when a response has items, so an empty
     * or null page leaves it unchanged and turns off load-more.
     */
    private int page = 1;
    private String status;
    private int selectedPos;    //点击选中项

    public SaleOrderFragment() {
    }

    /**
     * Stores the status in the arguments so it survives fragment re-creation. requireInitUIAndData
     * reads it back, so the fragment must be created through this method.
     */
    public static SaleOrderFragment newInstance(String status) {
        SaleOrderFragment orderFragment = new SaleOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        orderFragment.setArguments(bundle);

        return orderFragment;
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retries from the current page with the loading indicator, as on the first load.
        requestData(true);
    }


    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        status = getArguments().getString("status");

        MyRefreshHead myRefreshHead = new MyRefreshHead(getContext(), 1, "LOTTIE");
        myRefreshHead.changeBackColor(Color.parseColor("#212121"));
        myRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(myRefreshHead);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(getContext()));
        // Bottom padding plus an 8dp top offset on every item spaces the rows. The offset also
        // applies to the first item, so there is a gap above the list.
        recyclerView.setPadding(0, 0, 0, ScreenUtils.dp2px(12));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ScreenUtils.dp2px(8);
            }
        });
        orderAdapter = new OrderAdapter(status);
        // Inflated without a parent and handed to the adapter as its empty view. It starts hidden
        // so it does not flash before the first response; refreshEmptyStateAndMsg decides its
        // visibility after each list result.
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);

        ImageView emptyImg = emptyView.findViewById(R.id.empty_img);
        emptyImg.setImageResource(R.mipmap.flower_empty_order);

        TextView emptyDesc = emptyView.findViewById(R.id.empty_desc);
        emptyDesc.setText("暂无订单数据");

        emptyView.setVisibility(View.GONE);
        orderAdapter.setEmptyView(emptyView);
        orderAdapter.bindToRecyclerView(recyclerView);

        initListener();
        setLoadMoreAndRefresh();
        // Only the first load asks for the loading indicator. Refresh and load-more pass false
        // because the refresh layout already shows its own progress.
        requestData(true);
    }


    private void initListener() {
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Saved for showResult, which arrives after the presenter call returns. It must still
            // point at the same row by then.
            selectedPos = position;
            OrderItemBean orderItemBean = orderAdapter.getData().get(position);
            String orderId = orderItemBean.getOrder().getId();
            switch (view.getId()) {
                case R.id.item_sale_order_move:
                    mPresenter.deliveryOrder(orderId);
                    break;
                case R.id.item_sale_order_higher:   //移交给上级
                    ComDialog handOverDialog = new ComDialog(getActivity(), "确定将此订单移交给上级？", "", "确定");
                    handOverDialog.show();
                    handOverDialog.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog, int which) {
                            dialog.dismiss();
                            // which equal to 1 is treated as the confirm button; any other value
                            // only dismisses the dialog.
                            if (which == 1) {
                                mPresenter.attributionOrder(orderId);
                            }
                        }
                    });
                    break;

                case R.id.item_sale_order_upgrade:  //申请升级
                    ComDialog upgradeDialog = new ComDialog(getActivity(), "您需要成为更高级的代理\n才能给该订单采销，是否升级？", "若您不升级，可手动选择移交给上级\n或24小时后将自动移交给您的上级处理。", "去升级");
                    upgradeDialog.show();
                    upgradeDialog.setOnBtnClickListener((dialog, which) -> {
                        dialog.dismiss();
                        if (which == 1) {
                            // Reads the buyer id through selectedPos, which is the position stored
                            // when this button was tapped.
                            mPresenter.upgradeOrder(orderAdapter.getData().get(selectedPos).getOrder().getBuyer_customer_id(), orderId);
                        }
                    });
                    break;

                case R.id.item_sale_order_replenishment:
                    mPresenter.replenishOrder(orderId);
                    break;
            }
        });


        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance()
                    .build("/sale/order_detail")
                    .withString("page_name", "sale")
                    .withString("order_no", orderAdapter.getData().get(position).getOrder().getOrder_no())
                    .withString("scene", "-1".equals(status) ? "2" : "1")
                    .navigation();
        });
    }

    private void setLoadMoreAndRefresh() {

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            requestData(false);
        });
    }

    /**
     * Resets paging and clears the no-more-data flag left by an earlier empty page. Because page
     * is 1, setData then replaces the list rather than appending.
     */
    public void refresh() {
        page = 1;
        smartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    private void requestData(boolean needLoading) {
        mPresenter.getOrderList(status, page, needLoading);
    }

    @Override
    public void showList(OrderData data) {
        // Example: a first response with 10 items replaces the rows and moves page to 2. A later
        // load-more that returns an empty list appends nothing, keeps page at 2 and turns off
        // load-more. A null response skips setData entirely.
        if (data != null) {
            List<OrderItemBean> orderItems = data.getList();
            setData(orderItems);
            if (orderItems != null && orderItems.size() > 0) {
                page++;
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        } else {
            smartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();
    }

    @Override
    public void showDetail(OrderDetailData data) {

    }


    private void refreshEmptyStateAndMsg() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // The empty view is shown only when the adapter holds no rows, checked after both spinners
        // are stopped.
        if (orderAdapter != null && orderAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void setData(List<OrderItemBean> list) {
        // page is 1 only for the first or a refreshed request, so its result replaces the
        // adapter's rows, even with a null list. Later pages append, and a null list there is
        // skipped.
        if (page == 1) {
            if (orderAdapter != null) {
                orderAdapter.setNewData(list);
            }
        } else {
            if (orderAdapter != null && list != null) {
                orderAdapter.addData(list);
            }
        }
    }

    @Override
    public void showResult(int type, boolean isSuccess, String msg) {
        if (type != 3) {    //3是重定向url,传了也不显示
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        }

        // Failures only show the message. On success, type picks the follow-up: 0 removes the
        // tapped row, 1 reloads from page 1, 2 opens the cart route, and 3 opens msg as routeUrl
        // in the bridge activity.
        if (isSuccess) {
            switch (type) {
                case 0:
                    // Removes by the saved position, so the list must not have changed between the
                    // tap and this result.
                    orderAdapter.remove(selectedPos);
                    break;

                case 1:
                    page = 1;
                    // Clears and notifies before reloading so the old rows disappear at once. The
                    // reload with page set to 1 then replaces the data.
                    orderAdapter.getData().clear();
                    orderAdapter.notifyDataSetChanged();
                    requestData(false);
                    break;

                case 2:
                    ARouter.getInstance()
                            .build("/purchase/cart")
                            .navigation();
                    break;

                case 3:
                    if (!TextUtils.isEmpty(msg)) {
                        ARouter.getInstance()
                                .build("/web/BridgeActivity")
                                .withString("routeUrl", msg)
                                .navigation();
                    }
                    break;
            }
        }
    }

    @Override
    public void failureData() {
        // Stops both spinners without touching page or the list, so the next pull or load-more
        // retries the same page.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_recycler_refresh;
    }
}
