/*
 * Runs the configuration call on the io scheduler and delivers the outcome on the main thread,
 * sorted into success or failure for a SystemConfigCallBack.
 */
package com.dralabex.managerlibrary.system.request;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.commonbean.config.SystemConfigBean;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
import com.dralabex.managerlibrary.system.callback.SystemConfigCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the app configuration; a reply with code "0" goes to onSuccess(bean), anything else
 * to onFailed.
 */
public class SystemConfigRequest {

    public void requestSystemConfig(final SystemConfigCallBack callBack) {
        FCRetrofitManager.getInstance().getRetrofit().create(SystemConfigApi.class)
                .requestSystemConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SystemConfigBean>() {
                    @Override
                    public void accept(SystemConfigBean configBean) throws Exception {
                        // Only the exact string "0" counts as success; a null or other code fails.
                        // Data is not checked, so a success may carry null data.
                        if ("0".equals(configBean.getCode())) {
                            callBack.onSuccess(configBean);
                        } else {
                            String msg = configBean.getMsg();
                            // A null or empty server message falls back to the generic
                            // server-failure text.
                            callBack.onFailed(msg != null && msg.length() > 0 ? msg : FCBasePresenter.SERVER_FAILED_STR);
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The shared ThrowableConsumer handles the error first, then the
                        // network-failure text is reported. This branch covers transport and parse
                        // errors, not server codes.
                        super.accept(throwable);
                        callBack.onFailed(FCBasePresenter.WEB_FAILED_STR);
                    }
                });
    }
}
