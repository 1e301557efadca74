package com.melnoria.app.businessmodule.homemodule.sale_order.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.widget.PriceIntegralLayout;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.sale_order.adapter.MonthlyIncomeAdapter;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.MonthlyIncomeBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.contract.MonthlyIncomeContract;
import com.melnoria.app.businessmodule.homemodule.sale_order.contract.MonthlyIncomePresenter;
import com.melnoria.app.utils.Helper;
import com.sobot.chat.widget.timePicker.SobotTimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows one month's income total and a grid with one cell per day. The month is picked with a
 * picker limited to the range the server returns.
 */
public class MonthlyIncomeFragment extends FCBaseFragment<MonthlyIncomePresenter> implements MonthlyIncomeContract.View {

    @BindView(R.id.ll_price)
    PriceIntegralLayout llPrice;
    @BindView(R.id.tv_select_month)
    TextView tvMonth;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private MonthlyIncomeAdapter adapter;
    /**
     * Bounds of the selectable month range. They stay null until the first response arrives, and
     * the picker refuses to open until then.
     */
    private String startTime, endTime;

    public static MonthlyIncomeFragment newInstance(int type) {
        MonthlyIncomeFragment fragment = new MonthlyIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_monthly_income;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = 20;
                outRect.left = 20;
                outRect.top = 20;
                outRect.bottom = 20;
            }
        };
        //添加分割线
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new MonthlyIncomeAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        // The first request goes out with an empty month; the response fills in the default one.
        mPresenter.getMonthlyIncomeData(tvMonth.getText().toString());
    }

    @OnClick({R.id.ll_select_time})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_select_time) {
            showDate("选择月份", tvMonth);
        }
    }

    /**
     * 时间控件
     */
    private void showDate(String title, TextView view) {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            SobotTimePickerView timePickerView = new SobotTimePickerView.Builder(getActivity(), new SobotTimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    if (v != null) {
                        if (v instanceof TextView) {
                            ((TextView) v).setText(getTime(date));
                            selectTime();
                        }
                    }
                }
            })
                    .setType(new boolean[]{true, true, false, false, false, false})//分别对应年月日时分秒，true表示显示
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setTitleText(title)//标题
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK)//确认按钮文字颜色
                    .setCancelColor(Color.BLACK)//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setDate(Helper.setMonthCalendar(view.getText().toString()))
                    .isCenterLabel(false)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setRangDate(Helper.setMonthCalendar(startTime), Helper.setMonthCalendar(endTime))
                    .build();
            timePickerView.show(view);
        }
    }

    private void selectTime() {
        mPresenter.getMonthlyIncomeData(tvMonth.getText().toString());
    }

    /**
     * 获取时间
     */
    private String getTime(Date date) {
        // The form Helper.getCurrentMonth gives, so the adapter can mark today in the current
        // month. This text is sent to the presenter unchanged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * Days of the shown month, e.g. 29 for "2024年02月".
     */
    private int getMonthDays(String month) {
        return Helper.setMonthCalendar(month).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void getMonthlyIncomeData(MonthlyIncomeBean bean) {
        // A null bean is ignored, so the previous totals and range stay on screen.
        if (bean != null) {
            startTime = bean.getStart_month();
            endTime = bean.getEnd_month();
            // Only fills an empty label, so a month the user picked is never replaced.
            if (TextUtils.isEmpty(tvMonth.getText().toString()))
                tvMonth.setText(bean.getDefault_month());
            llPrice.setData("", bean.getTotal_amount());
            // Passes the displayed month, so the adapter marks today only in the current month.
            adapter.refreshData(getMonthDays(tvMonth.getText().toString()), bean.getIncome_list(), tvMonth.getText().toString());
        }
    }

    @Override
    public void error(String message) {
        showToast(message);
    }
}
