/*
 * Implements the edit-address presenter. Region lookup and address parsing run as in the add flow,
 * while updateAddress builds a string map of the edited fields and sends it in one request. Each
 * request's disposable goes to mRxManager, and results are judged by code "0". The commit loading
 * dialog frames only the parsing request.
 */
package com.melnoria.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.dralabex.baselibrary.bean.address.UpdateAddressBean;
import com.melnoria.app.businessmodule.minemodule.api.MineHttpService;
import com.melnoria.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAddressPresenter extends EditAddressContract.Presenter {

    @Override
    public void getRegionList(String regionId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getRegionList(regionId), new Consumer<AddressListBean>() {
            @Override
            public void accept(@NonNull AddressListBean addressListBean) throws Exception {
                // A missing response or missing data gives the view nothing; errors go only to
                // ThrowableConsumer.
                if (addressListBean != null && addressListBean.getData() != null) {
                    mView.getAddressList(addressListBean.getData());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void updateAddress(String addressId, String areaId, String address, String status, String fullName, String mobile) {
        // A new map per call means no field from an earlier edit is carried over.
        Map<String, String> map = new HashMap<>();
        // These key names are what the request sends: addressId goes under "id" and status under
        // "default". A null argument is still put into the map as a null value.
        map.put("id", addressId);
        map.put("a_id", areaId);
        map.put("address", address);
        map.put("default", status);
        map.put("full_name", fullName);
        map.put("mobile", mobile);
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().updateAddress(map), new Consumer<UpdateAddressBean>() {
            @Override
            public void accept(@NonNull UpdateAddressBean updateAddressBean) throws Exception {
                // Code "0" passes the updated data on; any other code, null included, sends the
                // server message to addAddressFailed.
                if ("0".equals(updateAddressBean.getCode())) {
                    mView.audateAddressSuccess(updateAddressBean.getData());
                } else {
                    mView.addAddressFailed(updateAddressBean.getMsg());
                }
            }
        }, new ThrowableConsumer());

        mRxManager.add(disposable);
    }

    @Override
    public void identificationAddress(String address) {
        // Both consumers hide the dialog opened here, so it is dismissed whether the request
        // returns or fails.
        mView.baseShowCommitLoading("正在加载...");

        JSONObject jsonObject = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null address sends {} as UTF-8 JSON
            // text.
            jsonObject.put("address", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
                // Base handling runs first; the view then gets the dialog hidden and a toast, but
                // not identificationAddressFailed, which is left for failures the server reports.
                super.accept(throwable);
                mView.baseHiddenCommitLoading();
                ToastUtil.showToast("网络异常，请重试");
            }
        });
        mRxManager.add(disposable);
    }
}
