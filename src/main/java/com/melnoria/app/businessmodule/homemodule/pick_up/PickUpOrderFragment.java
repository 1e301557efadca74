/*
 * Shows a paged, pull-to-refresh list of pickup orders for one status, and lets the user pay,
 * cancel, confirm receipt or delete an order. The presenter loads each page and calls back
 * showList, which either replaces or appends the adapter data and advances the page counter. A pay
 * tap fetches payment data (showPaymentSuccess), opens a method dialog, then asks the presenter
 * for prepay parameters (showAliPrePayInfo). Alipay results come back through mHandler; WeChat
 * results come back as strings on the RxBus "pay_result" channel. Successful order actions
 * (showResult) clear the list and reload it from page one.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.application.BaseApplication;
import com.dralabex.baselib.fragment.FCBaseFragment;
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

public class PickUpOrderFragment extends FCBaseFragment<PickUpOrderPresenter> implements PickUpOrderContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    PickOrderAdapter orderAdapter;
    private View emptyView;
    /**
     * Order status read from the "status" argument in requireInitUIAndData; it is sent with every
     * list request and also picks the "scene" value when an item is opened.
     */
    private String status;
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh and showResult, and is
     * advanced only by showList after a non-empty page.
     */
    private int page = 1;
    private IWXAPI iwxapi;
    private PaymentDialog paymentMethodDialog;
    private RxBus rxBus;
    private Observable<Object> payResult;
    /**
     * Trade number from the latest showPaymentSuccess. It is used for the prepay request and gates
     * navigation when a WeChat success event arrives.
     */
    private String trade_no;
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the Map returned by PayTask.payV2 in showAliPrePayInfo.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        // The dialog is dismissed on success and on every other status alike; only
                        // success shows the toast and opens the pay-success page.
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) paymentMethodDialog.dismiss();
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        ARouter.getInstance().build("/order/pay_success").navigation();
                    } else {
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) paymentMethodDialog.dismiss();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public PickUpOrderFragment() {
    }

    /**
     * 实例化
     *
     * @return 自己
     */
    public static PickUpOrderFragment newInstance(String status) {
        // The status travels in the arguments Bundle rather than a field, so requireInitUIAndData
        // can read it back after the fragment is recreated.
        PickUpOrderFragment fragment = new PickUpOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_recycler_refresh;
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();

        // Retries with the loading indicator at the current page value. A failed request leaves
        // page unchanged, so the retry asks for the same page.
        requestData(true);
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationbar) {
        navigationbar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // getArguments() must be non-null here, which holds for instances built through
        // newInstance.
        status = getArguments().getString("status");
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), null); //初始化微信api
        MyRefreshHead head = new MyRefreshHead(getContext(), 1, "LOTTIE");
        head.changeBackColor(Color.parseColor("#212121"));
        head.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(head);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(getContext()));
        // The 12dp bottom padding plus the 8dp top offset per item set by the decoration below
        // space the cards apart.
        recyclerView.setPadding(0, 0, 0, ScreenUtils.dp2px(12));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ScreenUtils.dp2px(8);
            }
        });
        orderAdapter = new PickOrderAdapter();
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.flower_empty_order);
        ((TextView) emptyView.findViewById(R.id.empty_desc)).setText(getString(R.string.poor_orders));
        // The empty view starts hidden so it does not appear before the first response;
        // refreshEmptyStateAndMsg shows it once the adapter is known to be empty.
        emptyView.setVisibility(View.GONE);
        orderAdapter.setEmptyView(emptyView);
        orderAdapter.bindToRecyclerView(recyclerView);
        initListener();
        setLoadMoreAndRefresh();
        // The first load passes true to show the loading state; later refresh and load-more calls
        // pass false because the refresh layout shows its own header and footer.
        requestData(true);

        // 注册订阅广播
        rxBus = RxBus.$();
        // WeChat payment results arrive on this channel as plain strings. The subscription is
        // removed in onDestroy.
        payResult = rxBus.register("pay_result");
        rxBus.OnEvent(payResult, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object obj) throws Exception {
                // The cast assumes every "pay_result" event carries a String; values other than
                // the two cases are ignored.
                String results = (String) obj;
                switch (results) {
                    case "pay_success":
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing())
                            paymentMethodDialog.dismiss();
                        // The subscription stays active while the fragment is hidden, so this
                        // check keeps a fragment that is not visible, or that never started a
                        // payment, from opening the success page.
                        if (isVisibleToUser && !TextUtils.isEmpty(trade_no))
                            ARouter.getInstance().build("/order/pay_success").navigation();
                        break;
                    case "pay_failed":
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing())
                            paymentMethodDialog.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    public void failureData() {
        // Only the refresh and load-more animations are stopped. Data and page stay as they were,
        // so the next pull or load-more retries the same page.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    private void initListener() {
        // The keys passed onward differ by action: cancel-payment uses the trade number from
        // getTrade_info, cancel-pickup and delete use the order number, and receipt and logistics
        // use the order id.
        orderAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            switch (view.getId()) {
                // 立即支付
                case R.id.item_immediately_pay:
                    ((PickUpOrderPresenter) mPresenter).payNow(orderAdapter.getData().get(position).getTrade_info().getTrade_no());
                break;
                // 取消支付
                case R.id.item_cancel_pay:
                    // In each confirmation dialog, clickType 1 is the confirm button; any other
                    // value only closes the dialog.
                    ComDialog comDialog1 = new ComDialog(getActivity(), "确定将此订单取消支付？", "", "确定");
                    comDialog1.show();
                    comDialog1.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog, int clickType) {
                            dialog.dismiss();
                            if (clickType == 1) {
                                ((PickUpOrderPresenter) mPresenter).cancelOrder("7", orderAdapter.getData().get(position).getTrade_info().getTrade_no());
                            }
                        }
                    });
                    break;
                // 取消提货
                case R.id.item_cancel_extract:
                    // Cancel-pickup is the only action here whose dialog opens only when
                    // CommonUtil.isClickAllowed() returns true.
                    if (CommonUtil.isClickAllowed()) {
                        ComDialog comDialog = new ComDialog(getActivity(), getString(R.string.tip_cancel_self_pickup_order), "", getString(R.string.determine));
                        comDialog.show();
                        comDialog.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                            @Override
                            public void onBtnClick(Dialog dialog, int clickType) {
                                dialog.dismiss();
                                if (clickType == 1) {
                                    mPresenter.cancelExtract(orderAdapter.getData().get(position).getOrder().getOrder_no());
                                }
                            }
                        });
                    }
                    break;
                // 提醒配送
                case R.id.item_order_remind:
                    showToast(getString(R.string.remind_delivery_succeed));
                    break;
                //  查看物流
                case R.id.item_order_logistics:
                    ARouter.getInstance().build("/pick_up/logistics").withString("order_id",orderAdapter.getData().get(position).getOrder().getId())
                            .withString("biz_type","1")
                            .navigation();
                    break;
                // 确认收货
                case R.id.item_order_receiving:
                    ComDialog receiveDialog = new ComDialog(getActivity(), getString(R.string.tip_order_has_arrived), "", getString(R.string.determine));
                    receiveDialog.show();
                    receiveDialog.setOnBtnClickListener((Dialog dialog, int clickType) -> {
                        dialog.dismiss();
                        if (clickType == 1) {
                            mPresenter.receivingOrder(orderAdapter.getData().get(position).getOrder().getId());
                        }
                    });
                    break;
                // 删除订单
                case R.id.item_order_delete:
                    ComDialog comDialog = new ComDialog(getActivity(), getString(R.string.tip_are_you_delete_order), "", getString(R.string.determine));
                    comDialog.show();
                    comDialog.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog, int clickType) {
                            dialog.dismiss();
                            if (clickType == 1) {
                                mPresenter.deleteOrder(orderAdapter.getData().get(position).getOrder().getOrder_no());
                            }
                        }
                    });
                    break;
            }
        });
        // Tapping the row itself opens the order detail. It sends scene "2" when status is "-1"
        // and "1" for every other status.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build("/sale/order_detail")
                .withString("page_name", "pick_up")
                .withString("order_no", orderAdapter.getData().get(position).getOrder().getOrder_no())
                .withString("scene", "-1".equals(status) ? "2" : "1")
                .navigation());
    }

    /**
     * 设置下拉刷新&上拉加载
     */
    private void setLoadMoreAndRefresh() {
        // Pull-to-refresh resets paging, while load-more simply requests the current page value,
        // which showList has already advanced.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> requestData(false));
    }

    /**
     * 刷新list
     */
    public void refresh() {
        page = 1;
        // Clears a no-more-data flag set by an earlier empty page so that load-more works again
        // after the reset.
        smartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    private void requestData(boolean showLoading) {
        mPresenter.getOrderList(status, page, showLoading);
    }

    @Override
    public void showList(OrderData orderData) {
        if (orderData != null) {
            List<OrderItemBean> list = orderData.getList();
            // setData runs before page is advanced, so a response to page 1 replaces the list and
            // later responses append. For example, page 1 with 10 items replaces the data and page
            // becomes 2; the next load-more appends page 2 and page becomes 3.
            setData(list);
            if (list != null && list.size() > 0) {
                page += 1;
            } else {
                // An empty page, or a null list, marks the end: page is not advanced and the
                // footer stops offering load-more.
                smartRefreshLayout.setNoMoreData(true);
            }
        } else {
            smartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();
    }

    /**
     * 刷新空布局&消息提示数
     */
    private void refreshEmptyStateAndMsg() {
        // Both animations are finished whichever one started the request; finishing the idle one
        // has no visible effect.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        if (orderAdapter != null && orderAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void setData(List<OrderItemBean> list) {
        if (page == 1) {
            if (orderAdapter != null) orderAdapter.setNewData(list);
        } else {
            // A null list on a later page is skipped rather than appended; showList has already
            // set no-more-data for that case.
            if (orderAdapter != null && list != null) orderAdapter.addData(list);
        }
    }

    @Override
    public void showResult(int eventType, boolean success, String msg) {
        // Event type 3 never shows a toast. Every other type toasts the message whenever it is
        // non-empty, on success or on failure.
        if (eventType != 3) {
            if (!TextUtils.isEmpty(msg))
                showToast(msg);
        }

        if (success) {
            if (eventType == 6) {
                EventBusManager.post(EventBusManager.createOrderSubmitEvent(1));
            }
            // The list is cleared and redrawn before refresh so stale rows disappear at once.
            // refresh then resets page and no-more-data and reloads page 1.
            page = 1;
            orderAdapter.getData().clear();
            orderAdapter.notifyDataSetChanged();
            refresh();
        }
    }

    @Override
    public void showPaymentSuccess(PaymentData paymentData) {
        // A new PaymentDialog replaces the field on every call. The stored trade number is what
        // both prepay callbacks and the RxBus success check read.
        trade_no = paymentData.getSh_trade_no();
        EventBusManager.post(EventBusManager.createOrderSubmitEvent(0));
        paymentMethodDialog = new PaymentDialog(getActivity(), paymentData);
        paymentMethodDialog.setOnPayListener(new PaymentDialog.OnPayListener() {
            @Override
            public void wxPrePay(String wxPayMethods) {
                // Both payment methods go through presenter.aliPrepay with the method string the
                // dialog supplies. The app check only decides whether the request is sent or a
                // toast is shown.
                if (iwxapi.isWXAppInstalled()) {
                    mPresenter.aliPrepay(trade_no, wxPayMethods); //微信支付
                } else {
                    showToast("检测到当前设备没有安装微信");
                }
            }

            @Override
            public void zfbPrePay(String aliPayMethods) {
                Uri uri = Uri.parse("alipays://platformapi/startApp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The Alipay app counts as installed when some activity on the device resolves an
                // "alipays" VIEW intent.
                if (intent.resolveActivity(BaseApplication.context.getPackageManager()) != null) {
                    mPresenter.aliPrepay(trade_no, aliPayMethods); //支付宝支付
                } else {
                    showToast("检测到当前设备没有安装支付宝");
                }
            }
        });
        paymentMethodDialog.show();
    }

    @Override
    public void showAliPrePayInfo(PayInfoData dataBean) {
        // paymentId "1" takes the Alipay path and any other value takes WeChat. The Alipay result
        // returns through mHandler, while the WeChat result returns later on the "pay_result" bus.
        if ("1".equals(dataBean.paymentId)) {  //支付宝支付
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, which is why it runs on a new
                    // thread; the result Map is posted back to mHandler under SDK_PAY_FLAG.
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(dataBean.payParam.requestUrl, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else { //微信支付
            // The app is registered with the app id from the response before the request is sent.
            // The same id is also written to the shared static Config.APP_ID.
            iwxapi.registerApp(dataBean.payParam.appId);
            PayReq payReq = new PayReq();
            Config.APP_ID = dataBean.payParam.appId;
            payReq.appId = dataBean.payParam.appId;
            payReq.nonceStr = dataBean.payParam.nonceStr;
            payReq.packageValue = dataBean.payParam.wxPackage;
            payReq.partnerId = dataBean.payParam.partnerId;
            payReq.prepayId = dataBean.payParam.prepayId;
            payReq.timeStamp = dataBean.payParam.timestamp;
            payReq.sign = dataBean.payParam.sign;
            iwxapi.sendReq(payReq);
        }
    }

    /**
     * Mirrors the last visibility hint and is read only by the "pay_success" handler. It stays
     * false until setUserVisibleHint is called with true.
     */
    boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onDestroy() {
        // The subscription is removed before super.onDestroy so that no payment event reaches the
        // fragment after it is destroyed.
        rxBus.unregister("pay_result", payResult);
        super.onDestroy();
    }
}
