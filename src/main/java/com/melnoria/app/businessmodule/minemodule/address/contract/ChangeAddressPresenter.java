/*
 * Loads the saved-address list and sets a default address, each through one subscribed request
 * whose disposable goes to mRxManager. The public list field is only read here. Whether it holds
 * items decides if page-level loading and the page-wide network-error state are used, so a reload
 * over existing content shows only an error and a toast. A default change counts as successful
 * only for code "0".
 */
package com.melnoria.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.address.DefaultAddressBean;
import com.melnoria.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ChangeAddressPresenter extends ChangeAddressContract.Presenter {
    public List<AddressBean.DataBean.ShItemsBean> list;

    @Override
    public void getAddressList() {
        // Example: with list null, the full-page loading shows; once list holds 5 items, a reload
        // runs without it.
        if (list == null || list.size() == 0) {
            mView.baseShowPageLoading(false);
        }
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getAddressList(), new Consumer<AddressBean>() {
            @Override
            public void accept(@NonNull AddressBean addressBean) throws Exception {
                // NORMAL is set before the data is checked, so on an empty response with no list
                // the later NET_ERROR call replaces it.
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                mView.baseHiddenPageLoading();
                if (addressBean != null && addressBean.getData() != null) {
                    mView.getAddressSuccess(addressBean.getData());
                } else {
                    mView.baseShowError();
                    ToastUtil.showToast("服务异常");
                    if (list == null || list.size() == 0) {
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                    }
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.baseHiddenPageLoading();
                mView.baseShowError();
                ToastUtil.showToast("网络异常，请重试");
                // With a non-empty list the page state is left unchanged; only baseShowError and
                // the toast mark the failure.
                if (list == null || list.size() == 0) {
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        });
        mRxManager.add(disposable);
    }

    @Override
    public void setAddressDefault(String a_id) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().setAddressDefault(a_id), new Consumer<DefaultAddressBean>() {
            @Override
            public void accept(@NonNull DefaultAddressBean defaultAddressBean) throws Exception {
                // Any code other than "0", null included, gives changeDefaultfailed; transport
                // errors go only to ThrowableConsumer.
                if ("0".equals(defaultAddressBean.getCode())) {
                    mView.changeDefaultSuccess();
                } else {
                    mView.changeDefaultfailed();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
