/*
 * Hosts a tabbed list of purchase orders: one PurchaseOrderFragment per entry of the
 * purchase_order_tabs_name array, each built with the matching status code from
 * purchase_order_tabs_code. A ViewPager pages the fragments and a SlidingTabLayout drives it. The
 * tab shown first comes from the route-injected position field, and the navigation bar's right
 * image opens the purchase order search route.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.adapter.CommonViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/purchase/order_list")
public class PurchaseOrderActivity extends FCBaseActivity {

    @BindView(R.id.sale_order_tab)
    SlidingTabLayout saleOrderTab;
    @BindView(R.id.sale_order_pager)
    ViewPager saleOrderPager;
    /**
     * Filled from the "position" route extra before the UI is built; an index outside the tab
     * range is passed straight to setCurrentTab.
     */
    @Autowired(name = "position")
    int position = 0;
    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.purchase_order_management)).setRightImageBtn(R.mipmap.search_order);
    }
    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        List<Fragment> fragmentList = new ArrayList<>();
        // Names and codes are parallel arrays: tab i shows name i and its fragment loads status
        // code i, so the codes array needs at least as many entries as the names array, or the
        // loop throws ArrayIndexOutOfBoundsException.
        String[] saleOrderTabName = getResources().getStringArray(R.array.purchase_order_tabs_name);
        for (int i = 0; i < saleOrderTabName.length; i++) {
            fragmentList.add(PurchaseOrderFragment.newInstance(getResources().getStringArray(R.array.purchase_order_tabs_code)[i]));
        }
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(saleOrderTabName));
        saleOrderPager.setAdapter(adapter);
        // The tab layout receives the same fragment list as the adapter, so titles, pages and
        // fragments stay index-aligned.
        saleOrderTab.setViewPager(saleOrderPager, saleOrderTabName, this, (ArrayList<Fragment>) fragmentList);
        // Example: a route built with position 2 opens on the third tab, whose fragment was
        // created with the third status code.
        saleOrderTab.setCurrentTab(position);
    }

    @Override
    protected void onNavigationRightClick() {
        super.onNavigationRightClick();
        ARouter.getInstance().build("/search/purchase/order_list").navigation();
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_sale_order;
    }
}
