/*
 * Shows an achievement detail page for the user given by fansId. The page has a header with
 * avatar, level banner and monthly and yearly totals, above a paged list of order records.
 * requireInitUIAndData attaches the inflated header to the adapter, and refreshData asks the
 * presenter for one month and page. Replies arrive in showData, which rebuilds the header and list
 * on page 1, appends on later pages, and advances page. The month picker and the error view reset
 * to page 1, and load-more reuses the current page. Scrolling fades the custom title bar from
 * transparent to white.
 */
package com.melnoria.app.businessmodule.homemodule.achievement;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselib.widget.navgation.IFCNavigationListener;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.achievement.adapter.AchievementRecordAdapter;
import com.melnoria.app.businessmodule.homemodule.achievement.bean.AchievementDetailData;
import com.melnoria.app.businessmodule.homemodule.achievement.contract.AchievementDetailContract;
import com.melnoria.app.businessmodule.homemodule.achievement.contract.AchievementDetailPresenter;
import com.melnoria.app.utils.Helper;
import com.gyf.immersionbar.ImmersionBar;
import com.sobot.chat.widget.timePicker.SobotTimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * @Description: 业绩详情
 */
@Route(path = "/achievement/detail")
public class AchievementDetailActivity extends FCBaseActivity<AchievementDetailPresenter> implements AchievementDetailContract.View {

    @BindView(R.id.achievement_recycler)
    RecyclerView achievementRecycler;
    @BindView(R.id.achievement_bar)
    FCNavigationBar achievementBar;

    /**
     * Injected by ARouter from the "fans_id" extra and sent with every data request.
     */
    @Autowired(name = "fans_id")
    String fansId;

    /**
     * Holds the header views. It is created in requireInitUIAndData, and showData and showDate use
     * it afterwards.
     */
    private ViewHolder viewHolder;
    private AchievementRecordAdapter recordAdapter;

    /**
     * The page to request next. 1 means the header and list are rebuilt; any larger value appends
     * records.
     */
    private int page = 1;
    /**
     * The selected month, shown in the header label and sent with each request. When a month is
     * picked, it is replaced by getTime's output. While it is empty, the picker does not open.
     */
    private String month;
    /**
     * Set from the target field of each first-page response.
     */
    private String url;
    /**
     * Running sum of vertical scroll deltas, used for the title bar alpha.
     */
    private int scrollY = 0;

    /**
     * Tapping the error page retries from the first page.
     */
    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        refreshData(true);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_achievement;
    }


    @Override
    protected void requireSetCustomNavigationBar(final FCNavigationBar navigationBar) {
        // The base navigation bar is hidden, and achievementBar from the layout takes its place,
        // drawn under a transparent status bar.
        navigationBar.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();
        // The starting month is the current one. requireInitUIAndData shows it in the label, and
        // refreshData sends it.
        month = Helper.getCurrentYearMonth();
        achievementBar.setTitle("业绩详情");
        // Padding equal to the status bar height keeps the bar's content below the status bar,
        // since the window no longer fits system windows.
        achievementBar.getmRootView().setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        achievementBar.getmRootView().setBackgroundResource(R.color.transparent);
        achievementBar.setLineHidden(true);
        achievementBar.setGzgNavigationListener(new IFCNavigationListener() {
            @Override
            public void onNavigationClickListen(int clickID) {
                // Only click id 0 is handled, and it closes the page.
                if (clickID == 0) {
                    finish();
                }
            }
        });
    }

    /**
     * 初始化数据或UI
     *
     * @param savedInstanceState
     */
    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        achievementRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recordAdapter = new AchievementRecordAdapter();
        // The header is inflated without a parent and handed to the adapter, so it scrolls with
        // the records. ViewHolder binds its views.
        View head = View.inflate(getActivity(), R.layout.head_achievement_detail, null);
        viewHolder = new ViewHolder(head);
        recordAdapter.setHeaderView(head);
        // Keeps the header shown while the record list is empty.
        recordAdapter.setHeaderAndEmpty(true);
        recordAdapter.bindToRecyclerView(achievementRecycler);
        viewHolder.tvData.setText(month);
        // The header is 130dp plus the status bar height because the title bar overlaps it. For
        // example, at 3x density with a 72px status bar that is 390 + 72 = 462px.
        viewHolder.detailHeadLayout.getLayoutParams().height = ScreenUtils.dp2px(130) + ImmersionBar.getStatusBarHeight(this);
        com.dralabex.baselibrary.utils.Utils.setDin(viewHolder.detailMonthTotal, this);
        com.dralabex.baselibrary.utils.Utils.setDin(viewHolder.detailYearTotal, this);
        // Opens url in the web bridge page. Taps before the first page has arrived, or when the
        // response gave no target, do nothing.
        viewHolder.detailLevelDetail.setOnClickListener(v -> {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            ARouter.getInstance().build("/web/BridgeActivity")
                    .withString("routeUrl", url)
                    .navigation();
        });
        viewHolder.llSelectData.setOnClickListener(view -> {
            showDate(viewHolder.tvData);
        });
        // Load-more requests the current page without resetting it, because showData already
        // advanced page after the previous response.
        recordAdapter.setOnLoadMoreListener(() -> refreshData(false), achievementRecycler);
        achievementRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Alpha ramps from 0 to 255 over 130dp of scroll. If that is 390px, scrollY 195
                // gives alphaFraction = 0.5 and alpha 127. At 7px or less the bar stays fully
                // transparent, and at 390px or more it is opaque.
                scrollY += dy;
                int height = ScreenUtils.dp2px(130);
                float alphaFraction = scrollY * 1f / height;
                alphaFraction = scrollY >= height ? 1 : alphaFraction;
                if (scrollY <= 7) alphaFraction = 0;
                achievementBar.setBackgroundColor(Color.argb((int) (255 * alphaFraction), 255, 255, 255));
            }
        });
        // First load: page 1 of the current month.
        refreshData(true);
    }

    private void showDate(TextView tvData) {
        if (TextUtils.isEmpty(month)) return;
        // The picker shows only year and month. Its range runs from a fixed earliest month up to
        // the current month, and its initial selection is parsed from the label text.
        SobotTimePickerView pvTime = new SobotTimePickerView.Builder(getActivity(), new SobotTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pick is applied only when the view the callback receives is a TextView. That
                // view is relabelled, month is updated, and data reloads from page 1.
                if (v != null && v instanceof TextView) {
                    TextView tvData = (TextView) v;
                    String time = getTime(date);
                    tvData.setText(time);
                    month = time;
                    refreshData(true);
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("按时间查看")
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setDate(Helper.setMonthCalendar(tvData.getText().toString()))
                .setTitleBgColor(Color.WHITE)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setRangDate(Helper.setMonthCalendar("2021-06"), Helper.setMonthCalendar(Helper.getCurrentYearMonth()))
                .build();
        pvTime.show(tvData);
    }

    /**
     * Formats the date as year and two-digit month joined by a dash, using the device's default
     * locale.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }


    @Override
    public void showData(AchievementDetailData data) {
        // Ends the adapter's loading state first, so a later load-more can fire again.
        recordAdapter.loadMoreComplete();
        // Page 1 rebuilds the header from the response and replaces the records; a null or empty
        // order list clears them. Later pages only append a non-null list.
        if (page == 1) {
            url = data.getTarget();
            ViewTransformUtil.glideImageView(mContext, data.getLevel_background(), viewHolder.detailHeadImg, new CenterCrop(), R.color.transparent);//业绩头部背景
            ViewTransformUtil.glideImageView(mContext, data.getLevel_icon(), viewHolder.detailHeadIcon, new CenterCrop(), R.color.transparent);//业绩头部背景icon
            ViewTransformUtil.glideImageView(mContext, data.getHeadimgurl(), viewHolder.detailHeadAvatar, new Transformation[]{new CropCircleWithBorderTransformation(0, mContext.getResources().getColor(R.color.transparent)), new CenterCrop()}, R.mipmap.flower_avatar_default);//头像
            viewHolder.detailHeadName.setText(data.getNick_name());
            // The level banner is shown only when tips text exists. An empty role level counts as
            // level 0, and a non-numeric one throws from parseInt.
            if (!TextUtils.isEmpty(data.getTips())) {
                int level = 0;
                if (!TextUtils.isEmpty(data.getRole_level())) {
                    level = Integer.parseInt(data.getRole_level());
                }
                viewHolder.detailLevelLayout.setBackground(getBg(level));
                viewHolder.detailLevelTitle.setText(TextUtils.isEmpty(data.getTips()) ? "" : data.getTips());//等级标题
                // The title colour follows the same thresholds as getBg: level 6 or below, exactly
                // 7, or 8 and above, each with its own colour.
                viewHolder.detailLevelTitle.setTextColor(Color.parseColor(level <= 6 ? "#634083" : level <= 7 ? "#3B557C" : "#7DF6FD"));
                viewHolder.detailLevelLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.detailLevelLayout.setVisibility(View.GONE);
            }
            // Totals are prefixed with "¥ " and shown as received, without formatting.
            viewHolder.detailMonthTotal.setText("¥ " + data.getMonthly_total());
            viewHolder.detailYearTotal.setText("¥ " + data.getYearly_total());
            viewHolder.detailMonthTime.setText(data.getMonthly_time());
            viewHolder.detailYearTime.setText(data.getYearly_time());

            if (data.getOrder_list() != null && data.getOrder_list().size() > 0) {
                recordAdapter.setNewData(data.getOrder_list());
            } else {
                recordAdapter.getData().clear();
                recordAdapter.notifyDataSetChanged();
            }
        } else if (data.getOrder_list() != null) {
            recordAdapter.addData(data.getOrder_list());
        }

        // When has_more is true, page advances for the next load-more, so after page 1 the
        // following call requests page 2. When it is false, load-more is turned off until a
        // refresh turns it back on.
        if (data.isHas_more()) {
            page++;
        } else {
            recordAdapter.setEnableLoadMore(false);
        }


    }

    /**
     * A refresh also re-enables the load-more that showData may have disabled.
     */
    public void refreshData(boolean isRefresh) {
        if (isRefresh) {
            // a refresh starts again from the first page
            page = 1;
            recordAdapter.setEnableLoadMore(true);
        }
        // The presenter also gets isRefresh, and its results come back through showData.
        mPresenter.getData(isRefresh, month, page, fansId);
    }


    /**
     * Holds the header views. Its constructor binds them, with ButterKnife, to the view passed in.
     */
    class ViewHolder {

        @BindView(R.id.achievement_detail_head_layout)
        View detailHeadLayout;
        @BindView(R.id.achievement_detail_head_img)
        ImageView detailHeadImg;
        @BindView(R.id.achievement_detail_head_avatar)
        ImageView detailHeadAvatar;
        @BindView(R.id.achievement_detail_head_icon)
        ImageView detailHeadIcon;
        @BindView(R.id.achievement_detail_head_name)
        TextView detailHeadName;
        @BindView(R.id.achievement_detail_level_layout)
        View detailLevelLayout;
        @BindView(R.id.achievement_detail_level_title)
        TextView detailLevelTitle;
        @BindView(R.id.achievement_detail_level_detail)
        TextView detailLevelDetail;
        @BindView(R.id.achievement_detail_month_total)
        TextView detailMonthTotal;
        @BindView(R.id.achievement_detail_month_time)
        TextView detailMonthTime;
        @BindView(R.id.achievement_detail_year_total)
        TextView detailYearTotal;
        @BindView(R.id.achievement_detail_year_time)
        TextView detailYearTime;
        @BindView(R.id.ll_select_data)
        LinearLayout llSelectData;
        @BindView(R.id.tv_data)
        TextView tvData;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Builds a four-colour gradient from top left to bottom right for the level banner. Level 6 or
     * below, including the default 0, uses the first palette; exactly 7 uses the second; 8 or more
     * uses the third.
     */
    private Drawable getBg(int level) {
        int[] colors;
        if (level <= 6) {
            colors = new int[]{Color.parseColor("#E7E2FF"), Color.parseColor("#D3BEFF"), Color.parseColor("#B0AAFD"), Color.parseColor("#CFC9FF")};
        } else if (level <= 7) {
            colors = new int[]{Color.parseColor("#E9F5FF"), Color.parseColor("#BCDCFF"), Color.parseColor("#A1CCFF"), Color.parseColor("#C0DEFF")};
        } else {
            colors = new int[]{Color.parseColor("#131364"), Color.parseColor("#5837A4"), Color.parseColor("#120D5B"), Color.parseColor("#2B6AC2")};
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(colors);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        return gradientDrawable;
    }
}
