/*
 * Shows one status-filtered page of purchase orders and handles paging, cancel, delete, detail
 * navigation and payment for them. Lists load through the presenter's getOrderList with the page
 * counter; showList replaces or appends rows and advances page, and showResult resets and reloads
 * after a cancel or delete succeeds. Pay now calls payNow, whose showPaymentSuccess reply stores
 * the trade number and opens PaymentDialog; either button calls aliPrepay, and showAliPrePayInfo
 * then starts the Alipay SDK on a worker thread or sends a WeChat request. Outcomes arrive through
 * mHandler for Alipay and the "pay_result" RxBus channel, and both paths dismiss the dialog.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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

import java.util.List;
import java.util.Map;

public class PurchaseOrderFragment extends FCBaseFragment<PurchaseOrderPresenter> implements PurchaseOrderContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Mirrors the ViewPager visibility hint; each tab instance registers on the same bus channel,
     * and only the visible one navigates to the success page.
     */
    boolean isVisibleToUser;
    PurchaseOrderAdapter orderAdapter;
    private View emptyView;
    /**
     * Adapter position of the last child click; showResult removes this row when flag is 0.
     */
    private int selectedPos;

    /**
     * Status travels in the arguments so requireInitUIAndData can read it; the value is sent
     * unchanged to getOrderList.
     */
    public static PurchaseOrderFragment newInstance(String status) {
        PurchaseOrderFragment orderFragment = new PurchaseOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retries whatever page number is current, with the loading indicator shown.
        requestData(true);
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }

    /**
     * Next page to request. It starts at 1, grows only after a non-empty response, and refresh and
     * showResult reset it to 1; setData treats page 1 as a full replace.
     */
    private int page = 1;
    private String status;
    private IWXAPI iwxapi;
    private PaymentDialog paymentMethodDialog;
    /**
     * Set by the last pay-now reply; both prepay buttons send it, and the bus success branch
     * requires it non-empty.
     */
    private String trade_no;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull android.os.Message msg) {
            // Only SDK_PAY_FLAG messages carry a payV2 result map, which the cast below relies on.
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                        paymentMethodDialog.dismiss();
                    }
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                    ARouter.getInstance().build("/order/pay_success").navigation();
                } else {
                    if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                        paymentMethodDialog.dismiss();
                    }
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                }
            }
        }
    };

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Arguments exist only when the fragment was built through newInstance.
        status = getArguments().getString("status");
        // Created with a null appId; showAliPrePayInfo registers the appId that comes in the pay
        // parameters.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), null);
        MyRefreshHead mRefreshHead = new MyRefreshHead(getContext(), 1, "LOTTIE");
        mRefreshHead.changeBackColor(Color.parseColor("#212121"));
        mRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefreshLayout.setRefreshHeader(mRefreshHead);
        smartRefreshLayout.setRefreshFooter(new HomeClassicFooter(getContext()));
        // Bottom padding of 12dp plus the 8dp top offset below gives every row a gap above it and
        // the list a margin at its end.
        recyclerView.setPadding(0, 0, 0, ScreenUtils.dp2px(12));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ScreenUtils.dp2px(8);
            }
        });
        orderAdapter = new PurchaseOrderAdapter();
        emptyView = View.inflate(getActivity(), R.layout.view_base_state, null);
        ImageView emptyImg = emptyView.findViewById(R.id.empty_img);
        emptyImg.setImageResource(R.mipmap.flower_empty_order);
        TextView emptyText = emptyView.findViewById(R.id.empty_desc);
        emptyText.setText("暂无订单数据");
        // Starts hidden so the empty message cannot show before refreshEmptyStateAndMsg has
        // checked the first response.
        emptyView.setVisibility(View.GONE);
        orderAdapter.setEmptyView(emptyView);
        orderAdapter.bindToRecyclerView(recyclerView);

        rxBus = RxBus.$();
        // The observable kept in payResult is the one onDestroy passes to unregister, so the two
        // must match.
        payResult = rxBus.register("pay_result");
        rxBus.OnEvent(payResult, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The payload is cast to String, so a non-String event on this channel throws
                // inside the consumer.
                switch ((String) o) {
                    case "pay_success":
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        // Navigates only from the tab the user sees and only after this fragment
                        // has started a payment, so other tabs that get the same event just close
                        // their dialog.
                        if (isVisibleToUser && !TextUtils.isEmpty(trade_no)) {
                            ARouter.getInstance().build("/order/pay_success").navigation();
                        }
                        break;
                    case "pay_failed":
                        if (paymentMethodDialog != null && paymentMethodDialog.isShowing()) {
                            paymentMethodDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        initListener();
        setLoadMoreAndRefresh();
        // The first load shows the loading state; pull-to-refresh and load-more pass false.
        requestData(true);
    }

    private void initListener() {
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored for showResult, which removes this row after a successful operation reporting
            // flag 0.
            selectedPos = position;
            switch (view.getId()) {
                case R.id.item_sale_order_cancel:
                    ComDialog comDialog = new ComDialog(getActivity(), "确定将此订单取消？", "", "确定");
                    comDialog.show();
                    comDialog.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog, int btn) {
                            dialog.dismiss();
                            if (btn == 1) {
                                // Cancel sends the code "4" with the trade number, while delete
                                // sends order_no; the request fires only when btn is 1.
                                mPresenter.cancelOrder("4", orderAdapter.getData().get(position).order.trade_no);
                            }
                        }
                    });
                    break;
                case R.id.item_sale_order_del:
                    ComDialog delDialog = new ComDialog(getActivity(), "确定将此订单删除？", "", "确定");
                    delDialog.show();
                    delDialog.setOnBtnClickListener(new ComDialog.OnBtnClickListener() {
                        @Override
                        public void onBtnClick(Dialog dialog, int btn) {
                            dialog.dismiss();
                            if (btn == 1) {
                                mPresenter.removeOrder(orderAdapter.getData().get(position).order.order_no);
                            }
                        }
                    });
                    break;
                case R.id.item_sale_order_pay:
                    // Pay now has no confirmation step; the reply arrives in showPaymentSuccess.
                    mPresenter.payNow(orderAdapter.getData().get(position).order.trade_no);
                    break;
                default:
                    break;
            }
        });
        // Opens the shared sale order detail route, with page_name telling it that the order is a
        // purchase.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance()
                .build("/sale/order_detail")
                .withString("page_name", "purchase")
                .withString("order_no", orderAdapter.getData().get(position).order.order_no)
                .navigation());
    }

    private void setLoadMoreAndRefresh() {
        // Pull-to-refresh restarts from page 1; load-more requests the current page, which
        // showList has already advanced past the last loaded one.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> requestData(false));
    }

    public void refresh() {
        // Resetting page and the no-more-data flag before the request lets a list that had reached
        // its end load again; showLoading is false because the refresh header shows progress.
        page = 1;
        smartRefreshLayout.resetNoMoreData();
        requestData(false);
    }

    private void requestData(boolean showLoading) {
        mPresenter.getOrderList(status, page, showLoading);
    }

    @Override
    public void showList(PurchaseOrderData purchaseOrderData) {
        // A null response or an empty list marks no more data, and only a non-empty list advances
        // page. Example: page 1 returns 10 orders, setData replaces the rows and page becomes 2;
        // an empty page 2 leaves those rows and stops load-more.
        if (purchaseOrderData != null) {
            List<PurchaseOrderItemBean> list = purchaseOrderData.getList();
            setData(list);
            if (list == null || list.size() <= 0) {
                smartRefreshLayout.setNoMoreData(true);
            } else {
                page++;
            }
        } else {
            smartRefreshLayout.setNoMoreData(true);
        }
        refreshEmptyStateAndMsg();
    }

    private void setData(List<PurchaseOrderItemBean> list) {
        // page still holds the number just requested, because showList increments it only after
        // calling setData.
        if (page == 1) {
            if (null != orderAdapter) {
                orderAdapter.setNewData(list);
            }
        } else {
            if (null != orderAdapter && null != list) {
                orderAdapter.addData(list);
            }
        }
    }

    @Override
    public void failureData() {
        // Stops both spinners but leaves page and rows as they were, so the next pull or load-more
        // retries the same page.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * description : Refresh empty status and Message
     */
    private void refreshEmptyStateAndMsg() {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // The empty view becomes visible only when the adapter holds no rows after the update.
        if (null != orderAdapter && orderAdapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_recycler_refresh;
    }

    @Override
    public void showResult(int flag, boolean result, String msg) {
        // A failed result changes nothing. On success, flag 0 first removes the clicked row, then
        // every success clears the list and reloads page 1 through refresh.
        if (result) {
            if (flag == 0) {
                orderAdapter.remove(selectedPos);
                orderAdapter.notifyItemRemoved(selectedPos);
            }
            page = 1;
            // Clearing before refresh means showList's page-1 replace starts from an empty list.
            orderAdapter.getData().clear();
            orderAdapter.notifyDataSetChanged();
            refresh();
        }
    }

    @Override
    public void showDetail(final OrderDetailData data) {

    }

    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void showAliPrePayInfo(final PayInfoData dataBean) {
        // A paymentId of "1" takes the Alipay SDK path, and any other value takes the WeChat path.
        if ("1".equals(dataBean.paymentId)) {
            final Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, so it runs on its own thread and
                    // posts the result map back through mHandler.
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(dataBean.payParam.requestUrl, true);
                    android.os.Message msg = new android.os.Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            // 将该app注册到微信
            iwxapi.registerApp(dataBean.payParam.appId);
            PayReq req = new PayReq();
            Config.APP_ID = dataBean.payParam.appId;
            req.appId = dataBean.payParam.appId;
            req.nonceStr = dataBean.payParam.nonceStr;
            req.packageValue = dataBean.payParam.wxPackage;
            req.partnerId = dataBean.payParam.partnerId;
            req.prepayId = dataBean.payParam.prepayId;
            req.timeStamp = dataBean.payParam.timestamp;
            req.sign = dataBean.payParam.sign;
            // sendReq only launches the request; this fragment reacts to outcomes through mHandler
            // for Alipay and the "pay_result" bus events.
            iwxapi.sendReq(req);
        }
    }

    private RxBus rxBus;

    private Observable<Object> payResult;

    @Override
    public void showPaymentSuccess(PaymentData data) {
        // Keeps the trade number for both prepay calls and for the success check in the bus
        // handler.
        trade_no = data.getSh_trade_no();
        // Posts an order-submit event with argument 0 before the payment dialog opens.
        EventBusManager.post(EventBusManager.createOrderSubmitEvent(0));
        paymentMethodDialog = new PaymentDialog(getActivity(), data);
        paymentMethodDialog.setOnPayListener(new PaymentDialog.OnPayListener() {
            @Override
            public void wxPrePay(String paymentId) {
                // The WeChat button sends the prepay request only when the WeChat app is
                // installed, and shows a toast otherwise.
                if (iwxapi.isWXAppInstalled()) {
                    // Both payment buttons call aliPrepay with this order's trade_no and the
                    // dialog's paymentId. The route taken is decided later by paymentId in the
                    // response.
                    mPresenter.aliPrepay(PurchaseOrderFragment.this.trade_no, paymentId);
                } else {
                    showToast("检测到当前设备没有安装微信");
                }
            }

            @Override
            public void zfbPrePay(String paymentId) {
                Uri uri = Uri.parse("alipays://platformapi/startApp");
                Intent aliPayIntent = new Intent(Intent.ACTION_VIEW, uri);
                ComponentName componentName = aliPayIntent.resolveActivity(BaseApplication.
                        context.getPackageManager());
                if (componentName != null) {
                    mPresenter.aliPrepay(PurchaseOrderFragment.this.trade_no, paymentId);
                } else {
                    showToast("检测到当前设备没有安装支付宝");
                }
            }
        });
        paymentMethodDialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stores the hint the ViewPager reports for this tab, which the bus success branch reads.
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onDestroy() {
        // Releases the pay_result subscription so a destroyed tab no longer dismisses dialogs or
        // navigates on payment events.
        rxBus.unregister("pay_result", payResult);
        super.onDestroy();
    }
}
