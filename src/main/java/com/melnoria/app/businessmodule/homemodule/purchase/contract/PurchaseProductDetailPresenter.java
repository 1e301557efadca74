/*
 * Loads purchase product data and adds to the purchase cart through RetrofitUtil, passing each
 * result to the view. Each request treats response code 0 as success; any other code, and any
 * thrown error, goes to a failure callback with either the server message or a fixed network-error
 * text. Only the detail request drives the page loader and page state. Specification and cart
 * failures share showFailure, while detail failures use showFailureMsg.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.goods.SimpleProductDetailData;
import com.melnoria.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseProductDetailPresenter extends PurchaseProductDetailContract.Presenter {
    /**
     * Loads the product detail. The integral exchange code and special cart type code are passed
     * to the request as given.
     */
    @Override
    public void getData(String productId, String integralExchangeCode, String specialCartTypeCode) {
        // The detail load passes true to baseShowPageLoading, whereas the other presenter methods
        // in this document pass false.
        mView.baseShowPageLoading(true);
        toSubscribe(RetrofitUtil.getInstance().simpleProductDetail(productId, integralExchangeCode, specialCartTypeCode), new Consumer<CommonBaseResponse<SimpleProductDetailData>>() {
            @Override
            public void accept(CommonBaseResponse<SimpleProductDetailData> response) {
                mView.baseHiddenPageLoading();
                // A non-zero code still hides the loader, then shows the error page along with the
                // server's message.
                if (response.getCode() == 0) {
                    mView.showData(response.getData());
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                } else {
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                    mView.showFailureMsg(response.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The loader and error state are set before the base ThrowableConsumer runs,
                // followed by a fixed "network error, please retry" message.
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                super.accept(throwable);
                mView.showFailureMsg("网络异常，请重试");
            }
        });
    }

    @Override
    public void getProductSpecification(String productId) {
        // There is no loader and no page state change here; every outcome reaches the view through
        // showSpecificationData or showFailure.
        toSubscribe(RetrofitUtil.getInstance().productSpecification(productId), new Consumer<CommonBaseResponse<ProductSpecificationData>>() {
            @Override
            public void accept(CommonBaseResponse<ProductSpecificationData> response) {
                if (response.getCode() == 0) {
                    mView.showSpecificationData(response.getData());
                } else {
                    mView.showFailure(response.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.showFailure("网络异常，请重试");
            }
        });
    }

    @Override
    public void addCart(String productId, String num) {
        // Builds the body {"product_id": productId, "num": num} with num kept as a string; for
        // example, addCart("42", "3") sends {"product_id":"42","num":"3"}. With org.json, putting
        // a null value removes that key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("product_id", productId);
            jsonObject.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent as a UTF-8 application/json request body.
        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Only this request is added to mRxManager; the detail and specification subscriptions are
        // not.
        mRxManager.add(toSubscribe(RetrofitUtil.getInstance().purchaseCartAdd(json), new Consumer<CommonBaseResponse<Map<String, String>>>() {
            @Override
            public void accept(@NonNull CommonBaseResponse<Map<String, String>> response) throws Exception {
                // On code 0, the returned string map is passed unchanged to successAddCart.
                if (response.getCode() == 0) {
                    mView.successAddCart(response.getData());
                } else {
                    mView.showFailure(response.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.showFailure("网络异常，请重试");
            }
        }));
    }
}
