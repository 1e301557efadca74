/*
 * Shows the purchase product list with pull-to-refresh and no load-more, reusing
 * PurchaseProductCartAdapter with false where the cart passes true. Tapping a row opens the
 * product detail route with that row's product_id, and the cart text opens "/purchase/cart". Data
 * comes from the presenter's getData, and both showData and showFailure end the refresh.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.purchase.adapter.PurchaseProductCartAdapter;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseCartItemBean;
import com.melnoria.app.businessmodule.homemodule.purchase.contract.PurchaseListContract;
import com.melnoria.app.businessmodule.homemodule.purchase.contract.PurchaseListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * "/purchase/list" is also where the cart's empty-view button leads.
 */
@Route(path = "/purchase/list")
public class PurchaseListActivity extends FCBaseActivity<PurchaseListPresenter> implements PurchaseListContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.purchase_list_recycler)
    RecyclerView purchaseRecycler;
    @BindView(R.id.purchase_list_cart)
    TextView purchaseCart;

    private PurchaseProductCartAdapter cartAdapter;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_purchase_list;
    }

    @Override
    public void onClickPageStateErrorView() {
        mPresenter.getData(true);
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar mNavigationBar) {
        mNavigationBar.setTitle("采购专区");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The custom header is dark with white text and replaces the layout's default refresh
        // header.
        MyRefreshHead myRefreshHead = new MyRefreshHead(this, 1, "LOTTIE");
        myRefreshHead.changeBackColor(Color.parseColor("#212121"));
        myRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(myRefreshHead);
        // Only refresh is enabled, since the presenter is asked for the whole list each time.
        smartRefreshLayout.setEnableLoadMore(false);
        cartAdapter = new PurchaseProductCartAdapter(false);
        purchaseRecycler.setLayoutManager(new LinearLayoutManager(this));
        cartAdapter.bindToRecyclerView(purchaseRecycler);
        cartAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which is the list last passed to
            // setNewData.
            ARouter.getInstance().build("/purchase/PurchaseProductDetailActivity").withString("product_id", cartAdapter.getData().get(position).getProduct_id()).navigation();
        });

        purchaseCart.setOnClickListener(view -> ARouter.getInstance().build("/purchase/cart").navigation());

        setLoadMoreAndRefresh();
        // The first load shows the loading state; pull-to-refresh passes false.
        requestData(true);
    }

    private void setLoadMoreAndRefresh() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> requestData(false));
    }

    private void requestData(boolean isLoading) {
        mPresenter.getData(isLoading);
    }

    @Override
    public void showData(List<PurchaseCartItemBean> lists) {
        smartRefreshLayout.finishRefresh();
        // setNewData replaces the whole list rather than appending.
        cartAdapter.setNewData(lists);
    }

    @Override
    public void showFailure(String message) {
        // On failure only the refresh animation stops; the previous list stays and no message is
        // shown.
        smartRefreshLayout.finishRefresh();
    }
}
