/*
 * Shows income orders between a start day and an end day as a paged, pull-to-refresh list, with a
 * total amount above it. Requests go to the presenter with the current page and the day texts from
 * tvStartTime and tvEndTime, and answers come back through getDailyIncomeData. page is shared
 * state: refresh and search reset it to 1, load-more reuses it, and each non-empty response
 * advances it. Page 1 also decides whether the list is replaced and the header updated. The day
 * pickers only edit the text; nothing reloads until a search passes its range checks or the user
 * pulls to refresh.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.widget.PriceIntegralLayout;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.sale_order.adapter.SaleIncomeAdapter;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.DailyIncomeBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.SaleIncomeItemBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.contract.DailyIncomeContract;
import com.melnoria.app.businessmodule.homemodule.sale_order.contract.DailyIncomePresenter;
import com.melnoria.app.utils.Helper;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sobot.chat.widget.timePicker.SobotTimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DailyIncomeFragment extends FCBaseFragment<DailyIncomePresenter> implements DailyIncomeContract.View {
    @BindView(R.id.ll_price)
    PriceIntegralLayout llPrice;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    private SaleIncomeAdapter incomeAdapter;
    private View emptyView;
    /**
     * Next page to request; while it is 1, the next response replaces the list instead of
     * appending.
     */
    private int page = 1;
    /**
     * Picker bounds from the last page-1 response; null until then.
     */
    private String startTime, endTime;

    public static DailyIncomeFragment newInstance(int type) {
        DailyIncomeFragment fragment = new DailyIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_daily_income;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        MyRefreshHead myRefreshHead = new MyRefreshHead(getContext(), 1, "LOTTIE");
        myRefreshHead.changeBackColor(Color.parseColor("#212121"));
        myRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(myRefreshHead);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(getContext()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //添加分割线
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Rows are separated only by a bottom gap of 8 dp, converted to pixels.
                outRect.bottom = ScreenUtils.dp2px(8);
            }
        });
        incomeAdapter = new SaleIncomeAdapter();
        // The empty view starts hidden so it does not flash before the first response; after that,
        // refreshEmptyStateAndMsg controls it.
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        emptyView.setVisibility(View.GONE);
        incomeAdapter.setEmptyView(emptyView);//设置空布局
        incomeAdapter.bindToRecyclerView(mRecyclerView);
        // A tap opens the order detail route with the order number of the row at that position in
        // the adapter's current data.
        incomeAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build("/sale/order_detail")
                .withString("page_name", "sale")
                .withString("order_no", incomeAdapter.getData().get(position).getOrder_no())
                .navigation());

        setLoadMoreAndRefresh();
        // The first load uses page 1 and whatever the day views show, possibly empty; the response
        // fills in the defaults.
        requestData();
    }

    private void requestData() {
        mPresenter.getDailyIncomeData(true, page, tvStartTime.getText().toString(), tvEndTime.getText().toString());
    }

    /**
     * Pull-to-refresh restarts from page 1 through selectTime, while load-more asks for the
     * current page, which the last response has already advanced.
     */
    private void setLoadMoreAndRefresh() {
        //刷新时间
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> selectTime());
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> requestData());

    }

    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                showDate("选择开始时间", tvStartTime);
                break;
            case R.id.ll_end_time:
                showDate("选择结束时间", tvEndTime);
                break;
            case R.id.tv_search:
                // A start after the end is rejected first. Then the end is checked against the
                // start moved forward 30 days, so with a start on the 1st of a month the 31st is
                // the last end allowed, which the message counts as 31 days.
                if (Helper.timeCompare(tvStartTime.getText().toString(), tvEndTime.getText().toString()) == 1) {
                    showToast("开始时间不能大于结束时间");
                } else if (Helper.timeCompare(tvEndTime.getText().toString(), Helper.setAddCertainDay(tvStartTime.getText().toString(), 30)) == 1) {
                    showToast("最多可查询31天内的数据");
                } else {
                    if (Helper.timeCompare(tvStartTime.getText().toString(), tvEndTime.getText().toString()) == 1) {
                        showToast("结束时间不能小于开始时间");
                    } else if (Helper.timeCompare(tvEndTime.getText().toString(), Helper.setAddCertainDay(tvStartTime.getText().toString(), 30)) == 1) {
                        showToast("最多可查询31天内的数据");
                    } else {
                        // Only a range that passes every check reloads, and it reloads from page
                        // 1.
                        selectTime();
                    }
                }


                break;
        }
    }

    /**
     * 时间控件
     */
    private void showDate(String title, TextView view) {
        // The pickers stay closed until a page-1 response has stored both bounds.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Year, month and day picker that opens on the day in view and is limited to the
            // startTime to endTime range; choosing a day only rewrites the text and sends no
            // request.
            SobotTimePickerView timePickerView = new SobotTimePickerView.Builder(getActivity(), new SobotTimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    if (v != null) {
                        if (v instanceof TextView) {
                            ((TextView) v).setText(getTime(date));
                        }
                    }
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，true表示显示
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setTitleText(title)//标题
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK)//确认按钮文字颜色
                    .setCancelColor(Color.BLACK)//取消按钮文字颜色
                    .setDate(Helper.setCalendarDay(view.getText().toString()))
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .isCenterLabel(false)
                    .setRangDate(Helper.setCalendar(startTime), Helper.setCalendar(endTime))
                    .build();
            // view becomes the v that onTimeSelect receives.
            timePickerView.show(view);
        }
    }

    private void selectTime() {
        // Resetting page before the request makes the response replace the list; resetNoMoreData
        // turns load-more back on after an earlier empty page switched it off.
        page = 1;
        smartRefreshLayout.resetNoMoreData();
        mPresenter.getDailyIncomeData(true, page, tvStartTime.getText().toString(), tvEndTime.getText().toString());
    }

    /**
     * 获取时间
     */
    private String getTime(Date date) {
        // The same yyyy-MM-dd text that the search checks and the presenter receive.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void getDailyIncomeData(DailyIncomeBean bean) {
        if (bean != null) {
            // setData runs before page changes, so it still sees the page this response belongs
            // to.
            setData(bean.getOrders().getList(), bean);
            // A non-empty page moves on to the next one. For example, after pages 1 and 2 return
            // rows, page is 3; if page 3 comes back empty, no-more-data is set and page stays at
            // 3.
            if (bean != null && bean.getOrders().getList().size() > 0) {
                page++;
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        } else {
            // A null response also stops load-more and keeps the current list.
            smartRefreshLayout.setNoMoreData(true);
        }
        // Runs on every path, so the refresh or load-more spinner always stops.
        refreshEmptyStateAndMsg();
    }

    private void setData(List<SaleIncomeItemBean> list, DailyIncomeBean bean) {
        // Page 1 updates the total, fills blank day views with server defaults, stores the picker
        // bounds and replaces the rows; later pages only append.
        if (page == 1) {
            llPrice.setData("", bean.getTotal_amount());
            if (TextUtils.isEmpty(tvStartTime.getText().toString()))
                tvStartTime.setText(bean.getDefault_start_date());
            if (TextUtils.isEmpty(tvEndTime.getText().toString()))
                tvEndTime.setText(bean.getDefault_end_date());
            startTime = bean.getStart_date();
            endTime = bean.getEnd_date();
            if (incomeAdapter != null)
                incomeAdapter.setNewData(list);
        } else {
            if (incomeAdapter != null)
                incomeAdapter.addData(list);
        }
    }


    /**
     * 结束加载状态并刷新空布局的显示
     */
    private void refreshEmptyStateAndMsg() {
        // Both are finished because this runs whether the request came from a refresh or from
        // load-more.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // The empty view shows only when no rows exist at all, not when an appended page is empty.
        if (incomeAdapter != null && incomeAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public void error(String message) {
        // Failures only show the message.
        showToast(message);
    }
}
