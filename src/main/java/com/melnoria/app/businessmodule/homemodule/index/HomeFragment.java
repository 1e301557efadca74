/*
 * Shows a member's home screen: a profile header, sales and pending-order totals, a console grid,
 * a tools grid and upgrade banners, all filled from one server payload. The presenter is asked for
 * data on first setup, on retry from the error page, on each resume after the first and whenever
 * the fragment is unhidden. Each result arrives in showData, which stores it, rebuilds both grids
 * through initAdapter and then binds the remaining views. The grids rest on two parallel lists
 * from initResourceData, one of labels and one of HomeToolBean entries, which must stay
 * index-aligned because common-tool clicks look up targets by position. Role level 4 and above see
 * the order and console sections, while lower levels see only a tools grid without financial
 * management.
 */
package com.melnoria.app.businessmodule.homemodule.index;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.CornersLinearLayout;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.baselibrary.widget.RoundImageView;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.managerlibrary.version.VersionManager;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.dialog.ComDialog;
import com.melnoria.app.businessmodule.homemodule.index.adapter.HomeAdapter;
import com.melnoria.app.businessmodule.homemodule.index.bean.CommonToolsBean;
import com.melnoria.app.businessmodule.homemodule.index.bean.HomeData;
import com.melnoria.app.businessmodule.homemodule.index.bean.HomeToolBean;
import com.melnoria.app.businessmodule.homemodule.index.contract.HomeContract;
import com.melnoria.app.businessmodule.homemodule.index.contract.HomePresenter;
import com.melnoria.app.modules.bridge.BridgeActivity;
import com.melnoria.app.utils.CommonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

public class HomeFragment extends FCBaseFragment<HomePresenter> implements HomeContract.View {

    public static String TAG = "HomeFragment";
    @BindView(R.id.home_bg)
    ImageView homeBg;
    @BindView(R.id.home_icon)
    ImageView homeIcon;
    @BindView(R.id.home_avatar)
    ImageView homeAvatar;
    @BindView(R.id.home_nickname)
    TextView homeNickname;
    @BindView(R.id.home_desc)
    TextView homeDesc;
    @BindView(R.id.home_head_layout)
    LinearLayout homeHeadLayout;
    @BindView(R.id.home_purchase_sale_total)
    TextView homePurchaseSaleTotal;
    @BindView(R.id.home_purchase_sale_layout)
    FrameLayout homePurchaseSaleLayout;
    @BindView(R.id.home_order_examine_total)
    TextView homeOrderExamineTotal;
    @BindView(R.id.home_order_examine_layout)
    FrameLayout homeOrderExamineLayout;
    @BindView(R.id.home_order_layout)
    CornersLinearLayout homeOrderLayout;
    @BindView(R.id.home_console_recycler)
    RecyclerView homeConsoleRecycler;
    @BindView(R.id.home_console_layout)
    CornersLinearLayout homeConsoleLayout;
    @BindView(R.id.home_tools_recycler)
    RecyclerView homeToolsRecycler;
    @BindView(R.id.home_tools_layout)
    CornersLinearLayout homeToolsLayout;
    @BindView(R.id.home_become_dealer)
    RoundImageView homeBecomeDealer;
    @BindView(R.id.home_become_agent)
    RoundImageView homeBecomeAgent;
    @BindView(R.id.home_upgrade_gold_card)
    RoundImageView homeUpgradeGoldCard;
    @BindView(R.id.home_upgrade_black_card)
    RoundImageView homeUpgradeBlackCard;
    @BindView(R.id.home_achievement_total)
    RoundImageView homeAchievementTotal;
    @BindView(R.id.home_titlebar)
    FrameLayout homeTitlebar;
    @BindView(R.id.home_scroll)
    NestedScrollView homeScroll;
    @BindView(R.id.home_purchase)
    LinearLayout homePurchase;
    @BindView(R.id.home_root)
    FrameLayout homeRoot;
    @BindView(R.id.home_message)
    ImageView homeMessage;
    @BindView(R.id.home_message_num)
    TextView homeMessageNum;
    /**
     * Both adapters take the label strings as their data, which is what getData returns in the
     * click handlers, and carry the matching HomeToolBean entries alongside; initAdapter creates
     * new ones on every showData call.
     */
    private HomeAdapter consoleAdapter;
    private HomeAdapter toolsAdapter;

    /**
     * Label list kept index-aligned with mToolList, so entry i in each describes the same grid
     * cell; both are rebuilt from scratch by initResourceData.
     */
    private List<String> names;
    private ArrayList<HomeToolBean> mToolList;
    /**
     * Latest payload; null until the first showData, which is why the invite and banner click
     * paths test it before use.
     */
    private HomeData homeData;
    /**
     * True until the first onResume, so that resume does not repeat the request already made in
     * requireInitUIAndData.
     */
    private boolean isInto = true;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // After the base class handles the tap on the error page, the home data is requested again
        // with the same flag as the first load.
        mPresenter.getData(true);
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        // The stock navigation bar is hidden; homeTitlebar takes its place and is pushed below the
        // status bar in requireInitUIAndData.
        navigationBar.setVisibility(View.GONE);
    }


    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        int top = ImmersionBar.getStatusBarHeight(this);//获取状态栏高度
        // The status-bar height is added to the title bar padding, the background height and the
        // header top margin so the content clears the bar; e.g. on a 3x screen with a 72px status
        // bar, 130dp becomes 390px and the background is 462px high.
        homeTitlebar.setPadding(0, top, 0, 0);
        homeBg.getLayoutParams().height = ScreenUtils.dp2px(130) + top;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) homeHeadLayout.getLayoutParams();
        params.setMargins(0, ScreenUtils.dp2px(55) + top, 0, 0);

        //适配数字
        Utils.setDin(homePurchaseSaleTotal, getActivity());
        Utils.setDin(homeOrderExamineTotal, getActivity());
        // Fades the title bar from transparent to opaque white over the first 130dp of scrolling,
        // so it only gets a background once the header image has scrolled under it.
        homeScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int animHeight = ScreenUtils.dp2px(130);
                float alpha;
                // Offsets of 7px or less count as unscrolled and keep the bar fully transparent;
                // from animHeight on it stays fully opaque.
                if (scrollY <= 7) {
                    alpha = 0;
                } else {
                    if (scrollY >= animHeight) {
                        alpha = 1;
                    } else {
                        // Linear ramp: with animHeight 390px, scrollY 195 gives alpha 0.5, which
                        // becomes (int)(0.5 * 255) = 127 in the colour below.
                        alpha = scrollY * 1f / animHeight;
                    }
                }
                homeTitlebar.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
            }
        });

        // First load; onResume skips its own first request through isInto so this is not sent
        // twice.
        mPresenter.getData(true);
    }

    /**
     * Needs homeData set first, because initResourceData reads its common tools; the console gets
     * the head of the parallel lists and the tools grid the rest.
     */
    private void initAdapter() {
        initResourceData();

        homeConsoleRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        if (SystemConfigStorage.getInstance().getShowPurchasingZone()) {
            // The slice length matches the fixed console labels at the head of names: warehouse
            // inventory, purchase, purchase order, procurement order and self pickup record, with
            // purchase present only when the purchasing zone is on, hence 5 or 4.
            consoleAdapter = new HomeAdapter(R.layout.item_home_console, new ArrayList<>(mToolList.subList(0, 5)));
            consoleAdapter.bindToRecyclerView(homeConsoleRecycler);
            consoleAdapter.setNewData(new ArrayList<>(names.subList(0, 5)));
        } else {
            consoleAdapter = new HomeAdapter(R.layout.item_home_console, new ArrayList<>(mToolList.subList(0, 4)));
            consoleAdapter.bindToRecyclerView(homeConsoleRecycler);
            consoleAdapter.setNewData(new ArrayList<>(names.subList(0, 4)));
        }
        // Cells are matched by label text, not position, so the console order can change without
        // breaking routing; a label with no branch here does nothing when tapped.
        consoleAdapter.setOnItemClickListener((adapter, view, position) -> {
            String type = consoleAdapter.getData().get(position);
            if (getString(R.string.procurement_order).equals(type)) {
                ARouter.getInstance().build("/sale/order_list").navigation();
            } else if (getString(R.string.purchase).equals(type)) {
                ARouter.getInstance().build("/purchase/list").navigation();
            } else if (getString(R.string.purchase_order).equals(type)) {
                //采购
                ARouter.getInstance().build("/purchase/order_list").navigation();
            } else if (getString(R.string.warehouse_inventory).equals(type)) {
                ARouter.getInstance().build("/pick_up/cart").navigation();
            } else if (getString(R.string.self_pickup_record).equals(type)) {
                ARouter.getInstance().build("/pick_up/order_list").navigation();
            }
        });

        homeToolsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        if (SystemConfigStorage.getInstance().getShowPurchasingZone()) {
            // Initial icons here are replaced by setTools in showData; the tools data is only
            // filled there too, according to the user level.
            toolsAdapter = new HomeAdapter(R.layout.item_home_tools, new ArrayList<>(mToolList.subList(5, mToolList.size())));
        } else {
            toolsAdapter = new HomeAdapter(R.layout.item_home_tools, new ArrayList<>(mToolList.subList(4, mToolList.size())));
        }
        toolsAdapter.bindToRecyclerView(homeToolsRecycler);
        // Fixed tools are matched by label; any other label falls through to the final branch,
        // which resolves a common tool's target from mToolList by position.
        toolsAdapter.setOnItemClickListener((adapter, view, position) -> {
            String type = toolsAdapter.getData().get(position);
            if (getString(R.string.financial_management).equals(type)) {
                //财务管理
                ARouter.getInstance().build("/finanacial/managenment").withInt("level", homeData.getCustomer_role_level()).navigation();
            } else if (getString(R.string.my_team).equals(type)) {
                //我的团队
                ARouter.getInstance().build("/team/team_list").navigation();
            } else if (getString(R.string.invite_friends).equals(type)) {
                //邀请好友
                if (homeData != null) {
                    // Only status "3" opens the frozen-account notice; any other or empty status
                    // opens the invite dialog with the QR code, nickname, avatar and invite code.
                    if (!TextUtils.isEmpty(homeData.getStatus()) && "3".equals(homeData.getStatus())) {
                        new ComDialog(getActivity(), getString(R.string.account_has_been_frozen), "", getString(R.string.determine), null).show();
                    } else {
                        InviteFriendDialog dialog = new InviteFriendDialog(getActivity(), homeData.getInvite_qr_code(),
                                homeData.getNick_name(), homeData.getHeadimgurl(), homeData.getInvite_code());
                        dialog.show();
                    }
                }
            } else if (getString(R.string.help_customer_service).equals(type)) {
                // Opens a customer-service chat using the base info from SobotManager, with the
                // default title mode and flow type "0".
                Information information = SobotManager.getBaseInfo();
                SobotApi.setChatTitleDisplayMode(getContext(), SobotChatTitleDisplayMode.Default, "");
                SobotApi.setFlowType(getContext(), "0");
                SobotApi.startSobotChat(getContext(), information);
            } else if (getString(R.string.rule_description).equals(type)) {
                //规则介绍
                startActivitryWithBundle(BridgeActivity.class, new String[][]{{"url", homeData.getShop_criterion()},
                        {"title", getString(R.string.rule_description)}});
            } else if (getString(R.string.purchase_order).equals(type)) {
                //采购
                ARouter.getInstance().build("/purchase/order_list").navigation();
            } else {
                //通用工具
                if (homeData.getCustomer_role_level() >= 4) {
                    // Level 4 and above see names from the console's end onward with nothing
                    // removed, so the console's item count is the offset; e.g. with the purchasing
                    // zone and two common tools, the first common tool sits at tools position 5
                    // and maps to mToolList index 5 + 5 = 10.
                    CommonUtil.goAnyWhere(getActivity(),
                            mToolList.get(position + consoleAdapter.getItemCount()).getTarget(),
                            mToolList.get(position + consoleAdapter.getItemCount()).getTarget_id());
                } else {
                    // Lower levels lose financial management from the tools grid, so every cell
                    // after it is one short of its list index; e.g. with the purchasing zone and
                    // two common tools, the first common tool sits at position 4 and maps to 4 + 5
                    // + 1 = 10.
                    CommonUtil.goAnyWhere(getActivity(),
                            mToolList.get(position + consoleAdapter.getItemCount() + 1).getTarget(),
                            mToolList.get(position + consoleAdapter.getItemCount() + 1).getTarget_id());
                }
            }
        });
    }

    /**
     * Rebuilds names and mToolList in lockstep, each label paired with the bean added at the same
     * step; e.g. with the purchasing zone and two common tools both lists have 13 entries, and 12
     * without the zone.
     */
    private void initResourceData() {
        names = new ArrayList<>();
        names.add(getString(R.string.warehouse_inventory));

        if (SystemConfigStorage.getInstance().getShowPurchasingZone()) {
            names.add(getString(R.string.purchase));
        }
        names.add(getString(R.string.purchase_order));
        names.add(getString(R.string.procurement_order));
        names.add(getString(R.string.self_pickup_record));
        names.add(getString(R.string.my_team));
        names.add(getString(R.string.financial_management));
        names.add(getString(R.string.invite_friends));
        names.add(getString(R.string.rule_description));
        names.add(getString(R.string.help_customer_service));
        // Server-defined common tools keep the server's order and land between help customer
        // service and the trailing purchase order entry.
        for (int i = 0; i < homeData.getCommon_tools().size(); i++) {
            names.add(homeData.getCommon_tools().get(i).getTitle());
        }
        // This second purchase order entry duplicates the console one; showData cuts it off for
        // level 4 and above and keeps it for lower levels, who do not see the console.
        names.add(getString(R.string.purchase_order));
        mToolList = new ArrayList<>();
        // Built-in entries carry a mipmap id and empty strings; common tools below carry 0 as the
        // id plus the server image, target and target id.
        mToolList.add(new HomeToolBean(R.mipmap.flower_home_stock, "", "", ""));
        if (SystemConfigStorage.getInstance().getShowPurchasingZone()) {
            mToolList.add(new HomeToolBean(R.mipmap.flower_home_purchase, "", "", ""));
        }
        mToolList.add(new HomeToolBean(R.mipmap.flower_home_purchase_order, "", "", ""));
        mToolList.add(new HomeToolBean(R.mipmap.flower_home_sale_order, "", "", ""));
        mToolList.add(new HomeToolBean(R.mipmap.flower_self_pick, "", "", ""));
        mToolList.add(new HomeToolBean(R.mipmap.flower_home_team, "", "", ""));
        mToolList.add(new HomeToolBean(R.mipmap.flower_home_finance, "", "", ""));
        mToolList.add(new HomeToolBean(R.mipmap.flower_home_invite_friend, "", "", ""));
        mToolList.add(new HomeToolBean(R.mipmap.flower_home_rule, "", "", ""));
        mToolList.add(new HomeToolBean(R.mipmap.flower_home_customer_service, "", "", ""));
        for (int i = 0; i < homeData.getCommon_tools().size(); i++) {
            mToolList.add(new HomeToolBean(0, homeData.getCommon_tools().get(i).getImage(),
                    homeData.getCommon_tools().get(i).getTarget(),
                    homeData.getCommon_tools().get(i).getTarget_id()));
        }
        mToolList.add(new HomeToolBean(R.mipmap.flower_home_purchase_order, "", "", ""));
    }

    @Override
    public void showData(HomeData data) {
        // Must be assigned before initAdapter, whose initResourceData reads the common tools from
        // it.
        homeData = data;
        // Each payload builds new lists and adapters, so a refresh replaces the previous grids
        // instead of adding to them.
        initAdapter();
        // The material center target and target id are stored in SPUtils under Config keys, and
        // the certification flag goes into a static Config field, so they outlive this payload.
        SPUtils.getInstance().put(Config.MATERIAL_TARGET, data.getMaterial_center_jump().getTarget());
        SPUtils.getInstance().put(Config.MATERIAL_TARGET_ID, data.getMaterial_center_jump().getTarget_id());
        Config.IS_CERTIFICATION = data.isIs_certification();
        //设置头像
        ViewTransformUtil.glideImageView(getActivity(), data.getHeadimgurl(), homeAvatar, new Transformation[]{new CropCircleWithBorderTransformation(0, getResources().getColor(R.color.transparent)), new CenterCrop()}, R.mipmap.flower_avatar_default);
        //背景
        ViewTransformUtil.glideImageView(getActivity(), data.getMember_background(), homeBg, new CenterCrop(), R.color.transparent);
        //等级图标
        ViewTransformUtil.glideImageView(getActivity(), data.getMember_icon(), homeIcon, new CenterCrop(), R.color.transparent);
        //用户昵称
        homeNickname.setText(data.getNick_name());

        if (!TextUtils.isEmpty(homeData.getNo_medal_notice())) {
            homeDesc.setText(data.getNo_medal_notice());
            homeDesc.setVisibility(View.VISIBLE);
        } else {
            homeDesc.setVisibility(View.GONE);
        }
        if (homeData.isShow_cart()) {
            homePurchase.setVisibility(View.VISIBLE);
        } else {
            homePurchase.setVisibility(View.GONE);
        }
        // Each banner shows only when its image URL is non-empty; its tap in onClick also needs a
        // non-empty jump URL, so a banner with an image but no link does nothing when tapped.
        if (!TextUtils.isEmpty(data.getGold_card_upgrade_zone_image())) {
            ViewTransformUtil.glideImageView(getActivity(), data.getGold_card_upgrade_zone_image(), homeUpgradeGoldCard, R.color.transparent);
            homeUpgradeGoldCard.setVisibility(View.VISIBLE);
        } else {
            homeUpgradeGoldCard.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getBlack_card_upgrade_zone_image())) {
            ViewTransformUtil.glideImageView(getActivity(), data.getBlack_card_upgrade_zone_image(), homeUpgradeBlackCard, R.color.transparent);
            homeUpgradeBlackCard.setVisibility(View.VISIBLE);
        } else {
            homeUpgradeBlackCard.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getUpgrade_agent_image())) {
            ViewTransformUtil.glideImageView(getActivity(), data.getUpgrade_agent_image(), homeBecomeAgent, R.color.transparent);
            homeBecomeAgent.setVisibility(View.VISIBLE);
        } else {
            homeBecomeAgent.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(data.getUpgrade_dealer_image())) {
            ViewTransformUtil.glideImageView(getActivity(), data.getUpgrade_dealer_image(), homeBecomeDealer, R.color.transparent);
            homeBecomeDealer.setVisibility(View.VISIBLE);
        } else {
            homeBecomeDealer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getPerformance_accumulative_image())) {
            ViewTransformUtil.glideImageView(getActivity(), data.getPerformance_accumulative_image(), homeAchievementTotal, R.color.transparent);
            homeAchievementTotal.setVisibility(View.VISIBLE);
        } else {
            homeAchievementTotal.setVisibility(View.GONE);
        }

        // Level 4 and above get today's income, the pending-order count, the order and console
        // sections, and a tools grid without the trailing purchase order entry.
        if (data.getCustomer_role_level() >= 4) {
            //销售
            homePurchaseSaleTotal.setText(new StringBuffer("¥ ").append(homeData.getToday_sale_income()).toString());
            //未审核订单
            if (homeData.getWait_deal_sale_order_num() > 0) {
                homeOrderExamineTotal.setBackground(getResources().getDrawable(R.drawable.bg_message_num));
                homeOrderExamineTotal.setTextColor(getResources().getColor(R.color.white));
            } else {
                homeOrderExamineTotal.setBackground(getResources().getDrawable(R.color.white));
                homeOrderExamineTotal.setTextColor(getResources().getColor(R.color.text_666));
            }
            homeOrderExamineTotal.setText(String.valueOf(homeData.getWait_deal_sale_order_num()));

            homeOrderLayout.setVisibility(View.VISIBLE);
            homeConsoleLayout.setVisibility(View.VISIBLE);
            if (SystemConfigStorage.getInstance().getShowPurchasingZone()) {
                // size() - 1 drops the trailing purchase order entry; e.g. with 13 entries the
                // tools grid shows indices 5 to 11, my team through the last common tool.
                toolsAdapter.setTools(new ArrayList<>(mToolList.subList(5, mToolList.size() - 1)));
                toolsAdapter.setNewData(new ArrayList<>(names.subList(5, names.size() - 1)));
            } else {
                toolsAdapter.setTools(new ArrayList<>(mToolList.subList(4, mToolList.size() - 1)));
                toolsAdapter.setNewData(new ArrayList<>(names.subList(4, names.size() - 1)));
            }
        } else {
            List<String> visibleNames;
            ArrayList<HomeToolBean> visibleTools;
            if (SystemConfigStorage.getInstance().getShowPurchasingZone()) {
                // These locals are fresh copies, so the removal below leaves the full field lists
                // intact for the click handlers.
                visibleTools = new ArrayList<>(this.mToolList.subList(5, this.mToolList.size()));
                visibleNames = new ArrayList<>(this.names.subList(5, this.names.size()));
            } else {
                visibleTools = new ArrayList<>(this.mToolList.subList(4, this.mToolList.size()));
                visibleNames = new ArrayList<>(this.names.subList(4, this.names.size()));
            }
            // Index 1 of either slice is financial management, so lower levels lose that tool
            // while keeping the trailing purchase order, which the +1 offset in the tools click
            // handler accounts for.
            visibleNames.remove(1);
            visibleTools.remove(1);
            toolsAdapter.setTools(visibleTools);
            toolsAdapter.setNewData(visibleNames);
            // Lower levels see neither the income and pending-order row nor the console grid.
            homeOrderLayout.setVisibility(View.GONE);
            homeConsoleLayout.setVisibility(View.GONE);
        }
        if (data.getNotice_num() > 0) {
            // Counts above 99 are capped, e.g. 150 shows "99+" and 42 shows "42"; zero or less
            // hides the badge.
            homeMessageNum.setText(data.getNotice_num() > 99 ? "99+" : String.valueOf(data.getNotice_num()));
            homeMessageNum.setVisibility(View.VISIBLE);
        } else {
            homeMessageNum.setVisibility(View.GONE);
        }
        // The root is shown here, after every view above has been bound from the payload.
        homeRoot.setVisibility(View.VISIBLE);
        // The role level is saved through UserDataManager as a string, e.g. 4 becomes "4".
        UserDataManager.getInstance().updateUserLevel(String.valueOf(data.getCustomer_role_level()));
    }

    /**
     * One handler serves the header, banner and shortcut clicks, dispatching on the view id; an id
     * with no case reaches default and does nothing.
     */
    @OnClick({R.id.home_message, R.id.home_message_num, R.id.home_become_dealer, R.id.home_become_agent, R.id.home_upgrade_gold_card, R.id.home_upgrade_black_card, R.id.home_achievement_total,
            R.id.home_order_examine_layout, R.id.home_purchase, R.id.home_purchase_sale_layout, 2131296727})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_purchase:
                //购物车
                ARouter.getInstance().build("/purchase/cart").navigation();
                break;
            case R.id.home_order_examine_layout:
                //待审核订单
                ARouter.getInstance().build("/sale/order_list").withInt("position", 2).navigation();
                break;
            case R.id.home_purchase_sale_layout:
                //收益
                ARouter.getInstance().build("/sale/income").navigation();
                break;
            case R.id.home_achievement_total:
                //跳转到业绩
                ARouter.getInstance().build("/achievement/index").navigation();
                break;
            case R.id.home_become_dealer:
                // All four upgrade links open the web bridge route with routeUrl; before the first
                // payload homeData is null and these taps do nothing.
                if (homeData != null && !TextUtils.isEmpty(homeData.getUpgrade_dealer_jump_url())) {
                    ARouter.getInstance().build("/web/BridgeActivity").withString("routeUrl", homeData.getUpgrade_dealer_jump_url()).navigation();
                }
                break;
            case R.id.home_become_agent:
                if (homeData != null && !TextUtils.isEmpty(homeData.getUpgrade_agent_jump_url())) {
                    ARouter.getInstance().build("/web/BridgeActivity").withString("routeUrl", homeData.getUpgrade_agent_jump_url()).navigation();
                }
                break;
            case R.id.home_upgrade_gold_card:
                if (homeData != null && !TextUtils.isEmpty(homeData.getGold_card_upgrade_zone_jump_url())) {
                    ARouter.getInstance().build("/web/BridgeActivity").withString("routeUrl", homeData.getGold_card_upgrade_zone_jump_url()).navigation();
                }
                break;
            case R.id.home_upgrade_black_card:
                if (homeData != null && !TextUtils.isEmpty(homeData.getBlack_card_upgrade_zone_jump_url())) {
                    ARouter.getInstance().build("/web/BridgeActivity").withString("routeUrl", homeData.getBlack_card_upgrade_zone_jump_url()).navigation();
                }
                break;
            case R.id.home_message:
            case R.id.home_message_num:
                //消息列表
                ARouter.getInstance().build("/dealer/message/index").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first reloads with false, so returning from a screen opened here
        // brings in fresh counts.
        if (!isInto) {
            //刷新页面
            mPresenter.getData(false);
        } else {
            isInto = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when a hide/show transaction reveals the fragment again; it checks for an app
        // update and then reloads the home data.
        if (!hidden) {
            //检测App版本
            VersionManager.getInstance().setActivity(getActivity()).checkVersionUpdate(false, false);
            //刷新页面
            mPresenter.getData(false);
        }
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_home;
    }

}
