/*
 * Shows a paged, pull-to-refresh list of commodity materials and opens the material detail route
 * for a tapped product. requireInitUIAndData builds the refresh header and footer, the adapter and
 * a hidden empty view, wires the refresh and load-more listeners, then asks the presenter for page
 * 1 with a loading indicator. The presenter answers through showData, which stores the rows with
 * setData, moves the shared page counter forward on a non-empty result and shows or hides the
 * empty view. Refresh sets page back to 1, so the next response replaces the list instead of
 * appending to it.
 */
package com.melnoria.app.businessmodule.materialmodule.commodity_materials.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.adapter.CommodityMaterialsAdapter;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.bean.CommodityMaterialsBean;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.contract.CommodityMaterialsContract;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.contract.CommodityMaterialsPresenter;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 描述：商品素材
 */
@Route(path = "/material/product/list")
public class CommodityMaterialsActivity extends FCBaseActivity<CommodityMaterialsPresenter> implements CommodityMaterialsContract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Next page to request; the adapter also reads it to decide between replacing and appending,
     * so it changes only in showData and refresh.
     */
    private int page = 1;
    private CommodityMaterialsAdapter commodityMaterialsAdapter;
    private View emptyView;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.commodity_materials));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        MyRefreshHead myRefreshHead = new MyRefreshHead(CommodityMaterialsActivity.this, 1, "LOTTIE");
        myRefreshHead.changeBackColor(Color.parseColor("#212121"));
        myRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(myRefreshHead);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(CommodityMaterialsActivity.this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commodityMaterialsAdapter = new CommodityMaterialsAdapter();
        commodityMaterialsAdapter.bindToRecyclerView(recyclerView);
        // The empty view starts hidden so it does not flash before the first response;
        // refreshEmptyStateAndMsg decides its visibility after each response.
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ImageView img = emptyView.findViewById(R.id.empty_img);
        img.setImageResource(R.mipmap.flower_empty_order);
        TextView emptyDesc = emptyView.findViewById(R.id.empty_desc);
        emptyDesc.setText(getString(R.string.no_data));
        emptyView.setVisibility(View.GONE);
        commodityMaterialsAdapter.setEmptyView(emptyView);
        setLoadMoreAndRefresh();
        // Only the first load passes true; later loads from pull gestures pass false because the
        // refresh header or footer already shows progress.
        requestData(true);

        commodityMaterialsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The route receives the product id under the key "product_id", which is the extra
                // the detail screen's injector reads.
                CommodityMaterialsBean.ProductsBean productsBean = commodityMaterialsAdapter.getItem(position);
                ARouter.getInstance().build("/material/material_detail").withString("product_id", productsBean.getId()).navigation();
            }
        });
    }

    private void setLoadMoreAndRefresh() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> requestData(false));
    }

    /**
     * Resets paging and clears any earlier no-more-data state so load-more works again after a
     * refresh.
     */
    public void refresh() {
        page = 1;
        smartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    private void requestData(boolean isShowLoading) {
        mPresenter.getData(isShowLoading, page);
    }

    @Override
    public void showData(CommodityMaterialsBean commodity) {
        // A null response or an empty product list both mark the end of paging, so load-more stops
        // asking for further pages.
        if (commodity != null) {
            List<CommodityMaterialsBean.ProductsBean> products = commodity.getProducts();
            // setData runs before page is incremented because it uses page == 1 to choose replace
            // over append. Example: the first response of 10 items replaces the list and then page
            // becomes 2; the next load requests page 2 and appends.
            setData(products);
            if (products != null && products.size() > 0) {
                ++page;
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        } else {
            smartRefreshLayout.setNoMoreData(true);
        }
        // Runs on every response so whichever indicator started the request, refresh or load-more,
        // is closed.
        refreshEmptyStateAndMsg();
    }

    private void refreshEmptyStateAndMsg() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // The empty view follows the adapter's total row count, not the size of this response, so
        // an empty later page leaves it hidden.
        if (commodityMaterialsAdapter != null && commodityMaterialsAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void setData(List<CommodityMaterialsBean.ProductsBean> products) {
        // Page 1 replaces the whole list, including with null or empty data, which clears old rows
        // after a refresh.
        if (this.page == 1) {
            if (commodityMaterialsAdapter != null) {
                commodityMaterialsAdapter.setNewData(products);
            }
        } else {
            // A null list on a later page adds nothing, leaving the rows already loaded in place.
            if (commodityMaterialsAdapter != null && products != null) {
                commodityMaterialsAdapter.addData(products);
            }
        }
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retries the current page with the loading indicator after the error state view is
        // tapped.
        requestData(true);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_commodity_materials;
    }
}
