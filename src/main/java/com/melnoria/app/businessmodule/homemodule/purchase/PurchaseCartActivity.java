/*
 * Shows the purchase cart as a checkable list and keeps the chosen cart ids in cartIds. Every
 * reload sends cartIds, so showData can restore each item's check mark and the select-all icon.
 * Item checks, quantity edits, select-all, deletion and settlement all go through the presenter.
 * Its callbacks showData, showFailure, operationalResult and confirmOrderSuccess then update the
 * screen. The navigation right button toggles edit mode, where the settlement button deletes the
 * selected items instead of confirming an order.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.Utils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.dialog.ComDialog;
import com.melnoria.app.businessmodule.homemodule.purchase.adapter.PurchaseProductCartAdapter;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseCartData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseCartItemBean;
import com.melnoria.app.businessmodule.homemodule.purchase.contract.PurchaseCartContract;
import com.melnoria.app.businessmodule.homemodule.purchase.contract.PurchaseCartPresenter;
import com.melnoria.app.businessmodule.homemodule.purchase.widget.PurchaseShopCartEditDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as "/purchase/cart", the path the cart text in PurchaseListActivity navigates to.
 */
@Route(path = "/purchase/cart")
public class PurchaseCartActivity extends FCBaseActivity<PurchaseCartPresenter> implements PurchaseCartContract.View {

    @BindView(R.id.purchase_cart_recycler)
    RecyclerView cartRecycler;
    @BindView(R.id.purchase_cart_bottom_layout)
    View cartBottomLayout;
    @BindView(R.id.purchase_cart_notice)
    TextView cartNotice;
    @BindView(R.id.purchase_cart_settlement)
    TextView cartSettlement;
    @BindView(R.id.purchase_cart_select_icon)
    ImageView cartSelectIcon;
    @BindView(R.id.purchase_cart_price_total)
    TextView cartPriceTotal;

    /**
     * Kept from requireSetCustomNavigationBar so refreshText and showData can change the right
     * button's text and visibility later.
     */
    public FCNavigationBar navigationBar;

    private PurchaseProductCartAdapter cartAdapter;
    /**
     * True in manage mode, where the settlement button deletes instead of confirming.
     */
    private boolean isEdit = false;
    /**
     * Mirrors whether every item is checked: showData recomputes it and the select-all controls
     * flip it.
     */
    private boolean isSelectAll = false;
    private View emptyView;
    /**
     * The only record of the selection. It is sent with every getData call, passed to deleteData
     * and used to filter getProductsStr.
     */
    private List<String> cartIds;
    /**
     * Latest response from showData; null until the first one arrives, and refreshText and
     * getProductsStr read it.
     */
    private PurchaseCartData cartData;
    /**
     * Settlement label used outside edit mode; showData replaces it with the response's
     * confirm_tips when that is not empty.
     */
    private String confirmText = "去结算";
    /**
     * Lets onResume skip the first resume, since requireInitUIAndData already starts the first
     * load.
     */
    private boolean isCreate = false;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_purchase_cart;
    }

    @Override
    protected boolean useRefreshLayout() {
        return true;
    }

    @Override
    public void onClickPageStateErrorView() {
        refreshData(true);
    }

    @Override
    protected void onNavigationRightClick() {
        super.onNavigationRightClick();
        // Flipping the mode only changes the labels and background; the list and selection stay as
        // they are.
        isEdit = !isEdit;
        refreshText();
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar mNavigationBar) {
        navigationBar = mNavigationBar;
        navigationBar.setTitle("购物车")
                .setRightBtnTextColor(Color.parseColor("#666666"));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        Utils.setDin(cartPriceTotal, this);
        cartIds = new ArrayList<>();
        // Built once and handed to the adapter; showData toggles its visibility depending on
        // whether any products came back.
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ImageView emptyImg = emptyView.findViewById(R.id.empty_img);
        emptyImg.setImageResource(R.mipmap.flower_empty_cart);
        TextView emptyDesc = emptyView.findViewById(R.id.empty_desc);
        emptyDesc.setText("空空如也，啥也没有");
        TextView emptyBtn = emptyView.findViewById(R.id.empty_btn);
        emptyBtn.setText("去购物");
        emptyBtn.setVisibility(View.VISIBLE);
        emptyBtn.setOnClickListener(view -> {
            ARouter.getInstance().build("/purchase/list").navigation();
        });
        emptyView.setVisibility(View.GONE);

        cartRecycler.setLayoutManager(new LinearLayoutManager(this));
        // With no animator, notifyItemChanged redraws the row without the default change
        // animation.
        cartRecycler.setItemAnimator(null);
        cartAdapter = new PurchaseProductCartAdapter(true);
        cartAdapter.setEmptyView(emptyView);
        cartAdapter.bindToRecyclerView(cartRecycler);
        cartAdapter.setPurchaseCartListener(new PurchaseProductCartAdapter.PurchaseCartListener() {

            @Override
            public void onCheck(int position, String cartId, boolean isCheck) {
                // The selection changes locally first, then a reload lets the presenter recompute
                // totals for the new cartIds before showData reapplies check marks.
                if (isCheck) {
                    cartIds.add(cartId);
                } else {
                    cartIds.remove(cartId);
                }
                cartAdapter.notifyItemChanged(position);
                refreshData(true);
            }

            @Override
            public void onUpdate(int position, String cartId, int num) {
                // Quantity changes go straight to the presenter; the outcome arrives in
                // operationalResult.
                mPresenter.updateData(cartId, String.valueOf(num));
            }

            @Override
            public void onEditClick(PurchaseCartItemBean purchaseShopCartBean) {
                showInputDialog(purchaseShopCartBean);
            }
        });

        // Pull-to-refresh reloads without the loading state that the first load and item checks
        // use.
        baseRefreshLayout().setOnRefreshListener(() -> refreshData(false));

        Uri uri = getIntent().getData();
        // A launch URI carrying order_id asks the presenter to replenish that order instead of
        // loading the cart directly.
        if (uri != null) {
            mPresenter.replenishOrder(uri.getQueryParameter("order_id"));
        } else {
            refreshData(true);
        }
    }

    private void refreshText() {
        // Edit mode always uses the dark background. Otherwise the button is dark only when the
        // response allows confirming and at least one id is selected; for example, confirm_enable
        // true with an empty cartIds gives the grey shape.
        if (isEdit) {
            navigationBar.setRightBtnText("完成");
            cartSettlement.setText("删除");
            cartSettlement.setBackgroundResource(R.drawable.shape_radius_20_212121);
        } else {
            navigationBar.setRightBtnText("管理");
            cartSettlement.setText(confirmText);
            cartSettlement.setBackgroundResource(cartData.isConfirm_enable()
                    && cartIds.size() > 0 ? R.drawable.shape_radius_20_212121 : R.drawable.shape_round_20_cccccc);
        }
    }

    /**
     * Rebuilds cartIds from scratch: it clears them, then adds every item's cart id only when
     * isSelectAll is true, so three items give three ids or none. It marks each item the same way,
     * then reloads.
     */
    private void selectAll() {
        cartIds.clear();
        for (PurchaseCartItemBean item : cartAdapter.getData()) {
            item.setSelect(isSelectAll);
            if (isSelectAll) {
                cartIds.add(item.getCart_id());
            }
        }
        cartAdapter.notifyDataSetChanged();
        refreshData(true);
    }

    /**
     * Four-stop left-to-right gradient for the notice banner: from 0 picks the first colour set,
     * any other value picks the second.
     */
    private Drawable tipDrawable(int from) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[]{Color.parseColor(from == 0 ? "#A4A3A3" : "#FFF0C5"),
                Color.parseColor(from == 0 ? "#949494" : "#FEEFC6"),
                Color.parseColor(from == 0 ? "#6D6C6C" : "#F5DB98"),
                Color.parseColor(from == 0 ? "#898989" : "#FFEBB3")});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return gradientDrawable;
    }

    /**
     * Opens a quantity editor prefilled with the item's buy_qty; on send it dismisses and passes
     * the entered string unchanged to updateData.
     */
    public void showInputDialog(PurchaseCartItemBean purchaseShopCartBean) {
        final PurchaseShopCartEditDialog inputDialog = new PurchaseShopCartEditDialog(PurchaseCartActivity.this, R.style.InputDialog,
                String.valueOf(purchaseShopCartBean.getBuy_qty()));
        inputDialog.setmOnTextSendListener(num -> {
            inputDialog.dismiss();
            mPresenter.updateData(purchaseShopCartBean.getCart_id(), num);
        });
        Window mWindow = inputDialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Widens the dialog window to the full screen width.
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);
        inputDialog.setCancelable(true);
        inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
        // Runs 100 ms after show(), also putting the activity window in resize mode for the
        // keyboard.
        cartRecycler.postDelayed(() -> {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            cartRecycler.scrollTo(0, cartRecycler.getHeight());
        }, 100);
    }

    /**
     * Maps product_id to buy_qty for each product whose cart_id is selected, walking cartData's
     * order. Example: cartIds {c2}, products (c1,p1,2) and (c2,p2,3) give {"p2":3}. An empty
     * selection gives "{}", and a repeated product_id keeps the later quantity.
     */
    private String getProductsStr() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (cartIds.size() > 0) {
                for (int j = 0; j < cartData.getProducts().size(); j++) {
                    if (cartIds.contains(cartData.getProducts().get(j).getCart_id())) {
                        jsonObject.put(cartData.getProducts().get(j).getProduct_id(), cartData.getProducts().get(j).getBuy_qty());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @OnClick({R.id.purchase_cart_settlement, R.id.purchase_cart_select_icon, R.id.purchase_cart_select_text})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.purchase_cart_settlement:
                // Deleting needs at least one selected id and a confirmation; the dialog only
                // proceeds on which == 1.
                if (isEdit) {
                    if (cartIds.size() < 1) {
                        showToast("请选择要删除的商品");
                    } else {
                        ComDialog comDialog = new ComDialog(this, "确定删除这些商品吗?", "", "确定");
                        comDialog.show();
                        comDialog.setOnBtnClickListener((dialog, which) -> {
                            // Only which == 1 proceeds, but every click dismisses the dialog.
                            if (which == 1) {
                                mPresenter.deleteData(cartIds);
                            }
                            dialog.dismiss();
                        });
                    }
                } else {
                    if (cartIds.size() <= 0) {
                        showToast("请至少选中一件哦");
                    } else {
                        // When the response disallows confirming, the click does nothing. When
                        // upgrade_pop_tips is set, it is shown first and the order is confirmed
                        // only on which == 1.
                        if (cartData.isConfirm_enable()) {
                            if (TextUtils.isEmpty(cartData.getUpgrade_pop_tips())) {
                                mPresenter.confirmOrder(getProductsStr(), "1");
                            } else {
                                ComDialog comDialog = new ComDialog(this, cartData.getUpgrade_pop_tips(), "", "确定");
                                comDialog.setOnBtnClickListener((dialog, which) -> {
                                    if (which == 1) {
                                        mPresenter.confirmOrder(getProductsStr(), "1");
                                    }
                                    dialog.dismiss();
                                });
                                comDialog.show();
                            }
                        }
                    }
                }
                break;
            case R.id.purchase_cart_select_icon:
            case R.id.purchase_cart_select_text:
                // The flag flips before selectAll reads it, so each tap alternates between
                // checking and clearing every item.
                isSelectAll = !isSelectAll;
                selectAll();
                break;
            default:
                break;
        }
    }

    @Override
    public void showData(PurchaseCartData data) {
        // refreshText runs before the product check, so labels follow the new cartData even when
        // the cart is empty.
        baseEndRefresh();
        this.cartData = data;
        refreshText();

        if (null != data.getProducts() && data.getProducts().size() > 0) {
            boolean isAll = false;
            // isAll becomes true only when some ids are selected and every product's cart_id is in
            // cartIds; any missing one unchecks that item and clears isAll. With an empty
            // selection, item flags stay as the response sent them.
            if (cartIds.size() > 0) {
                isAll = true;
                for (PurchaseCartItemBean item : data.getProducts()) {
                    if (cartIds.contains(item.getCart_id())) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                        isAll = false;
                    }
                }
            }
            isSelectAll = isAll;
            cartSelectIcon.setImageResource(isAll ? R.mipmap.flower_radio_rectangle_selected : R.mipmap.flower_radio_rectangle_default);
            cartAdapter.setNewData(data.getProducts());
            // Falls back to the default label when the response has no confirm_tips.
            confirmText = TextUtils.isEmpty(data.getConfirm_tips()) ? "去结算" : data.getConfirm_tips();
            cartSettlement.setText(isEdit ? "删除" : confirmText);

            if (!TextUtils.isEmpty(data.getUpgrade_tips())) {
                cartNotice.setText(data.getUpgrade_tips());
                // Upgrade level "4" picks gradient set 1; an empty or any other level picks set 0.
                cartNotice.setBackground(tipDrawable(TextUtils.isEmpty(data.getUpgrade_level()) ? 0 : data.getUpgrade_level().equals("4") ? 1 : 0));
                cartNotice.setVisibility(View.VISIBLE);
            } else {
                cartNotice.setVisibility(View.GONE);
            }

            cartPriceTotal.setText(data.getConfirm_price());
            emptyView.setVisibility(View.GONE);
            cartBottomLayout.setVisibility(View.VISIBLE);
            navigationBar.getmRightTextBtn().setVisibility(View.VISIBLE);
        } else {
            // No products: the selection is dropped so the next reload sends none, and the bottom
            // bar, notice and manage button are hidden.
            cartIds.clear();
            cartAdapter.getData().clear();
            cartAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
            cartBottomLayout.setVisibility(View.GONE);
            cartNotice.setVisibility(View.GONE);
            navigationBar.getmRightTextBtn().setVisibility(View.GONE);
        }
    }

    @Override
    public void showFailure(String s) {
        baseEndRefresh();
        showToast(s);
    }

    @Override
    public void operationalResult(boolean isSuccess, int type, String info) {
        // Type 2 always shows info and reloads with loading, whether or not it succeeded. For
        // other types, success reloads silently and first clears cartIds when type is 1, while
        // failure only shows info.
        if (type == 2) {
            showToast(info);
            refreshData(true);
        } else if (isSuccess) {
            if (type == 1) {
                cartIds.clear();
            }
            refreshData(false);
        } else {
            showToast(info);
        }
    }

    @Override
    public void confirmOrderSuccess(ConfirmOrderData data) {
        // buy_product is rebuilt from cartIds and cartData as they stand when the presenter
        // reports success.
        ARouter.getInstance().build("/order/confirm")
                .withString("is_lading", "0")
                .withString("buy_type", "1")
                .withString("buy_product", getProductsStr())
                .withSerializable("confirm_order_data", data)
                .navigation();
    }

    private void refreshData(boolean isLoading) {
        // Every reload carries the current selection so the response can reflect it.
        mPresenter.getData(cartIds, isLoading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume after the first reloads silently, picking up changes made on other screens.
        if (isCreate) {
            refreshData(false);
        } else {
            isCreate = true;
        }
    }
}
