/*
 * Shows one finance detail page, chosen by the int pageType read from routing. The page sets the
 * bar title and header text, adds one fragment into the content frame, and decides what the
 * header's cash button does. The public setters setTotal, setDesc and setTips let other code
 * update the header or store a tip that replaces opening the recharge screen. pageType must be set
 * before requireInitUIAndData and onClick run, since both switch on it. A successful return from
 * the recharge screen makes the purchase-money fragment reload.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselib.widget.navgation.IFCNavigationListener;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.common.config.Config;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.dialog.ComDialog;
import com.melnoria.app.businessmodule.homemodule.financial_management.fragment.DepositFragment;
import com.melnoria.app.businessmodule.homemodule.financial_management.fragment.PurchaseMoneyFragment;
import com.melnoria.app.businessmodule.homemodule.financial_management.fragment.RecommendRewardFragment;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/finanacial/detail")
public class FinanacialDetailsActivity extends FCBaseActivity {


    /**
     * Expected to hold one of the four page constants below. Any other value adds no fragment and
     * leaves the title, description and cash label as the layout defines them.
     */
    @Autowired(name = "page_type")
    int pageType;


    @BindView(R.id.finanacial_details_bar)
    FCNavigationBar finanacialDetailsBar;
    @BindView(R.id.finanacial_details_head)
    View finanacialDetailsHead;
    @BindView(R.id.finanacial_details_total)
    TextView finanacialDetailsTotal;
    @BindView(R.id.finanacial_details_desc)
    TextView finanacialDetailsDesc;
    @BindView(R.id.finanacial_details_cash)
    TextView finanacialDetailsCash;
    @BindView(R.id.finanacial_details_content)
    FrameLayout finanacialDetailsContent;

    /**
     * Message shown instead of opening the recharge screen on the purchase page. While null or
     * empty, the recharge screen opens. It is assigned only through setTips.
     */
    private String tips;


    /**
     * Page ids sent as "page_type". The income and purchase ids are also passed to
     * PurchaseMoneyFragment.newInstance so one fragment class serves both pages.
     */
    public static final int INCOME_BALANCE_FRAGMENT = 0;
    public static final int RECOMMEND_REWARD_FRAGMENT = 1;
    public static final int PURCHASE_MONEY_FRAGMENT = 2;
    public static final int DEPOSIT_FRAGMENT = 3;
    /**
     * Assigned only on the purchase page, so onActivityResult can ask it to reload. It stays null
     * on every other page.
     */
    private PurchaseMoneyFragment purchaseMoneyFragment;
    /**
     * Request code for the recharge screen, matched again in onActivityResult.
     */
    public static int REQUEST_CODE = 4;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_finanacial_details;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {

        // The base navigation bar is hidden because the layout's own finanacialDetailsBar is used
        // instead, drawn under a transparent status bar.
        navigationBar.setVisibility(View.GONE);

        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false)
                .transparentStatusBar() //透明状态栏
                .init();

    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Status bar height in pixels, added below as top padding so the bar and the total text
        // start under the status bar instead of behind it.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);

        finanacialDetailsBar.getmRootView().setPadding(0, statusBarHeight, 0, 0);
        finanacialDetailsBar.getmRootView().setBackgroundResource(R.color.transparent);
        finanacialDetailsBar.setLineHidden(true);
        finanacialDetailsBar.setGzgNavigationListener(new IFCNavigationListener() {
            @Override
            public void onNavigationClickListen(int index) {

                // Only index 0 closes the page; other indexes are ignored.
                if (index == 0) {
                    finish();
                }

            }
        });
        // The header grows by exactly the status bar height. For example, if dp2px(202) returns
        // 606 and the status bar is 72px, the height becomes 678.
        finanacialDetailsHead.getLayoutParams().height = ScreenUtils.dp2px(202) + statusBarHeight;

        finanacialDetailsTotal.setPadding(0, statusBarHeight, 0, 0);
        Utils.setDin(finanacialDetailsTotal,this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Each case sets the title, may change the header texts, and adds exactly one fragment.
        // The recommend-reward case keeps the layout's description and cash label, and the deposit
        // case hides the cash button.
        switch (pageType) {
            case INCOME_BALANCE_FRAGMENT:
                //收入余额
                finanacialDetailsBar.setTitle("收入余额");
                finanacialDetailsDesc.setText("收入余额(元)");
                // The income page reuses PurchaseMoneyFragment with the income id, but keeps no
                // reference to it, so it is never refreshed from onActivityResult.
                transaction.add(R.id.finanacial_details_content, PurchaseMoneyFragment.newInstance(INCOME_BALANCE_FRAGMENT));
                break;
            case RECOMMEND_REWARD_FRAGMENT:
                //推荐奖励
                finanacialDetailsBar.setTitle("推荐奖励");
                transaction.add(R.id.finanacial_details_content, RecommendRewardFragment.newInstance());
                break;
            case PURCHASE_MONEY_FRAGMENT:
                //采购款
                finanacialDetailsBar.setTitle("采购款");
                finanacialDetailsDesc.setText("采购款(元)");
                finanacialDetailsCash.setText("充值");

                purchaseMoneyFragment = PurchaseMoneyFragment.newInstance(PURCHASE_MONEY_FRAGMENT);
                transaction.add(R.id.finanacial_details_content, purchaseMoneyFragment);

                break;
            case DEPOSIT_FRAGMENT:
                //保证金
                finanacialDetailsBar.setTitle("保证金");
                finanacialDetailsDesc.setText("已存入保证金(元)");

                finanacialDetailsCash.setVisibility(View.GONE);

                transaction.add(R.id.finanacial_details_content, DepositFragment.newInstance());
                break;
        }

        // Committed once after the switch, so an unknown page id commits an empty transaction.
        transaction.commit();

    }

    @OnClick({R.id.finanacial_details_cash})
    void onClick(View view) {

        switch (view.getId()) {

            case R.id.finanacial_details_cash:

                // The same cash button means withdrawal on the income and recommend-reward pages,
                // and recharge on the purchase page.
                switch (pageType) {

                    case INCOME_BALANCE_FRAGMENT:
                    case RECOMMEND_REWARD_FRAGMENT:

                        // Withdrawal opens only when Config.IS_CERTIFICATION is true. The "source"
                        // extra is "4" for the income page and "3" for the recommend-reward page.
                        if (Config.IS_CERTIFICATION) {
                            ARouter.getInstance().build("/cash/index").withString("source", pageType == INCOME_BALANCE_FRAGMENT ? "4" : "3").navigation();
                        } else {
                            ComDialog dialog = new ComDialog(this, "您还未实名认证，请先实名认证", "", "去实名");
                            dialog.show();
                            dialog.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                                @Override
                                public void onBtnClick(Dialog dialog, int index) {
                                    dialog.dismiss();

                                    // Any button dismisses the dialog, but only index 1 opens the
                                    // real-name route.
                                    if (index == 1) {
                                        ARouter.getInstance().build("/setting/real_name_auth").navigation();
                                    }
                                }
                            });
                        }
                        break;
                    case PURCHASE_MONEY_FRAGMENT:

                        // The recharge screen is started for a result with REQUEST_CODE so
                        // onActivityResult can refresh the list. A non-empty tip shows a dialog
                        // instead and opens nothing.
                        if (TextUtils.isEmpty(tips)) {
                            ARouter.getInstance().build("/finanacial/purchase_recharge").navigation(this, REQUEST_CODE);
                        } else {
                            ComDialog dialog = new ComDialog(this, tips, "", "确定");
                            dialog.show();
                        }
                        break;
                    // The deposit page hides this button in requireInitUIAndData, so it has no
                    // action.
                    case DEPOSIT_FRAGMENT:
                        break;

                }

                break;
        }

    }


    public void setTotal(String total) {

        // The view field is null before binding and after unbind, so the call is skipped then. A
        // null or empty total also keeps the previous text.
        if (finanacialDetailsTotal != null && !TextUtils.isEmpty(total)) {
            finanacialDetailsTotal.setText(total);
        }

    }

    public void setDesc(String desc) {

        // Unlike setTotal, a null or empty desc is applied and clears the text.
        if (finanacialDetailsDesc != null) {
            finanacialDetailsDesc.setText(desc);
        }

    }

    public void setTips(String tips) {
        this.tips = tips;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return for REQUEST_CODE counts; a cancelled recharge changes nothing.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            // purchaseMoneyFragment is assigned only on the purchase page, so this check keeps the
            // reload call to the page where that field was set.
            if (pageType == PURCHASE_MONEY_FRAGMENT) {

                //重新刷新数据
                purchaseMoneyFragment.refreshData(false);
            }

        }

    }
}
