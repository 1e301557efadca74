/*
 * Shows income statistics as three swipeable pages (daily, monthly and annual) under an app bar
 * whose header background fades in as it scrolls. The base activity calls
 * requireSetCustomNavigationBar first. That method hides the shared bar and styles the custom
 * header, whose title comes from the "title_name" extra. The base activity then calls
 * requireInitUIAndData, which builds the tabs and pager and registers the scroll listener.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.utils.status.StatusBarUtil;
import com.dralabex.baselib.utils.status.StatusBarUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.homemodule.sale_order.adapter.FragmentAdapter;
import com.melnoria.app.businessmodule.homemodule.sale_order.fragment.AnnualIncomeFragment;
import com.melnoria.app.businessmodule.homemodule.sale_order.fragment.DailyIncomeFragment;
import com.melnoria.app.businessmodule.homemodule.sale_order.fragment.MonthlyIncomeFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

// 收入统计
@Route(path = "/income/statistics")
public class IncomeStatisticsActivity extends FCBusinessActivity {

    @BindView(R.id.bar_view)
    FrameLayout barView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setVisibility(View.GONE);
        tvTitleName.setText(getBundleString("title_name"));
        StatusBarUtils.immersive(this);
        StatusBarUtil.StatusBarLightMode(getActivity());
        // The status bar is immersive, so padding the header by its height keeps the title and
        // back icon below it.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        barView.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        initFragment();
        addOnOffsetChangedListener();
    }

    private void initFragment() {
        // Index i of titles pairs with index i of fragments, and the adapter and tab strip rely on
        // that order.
        List<String> titles = new ArrayList<>(3);
        titles.add(getString(R.string.daily_income));
        titles.add(getString(R.string.monthly_income));
        titles.add(getString(R.string.annual_income));
        List<Integer> types = new ArrayList<>(3);
        types.add(1);
        types.add(2);
        types.add(3);
        //  初始化TabLayout的title
        for (int i = 0; i < titles.size(); i++) {
            // Only the first tab starts selected, which matches the pager's initial page 0.
            tabLayout.addTab(titles.get(i), i == 0 ? true : false);
        }
        List<Fragment> fragments = new ArrayList<>(3);
        fragments.add(DailyIncomeFragment.newInstance(1));
        fragments.add(MonthlyIncomeFragment.newInstance(2));
        fragments.add(AnnualIncomeFragment.newInstance(3));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentAdapter);
        // Pager swipes move the tab indicator through this listener, while setupWithViewPager
        // links tab taps back to pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 添加滑动监听，修改透明度
     */
    private void addOnOffsetChangedListener() {
        // No listener is added below API 23, so there the header background keeps its initial
        // alpha.
        if (Build.VERSION.SDK_INT >= 23) {
            // verticalOffset is 0 when the bar is expanded and negative when it is scrolled. Alpha
            // is therefore 0 at rest and 255 from the first pixel on; for example, -1 gives 1 *
            // 255 = 255.
            appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) ->
                    setAlpha(Math.abs(verticalOffset) * 255 >= 255 ? 255 : (int) (Math.abs(verticalOffset) * 255)));
        }
    }

    private void setAlpha(int alpha) {
        // mutate() keeps the alpha change on this view's drawable instead of on other views
        // sharing the same background.
        barView.getBackground().mutate().setAlpha(alpha);
    }

    /**
     * Bound to the back icon, whose only action is to close the screen.
     */
    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_income_statistics;
    }
}
