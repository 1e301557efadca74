/*
 * Team member search screen. The keyboard opens shortly after start, and pressing the search key
 * with non-blank text stores that text as the keyword and asks the presenter for page 1. Refresh
 * and load-more stay disabled until that first request, when requestData turns them on and wires
 * them to refresh and the next page. Results arrive in showData, which replaces or appends rows by
 * the page counter and advances it only after a non-empty page; failureData just stops the
 * indicators. Tapping a row opens the member detail route with that member's id.
 */
package com.melnoria.app.businessmodule.homemodule.team.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.team.adapter.TeamMembersAdapter;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamMembersListBean;
import com.melnoria.app.businessmodule.homemodule.team.contract.TeamMembersContract;
import com.melnoria.app.businessmodule.homemodule.team.contract.TeamMembersPresenter;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/search/team/member")
public class SearchMembersActivity extends FCBaseActivity<TeamMembersPresenter> implements TeamMembersContract.View {

    /**
     * Sent with every request, but set only by the search action. Refresh and load-more therefore
     * repeat the last submitted search even if the box has changed since.
     */
    private String keyWord;
    /**
     * requestData checks this before each request; while it is false, the refresh and load-more
     * setup runs again.
     */
    private boolean isRefresh;      //是否是刷新
    /**
     * Page to request next. It starts at 0, but each search sets it to 1 before the first request.
     */
    private int     page;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout     smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView           recyclerView;
    @BindView(R.id.vf_edit)
    EditText               vfEdit;                   //搜索输入框
    @BindView(R.id.iv_clear)
    ImageView              ivClear;                //清除输入框

    private View emptyView;

    private TeamMembersAdapter teamMembersAdapter;


    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        fcNavigationBar.setVisibility(View.GONE);
    }


    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        initEditText();
        initRecycler();
    }

    private void initRecycler() {
        MyRefreshHead myRefreshHead = new MyRefreshHead(this, 1, "LOTTIE");
        myRefreshHead.changeBackColor(Color.parseColor("#212121"));
        myRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(myRefreshHead);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both gestures are off before a search because there is no keyword to reload yet.
        // setLoadMoreAndRefresh turns them on.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        teamMembersAdapter = new TeamMembersAdapter();

        teamMembersAdapter.bindToRecyclerView(recyclerView);

        // Hidden until a response arrives, so it does not appear before any search.
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.flower_empty_order);
        ((TextView) emptyView.findViewById(R.id.empty_desc)).setText(getString(R.string.no_data));
        emptyView.setVisibility(View.GONE);

        teamMembersAdapter.setEmptyView(emptyView);

        teamMembersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the clicked row's member id as the "members_id" extra of the detail
                // route.
                TeamMembersListBean.MembersBean membersBean = teamMembersAdapter.getItem(position);
                ARouter.getInstance().build("/team/member/detail").withString("members_id", membersBean.getId()).navigation();
            }
        });
    }

    private void initEditText() {
        // Opens the keyboard on the search box 200 ms after setup, so typing can start at once.
        vfEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(vfEdit);
            }
        }, 200);

        vfEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds text. Deleting the last character,
                // for example, hides it.
                ivClear.setVisibility(vfEdit.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        vfEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions fall through to the final return false and are left to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {                         //1. 获取输入法动作 判断是否是"搜索"动作
                    String s = vfEdit.getText().toString().trim();

                    //2 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) vfEdit.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden for blank and non-blank searches alike.
                    imm.hideSoftInputFromWindow(SearchMembersActivity.this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Blank input, including input of only spaces, shows a toast and sends
                    // nothing.
                    if (TextUtils.isEmpty(s)) {
                        showToast(getString(R.string.search_content_not_null));
                        return false;
                    } else {
                        // The keyword keeps the untrimmed text; the trimmed copy is used only for
                        // the blank check.
                        keyWord = vfEdit.getText().toString();
                        page = 1;
                        // Clears a no-more-data flag left by an earlier search, so load-more works
                        // for the new one.
                        smartRefreshLayout.resetNoMoreData();
                        requestData(true);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 刷新加载更多
     */
    private void setLoadMoreAndRefresh() {
        // Pull-down goes to refresh. Pull-up asks for the current page, which already points past
        // the last loaded one.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> refresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> requestData(false));
        isRefresh = false;
    }

    public void refresh() {
        page = 1;
        smartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    /**
     * Sets up the gestures as described above, then sends the keyword and page. isShowLoadingView
     * is true only for a search from the keyboard.
     */
    private void requestData(boolean isShowLoadingView) {
        if (!isRefresh) {
            setLoadMoreAndRefresh();
        }
        mPresenter.searchTeamList(isShowLoadingView, keyWord, page);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_search_team;
    }

    @Override
    public void failureData() {
        // On failure, page, rows and the empty view stay as they were, so the next load-more
        // retries the same page.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showData(TeamMembersListBean membersListBean) {
        // A null response or an empty member list ends paging. For example, if page 2 returns
        // nothing, page stays at 2 and load-more is switched off.
        if (membersListBean != null) {
            List<TeamMembersListBean.MembersBean> members = membersListBean.getMembers();
            setData(members);
            if (members != null && members.size() > 0) {                                                 //不为空
                page += 1;
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        } else {
            smartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();
    }

    private void setData(List<TeamMembersListBean.MembersBean> datas) {
        // Page 1 replaces the rows, clearing old results even for null or empty data. Later pages
        // append only non-null lists.
        if (page == 1) {
            if (null != teamMembersAdapter){
                teamMembersAdapter.setNewData(datas);
            }
        } else {
            if (null != teamMembersAdapter && null != datas){
                teamMembersAdapter.addData(datas);
            }
        }
    }

    private void refreshEmptyStateAndMsg() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // The empty view shows when no rows remain after this response.
        if (null != teamMembersAdapter && teamMembersAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.vf_cancel, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vf_cancel:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text fires the watcher, which hides this icon. The result list is
                // left as it is.
                vfEdit.getText().clear();
                break;
        }
    }

}
