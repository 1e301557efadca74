/*
 * Activity screen that searches purchase orders by keyword and lets the user cancel, delete, open
 * or pay for each result. Pressing the keyboard's search action stores keyWord, resets page to 1
 * and asks the presenter for the first page. The presenter answers through showList, which
 * replaces or appends adapter data and advances page, and through showResult, which reloads from
 * page 1 after a successful action. Paying chains payNow, then showPaymentSuccess opens a
 * PaymentDialog, whose choice calls aliPrepay, then showAliPrePayInfo launches Alipay on a worker
 * thread (result back via mHandler) or sends a WeChat PayReq (result back over the RxBus
 * "pay_result" channel).
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.order.PayResult;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.common.config.Config;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.OrderSubmitEvent;
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.dialog.ComDialog;
import com.melnoria.app.businessmodule.commonmodule.widget.PaymentDialog;
import com.melnoria.app.businessmodule.homemodule.purchase.adapter.PurchaseOrderAdapter;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayInfoData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PaymentData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseOrderItemBean;
import com.melnoria.app.businessmodule.homemodule.purchase.contract.PurchaseOrderContract;
import com.melnoria.app.businessmodule.homemodule.purchase.contract.PurchaseOrderPresenter;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderDetailData;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：搜索采购订单
 */
@Route(path = "/search/purchase/order_list")
public class SearchPurchaseOrderActivity extends FCBaseActivity<PurchaseOrderPresenter> implements PurchaseOrderContract.View {

    /**
     * Message code that ties the Alipay worker thread's result to the matching case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.vf_edit)
    EditText vfEdit;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    PurchaseOrderAdapter orderAdapter;

    /**
     * Next page to request; 1 means the coming response replaces the list. Example: a search sets
     * 1, a non-empty reply is set as new data and page becomes 2, so load-more then asks for page
     * 2 and appends it.
     */
    private int page = 1;
    private String keyWord;
    private boolean isRefresh;
    private List<PurchaseOrderItemBean> allData;

    private RxBus rxBus;
    private Observable<Object> payResult;
    private View emptyView;
    /**
     * Trade number from the latest showPaymentSuccess; both prepay callbacks send it, and the
     * "pay_success" bus event only opens the success page while it is non-empty.
     */
    private String trade_no;
    private IWXAPI iwxapi;
    /**
     * Dialog from the latest showPaymentSuccess; the Alipay handler and the bus subscriber both
     * dismiss it if it is still showing.
     */
    private PaymentDialog paymentMethodDialog;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in showAliPrePayInfo.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知结果。
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        ARouter.getInstance().build("/order/pay_success").navigation();
                    } else {
                        // Any other status only closes the dialog, with no toast and no
                        // navigation.
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        // The base navigation bar is hidden because the layout carries its own search bar with a
        // cancel button.
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_search_purchase_order;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        initEditText();

        MyRefreshHead refreshHead = new MyRefreshHead(this, 1, "LOTTIE");
        refreshHead.changeBackColor(Color.parseColor("#212121"));
        refreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefresh.setRefreshHeader(refreshHead);
        smartRefresh.setRefreshFooter(new HomeClassicFooter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both gestures stay off until refreshEmptyStateAndMsg turns them on after the first list
        // response, so nothing can be pulled before a search has run.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);

        // Created without an app id; registerApp is called later with the appId from the prepay
        // response.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), null);

        recyclerView.setPadding(0, 0, 0, ScreenUtils.dp2px(12));
        // Replaces the layout manager set a few lines above.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts an 8dp gap above every item; together with the 12dp bottom padding this
                // spaces the order cards.
                outRect.top = ScreenUtils.dp2px(8);
            }
        });

        orderAdapter = new PurchaseOrderAdapter();
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ImageView empty_img = emptyView.findViewById(R.id.empty_img);
        empty_img.setImageResource(R.mipmap.flower_empty_order);
        TextView empty_desc = emptyView.findViewById(R.id.empty_desc);
        empty_desc.setText("暂无订单数据");

        // Hidden until refreshEmptyStateAndMsg finds zero items, so the empty state does not
        // appear before the first search.
        emptyView.setVisibility(View.GONE);
        orderAdapter.setEmptyView(emptyView);
        orderAdapter.bindToRecyclerView(recyclerView);

        rxBus = RxBus.$();
        // The returned observable is kept so onDestroy can unregister this exact subscription.
        payResult = rxBus.register("pay_result");
        rxBus.OnEvent(payResult, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Only "pay_success" and "pay_failed" are acted on; other strings fall through
                // with no effect.
                switch ((String) o) {
                    case "pay_success":
                        //支付成功
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        if (!TextUtils.isEmpty(trade_no)) {
                            ARouter.getInstance().build("/order/pay_success").navigation();
                        }
                        break;
                    case "pay_failed":
                        //支付失败
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        break;
                }
            }
        });
        initListener();
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retrying from the error view reloads page 1 with the current keyword.
        refresh();
    }

    private void initListener() {
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_sale_order_cancel:
                    ComDialog dialog = new ComDialog(getActivity(), "确定将此订单取消？", "", "确定");
                    dialog.show();
                    dialog.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog, int which) {
                            dialog.dismiss();
                            if (which == 1) {
                                // Runs only when the dialog reports which == 1; any other button
                                // just closes it. Cancel is keyed by trade_no while delete below
                                // uses order_no, and position is read when the button is pressed.
                                mPresenter.cancelOrder("4", orderAdapter.getData().get(position).order.trade_no);
                            }
                        }
                    });
                    break;
                case R.id.item_sale_order_del:
                    ComDialog deleteDialog = new ComDialog(getActivity(), "确定将此订单删除？", "", "确定");
                    deleteDialog.show();
                    deleteDialog.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog, int which) {
                            dialog.dismiss();
                            if (which == 1) {
                                mPresenter.removeOrder(orderAdapter.getData().get(position).order.order_no);
                            }
                        }
                    });
                    break;
                case R.id.item_sale_order_pay:
                    PurchaseOrderItemBean purchaseOrderItemBean = orderAdapter.getData().get(position);
                    String trade_no = purchaseOrderItemBean.order.trade_no;
                    // Starts the payment chain; the presenter's reply arrives in
                    // showPaymentSuccess.
                    mPresenter.payNow(trade_no);
                    break;
            }

        });

        /**
         *条目点击
         */
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the shared order detail route with page_name "purchase" and the tapped row's
            // order_no.
            ARouter.getInstance().build("/sale/order_detail")
                    .withString("page_name", "purchase")
                    .withString("order_no",
                            orderAdapter.getData().get(position).order.order_no).navigation();
        });
    }

    /**
     * Installs the pull-to-refresh and load-more listeners; since isRefresh is only ever set false
     * here, requestData repeats this before every request.
     */
    private void setLoadMoreAndRefresh() {
        smartRefresh.setOnRefreshListener(refreshlayout -> refresh());
        smartRefresh.setOnLoadMoreListener(refreshlayout -> requestData(false));
        isRefresh = false;
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Page 1 makes the next reply replace the list, and resetNoMoreData lets load-more work
        // again after an earlier end of data.
        page = 1;
        smartRefresh.resetNoMoreData();
        requestData(false);
    }

    private void requestData(boolean isSearchData) {
        if (!isRefresh) {
            setLoadMoreAndRefresh();
        }
        // isSearchData is true only when coming from the keyboard search action; refresh and
        // load-more pass false.
        mPresenter.searchOrderList(isSearchData, keyWord, page);
    }

    private void initEditText() {
        //弹出键盘
        vfEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(vfEdit);
            }

        }, 200);

        vfEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear icon is visible only while the field holds at least one character.
                ivClear.setVisibility(vfEdit.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        vfEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //处理事件

                    String content = vfEdit.getText().toString().trim();
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) vfEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Blank or whitespace-only input shows a toast and sends no request.
                    if (TextUtils.isEmpty(content)) {
                        showToast(getString(R.string.search_content_not_null));
                        return false;
                    }

                    if (allData == null) {
                        allData = new ArrayList<>();
                    } else {
                        allData.clear();
                    }
                    // The emptiness check used trimmed text, but keyWord keeps the raw text, so "
                    // abc " is sent with its spaces.
                    keyWord = vfEdit.getText().toString();
                    page = 1;
                    smartRefresh.resetNoMoreData();
                    requestData(true);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

    }

    @OnClick({R.id.vf_cancel, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vf_cancel:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing fires onTextChanged, which hides this clear icon again.
                vfEdit.getText().clear();
                break;
            default:
                break;

        }
    }

    @Override
    public void showList(PurchaseOrderData data) {
        // A null reply or an empty list marks no more data and leaves page unchanged, so the
        // footer stops offering load-more.
        if (data != null) {
            List<PurchaseOrderItemBean> list = data.getList();
            setData(list);
            if (list != null && list.size() > 0) {
                // Page advances only after a non-empty reply, so the next load-more asks for the
                // following page.
                page++;
            } else {
                //没有数据了
                smartRefresh.setNoMoreData(true);
            }
        } else {
            //没有数据了
            smartRefresh.setNoMoreData(true);
        }
        //隐藏refresh和空布局等
        refreshEmptyStateAndMsg();
    }

    @Override
    public void showDetail(OrderDetailData data) {

    }

    private void setData(List<PurchaseOrderItemBean> data) {
        // setData runs before page++ in showList, so page == 1 here means this reply is the first
        // page.
        if (page == 1) {
            if (orderAdapter != null) {
                orderAdapter.setNewData(data);
            }
        } else {
            // A null list on a later page leaves the data as it is, while on page 1 setNewData
            // receives the list even if null.
            if (orderAdapter != null && data != null) {
                orderAdapter.addData(data);
            }
        }
    }

    /**
     * 根据数据刷新空状态页和消息提醒
     */
    private void refreshEmptyStateAndMsg() {
        // Turns the gestures on after the first reply and stops any running refresh or load-more
        // indicator before the empty state is decided.
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        // The empty view shows only when the adapter holds zero items after a reply.
        if (orderAdapter != null && orderAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(int finishedAction, boolean isSuccess, String msg) {
        // Any successful action reloads the list from page 1; failures and finishedAction are not
        // used here.
        if (isSuccess) {
            refresh();
        }
    }

    @Override
    public void showAliPrePayInfo(PayInfoData dataBean) {
        // paymentId "1" takes the Alipay branch; any other value builds a WeChat request from the
        // same payParam.
        if ("1".equals(dataBean.paymentId)) {
            // 完整的符合支付宝参数规范的订单信息
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 blocks until the payment finishes, which is why it runs on a new
                    // thread and hands its result to mHandler.
                    Map<String, String> result = alipay.payV2(dataBean.payParam.requestUrl, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            new Thread(payRunnable).start();
        } else {
            iwxapi.registerApp(dataBean.payParam.appId);
            PayReq req = new PayReq();
            // Also stores the appId in the static Config.APP_ID, where other code can read it.
            Config.APP_ID = dataBean.payParam.appId;
            //唤起微信支付:
            req.appId = dataBean.payParam.appId;
            req.nonceStr = dataBean.payParam.nonceStr;
            req.packageValue = dataBean.payParam.wxPackage;
            req.partnerId = dataBean.payParam.partnerId;
            req.prepayId = dataBean.payParam.prepayId;
            req.timeStamp = dataBean.payParam.timestamp;
            req.sign = dataBean.payParam.sign;
            iwxapi.sendReq(req);
        }
    }

    @Override
    public void showPaymentSuccess(PaymentData data) {
        // Stored before the dialog opens so both prepay callbacks send this trade number.
        trade_no = data.getSh_trade_no();
        // Posts an OrderSubmitEvent built with 0 on the EventBus as soon as the payment data
        // arrives.
        EventBusManager.post(EventBusManager.createOrderSubmitEvent(0));
        paymentMethodDialog = new PaymentDialog(getActivity(), data);
        paymentMethodDialog.setOnPayListener(new PaymentDialog.OnPayListener() {
            @Override
            public void wxPrePay(String paymentId) {
                // The prepay request is sent only when WeChat is installed; otherwise a toast
                // explains why nothing happens.
                if (iwxapi.isWXAppInstalled()) {
                    mPresenter.aliPrepay(SearchPurchaseOrderActivity.this.trade_no, paymentId);
                } else {
                    showToast("检测到当前设备没有安装微信");
                }
            }

            @Override
            public void zfbPrePay(String paymentId) {
                // Checks whether any installed app handles the alipays URI; only then is the
                // prepay request sent with the chosen paymentId.
                Uri uri = Uri.parse("alipays://platformapi/startApp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                ComponentName componentName = intent.resolveActivity(BaseApplication.context.getPackageManager());
                if (componentName != null) {
                    mPresenter.aliPrepay(SearchPurchaseOrderActivity.this.trade_no, paymentId);
                } else {
                    showToast("检测到当前设备没有安装支付宝");
                }
            }
        });
        paymentMethodDialog.show();
    }

    @Override
    public void failureData() {
        // Stops the refresh and load-more indicators without touching the list data or page.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
    }

    @Override
    public void onDestroy() {
        // Removes the "pay_result" subscription before the activity is torn down so the consumer
        // no longer runs.
        rxBus.unregister("pay_result", payResult);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderSubmit(OrderSubmitEvent event) {
    }


}
