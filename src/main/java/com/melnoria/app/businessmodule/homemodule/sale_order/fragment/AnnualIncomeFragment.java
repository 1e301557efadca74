/*
 * Shows one year's income as a total amount and a three-column grid filled by AnnualIncomeAdapter,
 * with a picker for changing the year. Setup builds the grid and asks the presenter for data using
 * the year text currently in tvYear. The presenter answers through getAnnualIncomeData, which
 * stores the range of selectable years, fills in a default year when none is shown, and refreshes
 * the total and the grid. Picking a year writes it into tvYear and requests data again, so every
 * request takes its year from tvYear's text. The picker stays closed until a first response has
 * supplied the range.
 */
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
import com.melnoria.app.businessmodule.homemodule.sale_order.adapter.AnnualIncomeAdapter;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.AnnualIncomeBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.contract.AnnualIncomeContract;
import com.melnoria.app.businessmodule.homemodule.sale_order.contract.AnnualIncomePresenter;
import com.melnoria.app.utils.Helper;
import com.sobot.chat.widget.timePicker.SobotTimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AnnualIncomeFragment extends FCBaseFragment<AnnualIncomePresenter> implements AnnualIncomeContract.View {

    @BindView(R.id.ll_price)
    PriceIntegralLayout llPrice;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private AnnualIncomeAdapter adapter;
    /**
     * Earliest and latest selectable years from the last response; both are null until then, and
     * showDate does nothing while either is empty.
     */
    private String startTime, endTime;

    /**
     * Builds the fragment with type saved in its arguments under the key "type".
     */
    public static AnnualIncomeFragment newInstance(int type) {
        AnnualIncomeFragment fragment = new AnnualIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_annual_income;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Three columns; each item gets 20 px on every side, so neighbouring items sit 40 px apart
        // and the outer edge of the grid keeps 20 px.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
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
        adapter = new AnnualIncomeAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        // The first request uses whatever tvYear shows now, which may be empty; the response then
        // supplies a default year.
        mPresenter.getAnnualIncomeData(tvYear.getText().toString());
    }

    @OnClick({R.id.ll_select_time})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_select_time) {
            showDate("选择年份", tvYear);
        }
    }

    /**
     * 时间控件
     */
    private void showDate(String title, TextView view) {
        // Both range bounds come only from a response, so a tap on the year row before the first
        // one arrives opens nothing.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Year-only picker that opens on the year shown in view and is limited to the
            // startTime to endTime range.
            SobotTimePickerView timePickerView = new SobotTimePickerView.Builder(getActivity(), new SobotTimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // v is the view passed to show(), here tvYear, so the chosen year replaces its
                    // text and data for that year is requested at once.
                    if (v != null) {
                        if (v instanceof TextView) {
                            ((TextView) v).setText(getTime(date));
                            selectTime();
                        }
                    }
                }
            })
                    .setType(new boolean[]{true, false, false, false, false, false})//分别对应年月日时分秒，true表示显示
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setTitleText(title)//标题
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK)//确认按钮文字颜色
                    .setCancelColor(Color.BLACK)//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setDate(Helper.setYearCalendar(view.getText().toString()))
                    .isCenterLabel(false)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setRangDate(Helper.setYearCalendar(startTime), Helper.setYearCalendar(endTime))
                    .build();
            // Passing view here makes it the v that onTimeSelect receives.
            timePickerView.show(view);
        }
    }

    /**
     * Reloads with the year text the picker has just written.
     */
    private void selectTime() {
        mPresenter.getAnnualIncomeData(tvYear.getText().toString());
    }

    /**
     * 获取时间
     */
    private String getTime(Date date) {
        // Formats the date as a four-digit year followed by the year character, the same form
        // tvYear shows and the presenter receives; the default locale applies.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年");
        return format.format(date);
    }

    @Override
    public void getAnnualIncomeData(AnnualIncomeBean bean) {
        // A null bean leaves the previous figures on screen.
        if (bean != null) {
            startTime = bean.getStart_year();
            endTime = bean.getEnd_year();
            // The server default is used only while the year view is empty, so a year the user
            // picked is kept across reloads.
            if (TextUtils.isEmpty(tvYear.getText().toString()))
                tvYear.setText(bean.getDefault_year());
            llPrice.setData("", bean.getTotal_amount());
            // The 12 is passed unchanged, along with the list and the displayed year.
            adapter.refreshData(12, bean.getIncome_list(), tvYear.getText().toString());
        }
    }

    @Override
    public void error(String message) {
        // Failures only show the message; the data already shown stays.
        showToast(message);
    }
}
