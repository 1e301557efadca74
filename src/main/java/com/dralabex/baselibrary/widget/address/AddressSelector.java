/*
 * Builds its whole layout in code: a 44dp tab row, a 2dp indicator row, a thin gray line, and a
 * ListView that fills the remaining height. State is split across mTabs, the tabs up to the
 * deepest open level; mCurrentTab; mPicked, the picked list position for each level; and mCities,
 * the items being listed. showTabs rebuilds the tab views from mTabs on each change, and the
 * indicator is placed again after every tab-row layout. After each item or tab event, the caller
 * is expected to call setCities with that level's items.
 */
package com.dralabex.baselibrary.widget.address;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a province, then a city, then a district. One tab per level shows what was picked on it
 * (or "请选择" while nothing is); the list shows the items the caller gives through setCities.
 * Picking an item fires OnItemClickListener with the tab's index and opens the next tab with an
 * empty list until the caller supplies its items. Tapping an earlier tab fires
 * OnTabSelectedListener so the caller can show that level's items again; picking anew on it drops
 * the tabs after it.
 */
public class AddressSelector extends LinearLayout {
    /**
     * Three levels in total. mPicked is sized by this constant, and pick stops adding tabs at
     * index 2.
     */
    private static final int TAB_COUNT = 3;
    private static final String TAB_HINT = "请选择";

    private final LinearLayout mTabLayout;
    private final View mIndicator;
    private final View mGrayLine;
    /**
     * Reads mCities for its rows and mPicked of the current tab for the highlight.
     */
    private final CityAdapter mAdapter = new CityAdapter();
    /**
     * A tab's position in this list always equals its index, because pick truncates after the
     * current level before appending the next one. moveIndicator relies on this through
     * getChildAt.
     */
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    /** Per tab, the position picked in its list, or -1. */
    private final int[] mPicked = new int[TAB_COUNT];
    private Tab mCurrentTab;
    /**
     * Holds the caller's list itself, not a copy.
     */
    private List<? extends CityInterface> mCities = new ArrayList<>();

    private int mTextSelectedColor = Color.parseColor("#212121");
    private int mTextEmptyColor = Color.parseColor("#666666");
    private int mListTextNormalColor = Color.parseColor("#666666");
    private int mListTextSelectedColor = Color.parseColor("#212121");

    private OnItemClickListener mOnItemClickListener;
    private OnTabSelectedListener mOnTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(HORIZONTAL);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(44)));

        FrameLayout indicatorRow = new FrameLayout(context);
        mIndicator = new View(context);
        mIndicator.setBackgroundColor(Color.parseColor("#212121"));
        // Starts 0 wide; moveIndicator sets its width from the current tab's view.
        indicatorRow.addView(mIndicator, new FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(indicatorRow, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(2)));

        mGrayLine = new View(context);
        mGrayLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
        // max(1, ...) keeps the line visible at low density. For example, at 0.75, dp2px(0.5f)
        // gives 0.875, which truncates to 0.
        addView(mGrayLine, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, ScreenUtils.dp2px(0.5f))));

        ListView listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        // Tab views only have widths after layout. The moveIndicator call inside showTabs sees
        // fresh, unmeasured views, so this listener places the indicator again once they are laid
        // out.
        mTabLayout.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                moveIndicator();
            }
        });

        // -1 matches no list position, so no row is highlighted until a pick.
        Arrays.fill(mPicked, -1);
        mCurrentTab = new Tab(0);
        mTabs.add(mCurrentTab);
        // Builds the single province tab showing the hint.
        showTabs();
    }

    /** The items of the current tab's level; null shows an empty list. */
    public void setCities(ArrayList<? extends CityInterface> cities) {
        // Null becomes an empty list. The list is shown for whatever level is current, so the
        // caller supplies items matching that level.
        mCities = cities == null ? new ArrayList<CityInterface>() : cities;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    public void setLineColor(int color) {
        mIndicator.setBackgroundColor(color);
    }

    public void setGrayLineColor(int color) {
        mGrayLine.setBackgroundColor(color);
    }

    public void setTextSelectedColor(int color) {
        mTextSelectedColor = color;
        // Tabs are rebuilt because their colors are applied only when the TextViews are created.
        showTabs();
    }

    public void setTextEmptyColor(int color) {
        mTextEmptyColor = color;
        showTabs();
    }

    public void setListTextNormalColor(int color) {
        mListTextNormalColor = color;
        // Rows take the new color as the adapter redraws them.
        mAdapter.notifyDataSetChanged();
    }

    public void setListTextSelectedColor(int color) {
        mListTextSelectedColor = color;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Example: with tabs province, city and district and the city tab current, picking row 4
     * records 4 for level 1 and names the city tab. It drops the district tab and resets its pick,
     * adds a fresh district tab as current, empties the list and then calls the listener with
     * index 1.
     */
    private void pick(int position) {
        // position comes from the ListView, so it is within mCities.
        CityInterface city = mCities.get(position);
        int index = mCurrentTab.index;
        mPicked[index] = position;
        mCurrentTab.text = city.getName();
        // Removing later tabs also resets their picks, so choices below a changed level don't
        // survive.
        while (mTabs.size() > index + 1) {
            mPicked[mTabs.remove(mTabs.size() - 1).index] = -1;
        }
        if (index + 1 < TAB_COUNT) {
            mCurrentTab = new Tab(index + 1);
            mTabs.add(mCurrentTab);
            // The list is emptied before the listener runs, so items the caller sets inside
            // itemClick are not wiped afterwards.
            setCities(null);
        } else {
            // On the last level no tab is added; the refresh only moves the highlight to the new
            // pick.
            mAdapter.notifyDataSetChanged();
        }
        showTabs();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.itemClick(this, city, index);
        }
    }

    private void onTabClick(Tab tab) {
        // Tapping the current tab changes nothing and only reports the reselection.
        if (tab == mCurrentTab) {
            if (mOnTabSelectedListener != null) {
                mOnTabSelectedListener.onTabReselected(this, tab);
            }
            return;
        }
        mCurrentTab = tab;
        // Only the tab row and indicator change here. The list keeps its old items until the
        // listener's caller calls setCities.
        showTabs();
        if (mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelected(this, tab);
        }
    }

    private void showTabs() {
        // Every call discards and recreates all tab views and their click listeners.
        mTabLayout.removeAllViews();
        int padding = ScreenUtils.dp2px(12);
        for (final Tab tab : mTabs) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padding, 0, padding, 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setSingleLine(true);
            tv.setText(tab.text == null ? TAB_HINT : tab.text);
            // A tab with no pick shows the hint in the empty color.
            tv.setTextColor(tab.text == null ? mTextEmptyColor : mTextSelectedColor);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(tab);
                }
            });
            mTabLayout.addView(tv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        moveIndicator();
    }

    /** Puts the indicator line under the current tab. */
    private void moveIndicator() {
        // getChildAt returns null when the index is out of range, which the next check skips.
        View tabView = mTabLayout.getChildAt(mTabs.indexOf(mCurrentTab));
        if (tabView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = mIndicator.getLayoutParams();
        // setLayoutParams requests a new layout, and this method also runs from a layout listener,
        // so the params are set only when the width actually differs.
        if (lp.width != tabView.getWidth()) {
            lp.width = tabView.getWidth();
            mIndicator.setLayoutParams(lp);
        }
        // The indicator row starts at the same x as the tab row, so the tab's left edge can be
        // used directly as the offset.
        mIndicator.setTranslationX(tabView.getLeft());
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mCities.size();
        }

        @Override
        public Object getItem(int position) {
            return mCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) convertView;
            // Padding and text size are set only on new views; recycled views already have them.
            if (tv == null) {
                tv = new TextView(parent.getContext());
                int h = ScreenUtils.dp2px(16);
                int v = ScreenUtils.dp2px(12);
                tv.setPadding(h, v, h, v);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            tv.setText(mCities.get(position).getName());
            // The highlight compares list positions, so it is right only if the caller lists a
            // level's items in the same order as when they were picked.
            tv.setTextColor(position == mPicked[mCurrentTab.index] ? mListTextSelectedColor : mListTextNormalColor);
            return tv;
        }
    }

    /**
     * Receives tab taps: onTabSelected when the current tab changes, and onTabReselected when the
     * current tab is tapped again.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    /** One level of the selector: 0 province, 1 city, 2 district. */
    public static class Tab {
        /**
         * Fixed level of the tab. text stays null until an item is picked on this level.
         */
        private final int index;
        private String text;

        Tab(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
