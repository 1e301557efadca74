/*
 * Drives the order screens by sending one HomeHttpService request per call through toNewSubscribe,
 * adding the subscription to mRxManager, and sending the outcome back to mView through an
 * anonymous FCBaseCallBack. The list and detail calls feed showList or showDetail and set a page
 * state. The one-off order actions report through showResult with three values: an integer code
 * naming the action, a success flag and a text. The presenter keeps no state of its own between
 * calls. Each callback captures its request's arguments, so with showLoading, for example, the
 * loader is hidden only when that same call showed it.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderDetailData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderUpgradeBean;

public class OrderPresenter extends OrderContract.Presenter {

    /**
     * Searches sale orders by key for one page. With showLoading false, for example when loading
     * page 2 under a list already on screen, only showList or failureData reaches the view. The
     * full-page loader and the page state are then left untouched.
     */
    @Override
    public void searchOrderList(boolean showLoading, String key, int page) {
        if(showLoading){
            mView.baseShowPageLoading(false);
        }
        // The captured showLoading flag is checked again in every callback below, so the loader is
        // hidden and the page state reset only when this call showed the loader.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().searchSaleOrderList(key, page),
                new FCBaseCallBack<CommonBaseResponse<OrderData>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<OrderData> data) {
                        mView.showList(data.getData());
                        if(showLoading){
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                        }
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<OrderData> data) {
                        super.onServiceError(data);
                        // Service and network failures are handled alike. Each calls failureData
                        // and, when the loader was shown, switches the page to the network-error
                        // state, so a server rejection also looks like a network problem here.
                        mView.failureData();
                        if(showLoading){
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onNetWorkError(String message) {
                        super.onNetWorkError(message);
                        mView.failureData();
                        if(showLoading){
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }
                }));
    }

    /**
     * Uses the same flow as searchOrderList, but filters by type instead of a search key. It
     * reports to the same showList and failureData view methods, so the view receives results from
     * both calls the same way.
     */
    @Override
    public void getOrderList(String type, int page, boolean showLoading) {
        if(showLoading){
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().purchaseSaleOrderList(type, page),
                new FCBaseCallBack<CommonBaseResponse<OrderData>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<OrderData> data) {
                        mView.showList(data.getData());
                        if(showLoading){
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                        }
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<OrderData> data) {
                        super.onServiceError(data);
                        mView.failureData();
                        if(showLoading){
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onNetWorkError(String message) {
                        super.onNetWorkError(message);
                        mView.failureData();
                        if(showLoading){
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }
                }));
    }

    /**
     * Always shows the loader. The sourcePageName picks the endpoint. "purchase" and "pick_up"
     * use their own detail calls with the order number only. Any other sourcePageName, null
     * included, falls back to the sale-order detail, which is the only branch that uses
     * orderDetailScene.
     */
    @Override
    public void getOrderDetail(String orderNumber, String orderDetailScene, String sourcePageName) {
        mView.baseShowPageLoading(false);
        // The nested ternary evaluates only the chosen branch, so exactly one request is built.
        // For example, sourcePageName "pick_up" calls pickUpOrderDetail(orderNumber) and never
        // touches orderDetailScene.
        mRxManager.add(toNewSubscribe(
                "purchase".equals(sourcePageName)?HomeHttpService.getInstance().purchaseOrderDetail(orderNumber):
                        "pick_up".equals(sourcePageName)?HomeHttpService.getInstance().pickUpOrderDetail(orderNumber)
                        :HomeHttpService.getInstance().purchaseSaleOrderDetail(orderNumber, orderDetailScene),
                new FCBaseCallBack<CommonBaseResponse<OrderDetailData>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<OrderDetailData> data) {
                        mView.showDetail(data.getData());
                        mView.baseHiddenPageLoading();
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<OrderDetailData> data) {
                        // Unlike the list calls, a service error here shows the no-data page, and
                        // only a network failure shows the network-error page. failureData is not
                        // called for detail requests.
                        super.onServiceError(data);
                        mView.baseHiddenPageLoading();
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NO_DATA);
                    }

                    @Override
                    public void onNetWorkError(String message) {
                        super.onNetWorkError(message);
                        mView.baseHiddenPageLoading();
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                    }
                }
        ));
    }

    /**
     * Each action call always shows the loader and reports through showResult instead of setting a
     * page state. Code 0 marks a delivery result; the text is the server message on success or
     * service error, and the network message otherwise.
     */
    @Override
    public void deliveryOrder(String id) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(
                HomeHttpService.getInstance().deliveryOrder(id),
                new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(0, true, data.getMsg());
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(0, false, data.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String msg) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(0, false, msg);
                    }
                }
        ));
    }

    /**
     * Code 1 marks an attribution result; the rest of the flow matches deliveryOrder.
     */
    @Override
    public void attributionOrder(String id) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(
                HomeHttpService.getInstance().attributionOrder(id),
                new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(1, true, data.getMsg());
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(1, false, data.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String msg) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(1, false, msg);
                    }
                }
        ));
    }

    /**
     * Code 2 marks a replenish result; the rest of the flow matches deliveryOrder.
     */
    @Override
    public void replenishOrder(String id) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(
                HomeHttpService.getInstance().replenishOrder(id),
                new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(2, true, data.getMsg());
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(2, false, data.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String msg) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(2, false, msg);
                    }
                }
        ));
    }

    /**
     * Both ids are forwarded to the request unchanged.
     */
    @Override
    public void upgradeOrder(String buyerCustomerId, String orderIdToUpgrade) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(
                HomeHttpService.getInstance().upgradeOrder(buyerCustomerId, orderIdToUpgrade),
                new FCBaseCallBack<CommonBaseResponse<OrderUpgradeBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<OrderUpgradeBean> data) {
                        mView.baseHiddenPageLoading();
                        // On success the third showResult argument is the target taken from the
                        // returned OrderUpgradeBean, not a message. A code 3 success therefore
                        // carries that value, while a code 3 failure still carries a message.
                        mView.showResult(3, true, data.getData().getTarget());
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<OrderUpgradeBean> data) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(3, false, data.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String msg) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(3, false, msg);
                    }
                }
        ));
    }

    /**
     * Code 4 marks a delete result; the request goes to the removeOrder endpoint.
     */
    @Override
    public void deleteOrder(String id) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(
                HomeHttpService.getInstance().removeOrder(id),
                new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(4, true, data.getMsg());
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(4, false, data.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String msg) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(4, false, msg);
                    }
                }
        ));
    }

    /**
     * Code 5 marks a receiving result. Unlike the other actions, both failure callbacks also call
     * the base callback's handler, after hiding the loader and before showResult.
     */
    @Override
    public void receivingOrder(String id) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(
                HomeHttpService.getInstance().recieverOrder(id),
                new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(5, true, data.getMsg());
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        super.onServiceError(data);
                        mView.showResult(5, false, data.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String msg) {
                        mView.baseHiddenPageLoading();
                        super.onNetWorkError(msg);
                        mView.showResult(5, false, msg);
                    }
                }
        ));
    }

    /**
     * A cancelled extraction is reported with code 4, the same code deleteOrder uses. The view
     * receives the same code for both results and can tell them apart only by which call it made.
     */
    @Override
    public void cancelExtract(String id) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(
                HomeHttpService.getInstance().cancelExtract(id),
                new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(4, true, data.getMsg());
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse data) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(4, false, data.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String msg) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(4, false, msg);
                    }
                }
        ));
    }

}
