/*
 * Runs the two requests of the confirm-exchange screen. Each shows a blocking loading dialog,
 * builds a JSON body and sends it through MineHttpService with toSubscribe. It hides the dialog on
 * success, server failure and throwable alike, then reports to mView. Each Disposable goes into
 * mRxManager. The two endpoints test success differently: an integer code 0 for loading and a
 * string "0" for submitting.
 */
package com.melnoria.app.businessmodule.minemodule.integral.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.melnoria.app.businessmodule.minemodule.api.MineHttpService;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeConfirmBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeConfirmPresenter extends ExchangeConfirmContract.Presenter {

    @Override
    public void showExchangeData(String productId) {
        // Shown before anything else; every callback below hides it again.
        mView.baseShowCommitLoading("正在加载...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("product_id", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the JSON text as a UTF-8 application/json body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Disposable disposable = toSubscribe(MineHttpService.getInstance().exchangeConfirm(body),
                new Consumer<CommonBaseResponse<ExchangeConfirmBean>>() {
                    @Override
                    public void accept(@NonNull CommonBaseResponse<ExchangeConfirmBean> response) throws Exception {
                        mView.baseHiddenCommitLoading();
                        // Only integer code 0 counts as success; any other code sends the server
                        // message to showFails.
                        if (response.getCode() == 0) {
                            mView.showExchangeData(response.getData());
                        } else {
                            mView.showFails(response.getMsg());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Base throwable handling runs first; then the dialog is hidden and a
                        // fixed retry toast is shown instead of a view callback.
                        super.accept(throwable);
                        mView.baseHiddenCommitLoading();
                        ToastUtil.showToast("网络异常，请重试");
                    }
                });
        // Registers the request with the presenter's managed subscriptions.
        mRxManager.add(disposable);
    }

    @Override
    public void confirmExchange(String address_id, String remark, String integral, String productId) {
        mView.baseShowCommitLoading("正在加载...");
        JSONObject jsonObject = new JSONObject();
        try {
            // With Android's org.json, putting a null value removes the key, so a null argument
            // leaves that field out of the body.
            jsonObject.put("address_id", address_id);
            jsonObject.put("remark", remark);
            jsonObject.put("integral", integral);
            jsonObject.put("product_id", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Disposable disposable = toSubscribe(MineHttpService.getInstance().integralExchange(body),
                new Consumer<CommonBaseBean>() {
                    @Override
                    public void accept(@NonNull CommonBaseBean commonBaseBean) throws Exception {
                        mView.baseHiddenCommitLoading();
                        // The code is compared as the string "0": "0" means success, and anything
                        // else, null included, passes the message to confirmExchangeFails.
                        if ("0".equals(commonBaseBean.getCode())) {
                            mView.confirmExchangeSucceed(commonBaseBean.getMsg());
                        } else {
                            mView.confirmExchangeFails(commonBaseBean.getMsg());
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        mView.baseHiddenCommitLoading();
                        ToastUtil.showToast("网络异常，请重试");
                    }
                });
        mRxManager.add(disposable);
    }
}
