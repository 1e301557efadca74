/*
 * Wraps a support TabLayout inside a FrameLayout so that each tab shows an inflated custom view
 * with a text label and an indicator view, styled from XML attributes read once during
 * construction. Tabs are added through addTab, which builds the view with getTabView and stores it
 * in mCustomViewList in the order the tabs are added. Two selection listeners repaint those views.
 * The one installed in init walks the TabLayout's tabs. The one added by setupWithViewPager walks
 * mCustomViewList and also moves a ViewPager to the selected position. init reads the attributes
 * before it inflates anything, because every styling step uses them.
 */
package com.dralabex.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralabex.baselibrary.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends FrameLayout {
    private TabLayout mTabLayout;
    private List<String> mTabList;
    private List<View> mCustomViewList;
    /**
     * Layout resource inflated for each tab; it must contain views with the ids
     * item_common_tab_text and item_common_tab_indicator.
     */
    private int tabView;
    /**
     * Drawable or colour resource ids for the unselected and selected indicator background,
     * applied with setBackgroundResource.
     */
    private int mIndicatorBg;
    private int mSelectIndicatorBg;
    /**
     * Resolved ARGB colours, not resource ids.
     */
    private int mTextColor;
    private int mSelectTextColor;
    private int mIndicatorHeight;
    /**
     * Sizes are in pixels; an indicator width of 0 leaves the indicator at its layout size.
     */
    private int mIndicatorWidth;
    private int mTextPadding;
    private int mTextWidth;
    private int mTextSize;
    private int selectTextSize;
    private int mTabMode;
    private int mTabGravity;
    private int indicatorPaddingBottom;
    /**
     * Static, so all instances share it: each readAttr call overwrites it, and every pager
     * listener reads the value written last.
     */
    private static boolean smoothScroll = true;

    public CommonTabLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CommonTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommonTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Fills the style fields from the CommonTabLayout styleable. Pixel defaults are raw pixels, so
     * a missing text size gives 14 px (not 14 sp) and a missing indicator height gives 1 px.
     */
    private void readAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout);
        smoothScroll = typedArray.getBoolean(R.styleable.CommonTabLayout_comSmoothScroll, true);
        mSelectIndicatorBg = typedArray.getResourceId(R.styleable.CommonTabLayout_comTabSelectIndicator, R.color.black);
        mIndicatorBg = typedArray.getResourceId(R.styleable.CommonTabLayout_comTabIndicator, R.color.transparent);
        mTextColor = typedArray.getColor(R.styleable.CommonTabLayout_comTabTextColor, context.getResources().getColor(R.color.black));
        mSelectTextColor = typedArray.getColor(R.styleable.CommonTabLayout_comTabSelectTextColor, context.getResources().getColor(R.color.our_gongzhu_color));
        mIndicatorHeight = typedArray.getDimensionPixelSize(R.styleable.CommonTabLayout_comTabIndicatorHeight, 1);
        mIndicatorWidth = typedArray.getDimensionPixelSize(R.styleable.CommonTabLayout_comTabIndicatorWidth, 0);
        mTextPadding = typedArray.getDimensionPixelSize(R.styleable.CommonTabLayout_comTabTextPadding, 0);
        mTextWidth = typedArray.getDimensionPixelSize(R.styleable.CommonTabLayout_comTabWidth, 0);
        tabView = typedArray.getResourceId(R.styleable.CommonTabLayout_comTabView, R.layout.item_common_tab);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.CommonTabLayout_comTabTextSize, 14);
        // Falls back to the mTextSize value read just above, so this line must stay after it;
        // without the attribute, selected and unselected text are the same size.
        selectTextSize = typedArray.getDimensionPixelSize(R.styleable.CommonTabLayout_comTabSelectTextSize, mTextSize);
        // init turns any mode value other than MODE_FIXED into scrollable mode.
        mTabMode = typedArray.getInt(R.styleable.CommonTabLayout_comTabMode, TabLayout.MODE_FIXED);
        indicatorPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.CommonTabLayout_comTabIndicatorPaddingBottom, 0);
        mTabGravity = typedArray.getInt(R.styleable.CommonTabLayout_comTabGravity, TabLayout.GRAVITY_FILL);
        typedArray.recycle();
    }

    private void init(Context context, AttributeSet attrs) {
        readAttr(context, attrs);
        mTabList = new ArrayList<>();
        mCustomViewList = new ArrayList<>();
        // Inflates with this view as the root and attaches the result, so the inner TabLayout
        // becomes a child of this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.common_tab_layout, this, true);
        mTabLayout = (TabLayout) findViewById(R.id.common_tab_view);
        if (mTabMode == TabLayout.MODE_FIXED) {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        mTabLayout.setTabGravity(mTabGravity);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Repaints all tabs on each selection: the selected position gets the selected
                // size, colour and indicator, and every other tab gets the normal ones. The loop
                // returns at the first tab without a custom view, so later tabs keep their old
                // look.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    View currentCustomView = mTabLayout.getTabAt(i).getCustomView();
                    if (currentCustomView == null) return;
                    TextView tvTitle = (TextView) currentCustomView.findViewById(R.id.item_common_tab_text);
                    View indicator = currentCustomView.findViewById(R.id.item_common_tab_indicator);
                    if (i == tab.getPosition()) {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
                        tvTitle.setTextColor(mSelectTextColor);
                        indicator.setBackgroundResource(mSelectIndicatorBg);
                    } else {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                        tvTitle.setTextColor(mTextColor);
                        indicator.setBackgroundResource(mIndicatorBg);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Changes the label by editing the tab's existing custom view, then removes that tab and
     * inserts a new tab holding the same view at the same index. Passing selected as true selects
     * the new tab and fires the selection listeners. Because the same view object is reused,
     * mCustomViewList still holds it at the same index. Returns early when the tab has no custom
     * view.
     */
    public void refreshTab(int position, final String content, final boolean selected) {
        View currentCustomView = mTabLayout.getTabAt(position).getCustomView();
        if (currentCustomView == null) return;
        TextView tvTitle = (TextView) currentCustomView.findViewById(R.id.item_common_tab_text);
        tvTitle.setText(content);
        mTabLayout.removeTabAt(position);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(currentCustomView), position, selected);
    }

    /**
     * Returns the live list, not a copy; the pager listener iterates it, so its order must match
     * the tab order.
     */
    public List<View> getCustomViewList() {
        return mCustomViewList;
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * Wires only the tab-to-pager direction: selecting a tab calls setCurrentItem, and nothing
     * here reacts to page swipes.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        mTabLayout.addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager, this));
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {

        private final ViewPager mViewPager;
        /**
         * Held weakly, so this listener alone does not keep the layout reachable; once the
         * reference is cleared, a selection only moves the pager.
         */
        private final WeakReference<CommonTabLayout> mTabLayoutRef;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager, CommonTabLayout tabLayout) {
            mViewPager = viewPager;
            mTabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Uses the shared static smoothScroll flag.
            mViewPager.setCurrentItem(tab.getPosition(), smoothScroll);
            CommonTabLayout mTabLayout = mTabLayoutRef.get();
            if (mTabLayout != null) {
                List<View> customViewList = mTabLayout.getCustomViewList();
                if (customViewList == null || customViewList.size() == 0) return;
                for (int i = 0; i < customViewList.size(); i++) {
                    View currentCustomView = customViewList.get(i);
                    // Stops at the first null entry; views after it keep their previous style.
                    if (currentCustomView == null) return;
                    TextView tvTitle = (TextView) currentCustomView.findViewById(R.id.item_common_tab_text);
                    View indicator = currentCustomView.findViewById(R.id.item_common_tab_indicator);
                    if (i == tab.getPosition()) {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabLayout.selectTextSize);
                        tvTitle.setTextColor(mTabLayout.mSelectTextColor);
                        indicator.setBackgroundResource(mTabLayout.mSelectIndicatorBg);
                    } else {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabLayout.mTextSize);
                        tvTitle.setTextColor(mTabLayout.mTextColor);
                        indicator.setBackgroundResource(mTabLayout.mIndicatorBg);
                    }
                }
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

    }

    /**
     * Appends the title, builds the tab view from the current style fields, records it in
     * mCustomViewList and appends a tab to the TabLayout. The list order therefore matches the tab
     * order only while tabs are added through this method.
     */
    public void addTab(String title, boolean selected) {
        mTabList.add(title);
        View tabView = getTabView(getContext(), title, mIndicatorWidth, mIndicatorHeight, mTextSize, selected);
        mCustomViewList.add(tabView);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(tabView));
    }

    /**
     * Inflates with a null parent, so the root's XML layout params are dropped and replaced by
     * MATCH_PARENT FrameLayout params. The label's and indicator's params are cast to
     * FrameLayout.LayoutParams, so both must be direct children of a FrameLayout root.
     */
    public View getTabView(Context context, String title, int indicatorWidth, int indicatorHeight, int textSize, boolean selected) {
        View customView = LayoutInflater.from(context).inflate(tabView, null);
        FrameLayout.LayoutParams tvLayoutParams;
        TextView mTextView = (TextView) customView.findViewById(R.id.item_common_tab_text);
        View indicator = (View) customView.findViewById(R.id.item_common_tab_indicator);
        customView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTextView.setPadding(mTextPadding, 0, mTextPadding, 0);
        // A width of 0 or 1 px leaves the label at its layout width; for example, comTabWidth 80px
        // sets the width to 80.
        if (mTextWidth > 1) {
            tvLayoutParams = (FrameLayout.LayoutParams) mTextView.getLayoutParams();
            tvLayoutParams.width = mTextWidth;
            mTextView.setLayoutParams(tvLayoutParams);
        }
        // Height and bottom margin are applied only together with a positive width; with width 0,
        // the layout's own indicator size and margins stay in effect.
        if (indicatorWidth > 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) indicator.getLayoutParams();
            layoutParams.width = indicatorWidth;
            layoutParams.height = indicatorHeight;
            layoutParams.setMargins(0, 0, 0, indicatorPaddingBottom);
            indicator.setLayoutParams(layoutParams);
        }
        // Sets the initial look only: selected true paints the selected size, colour and indicator
        // but does not select the tab in the TabLayout.
        if (selected) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
            mTextView.setTextColor(mSelectTextColor);
            indicator.setBackgroundResource(mSelectIndicatorBg);
        } else {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            mTextView.setTextColor(mTextColor);
            indicator.setBackgroundResource(mIndicatorBg);
        }
        mTextView.setText(title);
        return customView;
    }
}
