/*
 * Shows a team's members in swipeable tabs, with one tab and one TeamMembersFragment per level in
 * the routed TeamListBean's counts list. The routed position picks the tab shown first, and the
 * navigation bar's right button opens the member search route. Setup builds the tab titles and the
 * fragment list from the same counts in the same order, so index i of tabs, mFragments and counts
 * always describes one level. MyPagerAdapter and the tab layout then both read those two lists.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamListBean;
import com.melnoria.app.businessmodule.homemodule.team.fragment.TeamMembersFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

@Route(path = "/team/member/list")
public class TeamMembersActivity extends FCBaseActivity implements OnTabSelectListener {


    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout teamTabLayout;
    @Autowired(name = "teamBean")
    TeamListBean teamListBean;
    @BindView(R.id.team_viewpager)
    ViewPager teamViewPage;
    @Autowired(name = "position")
    int position;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    ArrayList<String> mList = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private String[] tabs;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_team_members;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar
                .setTitle(getString(R.string.team_members))
                .setRightImageBtn(R.mipmap.search_order);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Collects one title per level; with three counts, mList holds three names, and three
        // fragments are made afterwards.
        for (int i = 0; i < teamListBean.getCounts().size(); i++) {
            mList.add(teamListBean.getCounts().get(i).getLevel_name());
        }
        tabs = mList.toArray(new String[0]);
        // Loops over tabs.length rather than counts, so each fragment lines up with the title at
        // the same index.
        for (int i = 0; i < tabs.length; i++) {
            mFragments.add(TeamMembersFragment.newInstance(teamListBean.getCounts().get(i).getLevel()));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        teamViewPage.setAdapter(mAdapter);
        teamTabLayout.setViewPager(teamViewPage, tabs, this, mFragments);
        teamTabLayout.setOnTabSelectListener(this);
        // Runs after the pager and tabs are wired, so the routed position selects a page that
        // already exists; for example, 2 selects the third level.
        teamTabLayout.setCurrentTab(position);
    }

    @Override
    protected void onNavigationRightClick() {
        super.onNavigationRightClick();
        ARouter.getInstance().build("/search/team/member").navigation();
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Serves the prebuilt fragments and titles by index; getCount and getPageTitle stay in step
     * because tabs and mFragments have equal length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
