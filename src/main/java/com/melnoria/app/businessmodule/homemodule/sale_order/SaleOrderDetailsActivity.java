/*
 * Shows one sale order's details and the actions allowed on it. The order number, scene and page
 * name arrive as intent extras or, for a deep link, from the launch URI, and requireInitUIAndData
 * sets up the two lists and asks the presenter for the detail. The presenter answers through
 * showDetail, which fills each section by pageName ("pick_up", "purchase", "sale") and shows each
 * action button whose flag is "1". It also keeps the order for the click handlers, whose presenter
 * requests report back through showResult, which navigates, finishes or reloads.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.dialog.ComDialog;
import com.melnoria.app.businessmodule.homemodule.sale_order.adapter.DetailsOtherInfoAdapter;
import com.melnoria.app.businessmodule.homemodule.sale_order.adapter.OrderProductAdapter;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderDetailData;
import com.melnoria.app.businessmodule.homemodule.sale_order.contract.OrderContract;
import com.melnoria.app.businessmodule.homemodule.sale_order.contract.OrderPresenter;
import com.melnoria.app.utils.CommonUtil;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * Reached through the ARouter path below; callers pass order_no, scene and page_name, which fill
 * the three fields that follow.
 */
@Route(path = "/sale/order_detail")
public class SaleOrderDetailsActivity extends FCBaseActivity<OrderPresenter> implements OrderContract.View {
    /**
     * These three values are the arguments of every detail reload. scene is also rewritten to "2"
     * by showResult after a successful action 1.
     */
    @Autowired(name = "order_no")
    String orderNo;
    @Autowired(name = "scene")
    String scene;
    /**
     * pageName selects the layout variant: "pick_up" shows freight, receiver address and product
     * count; "purchase" can make the dealer phone tappable; "sale" shows reward and income.
     */
    @Autowired(name = "page_name")
    String pageName;

    @BindView(R.id.order_details_status_layout)
    View detailsStatusLayout;
    @BindView(R.id.order_details_status_iv)
    ImageView detailsStatusIv;
    @BindView(R.id.order_details_status_tv)
    TextView detailsStatusTv;
    @BindView(R.id.order_details_status_desc)
    TextView detailsStatusDesc;
    @BindView(R.id.order_details_address_icon)
    ImageView detailsAddressIcon;
    @BindView(R.id.order_details_address_name)
    TextView detailsAddressName;
    @BindView(R.id.order_details_address_desc)
    TextView detailsAddressDesc;
    @BindView(R.id.order_details_pick_up_total)
    TextView detailsPickUpTotal;
    @BindView(R.id.order_details_user_layout)
    View detailsUserLayout;
    @BindView(R.id.order_details_user_avatar)
    ImageView detailsUserAvatar;
    @BindView(R.id.order_details_user_name)
    TextView detailsUserName;
    @BindView(R.id.order_details_account_title)
    TextView detailsAccountTitle;
    @BindView(R.id.order_details_account_number)
    TextView detailsAccountNumber;
    @BindView(R.id.order_details_account_copy)
    ImageView detailsAccountCopy;
    @BindView(R.id.order_details_account_line)
    View detailsAccountLine;
    @BindView(R.id.order_details_product_recycler)
    RecyclerView detailsProductRecycler;
    @BindView(R.id.order_details_price_layout)
    View detailsPriceLayout;
    @BindView(R.id.order_details_product_price)
    TextView detailsProductPrice;
    @BindView(R.id.order_details_product_discount)
    TextView detailsProductDiscount;
    @BindView(R.id.order_details_product_discount_titile)
    TextView detailsProductDiscountTitle;
    @BindView(R.id.order_details_total_price)
    TextView detailsTotalPrice;
    @BindView(R.id.order_details_total_num)
    TextView detailsTotalNum;
    @BindView(R.id.order_details_other_info)
    RecyclerView detailsOtherInfo;
    @BindView(R.id.order_details_reward_income_layout)
    View detailsRewardIncomeLayout;
    @BindView(R.id.order_details_reward_price)
    TextView detailsRewardPrice;
    @BindView(R.id.order_details_reward_price_titile)
    TextView detailsRewardPriceTitle;
    @BindView(R.id.order_details_income_price)
    TextView detailsIncomePrice;
    @BindView(R.id.order_details_move)
    TextView detailsMove;
    @BindView(R.id.order_details_replenishment)
    TextView detailsReplenishment;
    @BindView(R.id.order_details_higher)
    TextView detailsHigher;
    @BindView(R.id.order_details_upgrade)
    TextView detailsUpgrade;
    @BindView(R.id.order_details_delete)
    TextView detailsDel;
    @BindView(R.id.order_details_logistics)
    TextView detailsLogistics;
    @BindView(R.id.order_details_receiving)
    TextView detailsReceiving;
    @BindView(R.id.order_details_remind)
    TextView detailsRemind;
    @BindView(R.id.order_details_cancel_extract)
    TextView detailsCancelExtract;
    @BindView(R.id.order_details_cancel_pay)
    TextView detailsCancelPay;
    @BindView(R.id.order_details_scroll)
    NestedScrollView detailsScroll;
    @BindView(R.id.ll_pick_up_freight)
    LinearLayout llPickUpFreight;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_note)
    TextView tvNote;
    /**
     * Created once in requireInitUIAndData and refilled with setNewData on each showDetail, so a
     * reload replaces the rows rather than adding to them.
     */
    private OrderProductAdapter productAdapter;
    private DetailsOtherInfoAdapter infoAdapter;
    /**
     * The order from the last showDetail. Every click handler reads ids or the buyer's mobile from
     * it, so those handlers depend on a detail having been shown.
     */
    private OrderDetailData detailData;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_sale_order_details;
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retrying after the error page requests the detail again with the current field values.
        mPresenter.getOrderDetail(orderNo, scene, pageName);
    }

    @Override
    protected void requireSetCustomNavigationBar(@NonNull FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.order_detail));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Applies Utils.setDin to the five amount views before any text is set in them.
        Utils.setDin(detailsProductPrice, this);
        Utils.setDin(detailsProductDiscount, this);
        Utils.setDin(detailsTotalPrice, this);
        Utils.setDin(detailsRewardPrice, this);
        Utils.setDin(detailsIncomePrice, this);

        detailsProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        // RecyclerView adds up the offsets of all item decorations, so with the second decoration
        // added below, each product row gets 8dp twice, 16dp in total, above it.
        detailsProductRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ScreenUtils.dp2px(8);
            }
        });
        // The adapter receives mode 1 only when pageName is exactly "pick_up", and 0 for any other
        // value, null included.
        productAdapter = new OrderProductAdapter(TextUtils.equals("pick_up", pageName) ? 1 : 0);
        productAdapter.bindToRecyclerView(detailsProductRecycler);
        detailsProductRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ScreenUtils.dp2px(8);
            }
        });
        productAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        detailsOtherInfo.setLayoutManager(new LinearLayoutManager(this));
        infoAdapter = new DetailsOtherInfoAdapter();
        infoAdapter.bindToRecyclerView(detailsOtherInfo);

        // A deep link is identified by a data URI on the Intent: its order_no query parameter is
        // loaded with scene "1" and page "purchase". The autowired fields are not changed, so the
        // error-page retry, showResult reloads and the pageName checks in showDetail still use
        // those fields.
        Uri uri = getIntent().getData();
        if (uri != null) {
            mPresenter.getOrderDetail(uri.getQueryParameter("order_no"), "1", "purchase");
        } else {
            mPresenter.getOrderDetail(orderNo, scene, pageName);
        }
    }

    @OnClick({R.id.order_details_account_copy, R.id.order_details_cancel_extract, R.id.order_details_delete, R.id.order_details_higher,
            R.id.order_details_logistics, R.id.order_details_move, R.id.order_details_receiving, R.id.order_details_remind,
            R.id.order_details_replenishment, R.id.order_details_upgrade, R.id.order_details_cancel_pay})
    void onClick(View view) {
        // Each case reads from detailData. Confirmed actions use ComDialog, where only which == 1
        // sends the request; any other value just closes the dialog.
        switch (view.getId()) {
            case R.id.order_details_account_copy: // 复制账号
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the buyer's mobile, the same value shown after the level in the account
                // line, as plain text with no label.
                ClipData clip = ClipData.newPlainText(null, detailData.getBuyer_info().getMobile());
                cmb.setPrimaryClip(clip);
                showToast(getString(R.string.copy_succeed));
                break;
            case R.id.order_details_cancel_extract: // 取消自提
                // This branch proceeds only when CommonUtil.isClickAllowed() returns true. No other
                // branch has this gate.
                if (CommonUtil.isClickAllowed()) {
                    // The dialog is shown before its listener is set; the listener is needed only
                    // once a button is pressed, so the order works.
                    ComDialog dialog = new ComDialog(getActivity(), getString(R.string.tip_cancel_self_pickup_order), "",
                            getString(R.string.determine));
                    dialog.show();
                    dialog.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog, int which) {
                            dialog.dismiss();
                            if (which == 1) {
                                mPresenter.cancelExtract(detailData.getOrder_no());
                            }
                        }
                    });
                }
                break;
            // Deleting asks for confirmation and sends the order number. The other actions send
            // the order id instead.
            case R.id.order_details_delete: // 删除订单
                ComDialog dialog = new ComDialog(getActivity(), getString(R.string.tip_are_you_delete_order), "",
                        getString(R.string.determine));
                dialog.show();
                dialog.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(Dialog dialog, int which) {
                        dialog.dismiss();
                        if (which == 1) {
                            mPresenter.deleteOrder(detailData.getOrder_no());
                        }
                    }
                });
                break;
            case R.id.order_details_higher: // 转交上级
                ComDialog handOverDialog = new ComDialog(getActivity(), getString(R.string.tip_order_hand_over), "",
                        getString(R.string.determine));
                handOverDialog.show();
                handOverDialog.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(Dialog dialog, int which) {
                        dialog.dismiss();
                        if (which == 1) {
                            // 转交上级
                            mPresenter.attributionOrder(detailData.getId());
                        }
                    }
                });
                break;
            case R.id.order_details_logistics: // 查看物流
                // Opens the logistics page with this order's id and biz_type "1"; no presenter
                // call is involved.
                ARouter.getInstance().build("/pick_up/logistics").withString("order_id", detailData.getId()).withString("biz_type", "1").navigation();
                break;
            case R.id.order_details_move: // 发货
                // Shipping is requested at once, with no confirmation dialog, unlike hand-over,
                // receiving and upgrade.
                mPresenter.deliveryOrder(detailData.getId());
                break;
            case R.id.order_details_receiving: // 立即收货
                ComDialog receiveDialog = new ComDialog(getActivity(), getString(R.string.tip_order_has_arrived), "",
                        getString(R.string.determine));
                receiveDialog.show();
                receiveDialog.setOnBtnClickListener((dialog1, which) -> {
                    dialog1.dismiss();
                    if (which == 1) {
                        mPresenter.receivingOrder(detailData.getId());
                    }
                });
                break;
            case R.id.order_details_remind: // 提醒发货
                // Reminding only shows a success toast; no request is sent.
                showToast(getString(R.string.remind_delivery_succeed));
                break;
            case R.id.order_details_replenishment: // 一键补货
                // Like shipping, replenishment is requested without confirmation.
                mPresenter.replenishOrder(detailData.getId());
                break;
            case R.id.order_details_upgrade: // 去升级
                // The upgrade dialog has a second line of text and its own button label.
                // Confirming sends both the buyer's customer id and the order id.
                ComDialog upgradeDialog = new ComDialog(getActivity(), getString(R.string.tip_need_higher_level_agent),
                        getString(R.string.tip_automatic_transfer_to_superiors), getString(R.string.go_to_upgrade));
                upgradeDialog.show();
                upgradeDialog.setOnBtnClickListener((dialog1, which) -> {
                    dialog1.dismiss();
                    if (which == 1) {
                        mPresenter.upgradeOrder(detailData.getBuyer_customer_id(), detailData.getId());
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void showList(OrderData orderData) {

    }

    /**
     * Fills all sections from the order and stores it for the click handlers. Sections are chosen
     * by pageName and by which parts of the order are non-null. The scroll view is shown only at
     * the end, after every section is filled.
     */
    @Override
    public void showDetail(OrderDetailData orderData) {
        detailData = orderData;
        if (TextUtils.equals("pick_up", pageName)) {
            llPickUpFreight.setVisibility(View.VISIBLE);
            tvFreight.setText(getString(R.string.text_dollar_sign, orderData.getDealer_freight_price()));
            // An empty or null remark shows the fixed text "无备注" instead of a blank line.
            if (!TextUtils.isEmpty(orderData.getRemark())) {
                tvNote.setText(orderData.getRemark());
            } else {
                tvNote.setText("无备注");
            }
        } else {
            llPickUpFreight.setVisibility(View.GONE);
        }
        // 状态tip
        if (orderData.getTip() != null) {
            detailsStatusTv.setText(orderData.getTip().getLabel());
            if (!TextUtils.isEmpty(orderData.getTip().getText())) {
                // The phone link applies only on the purchase page and only when the dealer mobile
                // is non-empty; otherwise the plain tip text is shown.
                if (TextUtils.equals("purchase", pageName) && !TextUtils.isEmpty(orderData.getDealer_mobile())) {
                    String s = String.format(getString(R.string.placeholder_phone), orderData.getTip().getText(),
                            orderData.getDealer_mobile());
                    SpannableString spString = new SpannableString(s);
                    // The span covers the last mobile-length characters of s, so
                    // R.string.placeholder_phone must end with the phone. For example, with s =
                    // "Call 12345" and mobile "12345", it covers indexes 5 to 10.
                    spString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#2995E6"));
                            ds.setFlags(Paint.ANTI_ALIAS_FLAG);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            // Tapping opens the dialer with the number filled in, without placing
                            // the call.
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(
                                    "tel:" + orderData.getDealer_mobile())));
                        }
                    }, s.length() - orderData.getDealer_mobile().length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod, TextView does not pass taps to the
                    // ClickableSpan, so the number would not respond.
                    detailsStatusDesc.setMovementMethod(LinkMovementMethod.getInstance());
                    detailsStatusDesc.setText(spString);
                } else {
                    detailsStatusDesc.setText(orderData.getTip().getText());
                }
                detailsStatusDesc.setVisibility(View.VISIBLE);
            } else {
                detailsStatusDesc.setVisibility(View.GONE);
            }
            detailsStatusLayout.setVisibility(View.VISIBLE);
            ViewTransformUtil.glideImageView(mContext, orderData.getTip().getIcon(), detailsStatusIv,
                    new CenterCrop(), R.mipmap.flower_placeholder);
            String color = orderData.getTip().getColor();
            try {
                // Prepends "#" when the server color lacks it, so "FF0000" becomes "#FF0000". A
                // null color throws in startsWith and a malformed one throws in parseColor; either
                // is caught below.
                detailsStatusTv.setTextColor(Color.parseColor(color.startsWith("#") ? color : (new StringBuffer("#").append(color).toString())));
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback keeps the label readable when the tip's color cannot be used.
                detailsStatusTv.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            detailsStatusLayout.setVisibility(View.GONE);
        }
        // Pick-up orders show the product count, the receiver's name and phone joined by two
        // spaces, and a fixed icon. Other pages show the address title and optional subtitle with
        // a loaded icon. Both paths read getAddress() without a null check.
        if (TextUtils.equals("pick_up", pageName)) {
            detailsPickUpTotal.setVisibility(View.VISIBLE);
            detailsPickUpTotal.setText(getString(R.string.products_number, orderData.getProduct_num()));
            detailsAddressName.setText(
                    new StringBuffer(orderData.getAddress().getReceiver_name()).append("  ").append(orderData.getAddress().getReceiver_phone()).toString()
            );
            detailsAddressIcon.setImageResource(R.mipmap.flower_address_icon);
            detailsAddressDesc.setText(orderData.getAddress().getReceiver_address());
        } else {
            detailsAddressName.setText(getString(R.string.sent_to, orderData.getAddress().getTitle()));
            if (!TextUtils.isEmpty(orderData.getAddress().getSub_title())) {
                detailsAddressDesc.setText(orderData.getAddress().getSub_title());
                detailsAddressDesc.setVisibility(View.VISIBLE);
            } else {
                detailsAddressDesc.setVisibility(View.GONE);
            }
            ViewTransformUtil.glideImageView(mContext, orderData.getAddress().getIcon(), detailsAddressIcon,
                    new CenterCrop(), R.mipmap.flower_home_stock);
        }

        if (orderData.getBuyer_info() != null) {
            detailsUserName.setText(orderData.getBuyer_info().getShow_name());
            ViewTransformUtil.glideImageView(mContext, orderData.getBuyer_info().getShow_headimage(),
                    detailsUserAvatar, new Transformation[]{new CropCircleWithBorderTransformation(0, mContext.getResources().getColor(R.color.transparent)),
                            new CenterCrop()}, R.mipmap.flower_avatar_default);
            detailsUserName.setText(orderData.getBuyer_info().getShow_name());
            // The account line is the buyer's level and mobile joined by two spaces. The copy
            // button copies only the mobile part.
            detailsAccountNumber.setText(new StringBuffer(orderData.getBuyer_info().getLevel()).append("  ").append(orderData.getBuyer_info().getMobile()));
            detailsAccountCopy.setVisibility(View.VISIBLE);
            detailsAccountLine.setVisibility(View.VISIBLE);
            detailsAccountNumber.setVisibility(View.VISIBLE);
            detailsAccountTitle.setVisibility(View.VISIBLE);
            detailsUserLayout.setVisibility(View.VISIBLE);
        } else {
            // Without buyer info, the user row, account title, number, copy button and divider are
            // all hidden, so none of these views shows an empty state.
            detailsAccountCopy.setVisibility(View.GONE);
            detailsAccountLine.setVisibility(View.GONE);
            detailsAccountNumber.setVisibility(View.GONE);
            detailsAccountTitle.setVisibility(View.GONE);
            detailsUserLayout.setVisibility(View.GONE);
        }
        productAdapter.setNewData(orderData.getProducts());
        // Pick-up orders hide the price block. Elsewhere the discount row appears only when the
        // total_discount label is non-empty, and its amount comes from getTotal_discount_price.
        if (TextUtils.equals("pick_up", pageName)) {
            detailsPriceLayout.setVisibility(View.GONE);
        } else {
            detailsProductPrice.setText(getString(R.string.dollar_sign, orderData.getProduct_total()));
            if (!TextUtils.isEmpty(orderData.getTotal_discount())) {
                detailsProductDiscount.setText(getString(R.string.negative_dollar_sign, orderData.getTotal_discount_price()));
                detailsProductDiscountTitle.setText(orderData.getTotal_discount());
                detailsProductDiscount.setVisibility(View.VISIBLE);
                detailsProductDiscountTitle.setVisibility(View.VISIBLE);
            } else {
                detailsProductDiscount.setVisibility(View.GONE);
                detailsProductDiscountTitle.setVisibility(View.GONE);
            }
            detailsTotalPrice.setText(getString(R.string.dollar_sign, orderData.getSubtotal()));
            detailsTotalNum.setText(getString(R.string.total_number_products, orderData.getProduct_num()));
            detailsPriceLayout.setVisibility(View.VISIBLE);
        }
        infoAdapter.setNewData(orderData.getContent_arr());
        // Reward and income appear only on the "sale" page. The reward uses the negative-dollar
        // format, and income the plain one.
        if (TextUtils.equals("sale", pageName)) { // 销售订单
            detailsRewardIncomeLayout.setVisibility(View.VISIBLE);
            detailsIncomePrice.setText(getString(R.string.dollar_sign, orderData.getIncome()));
            detailsRewardPrice.setText(getString(R.string.negative_dollar_sign, orderData.getRecom_reward()));
        } else { // 其他订单
            detailsRewardIncomeLayout.setVisibility(View.GONE);
        }

        // A button is visible only when its flag is exactly "1"; any other value, null included,
        // hides it. Delete appears if either getDelete_btn or getDel_btn is "1".
        if (orderData.getButton() != null) {
            // 操作按钮
            detailsMove.setVisibility(TextUtils.equals("1", orderData.getButton().getDelivery_btn()) ? View.VISIBLE : View.GONE);
            detailsReplenishment.setVisibility(TextUtils.equals("1", orderData.getButton().getReplenish_btn()) ? View.VISIBLE : View.GONE);
            detailsHigher.setVisibility(TextUtils.equals("1", orderData.getButton().getAttribution_btn()) ? View.VISIBLE : View.GONE);
            detailsUpgrade.setVisibility(TextUtils.equals("1", orderData.getButton().getUpgrade_btn()) ? View.VISIBLE : View.GONE);
            detailsDel.setVisibility(TextUtils.equals("1", orderData.getButton().getDelete_btn()) ||
                    TextUtils.equals("1", orderData.getButton().getDel_btn()) ? View.VISIBLE : View.GONE);
            detailsLogistics.setVisibility(TextUtils.equals("1", orderData.getButton().getView_track_btn()) ? View.VISIBLE : View.GONE);
            detailsReceiving.setVisibility(TextUtils.equals("1", orderData.getButton().getConfirm_btn()) ? View.VISIBLE : View.GONE);
            detailsRemind.setVisibility(TextUtils.equals("1", orderData.getButton().getShipping_remind_btn()) ? View.VISIBLE : View.GONE);
            detailsCancelExtract.setVisibility(TextUtils.equals("1", orderData.getButton().getCancel_pick_up_btn()) ? View.VISIBLE : View.GONE);
        } else {
            detailsMove.setVisibility(View.GONE);
            detailsReplenishment.setVisibility(View.GONE);
            detailsHigher.setVisibility(View.GONE);
            detailsUpgrade.setVisibility(View.GONE);
            detailsDel.setVisibility(View.GONE);
            detailsLogistics.setVisibility(View.GONE);
            detailsReceiving.setVisibility(View.GONE);
            detailsRemind.setVisibility(View.GONE);
            detailsCancelExtract.setVisibility(View.GONE);
            detailsCancelPay.setVisibility(View.GONE);
        }
        detailsScroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult(int action, boolean isSuccess, String url) {
        if (!TextUtils.isEmpty(url) && action != 3) {
            showToast(url);
        }
        if (isSuccess) {
            // After success, action 1 sets scene to "2", action 2 opens the purchase cart, action
            // 3 opens url in the web page, and action 4 closes this screen.
            if (action == 1) {
                scene = "2";
            } else if (action == 2) {
                ARouter.getInstance().build("/purchase/cart").navigation();
            } else if (action == 3) {
                if (TextUtils.isEmpty(url)) {
                    // Action 3 with an empty url returns at once, so it neither opens a page nor
                    // reloads the detail.
                    return;
                }
                ARouter.getInstance().build("/web/BridgeActivity").withString("routeUrl", url).navigation();
            } else if (action == 4) {
                finish();
            }
            // Every successful action except 4 reloads the detail from the fields, so action 1's
            // new scene value is used in that reload.
            if (action != 4) {
                mPresenter.getOrderDetail(orderNo, scene, pageName);
            }
        }
    }

    @Override
    public void failureData() {

    }
}
