/*
 * Backs the pick-up order screen with two list loaders, one by state and one by search keyword,
 * and six single-order actions. Each is one HomeHttpService request subscribed through
 * toNewSubscribe and registered with mRxManager. The loaders report through showList or
 * failureData and touch page loading and page state only when showLoading is set. Delete, receive,
 * cancel-extract and cancel-order report through showResult with a numeric action code, so one
 * view method can tell which action finished. The two payment calls hand their data to their own
 * view methods. Every action shows page loading first and hides it on each outcome.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayInfoData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PaymentData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderData;

public class PickUpOrderPresenter extends PickUpOrderContract.Presenter {
    @Override
    public void getOrderList(String state, int page, boolean showLoading) {
        // With showLoading false the request runs without the loading overlay, and neither success
        // nor failure changes the page state; showList and failureData still reach the view.
        if (showLoading)
            mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().pickUpOrderList(state, page), new FCBaseCallBack<CommonBaseResponse<OrderData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<OrderData> commonBaseResponse) {
                // The list goes to the view before loading hides and the state turns normal.
                mView.showList(commonBaseResponse.getData());
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                }
            }

            @Override
            public void onServiceError(CommonBaseResponse<OrderData> commonBaseResponse) {
                // In both failure callbacks the base handler runs before any view call.
                super.onServiceError(commonBaseResponse);
                // Service and network errors produce the same view calls, so these callbacks alone
                // do not tell the view which kind of failure happened.
                mView.failureData();
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String errMsg) {
                super.onNetWorkError(errMsg);
                mView.failureData();
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));
    }

    @Override
    public void searchOrderList(boolean showLoading, String searchKeyword, int page) {
        if (showLoading)
            mView.baseShowPageLoading(false);
        // Results arrive through the same showList and failureData as in getOrderList, so the view
        // must track for itself whether the shown list came from a search or a state filter.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().searchPickUpOrderList(searchKeyword, page), new FCBaseCallBack<CommonBaseResponse<OrderData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<OrderData> commonBaseResponse) {
                mView.showList(commonBaseResponse.getData());
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                }
            }

            @Override
            public void onServiceError(CommonBaseResponse<OrderData> commonBaseResponse) {
                super.onServiceError(commonBaseResponse);
                mView.failureData();
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String errMsg) {
                super.onNetWorkError(errMsg);
                mView.failureData();
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));
    }

    @Override
    public void deleteOrder(String orderNumber) {
        // Every showResult call below carries action code 0, marking a deletion.
        mView.baseShowPageLoading(false);

        // The response data type is Object, so only the message is used.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().removeOrder(orderNumber), new FCBaseCallBack<CommonBaseResponse<Object>>() {

            @Override
            public void onSuccess(CommonBaseResponse<Object> commonBaseResponse) {
                mView.baseHiddenPageLoading();
                // The server message is passed on for success too, so the view can show whatever
                // text the server returned.
                mView.showResult(0, true, commonBaseResponse.getMsg());
            }

            @Override
            public void onServiceError(CommonBaseResponse<Object> commonBaseResponse) {
                // In each failure callback loading hides first, the base handler runs next, and
                // showResult comes last.
                mView.baseHiddenPageLoading();
                super.onServiceError(commonBaseResponse);
                mView.showResult(0, false, commonBaseResponse.getMsg());
            }

            @Override
            public void onNetWorkError(String errMsg) {
                mView.baseHiddenPageLoading();
                super.onNetWorkError(errMsg);
                // On network failure errMsg takes the place of the server message.
                mView.showResult(0, false, errMsg);
            }
        }));
    }

    @Override
    public void receivingOrder(String pickUpOrderId) {
        // Code 1 below is the same code cancelOrder sends, so the view cannot tell a receipt from
        // a cancellation by the code alone.
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().recieverOrder(pickUpOrderId), new FCBaseCallBack<CommonBaseResponse<Object>>() {

            @Override
            public void onSuccess(CommonBaseResponse<Object> commonBaseResponse) {
                mView.baseHiddenPageLoading();
                mView.showResult(1, true, commonBaseResponse.getMsg());
            }

            @Override
            public void onServiceError(CommonBaseResponse<Object> commonBaseResponse) {
                mView.baseHiddenPageLoading();
                super.onServiceError(commonBaseResponse);
                mView.showResult(1, false, commonBaseResponse.getMsg());
            }

            @Override
            public void onNetWorkError(String errMsg) {
                mView.baseHiddenPageLoading();
                super.onNetWorkError(errMsg);
                mView.showResult(1, false, errMsg);
            }
        }));
    }

    @Override
    public void cancelExtract(String orderNumber) {
        // Code 6 marks cancel-extract results; 0, 1 and 6 are the only codes this presenter sends.
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().cancelExtract(orderNumber), new FCBaseCallBack<CommonBaseResponse<Object>>() {

            @Override
            public void onSuccess(CommonBaseResponse<Object> commonBaseResponse) {
                mView.baseHiddenPageLoading();
                mView.showResult(6, true, commonBaseResponse.getMsg());
            }

            // Failure handling matches deleteOrder: loading hides, the base handler runs, then
            // showResult follows with the server message or errMsg.
            @Override
            public void onServiceError(CommonBaseResponse<Object> commonBaseResponse) {
                mView.baseHiddenPageLoading();
                super.onServiceError(commonBaseResponse);
                mView.showResult(6, false, commonBaseResponse.getMsg());
            }

            @Override
            public void onNetWorkError(String errMsg) {
                mView.baseHiddenPageLoading();
                super.onNetWorkError(errMsg);
                mView.showResult(6, false, errMsg);
            }
        }));
    }

    @Override
    public void payNow(String orderTradeNo) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().validPayment(orderTradeNo), new FCBaseCallBack<CommonBaseResponse<PaymentData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<PaymentData> commonBaseResponse) {
                mView.baseHiddenPageLoading();
                // The PaymentData from validPayment goes to showPaymentSuccess after loading
                // hides.
                mView.showPaymentSuccess(commonBaseResponse.getData());
            }

            // Failures end with loading hidden and no payment callback or showResult to the view.
            @Override
            public void onServiceError(CommonBaseResponse<PaymentData> commonBaseResponse) {
                mView.baseHiddenPageLoading();
                super.onServiceError(commonBaseResponse);
            }

            @Override
            public void onNetWorkError(String errMsg) {
                mView.baseHiddenPageLoading();
                super.onNetWorkError(errMsg);
            }
        }));
    }

    @Override
    public void aliPrepay(String orderTradeNo, String selectedPaymentId) {
        mView.baseShowPageLoading(false);
        // Both the order trade number and the chosen payment id go to the prepay call, and the
        // returned PayInfoData is handed to showAliPrePayInfo.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().aliPrePay(orderTradeNo, selectedPaymentId), new FCBaseCallBack<CommonBaseResponse<PayInfoData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<PayInfoData> payInfoDataCommonBaseResponse) {
                mView.baseHiddenPageLoading();
                mView.showAliPrePayInfo(payInfoDataCommonBaseResponse.getData());
            }

            // As with payNow, a failure only hides loading and runs the base handler.
            @Override
            public void onServiceError(CommonBaseResponse<PayInfoData> payInfoDataCommonBaseResponse) {
                mView.baseHiddenPageLoading();
                super.onServiceError(payInfoDataCommonBaseResponse);
            }

            @Override
            public void onNetWorkError(String errMsg) {
                mView.baseHiddenPageLoading();
                super.onNetWorkError(errMsg);
            }
        }));
    }

    @Override
    public void cancelOrder(String cancelReason, String orderTradeNo) {
        mView.baseShowPageLoading(false);
        // Reports through showResult with code 1, like receivingOrder, and passes the server
        // message on success.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().cancelOrder(cancelReason, orderTradeNo), new FCBaseCallBack<CommonBaseResponse<PayInfoData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<PayInfoData> commonBaseResponse) {
                mView.baseHiddenPageLoading();
                mView.showResult(1, true, commonBaseResponse.getMsg());
            }

            @Override
            public void onServiceError(CommonBaseResponse<PayInfoData> commonBaseResponse) {
                mView.baseHiddenPageLoading();
                super.onServiceError(commonBaseResponse);
                mView.showResult(1, false, "");
            }

            @Override
            public void onNetWorkError(String errMsg) {
                mView.baseHiddenPageLoading();
                super.onNetWorkError(errMsg);
                // On network failure errMsg becomes the result message.
                mView.showResult(1, false, errMsg);
            }
        }));
    }
}
