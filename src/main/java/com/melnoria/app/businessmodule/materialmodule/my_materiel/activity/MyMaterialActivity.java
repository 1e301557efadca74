/*
 * Shows a paged, pull-to-refresh list of the user's materials, fetched through the presenter and
 * returned through showMyMaterialData or showFailMsg. The page field is shared state. requestData
 * sends it, setData uses it to decide whether a response replaces or extends the list, and
 * showMyMaterialData advances it only after items came back. refresh resets it to 1, both on
 * pull-down and when an EventBus string event reports an upload. Registering on the event bus
 * during setup is paired with unregistering in onDestroy.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.bean.MyMaterialBean;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.adapter.MyMaterialAdapter;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.contract.MyMaterialContract;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.contract.MyMaterialPresenter;
import com.melnoria.app.utils.CommonUtil;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 我的素材列表
 */
@Route(path = "/my/material")
public class MyMaterialActivity extends FCBaseActivity<MyMaterialPresenter> implements MyMaterialContract.View {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_upload_material)
    TextView tvUploadMaterial;

    /**
     * Next page to request. While it is 1 the next response replaces the list instead of
     * appending, and it only moves forward after a non-empty response.
     */
    private int page = 1;
    private MyMaterialAdapter mAdapter;
    private View emptyView;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_my_material;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.my_material));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Registered here so uploadSucceed can receive events; onDestroy removes the registration
        // so the bus stops holding this activity once it is gone.
        EventBusManager.register(this);
        MyRefreshHead header = new MyRefreshHead(MyMaterialActivity.this, 1, "LOTTIE");
        header.changeBackColor(Color.parseColor("#212121"));
        header.changeTextColor(Color.parseColor("#FFFFFF"));
        mSmartRefreshLayout.setRefreshHeader(header);
        mSmartRefreshLayout.setRefreshFooter(new HomeClassicFooter(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MyMaterialAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        //添加自定义空白页
        emptyView = View.inflate(getActivity(), R.layout.view_no_material, null);
        emptyView.findViewById(R.id.tv_upload_material).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtil.isClickAllowed()) {
                    ARouter.getInstance()
                            .build("/upload/materiel")
                            .navigation();
                }
            }
        });
        // Kept hidden until the first response, so it cannot show before any data has arrived.
        emptyView.setVisibility(View.GONE);
        mAdapter.setEmptyView(emptyView);
        initListener();
    }

    private void initListener() {
        // The first load passes true so the presenter can show its full-page loading state. Later
        // loads pass false because the refresh header or footer already shows progress.
        requestData(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance()
                        .build("/material/detail")
                        .withString("id", mAdapter.getData().get(position).getId())
                        .navigation();
            }
        });
        setLoadMoreAndRefresh();
    }

    /**
     * 上下拉加载更多
     */
    private void setLoadMoreAndRefresh() {
        // Pull-down restarts at page 1. Pull-up sends the current page value, which already points
        // past the last page received.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> requestData(false));
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Resetting to 1 makes setData replace the list. resetNoMoreData re-enables the load-more
        // footer that an earlier empty page may have switched off.
        page = 1;
        mSmartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    /**
     * 添加适配器Data
     *
     * @param data 后台请求数据
     */
    private void setData(List<MyMaterialBean.MaterialListBean> data, String materialIntegral) {
        // page still holds the number of the request being answered, because showMyMaterialData
        // increments it only after this call. Only the first page updates the points label in the
        // navigation bar, and an empty value leaves the previous label in place.
        if (page == 1) {
            if (!TextUtils.isEmpty(materialIntegral)) {
                mNavigationBar.setRightBtnText(getString(R.string.integral, materialIntegral));
            }
            if (mAdapter != null) {
                mAdapter.setNewData(data);
            }
        } else {
            // A null list on a later page is ignored, so the items already shown stay.
            if (mAdapter != null && data != null) {
                mAdapter.addData(data);
            }
        }
    }

    /**
     * 请求后台数据
     */
    private void requestData(boolean isShowPageLoading) {
        mPresenter.myMaterialData(isShowPageLoading, page);
    }


    @OnClick(R.id.tv_upload_material)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_upload_material) {
            ARouter.getInstance()
                    .build("/upload/materiel")
                    .navigation();
        }
    }

    @Override
    public void showMyMaterialData(MyMaterialBean data) {
        //刷新列表是否有数据
        if (data != null) {
            // Trace: a first response with 10 items replaces the list and moves page from 1 to 2.
            // A later response with 10 items is appended and page becomes 3. A response with no
            // items leaves page at 3 and marks no more data, which stops the footer.
            List<MyMaterialBean.MaterialListBean> materialList = data.getMaterial_list();
            setData(materialList, data.getMaterial_integral());
            if (materialList != null && materialList.size() > 0) {
                ++page;
            } else {
                mSmartRefreshLayout.setNoMoreData(true);
            }
        } else {
            // A null body is handled like an empty page.
            mSmartRefreshLayout.setNoMoreData(true);
        }
        // Runs after every successful response, so both indicators stop and the empty view matches
        // the adapter's contents.
        refreshEmptyStateAndMsg();

    }

    /**
     * 加载更多和刷新状态
     */
    private void refreshEmptyStateAndMsg() {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // While the list is empty, the empty page's own upload button is shown and the activity's
        // button is hidden, so only one appears. Any items swap them back.
        if (mAdapter != null && mAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            tvUploadMaterial.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            tvUploadMaterial.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFailMsg(String msg) {
        showToast(msg);
        // Failures also end both indicators. page is not changed, so pulling up again asks for the
        // same page.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSucceed(String eventState) {
        // Only the exact string "uploadSucceed" triggers a reload; other string events are
        // ignored. The handler runs on the main thread because refresh touches views.
        if (eventState.equals("uploadSucceed"))
            refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unRegister(this);
    }


}
