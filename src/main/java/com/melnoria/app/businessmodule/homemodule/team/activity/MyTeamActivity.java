/*
 * Shows the current user's team list: a total count above a RecyclerView of team entries, loaded
 * through MyTeamPresenter, which calls back into showData. The layout is drawn under a transparent
 * status bar, so the title bar, background image and header are offset by the status bar height at
 * startup. Scrolling fades the title bar from transparent to opaque white. Tapping an entry opens
 * the member list route with the whole loaded bean and the tapped position.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.team.adapter.TeamListAdapter;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamListBean;
import com.melnoria.app.businessmodule.homemodule.team.contract.MyTeamContract;
import com.melnoria.app.businessmodule.homemodule.team.contract.MyTeamPresenter;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 我的团队
 */
@Route(path = "/team/team_list")
public class MyTeamActivity extends FCBaseActivity<MyTeamPresenter> implements MyTeamContract.View {


    /**
     * Padded down by the status bar height, and its white background alpha follows the scroll
     * position.
     */
    @BindView(R.id.team_titleBar)
    FrameLayout teamTitleBar;   //标题栏
    @BindView(R.id.team_bg)
    ImageView teamBg;   //背景图
    @BindView(R.id.team_head_layout)
    LinearLayout teamHeadLayout;
    @BindView(R.id.team_scroll)
    NestedScrollView teamScroll;
    @BindView(R.id.team_recycler)
    RecyclerView teamRecyclerView;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;  //用户总数量


    private TeamListAdapter teamListAdapter;
    /**
     * Last bean delivered by showData; it is passed whole to the member list when an item is
     * tapped.
     */
    private TeamListBean mTeamListBean;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_my_team;
    }

    /**
     * Hides the base navigation bar and makes the status bar transparent with dark icons, so the
     * content must make room for it itself.
     */
    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
        navigationBar.setLineHidden(true);
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).transparentStatusBar().init();
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        //修改头部空间高度
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);

        // fitsSystemWindows(false) lets content run under the status bar, so this padding keeps
        // the title bar's children below it.
        teamTitleBar.setPadding(0, statusBarHeight, 0, 0);
         //修改背景空间高度和间距
        teamBg.getLayoutParams().height = ScreenUtils.dp2px(150) + statusBarHeight;
        // The background grows by the status bar height and the header's top margin grows by the
        // same amount, so both keep their 150dp and 55dp positions below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) teamHeadLayout.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils.dp2px(55) + statusBarHeight, 0, 0);

        Utils.setDin(tvUserNumber,this);

        teamRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        teamListAdapter = new TeamListAdapter();
        // Attaching the adapter to the RecyclerView here means later replaceData calls refresh the
        // list directly.
        teamListAdapter.bindToRecyclerView(teamRecyclerView);

        mPresenter.getData(true);



        teamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ARouter.getInstance()
                        .build("/team/member/list")
                        .withSerializable("teamBean", mTeamListBean)
                        .withInt("position", position)
                        .navigation();

            }
        });

        // The fade runs over the first 150dp of scroll. If 150dp is 450px, scrollY 225 gives
        // factor 0.5 and alpha (int)(255*0.5)=127. Scroll up to 7px stays fully transparent, and
        // scroll of 450px or more is fully opaque.
        teamScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float height = ScreenUtils.dp2px(150);

            float factor;
            if (scrollY <= 7) {
                factor = 0;
            } else if (scrollY >= height) {
                factor = 1;
            } else {
                factor = scrollY * 1.0f / height;
            }
            teamTitleBar.setBackgroundColor(Color.argb((int) (255 * factor), 255, 255, 255));
        });
    }

    /**
     * Only the back button is wired here, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }

    }


    @Override
    public void showData(TeamListBean teamListBean) {
        mTeamListBean = teamListBean;
        // The list is replaced, not appended, so each load fully redraws it.
        tvUserNumber.setText(teamListBean.getTotal());
        teamListAdapter.replaceData(teamListBean.getCounts());

    }

    /**
     * Retrying from the error page repeats the same request made at startup.
     */
    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        this.mPresenter.getData(true);
    }

    @Override
    public void failureData() {


    }


}
