/*
 * Implements the add-address presenter by turning each call into one network request, subscribing
 * through the inherited toSubscribe and routing the response to the inherited mView. Each
 * subscription's disposable is added to mRxManager, so it is held with the presenter's other
 * disposables. A response counts as successful only when its code is "0". Only
 * identificationAddress shows a commit loading dialog, and it hides that dialog whether the
 * request returns or fails.
 */
package com.melnoria.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.address.AddResultBean;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.melnoria.app.businessmodule.minemodule.api.MineHttpService;
import com.melnoria.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewAddressPresenter extends AddNewAddressContract.Presenter {
    @Override
    public void addNewAddress(String regionId, String address, String isDefault, String fullName, String mobile) {
        // Arguments pass to addAddress in the order they arrive. A transport error never reaches
        // addAddressFailed; only ThrowableConsumer handles it.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().addAddress(regionId, address, isDefault, fullName, mobile), new Consumer<AddResultBean>() {
            @Override
            public void accept(@NonNull AddResultBean dataBean) throws Exception {
                // Because the comparison starts from the literal, a null code takes the failure
                // branch instead of throwing.
                if ("0".equals(dataBean.getCode())) {
                    mView.addAddressSuccess(dataBean.getData());
                } else {
                    mView.addAddressFailed(dataBean.getMsg());
                }
            }
        }, new ThrowableConsumer());

        mRxManager.add(disposable);
    }

    @Override
    public void getRegionList(String regionId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getRegionList(regionId), new Consumer<AddressListBean>() {
            @Override
            public void accept(@NonNull AddressListBean addressListBean) throws Exception {
                // A null response, or one without data, is dropped, so the view gets no callback
                // at all in that case.
                if (addressListBean != null && addressListBean.getData() != null) {
                    mView.getAddressList(addressListBean.getData());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void identificationAddress(String address) {
        // Both consumers below close the dialog opened here, so every finished request dismisses
        // it.
        mView.baseShowCommitLoading("正在加载...");
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null address sends the body {}.
            jsonObject.put("address", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The address is sent as UTF-8 JSON text in the request body, not as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Disposable disposable = toSubscribe(MineHttpService.getInstance().identificationAddress(requestBody), new Consumer<IdentificationAddressBean>() {
            @Override
            public void accept(@NonNull IdentificationAddressBean IdentificationAddressBean) throws Exception {
                mView.baseHiddenCommitLoading();
                if ("0".equals(IdentificationAddressBean.getCode())) {
                    mView.identificationAddressSucceed(IdentificationAddressBean.getData());
                } else {
                    mView.identificationAddressFailed(IdentificationAddressBean.getMsg());
                }
            }
        }, new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Base handling runs first, then the dialog is hidden and a network-error toast
                // shown; identificationAddressFailed is left for failures the server reports.
                super.accept(throwable);
                mView.baseHiddenCommitLoading();
                ToastUtil.showToast("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }
}
