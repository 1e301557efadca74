/*
 * Drives the purchase cart screen by sending one HomeHttpService request per user action and
 * reporting the result back through the view. getData loads the cart and feeds showData, and
 * confirmOrder reuses the confirm-order request and feeds confirmOrderSuccess. The update, delete
 * and replenish actions all report through operationalResult, with a type code of 0, 1 or 2 so the
 * view can tell which one finished. Each request's subscription is added to mRxManager, and no
 * other state is kept between calls.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseCartData;

import java.util.List;

public class PurchaseCartPresenter extends PurchaseCartContract.Presenter {


    @Override
    public void getData(List<String> selectIds, boolean showLoading) {
        // Loading is shown only when showLoading is true, but every callback hides it regardless.
        if (showLoading)
            mView.baseShowPageLoading(false);
        // selectIds goes to the list request unchanged; this method does not check it for null or
        // empty.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().purchaseCartList(selectIds), new FCBaseCallBack<CommonBaseResponse<PurchaseCartData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<PurchaseCartData> response) {
                // The view receives the response data before the loader is hidden.
                mView.showData(response.getData());
                mView.baseHiddenPageLoading();
                // Success always sets refresh state 0, while failure sets state 2 only when
                // showLoading is true.
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<PurchaseCartData> response) {
                // Both error paths report the failure first and then hide the loader. The edit and
                // confirm methods below do the reverse.
                mView.showFailure(response.getMsg());
                mView.baseHiddenPageLoading();
                if (showLoading)
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }

            @Override
            public void onNetWorkError(String error) {
                mView.showFailure(error);
                mView.baseHiddenPageLoading();
                if (showLoading)
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }
        }));
    }

    @Override
    public void updateData(String cartItemId, String quantity) {
        mView.baseShowPageLoading(false);
        // The response body is typed as Object because only success or failure matters here; the
        // callbacks take the raw CommonBaseResponse type.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().purchaseCartUpdate(cartItemId, quantity), new FCBaseCallBack<CommonBaseResponse<Object>>() {
            @Override
            public void onSuccess(CommonBaseResponse response) {
                // On success the third argument is the requested quantity string, not a server
                // message. For example, updateData("42", "3") reports (true, 0, "3").
                mView.operationalResult(true,0,quantity);
                mView.baseHiddenPageLoading();
            }

            @Override
            public void onServiceError(CommonBaseResponse response) {
                mView.baseHiddenPageLoading();
                mView.operationalResult(false,0,response.getMsg());
            }

            @Override
            public void onNetWorkError(String error) {
                mView.baseHiddenPageLoading();
                mView.operationalResult(false,0,error);
            }
        }));
    }

    @Override
    public void deleteData(List<String> cartIds) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().purchaseCartDel(cartIds), new FCBaseCallBack<CommonBaseResponse<Object>>() {
            @Override
            public void onSuccess(CommonBaseResponse response) {
                // Success reports a fixed message string with type 1, not the server's message.
                mView.operationalResult(true,1,"已补货到购物车");
                mView.baseHiddenPageLoading();
            }

            @Override
            public void onServiceError(CommonBaseResponse response) {
                mView.baseHiddenPageLoading();
                mView.operationalResult(false,1,response.getMsg());
            }

            @Override
            public void onNetWorkError(String error) {
                mView.baseHiddenPageLoading();
                mView.operationalResult(false,1,error);
            }
        }));
    }

    @Override
    public void replenishOrder(String orderId) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().replenishOrder(orderId), new FCBaseCallBack<CommonBaseResponse<Object>>() {
            @Override
            public void onSuccess(CommonBaseResponse response) {
                // Success passes the server's message with type 2, unlike update and delete, which
                // pass the quantity and a fixed string.
                mView.operationalResult(true,2,response.getMsg());
            }

            @Override
            public void onServiceError(CommonBaseResponse response) {
                mView.operationalResult(false,2,response.getMsg());
            }

            @Override
            public void onNetWorkError(String error) {
                mView.operationalResult(false,2,error);
            }
        }));
    }

    @Override
    public void confirmOrder(String buyProduct, String buyType) {
        mView.baseShowPageLoading(false);
        // Calls the same confirmOrder request as ConfirmOrderPresenter and fills the last two
        // positions with an empty special cart type and "0" for the lading flag. For example,
        // confirmOrder(json, "1") sends (json, "1", "", "0").
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().confirmOrder(buyProduct, buyType,"", "0"),
                new FCBaseCallBack<CommonBaseResponse<ConfirmOrderData>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<ConfirmOrderData> response) {
                        mView.confirmOrderSuccess(response.getData());
                        mView.baseHiddenPageLoading();
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<ConfirmOrderData> response) {
                        mView.baseHiddenPageLoading();
                        // Confirmation failures go to showFailure, the same callback getData uses,
                        // rather than to operationalResult.
                        mView.showFailure(response.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String error) {
                        mView.baseHiddenPageLoading();
                        mView.showFailure(error);
                    }
                }));
    }
}
