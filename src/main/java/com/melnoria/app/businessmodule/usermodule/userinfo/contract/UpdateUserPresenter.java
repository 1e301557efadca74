/*
 * Saves edited user fields through RetrofitUtil and reports the outcome to the View as one success
 * flag plus a message.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.melnoria.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class UpdateUserPresenter extends UpdateUserContract.Presenter {
    //更新用户信息
    @Override
    public void updateUserInfo(Map<String, String> params) {
        // The params map is sent as given. Code "0" gives true with a fixed saved message; any
        // other code gives false with the server's msg; a thrown error runs the base handler and
        // then gives false with a fixed network-error message.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().updateUserInfo(params)
                , new Consumer<CommonBaseBean>() {
                    @Override
                    public void accept(@NonNull CommonBaseBean commonBaseBean) throws Exception {
                        if ("0".equals(commonBaseBean.getCode())) {
                            mView.updateUserResult(true, "保存成功");
                        } else {
                            mView.updateUserResult(false, commonBaseBean.getMsg());
                        }
                    }
                }
                , new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        mView.updateUserResult(false, "网络异常，请重试");
                    }
                });
        // The disposable is kept in mRxManager with the presenter's other subscriptions.
        mRxManager.add(disposable);
    }
}
