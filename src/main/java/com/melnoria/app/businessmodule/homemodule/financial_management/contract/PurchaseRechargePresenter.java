/*
 * Presenter for the purchase recharge screen, making three kinds of request through
 * HomeHttpService and reporting each outcome to the view. Each request is added to mRxManager, and
 * every callback first runs the FCBaseCallBack handling through super before it updates the view.
 * purchaseRechargeBase loads the page data and drives the page state. rechargeApply submits an
 * application and reports through applyResult. uploadImage uploads a picture and reports through
 * the view's uploadImage callback.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.commonmodule.bean.UploadImageBean;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.PurchaseRechargeData;

import java.io.File;

/**
 * 功能描述：购货充值
 */
public class PurchaseRechargePresenter extends PurchaseRechargeContract.Presenter {
    /**
     * Opens the page loader and closes it on every outcome. Success shows the data and sets the
     * normal page state. A server error and a network failure both end in the net-error page
     * state, so the view cannot tell them apart.
     */
    @Override
    public void purchaseRechargeBase() {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().purchaseRechargeBase(),new FCBaseCallBack<CommonBaseResponse<PurchaseRechargeData>>(){
            @Override
            public void onSuccess(CommonBaseResponse<PurchaseRechargeData> response) {
                mView.showRechargeData(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            // A server-side rejection still ends in the net-error page state, the same as a
            // network failure.
            @Override
            public void onServiceError(CommonBaseResponse<PurchaseRechargeData> response) {
                super.onServiceError(response);
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }

            @Override
            public void onNetWorkError(String message) {
                super.onNetWorkError(message);
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }
        }));
    }

    /**
     * Sends image, amount and upgrade level as given, with no checks here. The view gets the
     * outcome through applyResult: the server message, or the network error text on a network
     * failure.
     */
    @Override
    public void rechargeApply(String image, String amount, String upgradeLevel) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().purchaseRecharge(image, amount, upgradeLevel),new FCBaseCallBack<CommonBaseResponse<Object>>(){
            @Override
            public void onSuccess(CommonBaseResponse response) {
                mView.applyResult(true, response.getMsg());
                mView.baseHiddenPageLoading();
            }

            @Override
            public void onServiceError(CommonBaseResponse response) {
                super.onServiceError(response);
                mView.applyResult(false, response.getMsg());
                mView.baseHiddenPageLoading();
            }

            @Override
            public void onNetWorkError(String message) {
                super.onNetWorkError(message);
                mView.applyResult(false, message);
                mView.baseHiddenPageLoading();
            }
        }));
    }

    /**
     * No loader is shown here, so the view handles any progress display itself. Both failure paths
     * pass false with a null bean, so the view must check the flag before it reads the bean.
     */
    @Override
    public void uploadImage(File fileUpload) {
        // The "customer" argument is sent to uploadImage as it stands and is not chosen by the
        // caller.
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().uploadImage(fileUpload, "customer"),new FCBaseCallBack<CommonBaseResponse<UploadImageBean>>(){
            @Override
            public void onSuccess(CommonBaseResponse<UploadImageBean> response) {
                mView.uploadImage(true, response.getData());
            }

            @Override
            public void onServiceError(CommonBaseResponse response) {
                super.onServiceError(response);
                mView.uploadImage(false, null);
            }

            @Override
            public void onNetWorkError(String message) {
                super.onNetWorkError(message);
                mView.uploadImage(false, null);
            }
        }));
    }
}
