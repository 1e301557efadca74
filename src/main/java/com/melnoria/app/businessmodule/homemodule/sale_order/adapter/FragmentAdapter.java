package com.melnoria.app.businessmodule.homemodule.sale_order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.melnoria.app.businessmodule.commonmodule.adapter.CommonViewPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments and their titles. It is the common pager adapter
 * under the name the income statistics and exchange record screens use.
 */
public class FragmentAdapter extends CommonViewPagerAdapter {

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
