/*
 * Screen that lists a member's records in one of three modes, chosen by the routed type: 2 is
 * stock, 1 is purchase records and 0 is shipments. Types 1 and 0 are filtered by the start and end
 * date texts; type 2 hides that search row. requireInitUIAndData sets the default dates, builds
 * the list and fires the first request. Refresh, load-more and the search button all go through
 * requestData, which asks the presenter for one page. The presenter answers through
 * showShippingListData or failureData, and the shared page counter decides whether a result
 * replaces or extends the list.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.team.adapter.PurchaseRecordAdapter;
import com.melnoria.app.businessmodule.homemodule.team.beans.PurchaseRecordBean;
import com.melnoria.app.businessmodule.homemodule.team.beans.PurchaseRecordListBean;
import com.melnoria.app.businessmodule.homemodule.team.contract.PurchaseRecordContract;
import com.melnoria.app.businessmodule.homemodule.team.contract.PurchaseRecordPresenter;
import com.melnoria.app.utils.Helper;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sobot.chat.widget.timePicker.SobotTimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Route(path = "/team/purchase/record")
public class PurchaseRecordActivity extends FCBaseActivity<PurchaseRecordPresenter> implements PurchaseRecordContract.View {

    @BindView(R.id.tv_title_tip)
    TextView        tvTitleTip;
    @BindView(R.id.tv_start_time)
    TextView        tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView        tvEndTime;
    @BindView(R.id.recyclerView)
    RecyclerView    recyclerView;
    @BindView(R.id.rl_search_view)
    RelativeLayout  rlSearchView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout     smartRefreshLayout;

    @Autowired(name = "type")
    int type;

    @Autowired(name = "member_id")
    String membersId;           // 会员id

    /**
     * Next page to request, where 1 means the coming response replaces the list. Refresh and
     * search reset it to 1, and it is incremented only after a page that brings items.
     */
    private int page = 1;
    private PurchaseRecordAdapter mAdapter;
    private View                  emptyView;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        // Type 2 hides the date search row because its request takes no dates. An unknown type
        // leaves the title and tip untouched.
        switch (type) {
            case 2:
                fcNavigationBar.setTitle(R.string.total_inventory);
                tvTitleTip.setText(getString(R.string.total_inventory_tip));
                rlSearchView.setVisibility(View.GONE);
                break;
            case 1:
                fcNavigationBar.setTitle(R.string.purchase_record);
                tvTitleTip.setText(getString(R.string.purchase_record_tip));
                break;
            case 0:
                fcNavigationBar.setTitle(R.string.total_number_of_shipments);
                tvTitleTip.setText(getString(R.string.total_number_of_shipments_tip));
                break;
            default:
                break;
        }
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The default range runs from the first day of this month to today. These texts are sent
        // unchanged with each dated request and also bound the date picker.
        tvStartTime.setText(Helper.getFirstDayOfThisMonth());
        tvEndTime.setText(Helper.getYearMonthDay());

        MyRefreshHead myRefreshHead = new MyRefreshHead(this, 1, "LOTTIE");
        myRefreshHead.changeBackColor(Color.parseColor("#212121"));
        myRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(myRefreshHead);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(this));

        recyclerView.setPadding(0,0,0, ScreenUtils.dp2px(12));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PurchaseRecordAdapter(type);

        emptyView = View.inflate(getActivity(), R.layout.view_base_state_null, null);
        switch (type) {
            case 2:
                ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.icon_out_of_stock);
                ((TextView)emptyView.findViewById(R.id.empty_desc)).setText(R.string.out_of_stock);
                break;
            case 1:
                ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.icon_no_purchase_record);
                ((TextView)emptyView.findViewById(R.id.empty_desc)).setText(R.string.out_of_stock);
                break;
            case 0:
                ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.icon_shipment_record);
                ((TextView)emptyView.findViewById(R.id.empty_desc)).setText(R.string.out_of_stock);
                break;
            default:
                break;
        }
        // Kept hidden so the empty state does not show before the first response.
        // refreshEmptyStateAndMsg toggles it afterwards.
        emptyView.setVisibility(View.GONE);
        mAdapter.setEmptyView(emptyView);
        mAdapter.bindToRecyclerView(recyclerView);
        // Only this first load and the search button show the loading view. Refresh and load-more
        // pass false and rely on the pull indicators.
        requestData(true);
        setLoadMoreAndRefresh();
    }

    /**
     * 刷新加载更多
     */
    private void setLoadMoreAndRefresh() {
        // Pull-down restarts paging. Pull-up requests the current page, which already points one
        // past the last loaded page.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> refresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> requestData(false));
    }

    /**
     * Also clears the no-more-data flag left by an empty page, so load-more works again after a
     * refresh.
     */
    public void refresh() {
        page = 1;
        smartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    /**
     * Sends the member id and current page to the presenter call for the mode; types 1 and 0 add
     * the two date texts. An unknown type sends nothing, so no callback follows and the indicators
     * are not stopped by a response.
     */
    private void requestData(boolean isShowLoadingView) {
        switch (type) {
            case 2:
                mPresenter.getStockListData(isShowLoadingView, membersId, page);
                break;
            case 1:
                mPresenter.getIncomingListData(isShowLoadingView, membersId, tvStartTime.getText().toString(),  tvEndTime.getText().toString(), page);
                break;
            case 0:
                mPresenter.getShippingListData(isShowLoadingView, membersId, tvStartTime.getText().toString(), tvEndTime.getText().toString(), page);
                break;
            default:
                break;
        }
    }

    @Override
    public void showShippingListData(PurchaseRecordBean bean) {
        // A null bean or an empty item list marks the end of data. For example, if page 3 returns
        // no items, page stays at 3 and load-more is switched off.
        if (bean != null) {
            List<PurchaseRecordListBean> items = bean.getItems();
            // setData runs before page is advanced, so it still sees the page that was requested.
            setData(items);
            if (items != null && items.size() > 0) {                                                 //不为空
                page += 1;
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        } else {
            smartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();
    }

    private void setData(List<PurchaseRecordListBean> datas) {
        // Page 1 replaces the rows, clearing old results even when the data is null or empty.
        // Later pages append only non-null lists.
        if (page == 1) {
            if (null != mAdapter){
                mAdapter.setNewData(datas);
            }
        } else {
            if (null != mAdapter && null != datas){
                mAdapter.addData(datas);
            }
        }
    }

    private void refreshEmptyStateAndMsg() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // The empty view shows only when the adapter holds no rows after this response, for
        // example when a page-1 request returns nothing.
        if (null != mAdapter && mAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void failureData() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                showDate("选择开始时间", tvStartTime);
                break;
            case R.id.ll_end_time:
                showDate("选择结束时间", tvEndTime);
                break;
            case R.id.tv_search:
                // Search restarts from page 1 with the chosen dates, clears any no-more-data flag
                // and shows the loading view.
                page = 1;
                smartRefreshLayout.resetNoMoreData();
                requestData(true);
                break;
        }
    }

    /**
     * Opens a year-month-day picker for one of the two date texts, starting at that text's current
     * value. The upper bound of the picker's range is the current end date text.
     */
    private void showDate(String title, TextView tvDate) {
        // Both texts are parsed to set up the picker, so nothing opens while either is empty.
        if (TextUtils.isEmpty(tvStartTime.getText().toString()) || TextUtils.isEmpty(tvEndTime.getText().toString())){
            return;
        }
        SobotTimePickerView sobotTimePickerView = new SobotTimePickerView.Builder(getActivity(), new SobotTimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The callback receives the view passed to show() below, which is the
                        // tapped date text, so one listener serves both fields.
                        if (null != v && v instanceof TextView) {
                            ((TextView) v).setText(getTime(date));
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText(title)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(Helper.setCalendarDay(tvDate.getText().toString()))
                .setTitleBgColor(Color.WHITE)
                .isCenterLabel(false)
                .setRangDate(Helper.setCalendar("2020-06-01"),Helper.setCalendar(tvEndTime.getText().toString()))
                .build();
        sobotTimePickerView.show(tvDate);
    }

    private String getTime(Date date) {
        // Writes zero-padded year-month-day text, the same shape as the fixed lower bound passed
        // to the picker, so a picked date can be read back when the picker opens again.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_purchase_record;
    }
}
