/*
 * Shows the self-pickup order list as one tab per title in the pick_order_list_tab array. Each tab
 * holds a PickUpOrderFragment for the status at the same index in pick_order_list_tab_status. The
 * overridden hooks give the base activity its layout and navigation bar. The init hook builds the
 * pager, attaches the tab strip and selects the tab at the routed position. The right navigation
 * button opens the pick-up search route.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up;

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

@Route(path = "/pick_up/order_list")
public class PickUpOrderActivity extends FCBaseActivity {

    @BindView(R.id.sale_order_tab)
    SlidingTabLayout saleOrderTab;
    @BindView(R.id.sale_order_pager)
    ViewPager saleOrderPager;

    /**
     * The ARouter injector writes the "position" intent extra into this field. When the extra is
     * absent the value stays 0, and the first tab is selected.
     */
    @Autowired(name = "position")
    int position = 0;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        fcNavigationBar
                .setTitle(getString(R.string.self_pickup_record))
                .setRightImageBtn(R.mipmap.search_order);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_sale_order;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

        List<Fragment> fragments = new ArrayList<>();

        // The titles and status keys are parallel arrays matched by index. The status array must
        // be at least as long as the title array, or the loop throws
        // ArrayIndexOutOfBoundsException.
        String[] statuses = getResources().getStringArray(R.array.pick_order_list_tab);
        for (int i = 0; i < statuses.length; i++) {

            fragments.add(PickUpOrderFragment.newInstance(getResources().getStringArray(R.array.pick_order_list_tab_status)[i]));

        }

        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(statuses));
        // Keeps up to two pages on each side of the current one alive. For example, with three
        // tabs every fragment stays created while the user switches tabs.
        saleOrderPager.setOffscreenPageLimit(2);
        saleOrderPager.setAdapter(adapter);

        // The cast holds only because fragments was created as an ArrayList above.
        saleOrderTab.setViewPager(saleOrderPager, statuses, this, (ArrayList<Fragment>) fragments);
        saleOrderTab.setCurrentTab(position);
    }

    @Override
    protected void onNavigationRightClick() {
        super.onNavigationRightClick();

        // Navigates to the search screen by route path only, with no extras attached.
        ARouter.getInstance().build("/search/pick_up/list").navigation();
    }
}
