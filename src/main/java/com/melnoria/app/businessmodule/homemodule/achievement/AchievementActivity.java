/*
 * Shows cumulative performance: a header with team size, monthly and yearly totals and an optional
 * role-level banner, above a paged team list in a BaseQuickAdapter. Pages go through
 * AchievementPresenter with the page counter. showData fills the header only from page 1, appends
 * later pages, and advances page while the response reports more. A scroll listener fades the
 * layout's own navigation bar from transparent to white over the header height. Clicks route
 * through ARouter to the detail screen, for the total or for one member, or to a web page at the
 * level's target URL.
 */
package com.melnoria.app.businessmodule.homemodule.achievement;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselib.widget.navgation.IFCNavigationListener;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.achievement.adapter.AchievementTeamAdapter;
import com.melnoria.app.businessmodule.homemodule.achievement.bean.AchievementData;
import com.melnoria.app.businessmodule.homemodule.achievement.contract.AchievementContract;
import com.melnoria.app.businessmodule.homemodule.achievement.contract.AchievementPresenter;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 业绩累计页面
 */
@Route(path = "/achievement/index")
public class AchievementActivity extends FCBaseActivity<AchievementPresenter> implements AchievementContract.View {

    /**
     * The layout's own bar stands in for the base navigation bar, which
     * requireSetCustomNavigationBar hides.
     */
    @BindView(R.id.achievement_bar)
    FCNavigationBar achievementBar;
    @BindView(R.id.achievement_recycler)
    RecyclerView achievementRecycler;


    private ViewHolder viewHolder;
    private AchievementTeamAdapter teamAdapter;

    /**
     * The next page to request, starting at 1. showData treats page 1 as a full refresh and
     * increments the counter after each response that reports more.
     */
    private int page = 1;
    /**
     * The target URL taken from page 1 and opened by the level detail button; while it is empty,
     * the click does nothing.
     */
    private String url;
    /**
     * A running sum of vertical scroll deltas in pixels, used only for the bar's alpha.
     */
    private int scrollY = 0;


    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // A retry from the error state requests the current page with the loader shown.
        refreshData(true);
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
        // The status bar becomes transparent with dark icons, so the custom bar is padded by the
        // status bar height to keep its content below it.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).transparentStatusBar().init();
        achievementBar.setTitle("业绩累计");
        achievementBar.getmRootView().setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        achievementBar.getmRootView().setBackgroundResource(R.color.transparent);
        achievementBar.setLineHidden(true);
        achievementBar.setGzgNavigationListener(new IFCNavigationListener() {
            @Override
            public void onNavigationClickListen(int clickType) {
                // Click type 0 closes the screen; other types are ignored here.
                if (clickType == 0) {
                    AchievementActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

        achievementRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds 8dp below every child of the list, the header included.
        achievementRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtils.dp2px(8);
            }
        });
        teamAdapter = new AchievementTeamAdapter();

        // The header is inflated without a parent, bound through ViewHolder and then attached to
        // the adapter before the adapter is bound to the list.
        View headerView = View.inflate(getActivity(), R.layout.head_achievement, null);
        viewHolder = new ViewHolder(headerView);
        teamAdapter.setHeaderView(headerView);
        teamAdapter.setHeaderAndEmpty(true);
        teamAdapter.bindToRecyclerView(achievementRecycler);


        // The header background is 143dp plus the status bar height, because the content is drawn
        // under the transparent status bar.
        viewHolder.achievementBg.getLayoutParams().height = ScreenUtils.dp2px(143) + ImmersionBar.getStatusBarHeight(this);
        Utils.setDin(viewHolder.achievementTeam, this);
        Utils.setDin(viewHolder.achievementMonth, this);
        Utils.setDin(viewHolder.achievementYear, this);
        viewHolder.achievementTotalLayout.setOnClickListener(clickedView -> {
            ARouter.getInstance().build("/achievement/detail").navigation();
        });
        viewHolder.achievementLevelDetail.setOnClickListener(clickedView -> {
            if (TextUtils.isEmpty(url)) return;
            ARouter.getInstance().build("/web/BridgeActivity")
                    .withString("routeUrl", url).navigation();
        });
        // Load-more asks for the next page without the full-page loader.
        teamAdapter.setOnLoadMoreListener(() -> refreshData(false), achievementRecycler);
        teamAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {

            ARouter.getInstance().build("/achievement/detail")
                    .withString("fans_id", teamAdapter.getData().get(position).getFans_id())
                    .navigation();
        });

        achievementRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: if 143dp is 429px, a scrollY of 214 gives alpha 214/429, about 0.5, so
                // the alpha channel is 127. At 429 or more it is 1 (255), and at 7px or less it is
                // 0, fully transparent.
                scrollY += dy;
                int distance = ScreenUtils.dp2px(143);
                float alpha = scrollY * 1.0f / distance;
                alpha = scrollY >= distance ? 1 : alpha;
                alpha = scrollY <= 7 ? 0 : alpha;

                achievementBar.setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
            }
        });


        refreshData(true);
    }

    public void refreshData(boolean isShowProgress) {
        // Requests whatever page holds; isShowProgress only controls the full-page loader.
        mPresenter.getData(isShowProgress, page);
    }

    @Override
    public void showData(AchievementData data) {
        // The load-more spinner is ended first, whichever page arrived.
        teamAdapter.loadMoreComplete();
        // Only page 1 refreshes the header fields and replaces the whole list.
        if (page == 1) {
            url = data.getTarget();
            viewHolder.achievementTeam.setText(data.getTeam_num());
            viewHolder.achievementMonth.setText("¥ " + data.getMonthly_total());
            viewHolder.achievementYear.setText("¥ " + data.getYearly_total());
            if (!TextUtils.isEmpty(data.getTips())) {
                int roleLevel = 0;

                // An empty role level counts as 0. Otherwise the text must be a decimal integer,
                // since parseInt throws NumberFormatException on anything else.
                if (!TextUtils.isEmpty(data.getRole_level())) {
                    roleLevel = Integer.parseInt(data.getRole_level());
                }
                viewHolder.achievementLevelLayout.setBackground(getBg(roleLevel));
                viewHolder.achievementLevelTitle.setText(TextUtils.isEmpty(data.getTips()) ? "" : data.getTips());
                // Title colour uses the same three bands as getBg: 6 or below, exactly 7, and 8 or
                // more. For example, level 7 gets the second colour and the second gradient.
                viewHolder.achievementLevelTitle.setTextColor
                        (roleLevel <= 6 ?
                                Color.parseColor("#634083") :
                                roleLevel <= 7 ?
                                        Color.parseColor("#3B557C") :
                                        Color.parseColor("#7DF6FD"));
                viewHolder.achievementLevelLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.achievementLevelLayout.setVisibility(View.GONE);
            }

            // A first page with no members clears earlier rows, and the team title becomes
            // INVISIBLE, so it keeps its space in the header.
            if (data.getList() != null && data.getList().size() > 0) {
                teamAdapter.setNewData(data.getList());
                viewHolder.achievementTeamTitle.setVisibility(View.VISIBLE);

            } else {
                teamAdapter.getData().clear();
                teamAdapter.notifyDataSetChanged();
                viewHolder.achievementTeamTitle.setVisibility(View.INVISIBLE);
            }
        } else if (data.getList() != null) {
            teamAdapter.addData(data.getList());
        }

        // When has_more is false, load-more is disabled so the listener stops firing, and page
        // stays at the last value requested.
        if (data.isHas_more()) {
            page++;
        } else {
            teamAdapter.setEnableLoadMore(false);
        }
    }

    private Drawable getBg(int roleLevel) {
        // Builds a four-colour diagonal gradient, from top-left to bottom-right, picked by level
        // in three bands; zero and negative levels fall in the first.
        GradientDrawable gradientDrawable = new GradientDrawable();
        int[] colors = roleLevel <= 6 ?
                new int[]{Color.parseColor("#E7E2FF"),
                        Color.parseColor("#D3BEFF"),
                        Color.parseColor("#B0AAFD"),
                        Color.parseColor("#CFC9FF")}
                : roleLevel <= 7 ? new int[]{
                Color.parseColor("#E9F5FF"),
                Color.parseColor("#BCDCFF"),
                Color.parseColor("#A1CCFF"),
                Color.parseColor("#C0DEFF")}
                : new int[]{Color.parseColor("#131364"),
                Color.parseColor("#5837A4"),
                Color.parseColor("#120D5B"),
                Color.parseColor("#2B6AC2")};
        gradientDrawable.setColors(colors);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        return gradientDrawable;
    }


    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_achievement;
    }

    //控件集合
    class ViewHolder {
        @BindView(R.id.achievement_bg)
        ImageView achievementBg;
        @BindView(R.id.achievement_total_layout)
        View achievementTotalLayout;
        @BindView(R.id.achievement_team)
        TextView achievementTeam;
        @BindView(R.id.achievement_month)
        TextView achievementMonth;
        @BindView(R.id.achievement_year)
        TextView achievementYear;
        @BindView(R.id.achievement_level_layout)
        View achievementLevelLayout;
        @BindView(R.id.achievement_level_title)
        TextView achievementLevelTitle;
        @BindView(R.id.achievement_level_detail)
        TextView achievementLevelDetail;
        @BindView(R.id.achievement_team_title)
        TextView achievementTeamTitle;

        /**
         * ButterKnife.bind fills the annotated fields from views found under the inflated header.
         */
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
