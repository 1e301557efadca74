/*
 * Shows a caller-supplied list of fragments as ViewPager pages, with titles from a parallel list,
 * and lets the support library's state-saving pager create and destroy them. The lists are kept by
 * reference, so the caller owns them and the page count follows whatever the fragments list holds.
 * clear() removes the listed fragments from the manager given at construction in one immediate
 * commit, so they can be loaded again.
 */
package com.melnoria.app.businessmodule.commonmodule.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

public class CommonViewPagerAdapter extends FragmentStatePagerAdapter {

    private FragmentTransaction mCurTransaction;
    private FragmentManager fm;
    private List<Fragment> fragments;
    private List<String> titles;

    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> titles) {
        super(fm);
        this.fm = fm;
        this.fragments = mFragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same position as fragments, so the titles list must be at least as long
        // as the fragments list or this throws.
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * 强制重新加载，清除Fragment缓存
     *
     * @param container
     */
    public void clear(ViewGroup container) {
        // The transaction is begun on first use and then kept in the field.
        if (mCurTransaction == null) {
            mCurTransaction = fm.beginTransaction();
        }
        for (int i = 0; i < fragments.size(); i++) {
            // The page's fragment is taken from the caller's list and removed if this manager holds it.
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded() && fragment.getFragmentManager() == fm) {
                mCurTransaction.remove(fragment);
            }
        }
        mCurTransaction.commitNowAllowingStateLoss();
    }
}
