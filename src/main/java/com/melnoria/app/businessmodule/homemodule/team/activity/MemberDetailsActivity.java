/*
 * Shows one team member's profile, registration and last-login times, and one of two figure blocks
 * chosen by a flag in the fetched data: consumption figures with a transaction-records tab, or
 * performance figures with a stock entry. On start it asks the presenter for data using membersId,
 * and showData fills the views, keeps the record in mBean and builds the single-tab pager. Both
 * filter popups pick a period label from mList and read that period from mBean, so showData must
 * have run before they are used. Editing the note stores the text in memberNote before the
 * presenter call, and showResult shows it once the change succeeds. Several rows open other
 * routes, passing the same member id.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.team.beans.TransactionRecordsBean;
import com.melnoria.app.businessmodule.homemodule.team.contract.MemberDetailContract;
import com.melnoria.app.businessmodule.homemodule.team.contract.MemberDetailPresenter;
import com.melnoria.app.businessmodule.homemodule.team.dialog.ChangeNoteDialog;
import com.melnoria.app.businessmodule.homemodule.team.fragment.TeamTransactionRecordsFragment;
import com.melnoria.app.businessmodule.homemodule.team.popup.PopTool;
import com.melnoria.app.businessmodule.minemodule.index.view.RoundImageView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员详情
 */
@Route(path = "/team/member/detail")
public class MemberDetailsActivity extends FCBaseActivity<MemberDetailPresenter> implements OnTabSelectListener, MemberDetailContract.View {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_user_head_sculpture)
    RoundImageView ivUserHeadSculpture;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_note)
    TextView tvUserNote;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    @BindView(R.id.tv_login_time)
    TextView tvLoginTime;
    @BindView(R.id.tv_filter_consumption)
    TextView tvFilterConsumption;
    @BindView(R.id.ll_filter_consumption)
    LinearLayout llFilterConsumption;
    @BindView(R.id.tv_number_transaction_orders)
    TextView tvNumberTransactionOrders;
    @BindView(R.id.tv_transaction_amount)
    TextView tvTransactionAmount;
    @BindView(R.id.tv_filter_performance)
    TextView tvFilterPerformance;
    @BindView(R.id.ll_filter_performance)
    LinearLayout llFilterPerformance;
    @BindView(R.id.tv_number_retail_orders)
    TextView tvNumberRetailOrders;
    @BindView(R.id.tv_retail_revenue)
    TextView tvRetailRevenue;
    @BindView(R.id.tv_purchase_orders)
    TextView tvPurchaseOrders;
    @BindView(R.id.tv_procurement_sales_revenue)
    TextView tvProcurementSalesRevenue;
    @BindView(R.id.team_tabLayout)
    SlidingTabLayout teamTabLayout;
    @BindView(R.id.team_viewpager)
    ViewPager teamViewPager;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mFragmentLayout)
    FrameLayout mFragmentLayout;
    @BindView(R.id.layout_member_performance)
    LinearLayout layout_member_performance;

    @BindView(R.id.layout_his_performance)
    LinearLayout layoutHisPerformance;

    @BindView(R.id.ll_new_layout)
    LinearLayout llNewLayout;

    @BindView(R.id.btn_warehouse_inventory)
    RelativeLayout btnWarehouseInventory;

    /**
     * Set from the "members_id" route extra by the generated injector. It is null when the extra
     * is missing, and it is passed as is to every presenter call and route below.
     */
    @Autowired(name = "members_id")
    String membersId;

    /**
     * Pages for the pager. MyPagerAdapter takes its count and items from this list, and showData
     * adds one entry per title in tabs.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * Period labels shown by both filter popups. The confirm handlers compare the chosen label
     * against the same literal strings, so the text here decides which period's figures appear.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Page titles, indexed by position in getPageTitle. Its length must not be less than the size
     * of mFragments, or a title lookup goes out of bounds.
     */
    final String[] tabs = new String[]{"交易记录"};

    /**
     * Holds the last note submitted through the dialog. It reaches the view only when showResult
     * reports success.
     */
    private String memberNote;

    /**
     * The last record loaded. The filter handlers read the 7-day, 30-day and all-time figures from
     * it instead of making a new request.
     */
    private TransactionRecordsBean mBean;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_member_details;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        // The base navigation bar is hidden, and mToolbar from the layout serves as the header
        // instead.
        navigationBar.setVisibility(View.GONE);
        navigationBar.setLineHidden(true);
        // The status bar is made transparent with dark icons and without fitting system windows,
        // so the header can draw beneath it. The setTitleBar call in requireInitUIAndData then
        // sets mToolbar up against that status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(this, mToolbar);
        Utils.setDin(tvNumberTransactionOrders, this);
        Utils.setDin(tvTransactionAmount, this);
        Utils.setDin(tvNumberRetailOrders, this);
        Utils.setDin(tvRetailRevenue, this);
        Utils.setDin(tvPurchaseOrders, this);
        Utils.setDin(tvProcurementSalesRevenue, this);
        // Switches the toolbar between transparent and white as the header collapses; see
        // mOnOffsetChangedListener.
        appBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener);
        // The labels are filled once here, before any popup can be opened from a click.
        initList();
        // Initial request for this member. The same arguments are sent again when the error view
        // is tapped.
        mPresenter.getData(true, "2", membersId, 1);

    }

    @Override
    public void showData(TransactionRecordsBean bean) {
        // Stored first, because the filter popups later read every period from this field.
        mBean = bean;

        // A flag of exactly 1 shows the performance and stock layouts and hides the pager, the
        // fragment container and the member-performance block. Any other value shows those three
        // and hides the other two, so only one of the two groups is visible at a time.
        if (mBean.getShow_dealer_stock_btn() == 1){//是否显示库存按钮：1-显示
            teamViewPager.setVisibility(View.GONE);
            mFragmentLayout.setVisibility(View.GONE);
            layout_member_performance.setVisibility(View.GONE);

            layoutHisPerformance.setVisibility(View.VISIBLE);
            llNewLayout.setVisibility(View.VISIBLE);
        }else{
            teamViewPager.setVisibility(View.VISIBLE);
            mFragmentLayout.setVisibility(View.VISIBLE);
            layout_member_performance.setVisibility(View.VISIBLE);

            layoutHisPerformance.setVisibility(View.GONE);
            llNewLayout.setVisibility(View.GONE);
        }

        // Both images fall back to the same placeholder resource.
        GlideUtil.displayImage(mContext, mBean.getAvatar(), ivUserHeadSculpture, R.mipmap.flower_placeholder);

        GlideUtil.displayImage(mContext, mBean.getIcon(), ivLevel, R.mipmap.flower_placeholder);
        tvUserName.setText(mBean.getName());
        tvUserPhone.setText(mBean.getPhone());
        // The note is only set when non-empty. Otherwise the view keeps whatever text it already
        // has.
        if (!TextUtils.isEmpty(mBean.getNote_name())){//备注
            tvUserNote.setText(mBean.getNote_name());
        }
        tvRegisterTime.setText(mBean.getRegister_time());
        tvLoginTime.setText(mBean.getLast_login_time());

        // With tabs holding one title, the loop runs once: i = 0 gives a single fragment created
        // with membersId and "1". Each call builds a new adapter and appends to mFragments.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        teamViewPager.setAdapter(mAdapter);
        for (int i = 0; i < tabs.length; i++) {
            mFragments.add(TeamTransactionRecordsFragment.newInstance(membersId, String.valueOf(i + 1)));
        }
        // The tab layout receives the titles and the fragment list together with the pager. This
        // activity is registered as the selection listener, whose callbacks do nothing.
        teamTabLayout.setViewPager(teamViewPager, tabs, this, mFragments);
        teamTabLayout.setOnTabSelectListener(this);
        // The first figures shown are the last-7-days values, matching the first label in mList.
        // The null checks leave the views untouched when a block or period is absent from the
        // record.
        if (mBean.getShow_dealer_stock_btn() == 1){
            if (mBean.getGoals() != null && mBean.getGoals().getLast_7_days() != null) {
                tvNumberRetailOrders.setText(mBean.getGoals().getLast_7_days().getRetail_order_num());
                tvRetailRevenue.setText(getString(R.string.text_dollar_sign, mBean.getGoals().getLast_7_days().getRetail_order_amount()));
                tvPurchaseOrders.setText(mBean.getGoals().getLast_7_days().getPurchaseandsale_order_num());
                tvProcurementSalesRevenue.setText(getString(R.string.text_dollar_sign, mBean.getGoals().getLast_7_days().getPurchaseandsale_order_amount()));

            }
        }else{
            if (mBean.getConsumes() != null && mBean.getConsumes().getLast_7_days() != null){
                tvNumberTransactionOrders.setText(mBean.getConsumes().getLast_7_days().getC_order_num());
                tvTransactionAmount.setText(getString(R.string.text_dollar_sign, mBean.getConsumes().getLast_7_days().getC_order_amount()));
            }
        }




    }

    /**
     * The order sets the popup positions: 0 is 7 days, 1 is 30 days, 2 is all.
     */
    private void initList() {
        mList.add("近7天");
        mList.add("近30天");
        mList.add("全部");
    }

    /**
     * The note view changes only on success, while the server message is toasted in both cases.
     */
    @Override
    public void showResult(int finishedAction, boolean success, String message) {
        if (success) {
            tvUserNote.setText(memberNote);
        }
        showToast(message);
    }

    @Override
    public void failureData() {

    }

    @OnClick({R.id.btn_warehouse_inventory,R.id.iv_back, R.id.tv_user_note, R.id.tv_user_phone, R.id.ll_total_number_shipments, R.id.ll_total_inventory, R.id.ll_filter_consumption, R.id.ll_filter_performance,R.id.ll_purchase_record})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_user_note://更改备注
                // The listener dismisses the dialog only after a non-empty note is sent.
                ChangeNoteDialog changeNoteDialog = new ChangeNoteDialog(this, R.style.mall_Dialog);
                changeNoteDialog.setTypeData(getString(R.string.change_note), getString(R.string.input_note_hint));
                changeNoteDialog.setOnConfirmClickListener(new ChangeNoteDialog.onConfirmClickListener() {
                    @Override
                    public void onConfirmClickListener(String noteText) {
                        // Empty input is ignored and the dialog stays open. memberNote is set
                        // before the request so that showResult can display it when the change
                        // succeeds.
                        if (!TextUtils.isEmpty(noteText)) {
                            memberNote = noteText;
                            mPresenter.changMemberRemarks(membersId, noteText);
                            changeNoteDialog.dismiss();
                        }
                    }
                });
                changeNoteDialog.show();
                break;
            case R.id.tv_user_phone://复制手机号
                copyToClipboard(tvUserPhone.getText().toString());
                break;
            case R.id.ll_filter_consumption:
                // The popup is anchored to the consumption filter row and shares mList. The chosen
                // position is resolved back to its label before the period is picked.
                new PopTool(llFilterConsumption, tvFilterConsumption, mList, this).setOnConfirmClickListener(new PopTool.onConfirmClickListener() {
                    @Override
                    public void onConfirmClickListener(int position) {
                        // position indexes mList, and the branch is chosen by comparing label text.
                        // These strings must match initList exactly, or a choice silently changes
                        // nothing.
                        if (mList.get(position).equals("近7天")){
                            if (mBean.getConsumes() != null && mBean.getConsumes().getLast_7_days() != null){
                                tvNumberTransactionOrders.setText(mBean.getConsumes().getLast_7_days().getC_order_num());
                                tvTransactionAmount.setText(getString(R.string.text_dollar_sign, mBean.getConsumes().getLast_7_days().getC_order_amount()));
                            }
                        }else if (mList.get(position).equals("近30天")){
                            if (mBean.getConsumes() != null && mBean.getConsumes().getLast_30_days() != null){
                                tvNumberTransactionOrders.setText(mBean.getConsumes().getLast_30_days().getC_order_num());
                                tvTransactionAmount.setText(getString(R.string.text_dollar_sign, mBean.getConsumes().getLast_30_days().getC_order_amount()));
                            }
                        }else if (mList.get(position).equals("全部")){
                            if (mBean.getConsumes() != null && mBean.getConsumes().getAll() != null){
                                tvNumberTransactionOrders.setText(mBean.getConsumes().getAll().getC_order_num());
                                tvTransactionAmount.setText(getString(R.string.text_dollar_sign, mBean.getConsumes().getAll().getC_order_amount()));
                            }
                        }
                    }
                });
                break;
            case R.id.ll_filter_performance:
                // Works like the consumption filter but reads the goals block, and each choice
                // updates four figures instead of two.
                new PopTool(llFilterPerformance, tvFilterPerformance, mList, this).setOnConfirmClickListener(new PopTool.onConfirmClickListener() {
                    @Override
                    public void onConfirmClickListener(int position) {
                        if (mList.get(position).equals("近7天")){
                            if (mBean.getGoals() != null && mBean.getGoals().getLast_7_days() != null) {
                                tvNumberRetailOrders.setText(mBean.getGoals().getLast_7_days().getRetail_order_num());
                                tvRetailRevenue.setText(getString(R.string.text_dollar_sign, mBean.getGoals().getLast_7_days().getRetail_order_amount()));
                                tvPurchaseOrders.setText(mBean.getGoals().getLast_7_days().getPurchaseandsale_order_num());
                                tvProcurementSalesRevenue.setText(getString(R.string.text_dollar_sign, mBean.getGoals().getLast_7_days().getPurchaseandsale_order_amount()));

                            }

                        }else if (mList.get(position).equals("近30天")){

                            if (mBean.getGoals() != null && mBean.getGoals().getLast_30_days() != null) {
                                tvNumberRetailOrders.setText(mBean.getGoals().getLast_30_days().getRetail_order_num());
                                tvRetailRevenue.setText(getString(R.string.text_dollar_sign, mBean.getGoals().getLast_30_days().getRetail_order_amount()));
                                tvPurchaseOrders.setText(mBean.getGoals().getLast_30_days().getPurchaseandsale_order_num());
                                tvProcurementSalesRevenue.setText(getString(R.string.text_dollar_sign, mBean.getGoals().getLast_30_days().getPurchaseandsale_order_amount()));

                            }
                        }else if (mList.get(position).equals("全部")){
                            if (mBean.getGoals() != null && mBean.getGoals().getAll() != null) {
                                tvNumberRetailOrders.setText(mBean.getGoals().getAll().getRetail_order_num());
                                tvRetailRevenue.setText(getString(R.string.text_dollar_sign, mBean.getGoals().getAll().getRetail_order_amount()));
                                tvPurchaseOrders.setText(mBean.getGoals().getAll().getPurchaseandsale_order_num());
                                tvProcurementSalesRevenue.setText(getString(R.string.text_dollar_sign, mBean.getGoals().getAll().getPurchaseandsale_order_amount()));

                            }
                        }
                    }
                });
                break;
            // Shipments, total stock and purchase records all open the same route with this
            // member's id. Only the type differs: 0, 2 and 1 respectively.
            case R.id.ll_total_number_shipments://发货总数
                ARouter.getInstance()
                        .build("/team/purchase/record")
                        .withString("member_id",membersId)
                        .withInt("type",0)
                        .navigation();
                break;
            case R.id.ll_total_inventory://总库存
                ARouter.getInstance()
                        .build("/team/purchase/record")
                        .withString("member_id",membersId)
                        .withInt("type",2)
                        .navigation();
                break;
            case R.id.ll_purchase_record://购货记录
                ARouter.getInstance()
                        .build("/team/purchase/record")
                        .withString("member_id",membersId)
                        .withInt("type",1)
                        .navigation();
                break;
            case R.id.btn_warehouse_inventory:

                // Opens the warehouse inventory route with the member id only.
                ARouter.getInstance()
                        .build("/team/warehouse/inventory")
                        .withString("member_id",membersId)
                        .navigation();
                break;
            default:

                break;
        }
    }

    /**
     * Backed by the activity's mFragments and tabs, so the pager always reflects whatever showData
     * has put in them.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list, not from tabs.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }
    }

    /**
     * A verticalOffset of 0 means the header is fully expanded, so the toolbar stays transparent.
     * Any other value, such as -1 after a slight scroll, turns it white.
     */
    private AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (verticalOffset == 0) {//展开状态
                mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {//折叠状态
                mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    };

    /**
     * Uses the android.content ClipboardManager to store plain text. The success toast is shown
     * right after setText returns.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setText(text);
        showToast(getString(R.string.copy_succeed));
    }

    /**
     * Tab callbacks are required by OnTabSelectListener but do nothing here.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * The retry repeats the initial request with the same arguments, which leads back through
     * showData on success.
     */
    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        mPresenter.getData(true, "2", membersId, 1);
    }
}
