/*
 * Base presenter that subscribes RxJava request streams on the io scheduler and delivers their
 * results on the Android main thread. toNewSubscribe routes each emitted response by its code to
 * the callback's onSuccess or onServiceError, and routes stream errors to onNetWorkError, hiding
 * the view's loading indicators first. The view must be attached with setIView for loading state
 * to be cleared; with no view the callback still runs. onDestroy clears the RxManager and then
 * drops it.
 */
package com.dralabex.baselib.presenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.utils.notify.RxManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FCBasePresenter<V extends IFCBaseView> {
    public static final String WEB_FAILED_STR = "网络异常，请重试";
    public static final String SERVER_FAILED_STR = "服务异常";
    /**
     * A response counts as a success only when its code equals this value; every other code goes
     * to onServiceError.
     */
    public static final int NET_SUCCESS_CODE = 0;

    protected V mView;


    /**
     * onDestroy sets this to null, so any use after destruction must check for null.
     */
    public RxManager mRxManager = new RxManager();

    public void setIView(V view) {
        this.mView = view;
    }


    /**
     * Generic variant: the caller supplies both consumers and keeps the returned Disposable; no
     * response-code routing or loading handling happens here.
     */
    public <R> Disposable toSubscribe(Observable<R> observable, Consumer<? super R> nextConsumer, Consumer<? super Throwable> consumer) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(nextConsumer, consumer);
    }

    /**
     * Delegates with an empty loading text.
     */
    public <O1> Disposable toNewSubscribe(Observable observable, final FCBaseCallBack<CommonBaseResponse<O1>> callBack) {
        return toNewSubscribe(observable, "", callBack);
    }

    /**
     * The Observable is raw, so nothing checks at compile time that it emits
     * CommonBaseResponse<O1>.
     */
    public <O1> Disposable toNewSubscribe(Observable observable, final String loadingText, final FCBaseCallBack<CommonBaseResponse<O1>> callBack) {
        return observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonBaseResponse<O1>>() {
                    @Override
                    public void accept(CommonBaseResponse<O1> o1CommonBaseResponse) throws Exception {
                        // With a null callback the response is dropped and the loading views are
                        // left as they are.
                        if (callBack != null) {
                            if (o1CommonBaseResponse != null) {
                                if (o1CommonBaseResponse.getCode() == NET_SUCCESS_CODE) {
                                    // Loading is hidden before the callback runs, so a page state
                                    // set inside onSuccess is not reset to normal afterwards.
                                    successHiddenLoading(loadingText);
                                    callBack.onSuccess(o1CommonBaseResponse);
                                } else {
                                    failedHiddenLoading(loadingText);
                                    callBack.onServiceError(o1CommonBaseResponse);
                                }
                            } else {
                                // A null response is treated as a service error, using a synthetic
                                // response that carries a fixed code and the service-failure text,
                                // so the default onServiceError toast shows that text.
                                failedHiddenLoading(loadingText);
                                CommonBaseResponse<O1> errorResponse = new CommonBaseResponse<O1>();
                                errorResponse.code = -8888;
                                errorResponse.msg = SERVER_FAILED_STR;
                                callBack.onServiceError(errorResponse);
                            }
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The superclass handler runs before loading is hidden.
                        super.accept(throwable);
                        newErrorHiddenLoading(loadingText);
                        if (callBack != null) {
                            // The throwable's own message is not passed on; the callback always
                            // gets the fixed network-failure text.
                            callBack.onNetWorkError(WEB_FAILED_STR);
                        }
                    }
                });
    }

    /**
     * Only the success path resets the page state to normal; the two failure helpers leave
     * whatever page state is showing.
     */
    protected void successHiddenLoading(String loadingText) {
        if (mView != null) {
            mView.baseHiddenCommitLoading();
            mView.baseHiddenPageLoading();
            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL, "");
        }
    }

    protected void failedHiddenLoading(String loadingText) {
        if (mView != null) {
            mView.baseHiddenCommitLoading();
            mView.baseHiddenPageLoading();
        }
    }

    protected void newErrorHiddenLoading(String loadingText) {
        if (mView != null) {
            mView.baseHiddenCommitLoading();
            mView.baseHiddenPageLoading();
        }
    }

    public void onDestroy() {
        // A second call finds the field null and does nothing.
        if (mRxManager != null) {
            mRxManager.clear();
            mRxManager = null;
        }
    }


}
