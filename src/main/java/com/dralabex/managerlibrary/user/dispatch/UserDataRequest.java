/*
 * Sends the two profile calls of UserDataApi on the shared Retrofit and turns each reply into
 * UserDataCallBack steps. Both calls hit the same endpoint and differ only in the bean the JSON is
 * parsed into. The three customer-info entry points share one path, requestCustomer, and the token
 * variant only adds a local check first. Replies and failures from the network arrive on the main
 * thread through subscribe().
 */
package com.dralabex.managerlibrary.user.dispatch;

import android.text.TextUtils;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.commonbean.user.CustomerBean;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.dralabex.managerlibrary.user.callback.UserDataCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Profile requests of UserDataManager. On code "0" with data the callback gets progress...(reply) to store
 * it, then onSuccess() and onSuccess(reply); otherwise onFailed(message).
 */
public class UserDataRequest {

    /**
     * Creates the service on each call, so it follows a base URL change that getRetrofit() picks
     * up.
     */
    private UserDataApi api() {
        return FCRetrofitManager.getInstance().getRetrofit().create(UserDataApi.class);
    }

    public void requestCustomerInfo(UserDataCallBack callBack) {
        requestCustomer(callBack);
    }

    public void requestCustomerInfoForceUpdate(UserDataCallBack callBack) {
        requestCustomer(callBack);
    }

    /**
     * Refresh for a cache that lacks the mobile; needs the login token.
     */
    public void requestCustomerInfoWithoutMobile(String token, UserDataCallBack callBack) {
        // An empty or null token fails at once, with no network call, on the caller's thread.
        if (TextUtils.isEmpty(token)) {
            callBack.onFailed("未登录");
            return;
        }
        requestCustomer(callBack);
    }

    public void requestCustomOrderIndex(final UserDataCallBack callBack) {
        subscribe(api().requestCustomOrderIndex(), new Consumer<CustomerOrderInfo>() {
            @Override
            public void accept(CustomerOrderInfo info) throws Exception {
                // Success needs both code "0" and a data payload. The progress step runs first, so
                // the reply is stored before either onSuccess reads it.
                if ("0".equals(info.getCode()) && info.getData() != null) {
                    callBack.progressCustomOrderData(info);
                    callBack.onSuccess();
                    callBack.onSuccess(info);
                } else {
                    callBack.onFailed(message(info.getMsg()));
                }
            }
        }, callBack);
    }

    private void requestCustomer(final UserDataCallBack callBack) {
        subscribe(api().requestCustomerInfo(), new Consumer<CustomerBean>() {
            @Override
            public void accept(CustomerBean bean) throws Exception {
                if ("0".equals(bean.getCode()) && bean.getData() != null) {
                    callBack.progressCustomerData(bean);
                    callBack.onSuccess();
                    callBack.onSuccess(bean);
                } else {
                    callBack.onFailed(message(bean.getMsg()));
                }
            }
        }, callBack);
    }

    /**
     * If a step inside onReply throws, RxJava routes the error to the failure consumer. A crash
     * inside a callback step then ends as onFailed with the network-failure text, after the
     * earlier steps have already run.
     */
    private <B> void subscribe(Observable<B> observable, Consumer<B> onReply, final UserDataCallBack callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onReply, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        callBack.onFailed(FCBasePresenter.WEB_FAILED_STR);
                    }
                });
    }

    private static String message(String msg) {
        return msg != null && msg.length() > 0 ? msg : FCBasePresenter.SERVER_FAILED_STR;
    }
}
