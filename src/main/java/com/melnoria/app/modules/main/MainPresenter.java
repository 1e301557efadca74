/*
 * Fetches the message count from HomeHttpService and routes the reply to the view. A success code
 * delivers the data, and any other code delivers the server's message as an error.
 */
package com.melnoria.app.modules.main;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.modules.main.bean.MessageNumberBean;

import io.reactivex.functions.Consumer;

public class MainPresenter extends MainContract.Presenter {
    @Override
    public void getMessageNumber() {
        // The subscription is handed to mRxManager. Thrown errors go to ThrowableConsumer, so the
        // view's error method only sees replies that arrived with a non-success code.
        mRxManager.add(toSubscribe(HomeHttpService.getInstance().getMessageNumber(),
                new Consumer<CommonBaseResponse<MessageNumberBean>>() {
                    @Override
                    public void accept(CommonBaseResponse<MessageNumberBean> response) throws Exception {
                        if (response.getCode() == NET_SUCCESS_CODE) {
                            mView.showMessageNumber(response.getData());
                        } else {
                            mView.error(response.getMsg());
                        }
                    }
                }, new ThrowableConsumer()));
    }
}
