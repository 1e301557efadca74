/*
 * Loads, uploads and saves profile data for the user info screen. Loading goes through
 * UserHttpService with FCBaseCallBack, which splits replies into success, service error and
 * network error, while the upload and the field save go through RetrofitUtil and check code "0"
 * themselves. Failed uploads and saves only show toasts, so the View is called for them just on
 * success. Each subscription is added to mRxManager.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.melnoria.app.businessmodule.usermodule.api.UserHttpService;
import com.melnoria.app.businessmodule.usermodule.userinfo.beans.UserInfoBean;
import com.melnoria.app.httpservice.RetrofitUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoPresenter extends UserInfoContract.Presenter {

    @Override
    public void uploadImage(File file, String type) {
        //先构建要上传的文件
        Map<String, String> map = new HashMap<>();
        RequestBody paramFile=RequestBody.create(MediaType.parse("multipart/form-data"),file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The multipart form carries the file as part imgfile under a fixed file name, plus a type
        // field; only its parts, not the built body, are handed to uploadImage.
        builder.addFormDataPart("imgfile","123.jpeg", RequestBody.create(MediaType.parse("image/png"), file));
        builder.addFormDataPart("type",type);
        List<MultipartBody.Part> parts = builder.build().parts();

        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().uploadImage(parts)
                , new Consumer<UploadImgBean>() {
                    @Override
                    public void accept(@NonNull UploadImgBean commonBaseBean) throws Exception {
                        // Code "0" hands the returned data to onUploadSuccess; any other code only
                        // toasts the server message.
                        if ("0".equals(commonBaseBean.getCode())) {
                            mView.onUploadSuccess(commonBaseBean.getData());
                        } else {
                            ToastUtil.showToast(commonBaseBean.getMsg());
                        }
                    }
                }
                , new ThrowableConsumer() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        super.accept(e);
                        ToastUtil.showToast("网络异常，请重试");
                    }
                });
        mRxManager.add(disposable);
    }

    //更新用户信息
    @Override
    public void updateUserInfo(Map<String, String> params) {
        // The params map is sent as given and is also captured by the callback for the success
        // case.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().updateUserInfo(params)
                , new Consumer<CommonBaseBean>() {
                    @Override
                    public void accept(@NonNull CommonBaseBean commonBaseBean) throws Exception {
                        if ("0".equals(commonBaseBean.getCode())) {
                            // On success the View receives the same params map that was sent, not
                            // data taken from the reply.
                            mView.onUserInfoUpdateSuccess(params);
                        } else {
                            ToastUtil.showToast(commonBaseBean.getMsg());
                        }
                    }
                }
                , new ThrowableConsumer() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        super.accept(e);
                        ToastUtil.showToast("网络异常，请重试");
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void getData(boolean isPageLoading) {
        // isPageLoading decides both whether a loading page is shown and whether a failure changes
        // the page; with false, a failed refresh leaves the page as it was.
        if (isPageLoading)
            mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(UserHttpService.getInstance().getUserInfo()
                , new FCBaseCallBack<CommonBaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<UserInfoBean> response) {
                        // Success always hides the loader and sets the normal page state,
                        // whichever value isPageLoading had.
                        mView.showData(response.getData());
                        mView.baseHiddenPageLoading();
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<UserInfoBean> response) {
                        super.onServiceError(response);
                        // Only a visible page load turns into the net-error page; the
                        // network-error callback below follows the same rule.
                        if (isPageLoading){
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onNetWorkError(String message) {
                        super.onNetWorkError(message);
                        if (isPageLoading){
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }
                }));
    }
}
