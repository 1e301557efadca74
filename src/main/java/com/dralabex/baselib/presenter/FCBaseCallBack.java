/*
 * Base callback for presenter requests: subclasses must implement onSuccess, while the two error
 * hooks by default show a toast and fall back to the presenter's fixed service-failure or
 * network-failure text when no usable message is given.
 */
package com.dralabex.baselib.presenter;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.utils.toast.ToastUtil;

public abstract class FCBaseCallBack<T> {
    public abstract void onSuccess(T obj);

    public void onServiceError(T object){
        String msg ;
        // Only a CommonBaseResponse can carry a message here; any other type, and null, gets the
        // generic service-failure text.
        if (object instanceof CommonBaseResponse){
            msg = ((CommonBaseResponse) object).getMsg();
            if (msg!=null && msg.length()>0){
                ToastUtil.showToast(msg);
            }else {
                ToastUtil.showToast(FCBasePresenter.SERVER_FAILED_STR);
            }
        }else {
            ToastUtil.showToast(FCBasePresenter.SERVER_FAILED_STR);
        }
    }

    public void onNetWorkError(String msg){
        if (msg!=null && msg.length()>0){
            ToastUtil.showToast(msg);
        }else {
            ToastUtil.showToast(FCBasePresenter.WEB_FAILED_STR);
        }
    }
}
