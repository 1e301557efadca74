/*
 * Runs a search screen for pick-up orders. The user types a keyword and presses the keyboard's
 * search action; the presenter's searchOrderList answers through showList, which fills a
 * PickOrderAdapter page by page, with pull-to-refresh and load-more. Row buttons open confirm
 * dialogs that call presenter actions, and showResult reports back, toasts and reloads from page
 * 1. Payment goes from payNow to showPaymentSuccess, which opens a PaymentDialog, then to
 * showAliPrePayInfo, which starts either the Alipay SDK on a worker thread (answered through
 * mHandler) or a WeChat PayReq (the dialog is otherwise closed by the RxBus "pay_result"
 * listener). page, keyWord, trade_no and paymentMethodDialog are shared state read across these
 * callbacks.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up;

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
import com.dralabex.uikit.edits.header.MyRefreshHead;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.dialog.ComDialog;
import com.melnoria.app.businessmodule.commonmodule.widget.PaymentDialog;
import com.melnoria.app.businessmodule.homemodule.pick_up.adapter.PickOrderAdapter;
import com.melnoria.app.businessmodule.homemodule.pick_up.contract.PickUpOrderContract;
import com.melnoria.app.businessmodule.homemodule.pick_up.contract.PickUpOrderPresenter;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayInfoData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PaymentData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderItemBean;
import com.melnoria.app.utils.CommonUtil;
import com.melnoria.app.widget.HomeClassicFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

/**
 * 自提搜索订单界面
 */
@Route(path = "/search/pick_up/list")
public class SearchPickUpOrderActivity extends FCBaseActivity<PickUpOrderPresenter> implements PickUpOrderContract.View {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.vf_edit)
    EditText vfEdit;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Next page number to request. A new search or refresh resets it to 1, and showList advances
     * it by one only when a non-empty list arrives.
     */
    private int page = 1;
    private boolean isRefresh;
    PickOrderAdapter orderAdapter;
    private View emptyView;
    /**
     * Last submitted search text. Refresh, load-more and the reload after an action all resend it.
     */
    private String keyWord;
    private RxBus rxBus;
    private Observable<Object> payResult;
    /**
     * Created by showPaymentSuccess. The Alipay handler and the RxBus listener both null-check it,
     * since a result event can arrive before any payment dialog exists.
     */
    private PaymentDialog paymentMethodDialog;
    private IWXAPI iwxapi;
    /**
     * Message code used by the Alipay worker thread. handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in showAliPrePayInfo. The cast
                    // depends on that thread being the only sender of SDK_PAY_FLAG.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        if (paymentMethodDialog != null) {
                            if (paymentMethodDialog.isShowing()) {
                                paymentMethodDialog.dismiss();
                            }
                        }
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        ARouter.getInstance().build("/order/pay_success").navigation();
                    } else {
                        if (paymentMethodDialog != null) {
                            if (paymentMethodDialog.isShowing()) {
                                paymentMethodDialog.dismiss();
                            }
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
    protected void requireSetCustomNavigationBar(FCNavigationBar navgationBar) {
        // The base class's navigation bar is hidden. This layout's own search field and the
        // vf_cancel button are used instead.
        navgationBar.setVisibility(View.GONE);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_search_pickup_order;
    }

    @Override
    protected void requireInitUIAndData(Bundle saveInstanceState) {
        initEditText();
        // Created without an app id. registerApp is called later in showAliPrePayInfo with the id
        // sent by the server.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), null);
        MyRefreshHead myRefreshHead = new MyRefreshHead(this, 1, "LOTTIE");
        myRefreshHead.changeBackColor(Color.parseColor("#212121"));
        myRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(myRefreshHead);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both gestures stay off until the first search result arrives, and
        // refreshEmptyStateAndMsg turns them on. This stops a pull or scroll from requesting a
        // list before a keyword exists.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView.setPadding(0,0,0, ScreenUtils.dp2px(12));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets an 8dp gap above it, on top of the 12dp bottom padding set on the
                // list.
                outRect.top = ScreenUtils.dp2px(8);
            }
        });
        orderAdapter = new PickOrderAdapter();
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.flower_empty_order);
        ((TextView) emptyView.findViewById(R.id.empty_desc)).setText(getString(R.string.poor_orders));
        // Hidden at first so the empty-order image does not show before any search.
        // refreshEmptyStateAndMsg toggles it after each result.
        emptyView.setVisibility(View.GONE);
        orderAdapter.setEmptyView(emptyView);
        orderAdapter.bindToRecyclerView(recyclerView);
        initListener();
        rxBus = RxBus.$();
        // The same observable returned here must be passed to unregister in onDestroy.
        payResult = rxBus.register("pay_result");
        rxBus.OnEvent(payResult, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Events on this channel are cast to String. Only "pay_success" and "pay_failed"
                // do anything, and other strings fall through to default.
                String event = (String) o;
                switch (event) {
                    case "pay_success":
                        //支付成功
                        if (paymentMethodDialog != null) {
                            if (paymentMethodDialog.isShowing()) {
                                paymentMethodDialog.dismiss();
                            }
                        }
                        // Navigation needs trade_no, which only showPaymentSuccess sets. A success
                        // event that arrives before any payment on this screen therefore does not
                        // open the success page.
                        if (!TextUtils.isEmpty(trade_no)) {
                            ARouter.getInstance().build("/order/pay_success").navigation();
                        }
                        break;
                    case "pay_failed":
                        //支付失败
                        if (paymentMethodDialog != null) {
                            if (paymentMethodDialog.isShowing()) {
                                paymentMethodDialog.dismiss();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void initListener() {
        // Child clicks are dispatched by view id. The dialog callbacks read
        // orderAdapter.getData().get(position) at the moment of confirmation, not at the moment of
        // the click.
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_cancel_pay:
                    //取消支付
                    ComDialog cancelPayDialog = new ComDialog(getActivity(), "确定将此订单取消支付？", "", "确定");
                    cancelPayDialog.show();
                    cancelPayDialog.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog, int which) {
                            dialog.dismiss();
                            // Only which == 1 calls the presenter; any other button just closes
                            // the dialog. cancelOrder receives the fixed code "7" and the row's
                            // trade number.
                            if (which == 1) {
                                //取消支付
                                mPresenter.cancelOrder("7", orderAdapter.getData().get(position).getTrade_info().getTrade_no());
                            }
                        }
                    });
                    break;
                case R.id.item_immediately_pay:
                    // The result comes back through showPaymentSuccess, which opens the payment
                    // method dialog.
                    mPresenter.payNow(orderAdapter.getData().get(position).getTrade_info().getTrade_no());
                    break;
                case R.id.item_order_delete:
                    //删除订单对话框确定
                    ComDialog dialog = new ComDialog(getActivity(), getString(R.string.tip_are_you_delete_order),
                            "", getString(R.string.determine));
                    dialog.show();
                    dialog.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog, int which) {
                            dialog.dismiss();
                            // Deleting is keyed by the order number, while receipt confirmation
                            // and the logistics page use the order id.
                            if (which == 1)
                                mPresenter.deleteOrder(orderAdapter.getData().get(position).getOrder().getOrder_no());
                        }
                    });
                    break;
                // The logistics screen gets the order id and a fixed biz_type of "1".
                case R.id.item_order_logistics:
                    //查看物流
                    ARouter.getInstance().build("/pick_up/logistics")
                            .withString("order_id", orderAdapter.getData().get(position).getOrder().getId())
                            .withString("biz_type", "1")
                            .navigation();
                    break;
                case R.id.item_order_receiving:
                    //确认收货
                    ComDialog receivingDialog = new ComDialog(getActivity(), getString(R.string.tip_order_has_arrived)
                            , "", getString(R.string.determine));
                    receivingDialog.show();
                    receivingDialog.setOnBtnClickListener((dialog1, which) -> {
                        dialog1.dismiss();
                        if (which == 1) {
                            // The outcome arrives in showResult, which toasts and reloads the list
                            // on success.
                            mPresenter.receivingOrder(orderAdapter.getData().get(position).getOrder().getId());
                        }
                    });
                    break;
                case R.id.item_order_remind:
                    // Only a local toast is shown; no presenter call or request is made.
                    showToast(getString(R.string.remind_delivery_succeed));
                    break;
                case R.id.item_cancel_extract:
                    //取消自提订单对话框确定
                    if (CommonUtil.isClickAllowed()) {
                        ComDialog cancelExtract = new ComDialog(getActivity(),
                                getString(R.string.tip_cancel_self_pickup_order), "", getString(R.string.determine));
                        cancelExtract.show();
                        cancelExtract.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                            @Override
                            public void onBtnClick(Dialog dialog, int which) {
                                dialog.dismiss();
                                if (which == 1) {
                                    mPresenter.cancelExtract(orderAdapter.getData().get(position).getOrder().getOrder_no());
                                }
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        });
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a row opens the detail page with page_name "pick_up", the order number and
            // scene "1".
            ARouter.getInstance().build("/sale/order_detail")
                    .withString("page_name", "pick_up")
                    .withString("order_no", orderAdapter.getData().get(position).getOrder().getOrder_no())
                    .withString("scene", "1")
                    .navigation();
        });
    }

    private void initEditText() {
        // The keyboard is requested 200 ms after setup rather than during it.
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
                // The clear icon shows only while the field has text. Tapping it clears the field,
                // which fires this again and hides the icon.
                ivClear.setVisibility(vfEdit.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vfEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled. Returning false in every case leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索业务逻辑
                    String searchContent = vfEdit.getText().toString().trim();
                    InputMethodManager imm = (InputMethodManager) vfEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Blank or whitespace-only input is rejected with a toast. The keyboard has
                    // already been hidden either way.
                    if (TextUtils.isEmpty(searchContent)) {
                        showToast(getString(R.string.search_content_not_null));
                    } else {
                        // The emptiness check uses the trimmed text, but the stored keyword keeps
                        // its spaces. For example, " 12 " passes the check and is sent as " 12 ".
                        keyWord = vfEdit.getText().toString();
                        page = 1;
                        // Clears a previous search's no-more-data state so load-more works for the
                        // new keyword.
                        smartRefreshLayout.resetNoMoreData();
                        // true marks a keyword-triggered search. Refresh and load-more pass false.
                        requestData(true);
                    }
                }
                return false;
            }
        });
    }

    private void setLoadMoreAndRefresh() {
        // Pull-to-refresh restarts at page 1. Load-more asks for the current page, which showList
        // has already advanced past the last page loaded.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> requestData(false));
        isRefresh = false;
    }

    /**
     * Also called by showResult after a successful action. It reloads from page 1 with the current
     * keyword.
     */
    public void refresh() {
        page = 1;
        smartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    private void requestData(boolean isSearchByWord) {
        if (!isRefresh) {
            setLoadMoreAndRefresh();
        }
        // The answer arrives in showList on success or in failureData on failure.
        mPresenter.searchOrderList(isSearchByWord, keyWord, page);
    }

    @Override
    public void showList(OrderData data) {
        // Example: page 1 returns 10 items, so the adapter is replaced and page becomes 2. A
        // load-more for page 2 that returns 0 items appends nothing, sets no-more-data and leaves
        // page at 2.
        if (data != null) {
            List<OrderItemBean> datas = data.getList();
            // setData runs before page++, so it still sees the requested page number when choosing
            // between replacing and appending.
            setData(datas);
            if (datas != null && datas.size() > 0) {
                page++;
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        } else {
            smartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();
    }

    private void setData(List<OrderItemBean> data) {
        // Page 1 replaces the previous keyword's rows. Later pages append, and a null list is
        // skipped.
        if (page == 1) {
            if (orderAdapter != null) {
                orderAdapter.setNewData(data);
            }
        } else {
            if (orderAdapter != null && data != null) {
                orderAdapter.addData(data);
            }
        }
    }

    private void refreshEmptyStateAndMsg() {
        // The first call here is what turns the gestures on after the initial search.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // The empty view follows the adapter's row count after the update, whether the rows came
        // from replacing or appending.
        if (orderAdapter != null && orderAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void failureData() {
        // Stops the spinners but leaves page, rows and the empty view unchanged. If the first
        // search fails, refresh and load-more stay disabled because refreshEmptyStateAndMsg is not
        // called.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showResult(int finishedAction, boolean isSuccess, String msg) {
        // Action 3 never shows its message, even when one is given. Every other action toasts a
        // non-empty message.
        if (finishedAction != 3 && !TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // On success, action 6 also posts an order-submit event with 1 before the list reloads.
        if (isSuccess) {
            if (finishedAction == 6) {
                EventBusManager.post(EventBusManager.createOrderSubmitEvent(1));
            }
            // Reloads from page 1 with the stored keyword and isSearchByWord set to false.
            refresh();
        }
    }

    /**
     * Set by showPaymentSuccess. Both prepay paths read it, and it gates success navigation in the
     * RxBus listener.
     */
    private String trade_no;

    @Override
    public void showPaymentSuccess(PaymentData paymentData) {
        trade_no = paymentData.getSh_trade_no();
        // An order-submit event with 0 is posted before the dialog is shown, while showResult
        // posts one with 1.
        EventBusManager.post(EventBusManager.createOrderSubmitEvent(0));
        paymentMethodDialog = new PaymentDialog(getActivity(), paymentData);
        paymentMethodDialog.setOnPayListener(new PaymentDialog.OnPayListener() {
            @Override
            public void wxPrePay(String paymentId) {
                // WeChat requires the app to be installed, checked through iwxapi. Both payment
                // choices then call aliPrepay with trade_no and the chosen paymentId, and
                // showAliPrePayInfo picks the SDK from that paymentId.
                if (iwxapi.isWXAppInstalled()) {
                    mPresenter.aliPrepay(trade_no, paymentId);
                } else {
                    showToast("检测到当前设备没有安装微信");
                }
            }

            //支付宝支付
            @Override
            public void zfbPrePay(String paymentId) {
                Uri uri = Uri.parse("alipays://platformapi/startApp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // A null component means no installed activity handles the alipays scheme, so no
                // prepay request is sent.
                ComponentName componentName = intent.resolveActivity(BaseApplication.context.getPackageManager());
                if (componentName != null) {
                    mPresenter.aliPrepay(trade_no, paymentId);
                } else {
                    showToast("检测到当前设备没有安装支付宝");
                }
            }
        });
        paymentMethodDialog.show();
    }

    @Override
    public void showAliPrePayInfo(PayInfoData dataBean) {
        // A paymentId of "1" takes the Alipay SDK path; any other value builds a WeChat PayReq.
        if ("1".equals(dataBean.paymentId)) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(getActivity());
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(dataBean.payParam.requestUrl, true);

                    // The result Map is wrapped in a message and handed to mHandler, which takes
                    // it back to the main thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中调用支付接口
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            // The app is registered with the server-sent appId before sending. The same id is also
            // written to the global Config.APP_ID.
            iwxapi.registerApp(dataBean.payParam.appId);
            PayReq request = new PayReq();
            Config.APP_ID = dataBean.payParam.appId;
            request.appId = dataBean.payParam.appId;
            request.nonceStr = dataBean.payParam.nonceStr;
            request.packageValue = dataBean.payParam.wxPackage;
            request.partnerId = dataBean.payParam.partnerId;
            request.prepayId = dataBean.payParam.prepayId;
            request.timeStamp = dataBean.payParam.timestamp;
            request.sign = dataBean.payParam.sign;
            // sendReq only hands the request off and returns no outcome here. On this screen, the
            // dialog is then closed only by the "pay_result" RxBus listener.
            iwxapi.sendReq(request);
        }
    }

    @Override
    public void onDestroy() {
        // The subscription is removed before super.onDestroy so the listener no longer touches
        // this activity's dialog after destruction.
        rxBus.unregister("pay_result", payResult);
        super.onDestroy();
    }

    @OnClick({R.id.vf_cancel, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vf_cancel:
                // Closes the search screen without sending any request.
                finish();
                break;
            case R.id.iv_clear:
                // Clearing fires the text watcher, which hides ivClear. It does not reset keyWord
                // or the list already shown.
                vfEdit.getText().clear();
                break;
        }
    }
}
