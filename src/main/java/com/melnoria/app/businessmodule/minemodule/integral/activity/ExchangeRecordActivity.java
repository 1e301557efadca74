/*
 * Shows exchange records in four tabs, each backed by an ExchangeRecordFragment in a ViewPager.
 * initFragment builds the titles and the fragments in the same order, so tab i shows
 * fragments.get(i). The first tab's fragment gets 99 and the next three get 1, 2 and 3. A
 * page-change listener moves the selected tab when the user swipes, and
 * commonTabLayout.setupWithViewPager links the tab layout to the pager.
 */
package com.melnoria.app.businessmodule.minemodule.integral.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.widget.CommonTabLayout;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.sale_order.adapter.FragmentAdapter;
import com.melnoria.app.businessmodule.minemodule.integral.fragment.ExchangeRecordFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/exchange/record")
public class ExchangeRecordActivity extends FCBaseActivity {
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(R.string.exchange_record);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        initFragment();
    }

    private void initFragment() {
        List<String> mTitleList = new ArrayList<>();
        mTitleList.add(getString(R.string.tab_all));
        mTitleList.add(getString(R.string.tab_to_be_delivered));
        mTitleList.add(getString(R.string.tab_to_be_received));
        mTitleList.add(getString(R.string.tab_completed));

        // One tab per title, added in title order so the indexes match the fragment list.
        for (int i = 0; i < mTitleList.size(); i++) {
            commonTabLayout.addTab(mTitleList.get(i), false);
        }
        fragments = new ArrayList<>();
        fragments.add(ExchangeRecordFragment.newInstance(99));
        fragments.add(ExchangeRecordFragment.newInstance(1));
        fragments.add(ExchangeRecordFragment.newInstance(2));
        fragments.add(ExchangeRecordFragment.newInstance(3));

        // The adapter gets the same title list, so the page titles line up with the fragments by
        // index.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, mTitleList);
        viewPager.setAdapter(adapter);
        // TabLayoutOnPageChangeListener selects the matching tab as the pager scrolls.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(commonTabLayout.getTabLayout()));
        commonTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_exchange_record;
    }
}
