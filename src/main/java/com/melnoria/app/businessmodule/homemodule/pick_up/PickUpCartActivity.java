/*
 * Runs the warehouse pick-up cart. The presenter loads items into PickUpCartAdapter, the adapter's
 * listener and the bottom bar's clicks change each item's select flag and quantity, and a running
 * productNum total is kept in step and shown in the footer. Submitting turns the selected items
 * into a JSON map of product id to quantity, asks the presenter to confirm it, and on success
 * opens the order confirm route with that same string. An OrderSubmitEvent of type 1 reloads the
 * list.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.middlelib.eventbus.event.OrderSubmitEvent;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.pick_up.adapter.PickUpCartAdapter;
import com.melnoria.app.businessmodule.homemodule.pick_up.bean.PickUpCartItemBean;
import com.melnoria.app.businessmodule.homemodule.pick_up.contract.PickUpCartContract;
import com.melnoria.app.businessmodule.homemodule.pick_up.contract.PickUpCartPresenter;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.widget.PurchaseShopCartEditDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/pick_up/cart")
public class PickUpCartActivity extends FCBaseActivity<PickUpCartPresenter> implements PickUpCartContract.View {
    private View emptyView;
    @BindView(R.id.pick_cart_select_icon)
    ImageView pickCartSelectIcon;
    @BindView(R.id.pick_cart_select_text)
    TextView pickCartSelectText;
    @BindView(R.id.pick_cart_total)
    TextView pickCartTotal;
    @BindView(R.id.pick_cart_purchase)
    LinearLayout pickCartPurchase;
    @BindView(R.id.pick_cart_bottom_layout)
    LinearLayout pickCartBottomLayout;
    @BindView(R.id.pick_cart_recycler)
    RecyclerView pickCartRecycler;
    @BindView(R.id.pick_cart_submit)
    TextView pickCartSubmit;
    private PickUpCartAdapter cartAdapter;
    private boolean isSelectAll = false;// 是否已经全选
    /**
     * Sum of quantities over the selected items; the per-item handlers adjust it step by step,
     * while select-all rebuilds it and showData resets it.
     */
    private long productNum = 0;// 商品总数
    /**
     * Set by onEditClick before the dialog opens; the dialog's send callback writes the new
     * quantity to the row at this index.
     */
    private int editPos;//当前编辑的位置
    /**
     * Kept from the last submit so confirmOrderSuccess forwards exactly the payload that was
     * confirmed.
     */
    private String productsStr;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onClickPageStateErrorView() {
        mPresenter.getDataList(true);
    }


    @Override
    protected void onNavigationRightClick() {
        ARouter.getInstance().build("/pick_up/order_list").navigation();
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.warehouse_inventory))
                .setRightBtnText(getString(R.string.self_pickup_record))
                .setRightBtnTextColor(Color.parseColor("#666666"));
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_pick_up_cart;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The custom empty view is handed to the adapter, and showData also toggles its visibility
        // directly.
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ImageView empty_img = emptyView.findViewById(R.id.empty_img);
        TextView tv_empty_desc = emptyView.findViewById(R.id.empty_desc);
        empty_img.setImageResource(R.mipmap.flower_empty_cart);
        tv_empty_desc.setText(getString(R.string.empty_nothing));
        emptyView.setVisibility(View.GONE);

        pickCartRecycler.setLayoutManager(new LinearLayoutManager(this));
        //设置不显示刷新闪烁动画
        pickCartRecycler.setItemAnimator(null);
        cartAdapter = new PickUpCartAdapter();
        cartAdapter.setEmptyView(emptyView);
        cartAdapter.bindToRecyclerView(pickCartRecycler);
        cartAdapter.setPickUpCartListener(new PickUpCartAdapter.PickUpCartListener() {

            @Override
            public void onCheck(int position, String productId, boolean isSelect) {
                // Flips the stored flag itself, then rebuilds the select-all icon from all items;
                // the total moves by the item's whole quantity, added when isSelect is true and
                // subtracted otherwise. Example: quantity 4 with isSelect true raises a total of 6
                // to 10.
                cartAdapter.getData().get(position).setSelect(!cartAdapter.getData().get(position).isSelect());
                cartAdapter.notifyItemChanged(position);
                pickCartSelectIcon.setImageResource(updateSelectAllState() ? R.mipmap.flower_radio_rectangle_selected : R.mipmap.flower_radio_rectangle_default);
                if (isSelect) {
                    productNum = productNum + cartAdapter.getData().get(position).getDefaults_num();
                } else {
                    productNum = productNum - cartAdapter.getData().get(position).getDefaults_num();
                }
                setProductNum();
            }

            @Override
            public void onUpdate(int position, String productId, long buy_num, boolean isSelect, boolean isAdd) {
                cartAdapter.getData().get(position).setDefaults_num(buy_num);
                cartAdapter.notifyItemChanged(position);
                // A quantity step changes the total only for selected rows, and then by exactly
                // one in the direction given by isAdd.
                if (isSelect) {
                    if (isAdd) {
                        productNum = productNum + 1;
                    } else {
                        productNum = productNum - 1;
                    }
                    setProductNum();
                }
            }

            @Override
            public void onEditClick(int position, PickUpCartItemBean item) {
                editPos = position;
                showInputDialog(item);
            }
        });

        mPresenter.getDataList(true);
    }

    public void showInputDialog(PickUpCartItemBean item) {
        // The dialog is seeded with the item's current quantity as text.
        PurchaseShopCartEditDialog editDialog = new PurchaseShopCartEditDialog(PickUpCartActivity.this, R.style.InputDialog, String.valueOf(item.getDefaults_num()));
        editDialog.setmOnTextSendListener(text -> {
            editDialog.dismiss();
            if (item.isSelect()) {
                // Swaps the old quantity for the new one in the total, only when the row is
                // selected. Example: total 10, old quantity 2 and entered 5 give 10 - 2 + 5 = 13.
                productNum = productNum - item.getDefaults_num() + Long.parseLong(text);
                setProductNum();
            }
            // The row is written through editPos rather than item, so editPos must still point at
            // the edited row when the text is sent.
            cartAdapter.getData().get(editPos).setDefaults_num(Long.parseLong(text));
            cartAdapter.notifyItemChanged(editPos);

        });
        WindowManager.LayoutParams lp = editDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        editDialog.getWindow().setAttributes(lp);
        editDialog.setCancelable(true);
        editDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (!editDialog.isShowing()) {
            editDialog.show();
        }

        // About 100 ms after the dialog is shown, re-applies the resize input mode to the activity
        // window and scrolls the list.
        pickCartRecycler.postDelayed(() -> {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            pickCartRecycler.scrollTo(0, pickCartRecycler.getHeight());
        }, 100);
    }

    @OnClick({R.id.pick_cart_select_icon, R.id.pick_cart_select_text, R.id.pick_cart_purchase, R.id.pick_cart_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.pick_cart_select_icon:
            case R.id.pick_cart_select_text:
                // Select-all flips the flag and rebuilds the total from scratch: selecting sums
                // every item's quantity, and deselecting leaves it at zero. Items with quantities
                // 2 and 3 give 5.
                isSelectAll = !isSelectAll;
                pickCartSelectIcon.setImageResource(isSelectAll ? R.mipmap.flower_radio_rectangle_selected : R.mipmap.flower_radio_rectangle_default);
                productNum = 0;
                for (PickUpCartItemBean cartItemBean : cartAdapter.getData()) {
                    cartItemBean.setSelect(isSelectAll);
                    if (isSelectAll) {
                        productNum = productNum + cartItemBean.getDefaults_num();
                    }
                }
                setProductNum();
                cartAdapter.notifyDataSetChanged();
                break;
            case R.id.pick_cart_purchase:
                ARouter.getInstance().build("/purchase/list").navigation();
                break;
            case R.id.pick_cart_submit:
                productsStr = getProductsStr();
                // An empty JSONObject serializes to two characters, so anything shorter than three
                // means no item was selected.
                if (productsStr.length() < 3) {
                    showToast(getString(R.string.select_at_least_one));
                    return;
                }
                mPresenter.confirmOrder(productsStr);
                break;
        }
    }

    /**
     * 点击单个商品后计算是否全选
     */
    private boolean updateSelectAllState() {
        // Starts true and drops to false at the first unselected item, so an empty list counts as
        // all selected.
        isSelectAll = true;
        for (PickUpCartItemBean cartItemBean : cartAdapter.getData()) {
            if (!cartItemBean.isSelect()) {
                isSelectAll = false;
            }
        }
        return isSelectAll;
    }

    private void setProductNum() {
        pickCartTotal.setText(getString(R.string.total_number_products, String.valueOf(productNum)));
    }

    private String getProductsStr() {
        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < cartAdapter.getData().size(); i++) {
                if (cartAdapter.getData().get(i).isSelect()) {
                    // Maps product id to quantity; JSONObject.put replaces an existing key, so a
                    // repeated product id keeps the later quantity.
                    jsonObject.put(cartAdapter.getData().get(i).getProduct_id(), cartAdapter.getData().get(i).getDefaults_num());
                }
            }
        } catch (JSONException e) {
            // A failed put is only logged, and the entries added before it are still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void showData(List<PickUpCartItemBean> cartBeans) {
        // New data restarts the counter at zero and clears the select-all icon, whatever select
        // flags the new items carry.
        productNum = 0;
        isSelectAll = false;
        pickCartSelectIcon.setImageResource(R.mipmap.flower_radio_rectangle_default);
        if (cartBeans != null && cartBeans.size() > 0) {
            cartAdapter.setNewData(cartBeans);
            emptyView.setVisibility(View.GONE);
            pickCartBottomLayout.setVisibility(View.VISIBLE);
        } else {
            // Null or empty input clears the adapter's list in place, shows the empty view and
            // hides the bottom bar.
            cartAdapter.getData().clear();
            cartAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
            pickCartBottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void confirmOrderSuccess(ConfirmOrderData orderData) {
        // The confirm page receives the same JSON string that was submitted, plus the confirmed
        // order data as a serializable extra.
        ARouter.getInstance()
                .build("/order/confirm")
                .withString("is_lading", "1")
                .withString("buy_type", "2")
                .withString("buy_product", productsStr)
                .withSerializable("confirm_order_data", orderData)
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitOrder(OrderSubmitEvent event) {
        // Only type 1 triggers a reload, and it passes false, unlike the true used on first load
        // and from the error view.
        if (event.getType() == 1) {
            mPresenter.getDataList(false);
        }
    }
}
