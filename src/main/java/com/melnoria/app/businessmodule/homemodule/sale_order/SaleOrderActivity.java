/*
 * Lists purchase and sale orders in tabbed pages, one SaleOrderFragment per label in the
 * purchase_sale_order_list_tab array, starting on the tab given by the injected position. The
 * bar's right search icon opens the order search screen.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order;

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

// 商品采销订单列表
@Route(path = "/sale/order_list")
public class SaleOrderActivity extends FCBaseActivity {
    /**
     * Starting tab index; it must fall within the length of the tab array.
     */
    @Autowired(name = "position")
    int position = 0;

    @BindView(R.id.sale_order_pager)
    ViewPager saleOrderPager;
    @BindView(R.id.sale_order_tab)
    SlidingTabLayout saleOrderTab;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setTitle(getString(R.string.procurement_order_management)).setRightImageBtn(R.mipmap.search_order);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.purchase_sale_order_list_tab);
        // The status array is read by the same index as the labels, so it needs at least as many
        // entries as purchase_sale_order_list_tab or the indexing throws.
        for (int i = 0; i < stringArray.length; i++) {
            fragments.add(
                    SaleOrderFragment.newInstance(
                            getResources().getStringArray(R.array.purchase_sale_order_list_tab_status)[i]
                    )
            );
        }
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(stringArray));
        saleOrderPager.setAdapter(adapter);
        // The cast to ArrayList holds because the fragment list was created as one above.
        saleOrderTab.setViewPager(saleOrderPager, stringArray, this, (ArrayList<Fragment>) fragments);
        // Set after the pager is linked, so the tab and its page both start at position.
        saleOrderTab.setCurrentTab(position);
    }

    @Override
    protected void onNavigationRightClick() {
        super.onNavigationRightClick();
        // 订单搜索
        ARouter.getInstance().build("/search/sale/order_list").navigation();
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_sale_order;
    }
}
