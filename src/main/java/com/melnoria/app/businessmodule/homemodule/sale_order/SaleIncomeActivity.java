/*
 * Shows an income screen with today's and total amounts in a header over two tabbed
 * SaleIncomeFragment lists. Each fragment calls setTotal after loading its first page, which fills
 * the two amounts and may show a right button on the custom bar. Tapping that button opens the
 * income statistics screen, titled with the button's text. The starting tab comes from the
 * injected position field.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.adapter.CommonViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 我的收入
@Route(path = "/sale/income")
public class SaleIncomeActivity extends FCBaseActivity {

    /**
     * Starting tab index, set from the "position" extra; it should be 0 or 1 to match tabStr.
     */
    @Autowired(name = "position")
    int position = 0;

    /**
     * Holds the button text last accepted by setTotal and is sent as title_name when the
     * statistics screen opens; it is null until then.
     */
    private String titleName;

    @BindView(R.id.sale_income_bar)
    FCNavigationBar saleIncomeBar;
    @BindView(R.id.sale_income_bg)
    ImageView saleIncomeBg;
    @BindView(R.id.sale_income_today)
    TextView saleIncomeToday;
    @BindView(R.id.sale_income_total)
    TextView saleIncomeTotal;
    @BindView(R.id.sale_income_tab)
    SlidingTabLayout saleIncomeTab;
    @BindView(R.id.sale_income_pager)
    ViewPager saleIncomePager;

    /**
     * Tab labels; their indices are also the status values passed to each SaleIncomeFragment.
     */
    private static String[] tabStr = {"今日收入", "总收入"};

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();                       //必须调用方可应用以上配置
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        saleIncomeBar.setLineHidden(true);
        saleIncomeBar.setPadding(0, statusBarHeight, 0, 0);
        // The bar is made transparent and padded by the status bar height so that the background
        // image shows through behind it.
        saleIncomeBar.getmRootView().setBackgroundColor(getResources().getColor(R.color.transparent));
        saleIncomeBar.setTitle("我的收入");
        // Index 0 closes the screen, and index 1 opens /income/statistics with the stored
        // titleName as that screen's title.
        saleIncomeBar.setGzgNavigationListener(index -> {
            switch (index) {
                case 0:
                    finish();
                    break;
                case 1:
                    ARouter.getInstance().build("/income/statistics").withString("title_name",titleName).navigation();
                    break;
            }
        });
        Utils.setDin(saleIncomeToday, this);
        Utils.setDin(saleIncomeTotal, this);
        // The background height is the status bar height plus 135dp, so the visible header stays
        // 135dp tall beneath the status bar.
        saleIncomeBg.getLayoutParams().height = statusBarHeight + ScreenUtils.dp2px(135);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabStr.length; i++)
            fragments.add(SaleIncomeFragment.newInstance(i));
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabStr));
        saleIncomePager.setAdapter(adapter);
        saleIncomeTab.setViewPager(saleIncomePager, tabStr, this, (ArrayList<Fragment>) fragments);
        saleIncomeTab.setCurrentTab(position);
    }

    /**
     * Each amount gets a "¥ " prefix and falls back to "¥ 0" when it is null or empty; for
     * example, "12.50" becomes "¥ 12.50". Only a statistics_btn of 1 shows the right button and
     * updates titleName, and any other value leaves both as they were.
     */
    public void setTotal(String today, String total,int statistics_btn,String titleName) {
        String todayAm = "";
        if (TextUtils.isEmpty(today)) {
            todayAm += "¥ 0";
        } else {
            todayAm = "¥ " + today;
        }
        Utils.set_price_style(saleIncomeToday, todayAm, 0.65f);
        String totalAm = "";
        if (TextUtils.isEmpty(total)) {
            totalAm += "¥ 0";
        } else {
            totalAm = "¥ " + total;
        }
        Utils.set_price_style(saleIncomeTotal, totalAm, 0.65f);

        if (statistics_btn == 1){
            saleIncomeBar.setRightBtnText(titleName).setRightBtnTextColor(Color.parseColor("#333333"));
            this.titleName = titleName;
        }
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_sale_income;
    }
}
