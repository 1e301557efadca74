/*
 * Shows an order-settlement screen with the product list, an address, wallet and online payment
 * choices, and totals, then places the order and starts an Alipay or WeChat payment. The order
 * arrives either ready-made through the "confirm_order_data" extra or from the presenter's
 * confirm_order call, and the presenter's success and failure callbacks drive every later change
 * on screen. Toggling a wallet or online payment calls refreshOrder so the server reprices the
 * order. refresh_order_success then works out paymentId again from the checkboxes. Submitting runs
 * showNoticeDialog, then generateOrder, an optional pay-password check, and createOrder, and the
 * payment result comes back through mHandler (Alipay) or the "pay_result" RxBus event, ending in
 * payOrderSuccess or payOrderFailure. An isLading of "1" switches to a pick-up mode with its own
 * address choice, note box and freight payment.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.order.CreateOrderData;
import com.dralabex.baselibrary.bean.order.PayResult;
import com.dralabex.baselibrary.bean.pay.PayParam;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.melnoria.app.R;
import com.melnoria.app.base.ConfirmDialog;
import com.melnoria.app.businessmodule.commonmodule.widget.PickUpPaymentDialog;
import com.melnoria.app.businessmodule.homemodule.purchase.adapter.ConfirmProductAdapter;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmPaymentsBean;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayPasswordStatusBean;
import com.melnoria.app.businessmodule.homemodule.purchase.contract.ConfirmOrderContract;
import com.melnoria.app.businessmodule.homemodule.purchase.contract.ConfirmOrderPresenter;
import com.melnoria.app.businessmodule.minemodule.address.ChangeAddressActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/order/confirm")
public class ConfirmOrderActivity extends FCBaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.View {

    @BindView(R.id.confirm_product_recycler)
    RecyclerView confirmProductRecycler;
    @BindView(R.id.confirm_product_num)
    TextView confirmProductNum;
    @BindView(R.id.confirm_product_total)
    TextView confirmProductTotal;
    @BindView(R.id.confirm_product_total_money)
    TextView confirmProductTotalMoney;
    @BindView(R.id.confirm_product_total_islading)
    TextView confirmProductTotalIslading;
    @BindView(R.id.confirm_address_icon)
    ImageView confirmAddressIcon;
    @BindView(R.id.confirm_address_name)
    TextView confirmAddressName;
    @BindView(R.id.confirm_address_desc)
    TextView confirmAddressDesc;
    @BindView(R.id.confirm_address_arrow)
    ImageView confirmAddressArrow;
    @BindView(R.id.confirm_address_layout)
    ConstraintLayout confirmAddressLayout;
    @BindView(R.id.confirm_total_price)
    TextView confirmTotalPrice;
    @BindView(R.id.confirm_pay_price)
    TextView confirmPayPrice;
    @BindView(R.id.confirm_other_price_layout)
    View confirmOtherPriceLayout;
    @BindView(R.id.confirm_payment_layout)
    View confirmPaymentLayout;
    @BindView(R.id.confirm_pay_title)
    TextView confirmPayTitle;
    @BindView(R.id.confirm_pay_wechat_name)
    TextView confirmPayWechatName;
    @BindView(R.id.confirm_pay_ali_name)
    TextView confirmPayAliName;
    @BindView(R.id.confirm_pay_ali_layout)
    ConstraintLayout confirmPayAliLayout;
    @BindView(R.id.confirm_pay_ali_unselected)
    ImageView confirmPayAliUnselected;
    @BindView(R.id.confirm_pay_wechat_layout)
    ConstraintLayout confirmPayWechatLayout;
    @BindView(R.id.confirm_pay_wechat_unselected)
    ImageView confirmPayWechatUnselected;
    @BindView(R.id.confirm_submit)
    TextView confirmSubmit;
    @BindView(R.id.confirm_pay_purchase_layout)
    RelativeLayout confirmPayPurchaseLayout;
    @BindView(R.id.confirm_pay_procurement_layout)
    RelativeLayout confirmPayProcurementLayout;
    @BindView(R.id.confirm_pay_retail_layout)
    RelativeLayout confirmPayRetailLayout;
    @BindView(R.id.confirm_pay_purchase_logo)
    ImageView confirmPayPurchaseLogo;
    @BindView(R.id.confirm_pay_procurement_logo)
    ImageView confirmPayProcurementLogo;
    @BindView(R.id.confirm_pay_retail_logo)
    ImageView confirmPayRetailLogo;
    @BindView(R.id.confirm_pay_purchase_name)
    TextView confirmPayPurchaseName;
    @BindView(R.id.confirm_pay_procurement_name)
    TextView confirmPayProcurementName;
    @BindView(R.id.confirm_pay_retail_name)
    TextView confirmPayRetailName;
    @BindView(R.id.confirm_pay_purchase_desc)
    TextView confirmPayPurchaseDesc;
    @BindView(R.id.confirm_pay_procurement_desc)
    TextView confirmPayProcurementDesc;
    @BindView(R.id.confirm_pay_retail_desc)
    TextView confirmPayRetailDesc;
    /**
     * Each "unselected" image is an overlay that is visible while its row cannot be chosen and
     * INVISIBLE while it can.
     */
    @BindView(R.id.confirm_pay_purchase_unselected)
    ImageView confirmPayPurchaseUnselected;
    @BindView(R.id.confirm_pay_procurement_unselected)
    ImageView confirmPayProcurementUnselected;
    @BindView(R.id.confirm_pay_retail_unselected)
    ImageView confirmPayRetailUnselected;
    /**
     * These checkboxes hold the selection state. onClick toggles them when their row is tapped,
     * and generateOrder and refresh_order_success read them.
     */
    @BindView(R.id.confirm_pay_purchase_selected)
    CheckBox confirmPayPurchaseSelected;
    @BindView(R.id.confirm_pay_procurement_selected)
    CheckBox confirmPayProcurementSelected;
    @BindView(R.id.confirm_pay_retail_selected)
    CheckBox confirmPayRetailSelected;
    @BindView(R.id.confirm_pay_ali_selected)
    CheckBox confirmPayAliSelected;
    @BindView(R.id.confirm_pay_wechat_selected)
    CheckBox confirmPayWechatSelected;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.ll_wallet_pay)
    LinearLayout llWalletPay;
    @BindView(R.id.ll_online_payment)
    LinearLayout llOnlinePayment;
    @BindView(R.id.ll_pick_up_freight)
    LinearLayout llPickUpFreight;
    @BindView(R.id.confirm_scroll)
    NestedScrollView confirmScroll;
    /**
     * These rows show the server's per-wallet tip text, which refresh_order_success fills in or
     * hides.
     */
    @BindView(R.id.confirm_pay_procurement_remaining_amount)
    TextView confirmPayProcurementRemainingAmount;
    @BindView(R.id.confirm_pay_purchase_remaining_amount)
    TextView confirmPayPurchaseRemainingAmount;
    @BindView(R.id.confirm_pay_retail_remaining_amount)
    TextView confirmPayRetailRemainingAmount;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.confirm_pay_wechat_logo)
    ImageView confirmPayWechatLogo;
    @BindView(R.id.confirm_pay_ali_logo)
    ImageView confirmPayAliLogo;
    @BindView(R.id.confirm_vip_total_money)
    TextView confirmVipTotalMoney;

    /**
     * Passed unchanged to every confirm, refresh and create request.
     */
    @Autowired(name = "buy_product")
    String buyProduct;
    @Autowired(name = "buy_type")
    String buyType;
    /**
     * Only "1" selects pick-up mode. Any other value, including null, is handled as a normal
     * purchase, because every check is "1".equals(isLading).
     */
    @Autowired(name = "is_lading")
    String isLading;
    /**
     * confirm_order_success replaces this. refresh_order_success only swaps in the new price, and
     * createOrder reads the wallet amounts from that price.
     */
    @Autowired(name = "confirm_order_data")
    ConfirmOrderData data;
    @Autowired(name = "special_cart_type")
    String specialCartType;

    /**
     * Built in requireInitUIAndData with mode 1 in pick-up mode and 0 otherwise. Its list is the
     * first order's products.
     */
    private ConfirmProductAdapter productAdapter;
    /**
     * onActivityResult compares this with the resultCode: a result of 1 places the order through
     * createOrder.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * The what-value of the message that the Alipay worker thread posts to mHandler with the SDK
     * result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Used to check that WeChat is installed before paying and to send the WeChat pay request.
     */
    private IWXAPI iwxapi;
    /**
     * 配送费
     */
    private String freightPrice;
    /**
     * payResult is registered in requireInitUIAndData and must be unregistered in onDestroy with
     * the same key.
     */
    private RxBus rxBus;
    private Observable<Object> payResult;
    /**
     * 已选中的钱包支付类型
     */
    private List<String> mSelectList = new ArrayList<>();
    /**
     * These three keys are the entries that mSelectList can hold. listToString joins them into the
     * walletPayment argument of refreshOrder.
     */
    private String purchaseMoney = "use_bupiao";
    private String procurementIncome = "use_dealer_balance";
    private String retailIncome = "use_distribution_balance";
    /**
     * Taken from the latest confirm or refresh response. When it is empty, showNoticeDialog skips
     * the dialog and goes straight to generateOrder.
     */
    private String paymentNotice;
    /**
     * 支付方式，0为未选择或无需支付
     */
    private String paymentId = "0";

    /**
     * Stays empty until a pick-up address is loaded or chosen. While it is empty, submitting in
     * pick-up mode is refused.
     */
    private String addressId = "";
    /**
     * The character cap that onInputBoxMonitoring enforces on etNote.
     */
    private int noteMaxLength = 70;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.order_settlement));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Created with a null app id. The real id from the server's pay parameters is registered
        // in create_order_success just before paying.
        iwxapi = WXAPIFactory.createWXAPI(mContext, null);
        Utils.setDin(confirmProductTotalMoney, this);
        Utils.setDin(confirmVipTotalMoney, this);
        Utils.setDin(confirmTotalPrice, this);
        Utils.setDin(confirmPayPrice, this);
        confirmProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new ConfirmProductAdapter("1".equals(isLading) ? 1 : 0);
        productAdapter.bindToRecyclerView(confirmProductRecycler);
        // Extra data is shown straight away. Without it the presenter fetches the order and calls
        // back confirm_order_success, or confirm_order_failed if the fetch fails.
        if (data != null) {
            confirm_order_success(data);
        } else {
            mPresenter.confirm_order(buyProduct, buyType, specialCartType, isLading);
        }

        rxBus = RxBus.$();
        // WeChat results arrive here as "pay_success" or "pay_failed" and end the flow the same
        // way as the Alipay handler. Any other string is ignored.
        payResult = rxBus.register("pay_result");
        rxBus.OnEvent(payResult, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                switch ((String) o) {
                    case "pay_success":
                        payOrderSuccess();
                        break;
                    case "pay_failed":
                        payOrderFailure();
                        break;
                    default:
                        break;
                }
            }
        });

        // Pick-up mode hides the price breakdown and the whole online payment section and shows
        // the freight row. It also relabels the submit button, and it attaches the note-length
        // watcher only in this mode.
        if ("1".equals(isLading)) {
            onInputBoxMonitoring();
            //自提
            confirmOtherPriceLayout.setVisibility(View.GONE);
            confirmProductTotal.setVisibility(View.GONE);
            confirmProductTotalIslading.setVisibility(View.VISIBLE);
            confirmPayTitle.setVisibility(View.GONE);
            confirmPayPrice.setVisibility(View.GONE);
            confirmSubmit.setText(getString(R.string.apply_for_withdrawal));
            confirmPaymentLayout.setVisibility(View.GONE);
            llPickUpFreight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes this subscriber before the activity is torn down, so later pay results are not
        // delivered to a finished screen.
        rxBus.unregister("pay_result", payResult);
        super.onDestroy();
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retrying after an error page sends the same confirm_order request that was made at
        // start-up.
        mPresenter.confirm_order(buyProduct, buyType, specialCartType, isLading);
    }

    /**
     * Renders a full order: the warehouse or pick-up address, which wallet rows are shown and
     * selectable, which online payments exist, the products and the totals. It also stores data,
     * freightPrice and paymentNotice for the submit flow.
     */
    @Override
    public void confirm_order_success(final ConfirmOrderData data) {
        this.data = data;
        //配送费
        freightPrice = data.getPrice().getDealer_freight_price();
        paymentNotice = data.getPayment_notice();
        //仓库地址
        if (data.getYc_address() != null) {
            confirmAddressName.setText(data.getYc_address().getTitle());
            if (!TextUtils.isEmpty(data.getYc_address().getSub_title())) {
                confirmAddressDesc.setText(data.getYc_address().getSub_title());
                confirmAddressDesc.setVisibility(View.VISIBLE);
            } else {
                confirmAddressDesc.setVisibility(View.GONE);
            }
            ViewTransformUtil.glideImageView(mContext, data.getYc_address().getIcon(), confirmAddressIcon, new CenterCrop(), R.mipmap.flower_home_stock);
            confirmAddressLayout.setVisibility(View.VISIBLE);
        }
        //自提地址
        if ("1".equals(isLading)) {
            // addressId is set only when the server returns a non-empty address_id. Otherwise the
            // row stays visible with the icon and arrow, but submitting is blocked until an
            // address is chosen.
            if (data.getAddress() != null && !TextUtils.isEmpty(data.getAddress().getAddress_id())) {
                addressId = data.getAddress().getAddress_id();
                confirmAddressName.setText(new StringBuffer(data.getAddress().getFull_name()).append("  ").append(data.getAddress().getMobile()).toString());
                confirmAddressDesc.setText(new StringBuffer(data.getAddress().getProvince()).append(data.getAddress().getCity()).append(data.getAddress().getArea()).append(data.getAddress().getAddress()));
            }
            confirmAddressDesc.setVisibility(View.VISIBLE);
            confirmAddressIcon.setImageResource(R.mipmap.flower_address_icon);
            confirmAddressLayout.setVisibility(View.VISIBLE);
            confirmAddressArrow.setVisibility(View.VISIBLE);
        }

        //任意一种钱包都不显示时，钱包支付隐藏
        if (data.isDisplay_bupiao() || data.isDisplay_dealer_balance() || data.isDisplay_distribution_balance()) {
            // The wallet section is shown only if at least one of the three wallets is flagged for
            // display. Each shown wallet is then enabled or greyed out on its own.
            llWalletPay.setVisibility(View.VISIBLE);//钱包支付
            if (data.isDisplay_bupiao()) {
                //采购额度
                if (data.getCustomer_account() != null) {
                    confirmPayPurchaseDesc.setText(getString(R.string.available_balance, data.getCustomer_account().getBupiao()));
                    confirmPayPurchaseDesc.setVisibility(View.VISIBLE);
                } else {
                    confirmPayPurchaseDesc.setVisibility(View.GONE);
                }
                confirmPayPurchaseLayout.setVisibility(View.VISIBLE);
                //补票余额不为0时可以选择
                boolean isSelect = data.getCustomer_account() != null && !TextUtils.isEmpty(data.getCustomer_account().getBupiao()) && Double.parseDouble(data.getCustomer_account().getBupiao()) > 0;
                confirmPayPurchaseLayout.setEnabled(isSelect);
                confirmPayPurchaseDesc.setTextColor(isSelect ? Color.parseColor("#E76234") : Color.parseColor("#CCCCCC"));
                confirmPayPurchaseName.setTextColor(isSelect ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
                confirmPayPurchaseLayout.setBackgroundColor(isSelect ? Color.parseColor("#FFFFFF") : Color.parseColor("#05CCCCCC"));
                confirmPayPurchaseLogo.setImageResource(isSelect ? R.mipmap.flower_finanacial_purchase : R.mipmap.flower_finanacial_purchase_gray);
                confirmPayPurchaseUnselected.setVisibility(isSelect ? View.INVISIBLE : View.VISIBLE);
            } else {
                confirmPayPurchaseLayout.setVisibility(View.GONE);
            }

            if (data.isDisplay_dealer_balance()) {
                //采购收益
                if (data.getCustomer_account() != null) {
                    confirmPayProcurementDesc.setText(getString(R.string.available_balance, data.getCustomer_account().getDealer_income_balance()));
                }
                confirmPayProcurementLayout.setVisibility(View.VISIBLE);
                //采购额度不为0时可以选择
                boolean isSelect = data.getCustomer_account() != null && !TextUtils.isEmpty(data.getCustomer_account().getDealer_income_balance()) && Double.parseDouble(data.getCustomer_account().getDealer_income_balance()) > 0;
                confirmPayProcurementLayout.setEnabled(isSelect);
                confirmPayProcurementDesc.setTextColor(isSelect ? Color.parseColor("#E76234") : Color.parseColor("#CCCCCC"));
                confirmPayProcurementName.setTextColor(isSelect ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
                confirmPayProcurementLayout.setBackgroundColor(isSelect ? Color.parseColor("#FFFFFF") : Color.parseColor("#05CCCCCC"));
                confirmPayProcurementLogo.setImageResource(isSelect ? R.mipmap.flower_finanacial_income : R.mipmap.flower_finanacial_income_gray);
                confirmPayProcurementUnselected.setVisibility(isSelect ? View.INVISIBLE : View.VISIBLE);
            } else {
                confirmPayProcurementLayout.setVisibility(View.GONE);
            }
            if (data.isDisplay_distribution_balance()) {
                //分销收益
                if (data.getCustomer_account() != null) {
                    confirmPayRetailDesc.setText(getString(R.string.available_balance, data.getCustomer_account().getDistribution_income_balance()));
                }
                confirmPayRetailLayout.setVisibility(View.VISIBLE);
                //分销额度不为0时可以选择
                boolean isSelect = data.getCustomer_account() != null && !TextUtils.isEmpty(data.getCustomer_account().getDistribution_income_balance()) && Double.parseDouble(data.getCustomer_account().getDistribution_income_balance()) > 0;
                confirmPayRetailLayout.setEnabled(isSelect);
                confirmPayRetailDesc.setTextColor(isSelect ? Color.parseColor("#E76234") : Color.parseColor("#CCCCCC"));
                confirmPayRetailName.setTextColor(isSelect ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
                confirmPayRetailLayout.setBackgroundColor(isSelect ? Color.parseColor("#FFFFFF") : Color.parseColor("#05CCCCCC"));
                confirmPayRetailLogo.setImageResource(isSelect ? R.mipmap.flower_finanacial_income : R.mipmap.flower_finanacial_income_gray);
                confirmPayRetailUnselected.setVisibility(isSelect ? View.INVISIBLE : View.VISIBLE);
            } else {
                confirmPayRetailLayout.setVisibility(View.GONE);
            }
        } else {
            llWalletPay.setVisibility(View.GONE);
        }

        // Both online rows start hidden. Only payment ids "1" (the Alipay row) and "2" (the WeChat
        // row) in the server list make a row visible; other ids are skipped.
        confirmPayWechatLayout.setVisibility(View.GONE);
        confirmPayAliLayout.setVisibility(View.GONE);
        //在线支付
        if (data.getPayments() != null && data.getPayments().size() > 0) {
            llOnlinePayment.setVisibility(View.VISIBLE);
            for (ConfirmPaymentsBean paymentsBean : data.getPayments()) {
                if ("1".equals(paymentsBean.getPaymentId())) {
                    ViewTransformUtil.glideImageView(this, paymentsBean.getLogo(), confirmPayAliLogo, new CenterCrop(), R.mipmap.flower_payment_ali);
                    confirmPayAliName.setText(paymentsBean.getName());
                    confirmPayAliLayout.setVisibility(View.VISIBLE);
                }
                if ("2".equals(paymentsBean.getPaymentId())) {
                    ViewTransformUtil.glideImageView(this, paymentsBean.getLogo(), confirmPayWechatLogo, new CenterCrop(), R.mipmap.flower_payment_wechat);
                    confirmPayWechatName.setText(paymentsBean.getName());
                    confirmPayWechatLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            llOnlinePayment.setVisibility(View.GONE);
        }

        // Only the first order is shown, so getOrders() must hold at least one entry.
        productAdapter.setNewData(data.getOrders().get(0).getProducts());
        confirmProductTotalMoney.setText(getString(R.string.dollar_sign, data.getPrice().getDaily_products_price_total()));
        confirmVipTotalMoney.setText(getString(R.string.negative_dollar_sign, data.getPrice().getDiscount_total()));
        confirmProductNum.setText(getString(R.string.total_number_products, data.getOrders().get(0).getNum()));
        confirmTotalPrice.setText(getString(R.string.dollar_sign, data.getPrice().getPay_price()));
        tvFreight.setText(getString(R.string.dollar_sign, data.getPrice().getDealer_freight_price()));
        confirmProductTotalIslading.setText(getString(R.string.total_number_products, data.getOrders().get(0).getNum()));
        confirmProductTotal.setText(getString(R.string.total_number_products, data.getOrders().get(0).getNum()));
        confirmPayPrice.setText(getString(R.string.dollar_sign, data.getPrice().getPay_price()));
    }

    /**
     * Callback of the pay-password check that generateOrder starts. "1" means a password is set,
     * so the order is placed. Otherwise the user is sent to the account security page with their
     * mobile number and no order is created.
     */
    @Override
    public void payPasswordStatusSucceed(PayPasswordStatusBean result) {
        if ("1".equals(result.getIs_set_pay_pwd())) {
            createOrder();
        } else {
            showToast(getString(R.string.set_pay_password_first));
            ARouter.getInstance().build("/account/security").withString("mobile", UserDataManager.getInstance().getMobile()).navigation();
        }
    }

    @Override
    public void payPasswordStatusFailed(String message) {
        showToast(message);
    }

    /**
     * Linear scan that returns true if any entry in mSelectList equals type.
     */
    private boolean isExistType(String type) {
        boolean isExitType = false;
        for (int i = 0; i < mSelectList.size(); i++) {
            if (mSelectList.get(i).equals(type)) {
                isExitType = true;
            }
        }
        return isExitType;
    }

    /**
     * One handler for the address row, both online payment rows, the three wallet rows and submit.
     * Every selection change ends in refreshOrder, so prices are always recomputed by the server
     * and never locally.
     */
    @OnClick({R.id.confirm_address_layout, R.id.confirm_pay_wechat_layout, R.id.confirm_pay_ali_layout, R.id.confirm_submit, R.id.confirm_pay_purchase_layout, R.id.confirm_pay_procurement_layout, R.id.confirm_pay_retail_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_address_layout:
                //跳转地址更换
                if ("1".equals(isLading)) {
                    // The address can only be changed in pick-up mode. The current addressId is
                    // passed along, and the chosen address comes back in onActivityResult with
                    // result code 103.
                    startActivitryForResult(ChangeAddressActivity.class, new String[][]{{"address_id", addressId}});
                }

                break;
            case R.id.confirm_pay_wechat_layout:
                // WeChat and Alipay are mutually exclusive. Checking one sets paymentId to "2" or
                // "1" and unchecks the other, and unchecking sets paymentId to "0". The reprice
                // then keeps the current wallets.
                confirmPayWechatSelected.setChecked(!confirmPayWechatSelected.isChecked());
                paymentId = confirmPayWechatSelected.isChecked() ? "2" : "0";
                confirmPayAliSelected.setChecked(false);
                refreshOrder(listToString(mSelectList));
                break;
            case R.id.confirm_pay_ali_layout:
                confirmPayAliSelected.setChecked(!confirmPayAliSelected.isChecked());
                paymentId = confirmPayAliSelected.isChecked() ? "1" : "0";
                confirmPayWechatSelected.setChecked(false);
                refreshOrder(listToString(mSelectList));
                break;
            case R.id.confirm_submit:
                // In pick-up mode an address must be chosen before anything else happens.
                if ("1".equals(isLading) && TextUtils.isEmpty(addressId)) {
                    showToast(getString(R.string.please_select_delivery_address));
                    return;
                }
                // In pick-up mode with freight above 0, for example "5.00", the payment notice is
                // shown, then a dialog to choose how to pay the freight. A freight of "0" falls
                // through to the purchase path below.
                if ("1".equals(isLading) && Double.valueOf(freightPrice) > 0) {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(mContext, data.getPayment_notice(), getString(R.string.cancel), getString(R.string.determine));
                    confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                        @Override
                        public void cancel() {
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void confirm() {
                            confirmDialog.dismiss();
                            // The dialog is given the online payment list and pay_price as the
                            // amount.
                            PickUpPaymentDialog pickUpPaymentDialog = new PickUpPaymentDialog(getActivity(), data.getPayments(), data.getPrice().getPay_price());
                            pickUpPaymentDialog.setOnPayListener(new PickUpPaymentDialog.OnPayListener() {
                                @Override
                                public void wxPrePay(String payId) {
                                    // Choosing WeChat requires the app to be installed. The order
                                    // is then created directly, with no notice dialog and no
                                    // pay-password check.
                                    if (iwxapi.isWXAppInstalled()) {
                                        paymentId = "2";
                                        createOrder();
                                    } else {
                                        showToast("检测到当前设备没有安装微信");
                                    }
                                }

                                @Override
                                public void zfbPrePay(String payId) {
                                    Uri uri = Uri.parse("alipays://platformapi/startApp");
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    if (intent.resolveActivity(BaseApplication.context.getPackageManager()) != null) {
                                        paymentId = "1";
                                        createOrder();
                                    } else {
                                        showToast("检测到当前设备没有安装支付宝");
                                    }
                                }
                            });
                            pickUpPaymentDialog.show();
                        }
                    });
                    confirmDialog.show();
                    return;
                }
                // Purchase path: when pay_price is above 0, a payment method must be chosen and
                // its app installed before the notice dialog opens. When pay_price is 0, for
                // example fully covered by wallets, the notice dialog opens directly with no
                // method needed.
                Log.d("MainActivity", "采购");
                //采购
                if (Double.valueOf(data.getPrice().getPay_price()) > 0) {
                    //待付款
                    if ("0".equals(paymentId)) {
                        showToast(getString(R.string.please_select_payment_method));
                    } else if ("1".equals(paymentId)) {
                        Uri uri = Uri.parse("alipays://platformapi/startApp");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (intent.resolveActivity(BaseApplication.context.getPackageManager()) != null) {
                            showNoticeDialog();
                        } else {
                            showToast(getString(R.string.alipay_is_not_installed));
                        }
                    } else if ("2".equals(paymentId)) {
                        if (iwxapi.isWXAppInstalled()) {
                            showNoticeDialog();
                        } else {
                            showToast(getString(R.string.wechat_is_not_installed));
                        }
                    }
                } else {
                    //无需付款 不需要选择支付方式
                    showNoticeDialog();
                }

                break;
            case R.id.confirm_pay_purchase_layout:
                // Flips the checkbox, then updates mSelectList for this wallet, hiding its tip row
                // when the wallet is removed. The server then reprices with the joined list; for
                // example, [use_bupiao, use_dealer_balance] is sent as
                // "use_bupiao,use_dealer_balance".
                confirmPayPurchaseSelected.setChecked(!confirmPayPurchaseSelected.isChecked());
                if (mSelectList.size() > 0) {
                    if (!isExistType(purchaseMoney)) {
                        mSelectList.add(purchaseMoney);
                    } else {
                        if (confirmPayPurchaseSelected.isChecked()) {
                            mSelectList.add(purchaseMoney);
                        } else {
                            for (int i = 0; i < mSelectList.size(); i++) {
                                if (mSelectList.get(i).equals(purchaseMoney)) {
                                    confirmPayPurchaseRemainingAmount.setVisibility(View.GONE);
                                    mSelectList.remove(i);
                                }
                            }
                        }
                    }
                } else {
                    mSelectList.add(purchaseMoney);
                }
                refreshOrder(listToString(mSelectList));
                break;
            case R.id.confirm_pay_procurement_layout:
                // Same toggle and reprice as the wallet above, using the procurementIncome key.
                confirmPayProcurementSelected.setChecked(!confirmPayProcurementSelected.isChecked());
                if (mSelectList.size() > 0) {
                    if (!isExistType(procurementIncome)) {
                        mSelectList.add(procurementIncome);
                    } else {
                        if (confirmPayProcurementSelected.isChecked()) {
                            mSelectList.add(procurementIncome);
                        } else {
                            for (int i = 0; i < mSelectList.size(); i++) {
                                if (mSelectList.get(i).equals(procurementIncome)) {
                                    confirmPayProcurementRemainingAmount.setVisibility(View.GONE);
                                    mSelectList.remove(i);
                                }
                            }
                        }
                    }
                } else {
                    mSelectList.add(procurementIncome);
                }
                refreshOrder(listToString(mSelectList));
                break;
            case R.id.confirm_pay_retail_layout:
                // Same toggle and reprice again, using the retailIncome key.
                confirmPayRetailSelected.setChecked(!confirmPayRetailSelected.isChecked());
                if (mSelectList.size() > 0) {
                    if (!isExistType(retailIncome)) {
                        mSelectList.add(retailIncome);
                    } else {
                        if (confirmPayRetailSelected.isChecked()) {
                            mSelectList.add(retailIncome);
                        } else {
                            for (int i = 0; i < mSelectList.size(); i++) {
                                if (mSelectList.get(i).equals(retailIncome)) {
                                    confirmPayRetailRemainingAmount.setVisibility(View.GONE);
                                    mSelectList.remove(i);
                                }
                            }
                        }
                    }
                } else {
                    mSelectList.add(retailIncome);
                }
                refreshOrder(listToString(mSelectList));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch depends on the resultCode only: 1 places the order, and 103 means an address
        // was picked on ChangeAddressActivity.
        switch (resultCode) {
            case REQUEST_CODE:
                createOrder();
                break;
            case 103:
                //更换为默认地址
                AddressBean.DataBean.ShItemsBean defaultAddress = (AddressBean.DataBean.ShItemsBean) data.getSerializableExtra("default_address");
                if (defaultAddress != null) {
                    addressId = defaultAddress.getSh_id();
                    confirmAddressName.setText(new StringBuffer(defaultAddress.getSh_full_name()).append("  ").append(defaultAddress.getSh_mobile()).toString());
                    confirmAddressDesc.setText(new StringBuffer(defaultAddress.getSh_province()).append(defaultAddress.getSh_city()).append(defaultAddress.getSh_area()).append(defaultAddress.getSh_address()));
                    // Reprices for the new address with an empty wallet string.
                    refreshOrder("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the server's payment notice with cancel and continue buttons when there is one. Cancel
     * only closes the dialog, so nothing is ordered. Continue, or an empty notice, goes on to
     * generateOrder.
     */
    private void showNoticeDialog() {
        if (TextUtils.isEmpty(paymentNotice)) {
            generateOrder();
        } else {
            final ConfirmDialog confirmDialog = new ConfirmDialog(mContext, data.getPayment_notice(), getString(R.string.cancel), getString(R.string.continue_to_pay));
            confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    confirmDialog.dismiss();
                }

                @Override
                public void confirm() {
                    generateOrder();
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * Spending the retail or procurement wallet first needs a pay password, so the presenter
     * checks it and payPasswordStatusSucceed calls createOrder. The purchase wallet alone does not
     * trigger the check.
     */
    private void generateOrder() {
        if (confirmPayRetailSelected.isChecked() || confirmPayProcurementSelected.isChecked()) {
            mPresenter.payPasswordStatus();
        } else {
            createOrder();
        }
    }

    private void createOrder() {
        // The use_* amounts come from the latest price that refresh_order_success stored in data.
        // The note is sent as typed, after the length cap in pick-up mode.
        mPresenter.create_order(buyProduct, buyType, isLading, paymentId, addressId, data.getPrice().getUse_bupiao(), data.getPrice().getUse_dealer_balance(), data.getPrice().getUse_distribution_balance(), specialCartType, etNote.getText().toString());
    }

    /**
     * walletPayment is the comma-joined wallet list, or empty.
     */
    private void refreshOrder(String walletPayment) {
        // Sends the current selections so the server returns new prices through
        // refresh_order_success, or an error through refresh_order_failed.
        mPresenter.refresh_order(buyProduct, buyType, isLading, addressId, walletPayment, paymentId, specialCartType);
    }

    @Override
    public void confirm_order_failed(String message) {
        showToast(message);
    }

    /**
     * A true pay_status means nothing is left to pay online, so the success flow runs at once.
     * Otherwise paymentId picks the SDK. With paymentId "0" neither branch runs and the screen
     * stays open.
     */
    @Override
    public void create_order_success(CreateOrderData orderBean) {
        if (orderBean.isPay_status()) {
            payOrderSuccess();
        } else {
            final PayParam payParam = orderBean.getPay_param();
            if ("1".equals(paymentId)) {
                //支付宝调下单接口返回参数
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                        Map<String, String> result = alipay.payV2(payParam.getRequest_url(), true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if ("2".equals(paymentId)) {
                //将该app注册到微信
                iwxapi.registerApp(payParam.getApp_id());
                // The server's app id is registered with the API and also stored in the shared
                // Config.APP_ID before the request is filled in.
                PayReq req = new PayReq();
                //配置WXAppID
                Config.APP_ID = payParam.getApp_id();
                req.appId = payParam.getApp_id();
                req.nonceStr = payParam.getNonce_str();
                req.packageValue = payParam.getWx_package();
                req.partnerId = payParam.getPartner_id();
                req.prepayId = payParam.getPrepay_id();
                req.timeStamp = payParam.getTimestamp();
                req.sign = payParam.getSign();
                req.signType = payParam.getSign_type();
                // The result of this request does not come back here but through the "pay_result"
                // RxBus event registered in requireInitUIAndData.
                iwxapi.sendReq(req);
            }
        }

    }

    @Override
    public void create_order_failed(String message) {
        showToast(message);
        // Reprices after a failed create so the totals on screen match the server again.
        refreshOrder(listToString(mSelectList));
    }

    @Override
    public void refresh_order_success(ConfirmOrderData data) {
        this.data.setPrice(data.getPrice());//扣费金额
        freightPrice = data.getPrice().getDealer_freight_price();
        paymentNotice = data.getPayment_notice();
        confirmProductTotalMoney.setText(getString(R.string.dollar_sign, data.getPrice().getDaily_products_price_total()));
        confirmVipTotalMoney.setText(getString(R.string.negative_dollar_sign, data.getPrice().getDiscount_total()));
        confirmTotalPrice.setText(getString(R.string.dollar_sign, data.getPrice().getPay_price()));
        confirmPayPrice.setText(getString(R.string.dollar_sign, data.getPrice().getPay_price()));
        if (data.getPrice() != null) {
            confirmPayPurchaseDesc.setText(getString(R.string.available_balance, data.getCustomer_account().getBupiao()));
            confirmPayProcurementDesc.setText(getString(R.string.available_balance, data.getCustomer_account().getDealer_income_balance()));
            confirmPayRetailDesc.setText(getString(R.string.available_balance, data.getCustomer_account().getDistribution_income_balance()));
            // A wallet's tip row is shown only when the server sends non-empty tip text for it.
            if (!TextUtils.isEmpty(data.getPrice().getUse_bupiao_tip())) {
                confirmPayPurchaseRemainingAmount.setVisibility(View.VISIBLE);
                confirmPayPurchaseRemainingAmount.setText(data.getPrice().getUse_bupiao_tip());
            } else {
                confirmPayPurchaseRemainingAmount.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getPrice().getUse_dealer_balance_tip())) {
                confirmPayProcurementRemainingAmount.setVisibility(View.VISIBLE);
                confirmPayProcurementRemainingAmount.setText(data.getPrice().getUse_dealer_balance_tip());
            } else {
                confirmPayProcurementRemainingAmount.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getPrice().getUse_distribution_balance_tip())) {
                confirmPayRetailRemainingAmount.setVisibility(View.VISIBLE);
                confirmPayRetailRemainingAmount.setText(data.getPrice().getUse_distribution_balance_tip());
            } else {
                confirmPayRetailRemainingAmount.setVisibility(View.GONE);
            }
        }
        //实付金额是否0元
        boolean isPay = Double.valueOf(data.getPrice().getPay_price()) > 0;
        paymentId = "0";
        if (isPay) {
            if (confirmPayAliSelected.isChecked()) {
                paymentId = "1";
            } else if (confirmPayWechatSelected.isChecked()) {
                paymentId = "2";
            }
        }
        confirmPayWechatLayout.setEnabled(isPay);
        confirmPayWechatUnselected.setVisibility(isPay ? View.INVISIBLE : View.VISIBLE);
        confirmPayAliLayout.setEnabled(isPay);
        confirmPayAliUnselected.setVisibility(isPay ? View.INVISIBLE : View.VISIBLE);
        tvFreight.setText(getString(R.string.dollar_sign, data.getPrice().getDealer_freight_price()));

        // Once nothing is left to pay, both online checkboxes are cleared so a later submit does
        // not ask for a payment app.
        if (!isPay) {
            confirmPayWechatSelected.setChecked(false);
            confirmPayAliSelected.setChecked(false);
        }
        //控制钱包余额上
        if (!TextUtils.isEmpty(data.getCustomer_account().getBupiao()) && Double.parseDouble(data.getCustomer_account().getBupiao()) > 0
                && !confirmPayPurchaseSelected.isChecked()) {
            //补票余额不为0时可以选择
            confirmPayPurchaseLayout.setEnabled(isPay);
            // This block and the two below: a wallet with a positive balance that is not checked
            // follows isPay, so it is greyed out and disabled once the order is fully covered.
            // Checked wallets are left enabled so they can still be unchecked.
            confirmPayPurchaseDesc.setTextColor(isPay ? Color.parseColor("#E76234") : Color.parseColor("#CCCCCC"));
            confirmPayPurchaseName.setTextColor(isPay ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            confirmPayPurchaseLayout.setBackgroundColor(isPay ? Color.parseColor("#FFFFFF") : Color.parseColor("#05CCCCCC"));
            confirmPayPurchaseLogo.setImageResource(isPay ? R.mipmap.flower_finanacial_purchase : R.mipmap.flower_finanacial_purchase_gray);
            confirmPayPurchaseUnselected.setVisibility(isPay ? View.INVISIBLE : View.VISIBLE);
        }
        //控制钱包余额上
        if (!TextUtils.isEmpty(data.getCustomer_account().getDealer_income_balance()) && Double.parseDouble(data.getCustomer_account().getDealer_income_balance()) > 0
                && !confirmPayProcurementSelected.isChecked()) {
            //采购额度不为0时可以选择
            confirmPayProcurementLayout.setEnabled(isPay);
            confirmPayProcurementDesc.setTextColor(isPay ? Color.parseColor("#E76234") : Color.parseColor("#CCCCCC"));
            confirmPayProcurementName.setTextColor(isPay ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            confirmPayProcurementLayout.setBackgroundColor(isPay ? Color.parseColor("#FFFFFF") : Color.parseColor("#05CCCCCC"));
            confirmPayProcurementLogo.setImageResource(isPay ? R.mipmap.flower_finanacial_income : R.mipmap.flower_finanacial_income_gray);
            confirmPayProcurementUnselected.setVisibility(isPay ? View.INVISIBLE : View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getCustomer_account().getDistribution_income_balance()) && Double.parseDouble(data.getCustomer_account().getDistribution_income_balance()) > 0
                && !confirmPayRetailSelected.isChecked()) {
            //分销额度不为0时可以选择
            confirmPayRetailLayout.setEnabled(isPay);
            confirmPayRetailDesc.setTextColor(isPay ? Color.parseColor("#E76234") : Color.parseColor("#CCCCCC"));
            confirmPayRetailName.setTextColor(isPay ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            confirmPayRetailLayout.setBackgroundColor(isPay ? Color.parseColor("#FFFFFF") : Color.parseColor("#05CCCCCC"));
            confirmPayRetailLogo.setImageResource(isPay ? R.mipmap.flower_finanacial_income : R.mipmap.flower_finanacial_income_gray);
            confirmPayRetailUnselected.setVisibility(isPay ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void refresh_order_failed(String message) {
        showToast(message);
    }


    /**
     * description：集合转字符串
     */
    public static String listToString(List<String> stringList) {
        // Null or empty input gives "". For example, ["use_bupiao", "use_distribution_balance"]
        // gives "use_bupiao,use_distribution_balance".
        StringBuilder result = new StringBuilder();

        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                // A comma follows every element except the last.
                if (i < stringList.size() - 1) {
                    result.append(stringList.get(i) + ",");

                } else {
                    result.append(stringList.get(i));
                }
            }
        }
        return result.toString();
    }

    /**
     * Created as a field of the activity, so it handles messages on the thread that built the
     * activity. It turns the Alipay result map into a success or a delayed failure.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ConfirmOrderActivity.this, getString(R.string.pay_succeed), Toast.LENGTH_SHORT).show();
                        payOrderSuccess();
                    } else {
                        mHandler.sendEmptyMessageDelayed(110, 100);
                    }
                    break;
                case 110:
                    Toast.makeText(ConfirmOrderActivity.this, getString(R.string.pay_failed), Toast.LENGTH_SHORT).show();
                    payOrderFailure();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the current note length and caps the note at noteMaxLength characters. When the limit
     * is passed, the character just before the cursor is deleted and the cursor is put back. For
     * example, a 71st character typed at the end is removed, leaving 70.
     */
    private void onInputBoxMonitoring() {
        // onTextChanged keeps the latest text. afterTextChanged updates the counter label, then
        // trims the text when it is longer than noteMaxLength.
        etNote.addTextChangedListener(new TextWatcher() {
            private CharSequence text;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(getString(R.string.word_limit, String.valueOf(s.length())));
                selectionStart = etNote.getSelectionStart();
                selectionEnd = etNote.getSelectionEnd();
                if (text.length() > noteMaxLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // setText runs this watcher again, but the length is back within noteMaxLength,
                    // so nothing more is deleted.
                    etNote.setText(s);
                    etNote.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * Opens the pay-success page with the pick-up flag, posts the order-submitted event with 1 for
     * pick-up and 0 otherwise, and closes this screen.
     */
    private void payOrderSuccess() {
        ARouter.getInstance().build("/order/pay_success").withString("is_lading", isLading).navigation();
        EventBusManager.post(EventBusManager.createOrderSubmitEvent("1".equals(isLading) ? 1 : 0));
        finish();
    }

    /**
     * Pick-up orders go to the pick-up order list at tab 0. Purchases go to the purchase order
     * list at tab 1 and also post the order-submitted event. CLEAR_TOP with SINGLE_TOP reuses a
     * list screen already in the back stack instead of stacking a new one.
     */
    private void payOrderFailure() {
        if ("1".equals(isLading)) {
            //待提货
            ARouter.getInstance().build("/pick_up/order_list").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).withInt("position", 0).navigation();
            finish();
        } else {
            ARouter.getInstance().build("/purchase/order_list").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).withInt("position", 1).navigation();
            EventBusManager.post(EventBusManager.createOrderSubmitEvent("1".equals(isLading) ? 1 : 0));
            finish();
        }
    }
}
