/*
 * Loads, deletes and sets the default among saved addresses, each through one subscribed request
 * whose disposable is added to mRxManager. The public list field is only read here. Whether it
 * holds items chooses between full-page loading and error states and a lighter error shown over
 * existing content. Delete and set-default pass no server message to the view, only success for
 * code "0" or failure otherwise.
 */
package com.melnoria.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.bean.address.DefaultAddressBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.melnoria.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ManageAddressPresenter extends ManageAddressContract.Presenter {
    public List<AddressBean.DataBean.ShItemsBean> list;

    @Override
    public void getAddressList() {
        // Example: while list is null, the page loading shows; once it holds 4 items, a reload
        // runs without it.
        if (list == null || list.size() == 0) {
            mView.baseShowPageLoading(false);
        }
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getAddressList(), new Consumer<AddressBean>() {
            @Override
            public void accept(@NonNull AddressBean addressBean) throws Exception {
                // The page is set to NORMAL and loading hidden before the data is checked; with no
                // data and an empty list, NET_ERROR then replaces NORMAL.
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
                // A failed reload over a non-empty list leaves the page state unchanged; only
                // baseShowError and the toast mark the failure.
                if (list == null || list.size() == 0) {
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        });
        mRxManager.add(disposable);
    }

    @Override
    public void deleteAddress(String a_id) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().deleteAddress(a_id), new Consumer<CommonBaseBean>() {
            @Override
            public void accept(@NonNull CommonBaseBean commonBaseBean) throws Exception {
                // Only code "0" counts as deleted; any other code, null included, gives
                // showDeleteFailed, and a transport error reaches neither callback.
                if ("0".equals(commonBaseBean.getCode())) {
                    mView.showDeleteSuccess();
                } else {
                    mView.showDeleteFailed();
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void setAddressDefault(String a_id) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().setAddressDefault(a_id), new Consumer<DefaultAddressBean>() {
            @Override
            public void accept(@NonNull DefaultAddressBean defaultAddressBean) throws Exception {
                // Same rule as delete: "0" gives changeDefaultSuccess, and anything else gives
                // changeDefaultfailed.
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
