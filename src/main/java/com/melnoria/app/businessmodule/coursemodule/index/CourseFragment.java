/*
 * Shows training courses in a two-column grid with pull-to-refresh and load-more, fetched page by
 * page through the presenter. A page counter drives both the request and the merge: page 1
 * replaces the adapter data, later pages are appended. The counter advances only when a page
 * brings items. Each response or failure ends the refresh and load-more animations. Tapping an
 * item routes to the training screen with that course's id.
 */
package com.melnoria.app.businessmodule.coursemodule.index;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.status.StatusBarUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.coursemodule.adapter.CourseListAdapter;
import com.melnoria.app.businessmodule.coursemodule.bean.CourseListBean;
import com.melnoria.app.businessmodule.coursemodule.index.contract.CourseContract;
import com.melnoria.app.businessmodule.coursemodule.index.contract.CoursePresenter;
import com.melnoria.app.widget.HomeClassicFooter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CourseFragment extends FCBaseFragment<CoursePresenter> implements CourseContract.View {

    public static String TAG = "CourseFragment";
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private CourseListAdapter mAdapter;
    /**
     * The next page to request, starting at 1; showCourseList increments it after a non-empty page
     * and refresh resets it.
     */
    private int page = 1;
    private View emptyView;

    public static CourseFragment newInstance(){
        return new CourseFragment();
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar mNavigationBar) {
        mNavigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle mSavedInstanceState) {
        ImmersionBar.setTitleBar(this, mToolbar);
        StatusBarUtil.StatusBarLightMode(getActivity());
        MyRefreshHead head = new MyRefreshHead(getActivity(),1,"LOTTIE");
        head.changeBackColor(Color.parseColor("#212121"));
        head.changeTextColor(Color.parseColor("#FFFFFF"));
        //设置刷新 Header 和 Footer
        mSmartRefreshLayout.setRefreshHeader(head);
        mSmartRefreshLayout.setRefreshFooter(new HomeClassicFooter(getActivity()));
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@android.support.annotation.NonNull Rect outRect, @android.support.annotation.NonNull View view, @android.support.annotation.NonNull RecyclerView parent, @android.support.annotation.NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are raw pixels added to each cell's right and top edges, not converted
                // from dp.
                outRect.right = 18;
                outRect.top = 20;
            }
        };
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity() , 2));
        mAdapter = new CourseListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);

        emptyView = View.inflate(getActivity(),R.layout.view_base_state,null);
        // Starts hidden so it does not show before the first response; refreshEmptyStateAndMsg
        // sets its visibility afterwards.
        emptyView.setVisibility(View.GONE);
        mAdapter.setEmptyView(emptyView);
        initListener();
    }

    private void initListener() {
        // Only this first load passes true for isShowLoading; refresh and load-more pass false and
        // leave progress to the refresh header and footer.
        requestData(true);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from the adapter's current data at the clicked position, so it
                // matches the item on screen.
                ARouter.getInstance().build("/course/training").withString("id",mAdapter.getData().get(position).getId()).navigation();
            }
        });

        setLoadMoreAndRefresh();
    }

    private void setLoadMoreAndRefresh() {
        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        //加载更多
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            requestData(false);
        });
    }

    public void refresh(){
        // Resetting page before the request makes setData replace the list, and resetNoMoreData
        // re-enables load-more after an earlier empty page ended it.
        page = 1;
        mSmartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    private void setData(List<CourseListBean.ListBean> list) {
        if (page == 1) {
            if (mAdapter != null) {
                mAdapter.setNewData(list);
            }
        }else{
            // A null later page is ignored, while a null first page is still passed to setNewData.
            if (mAdapter != null && list != null) {
                mAdapter.addData(list);
            }
        }
    }

    private void requestData(boolean isShowLoading) {
        mPresenter.loadCourseList(isShowLoading,page);
    }

    @Override
    public void showCourseList(CourseListBean bean) {
        if (bean != null) {
            List<CourseListBean.ListBean> list = bean.getList();
            // page still holds the requested page number here, so setData must run before the
            // increment below.
            setData(bean.getList());
            if (list != null && list.size() > 0) {
                // For example, a refresh loads page 1 with items: the data is replaced and page
                // becomes 2. A load-more that then returns an empty list appends nothing, leaves
                // page at 2 and marks no more data.
                page++;
            } else {
                mSmartRefreshLayout.setNoMoreData(true);
            }
        } else {
            mSmartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();
    }

    private void refreshEmptyStateAndMsg() {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // Visibility follows the adapter's total size, so an empty later page leaves earlier items
        // shown and the empty view hidden.
        if (mAdapter != null && mAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFailMsg(String msg) {
        // A failure leaves page unchanged, so the next load-more asks for the same page again.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        showToast(msg);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the light status bar each time the fragment is shown again, matching the
        // setting made in requireInitUIAndData.
        if (!hidden){
            StatusBarUtil.StatusBarLightMode(getActivity());
        }
    }
}
