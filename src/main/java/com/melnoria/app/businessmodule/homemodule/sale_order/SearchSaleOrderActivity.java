/*
 * Searches sale orders by keyword and pages the results into a pull-to-refresh list, with per-row
 * actions that are sent to the presenter. A search from the keyboard stores the keyword, resets
 * page to 1 and asks the presenter for that page; the presenter answers through showList,
 * showResult or failureData. page is shared state: setData reads it to choose between replacing
 * and appending rows, and showList advances it only after a non-empty page, so each load-more
 * request asks for the next unread page. selectedPos links a row action to the later showResult
 * that removes that row.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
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
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.dialog.ComDialog;
import com.melnoria.app.businessmodule.homemodule.sale_order.adapter.OrderAdapter;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderDetailData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderItemBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.contract.OrderContract;
import com.melnoria.app.businessmodule.homemodule.sale_order.contract.OrderPresenter;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/search/sale/order_list")
public class SearchSaleOrderActivity extends FCBaseActivity<OrderPresenter> implements OrderContract.View {
    @BindView(R.id.vf_edit)
    EditText vfEdit;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //暂存数据
    private List<OrderItemBean> allData;
    private OrderAdapter orderAdapter;
    private View emptyView;
    //分页页码
    private int page = 1;
    private String keyWord;
    /**
     * Index of the row whose child button was last clicked; showResult action 0 removes this row
     * and the upgrade dialog reads its buyer id through it.
     */
    private int selectedPos;
    /**
     * Checked by requestData; setLoadMoreAndRefresh sets it to false, so the gesture setup runs
     * before each request made through requestData.
     */
    private boolean isRefresh;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar baseBar) {
        baseBar.setVisibility(View.GONE);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_search_sale_order;
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retries from page 1 with the stored keyword after the error state is tapped.
        refresh();
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        initEditText();
        MyRefreshHead refreshHead = new MyRefreshHead(SearchSaleOrderActivity.this, 1, "LOTTIE");
        refreshHead.changeBackColor(Color.parseColor("#212121"));
        refreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefresh.setRefreshHeader(refreshHead);
        smartRefresh.setRefreshFooter(new HomeClassicFooter(SearchSaleOrderActivity.this));
        recyclerView.setLayoutManager(new LinearLayoutManager(SearchSaleOrderActivity.this));
        // Both gestures start disabled so nothing can be pulled before a keyword exists;
        // setLoadMoreAndRefresh enables them on the first request.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);
        // The 12 dp bottom padding keeps the last row clear of the list edge, while the decoration
        // below spaces the rows.
        recyclerView.setPadding(0, 0, 0, ScreenUtils.dp2px(12));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets 8 dp above it, the first one included.
                outRect.top = ScreenUtils.dp2px(8);
            }
        });
        orderAdapter = new OrderAdapter("");
        //缺省页
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ((ImageView)emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.flower_empty_order);
        ((TextView)emptyView.findViewById(R.id.empty_desc)).setText("暂无订单数据");
        // Hidden until a response or failure arrives, so the screen does not say there are no
        // orders before any search.
        emptyView.setVisibility(View.GONE);
        orderAdapter.setEmptyView(emptyView);
        orderAdapter.bindToRecyclerView(recyclerView);
        initListener();

    }

    /**
     * Pull-down reloads from page 1, while load-more asks for the current page value, which
     * showList has already moved past the last filled page.
     */
    private void setLoadMoreAndRefresh() {
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshListener(refreshLayout -> refresh());
        smartRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.searchOrderList(false, keyWord, page));
        isRefresh = false;
    }

    private void initListener() {
        // Each child button acts on the order id read at click time; the stored position lets
        // showResult remove the right row later.
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectedPos = position;
            OrderItemBean orderItemBean = orderAdapter.getData().get(position);
            String id = orderItemBean.getOrder().getId();
            switch (view.getId()) {
                case R.id.item_sale_order_replenishment:
                    mPresenter.replenishOrder(id);
                    break;
                case R.id.item_sale_order_move:
                    mPresenter.deliveryOrder(id);
                    break;
                case R.id.item_sale_order_higher:
                    ComDialog dialog = new ComDialog(getActivity(), "确定将此订单移交给上级？", "", "确定");
                    dialog.show();
                    dialog.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog, int btnClicked) {
                            dialog.dismiss();
                            // Only button 1 of the dialog hands the order to the superior; any
                            // other button just closes it.
                            if (btnClicked == 1) {
                                mPresenter.attributionOrder(id);
                            }
                        }
                    });
                    break;
                case R.id.item_sale_order_upgrade:
                    ComDialog upgradeDialog = new ComDialog(getActivity(), "您需要成为更高级的代理\n才能给该订单采销，是否升级？", "若您不升级，可手动选择移交给上级\n或24小时后将自动移交给您的上级处理。", "去升级");
                    upgradeDialog.show();
                    upgradeDialog.setOnBtnClickListener((dialog2, btnClicked) -> {
                        dialog2.dismiss();
                        if (btnClicked == 1) {
                            // The buyer id is read through selectedPos when the dialog button is
                            // pressed, not when the row was clicked.
                            mPresenter.upgradeOrder(orderAdapter.getData().get(selectedPos).getOrder().getBuyer_customer_id(), id);
                        }
                    });
                default:
                    break;
            }
        });

        // Whole-row taps open the order detail page, keyed by the order number.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance()
                    .build("/sale/order_detail")
                    .withString("page_name", "sale")
                    .withString("order_no", orderAdapter.getData().get(position).getOrder().getOrder_no())
                    .withString("scene", "1")
                    .navigation();
        });
    }

    /**
     * Starts again from page 1 with the stored keyword; resetNoMoreData re-arms load-more after an
     * earlier empty page stopped it, and no loading indicator is requested, unlike a keyboard
     * search.
     */
    public void refresh() {
        page = 1;
        smartRefresh.resetNoMoreData();
        requestData(false);
    }

    /**
     * 数据请求
     */
    private void requestData(boolean showLoading) {
        // The gestures and their listeners are set up before the presenter call, so the pull
        // actions are live by the time the response arrives.
        if (!isRefresh)
            setLoadMoreAndRefresh();
        mPresenter.searchOrderList(showLoading, keyWord, page);
    }

    private void initEditText() {
        // Opens the soft keyboard on the search box 200 ms after setup rather than at once.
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
                // The clear icon shows only while the box has text, so emptying it through
                // iv_clear also hides the icon.
                ivClear.setVisibility(vfEdit.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        vfEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text is used only for the empty check, so an input of only
                    // spaces is refused, while keyWord below stores the untrimmed text, e.g. "  ab
                    // " keeps its spaces.
                    String word = vfEdit.getText().toString().trim();
                    //软键盘消失
                    InputMethodManager imm = (InputMethodManager) vfEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    View view = getCurrentFocus();
                    // The keyboard is hidden before the empty check, so it closes even when the
                    // search is refused.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //处理搜索操作
                    if (TextUtils.isEmpty(word)) {
                        showToast(getString(R.string.search_content_not_null));
                        return false;
                    }

                    if (allData == null) {
                        allData = new ArrayList<>();
                    } else {
                        allData.clear();
                    }
                    //关键字
                    keyWord = vfEdit.getText().toString();
                    page = 1;
                    smartRefresh.resetNoMoreData();
                    // A new search always starts at page 1, and showLoading is true only for this
                    // path.
                    requestData(true);
                }
                // Returning false on every path leaves the editor action to its default handling
                // as well.
                return false;
            }
        });
    }


    @Override
    public void showList(OrderData orderData) {
        if (orderData != null) {
            // setData runs before page is advanced, so it still sees the page that was requested.
            List<OrderItemBean> orderItemBeanList = orderData.getList();
            setData(orderItemBeanList);
            // Example: page 1 with 10 rows replaces the list and sets page to 2, a load-more for
            // page 2 appends and sets 3, and an empty page 3 leaves page at 3 and marks no more
            // data.
            if ((orderItemBeanList != null) && (orderItemBeanList.size() > 0)) {
                page++;
            } else {
                smartRefresh.setNoMoreData(true);
            }
        } else {
            // A null response also ends paging and leaves the rows untouched.
            smartRefresh.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();

    }

    private void refreshEmptyStateAndMsg() {
        // Runs after every response to showList: gestures back on, both spinners stopped, and the
        // empty view shown exactly when the adapter holds no rows.
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        if (orderAdapter != null && orderAdapter.getData().size() == 0)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);

    }

    private void setData(List<OrderItemBean> orderItemBeanList) {
        // Page 1 replaces all rows, even with a null or empty list, which clears the earlier
        // search; later pages append and skip a null list.
        if (page == 1) {
            if (orderAdapter != null)
                orderAdapter.setNewData(orderItemBeanList);
        } else {
            if (orderAdapter != null && orderItemBeanList != null)
                orderAdapter.addData(orderItemBeanList);
        }
    }

    /**
     * Action codes: 0 removes the selected row, 1 reloads from page 1, 2 opens the cart, 3 treats
     * msg as a page address. Action 3 gets no toast because its msg is that address.
     */
    @Override
    public void showResult(int finishedAction, boolean success, String msg) {
        // The message is toasted before the action, so a failure still shows its text; nothing
        // else happens when success is false.
        if (finishedAction != 3 && !TextUtils.isEmpty(msg))
            showToast(msg);
        if (success) {
            switch (finishedAction) {
                case 0:
                    // Removes by the stored index, so the row list must not have shifted since the
                    // button was clicked.
                    orderAdapter.remove(selectedPos);
                    break;
                case 1:
                    // The rows are cleared at once, then refresh reloads page 1 with the same
                    // keyword.
                    page = 1;
                    orderAdapter.getData().clear();
                    orderAdapter.notifyDataSetChanged();
                    refresh();
                    break;
                case 2:
                    //跳购物车页面
                    ARouter.getInstance().build("/purchase/cart").navigation();
                    break;
                case 3:
                    // An empty address opens nothing.
                    if (!TextUtils.isEmpty(msg))
                        ARouter.getInstance().build("/web/BridgeActivity").withString("routeUrl", msg).navigation();
                    break;
            }
        }
    }

    @Override
    public void failureData() {
        // Stops both spinners and makes the empty view visible; page and the rows already loaded
        // stay as they were, so a retry through load-more asks for the same page.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDetail(OrderDetailData orderDetailData) {

    }

    @OnClick({R.id.vf_cancel, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vf_cancel:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text fires the watcher, which hides this icon; the list and keyWord
                // stay until the next search.
                vfEdit.getText().clear();
                break;
            default:
                break;
        }
    }
}
