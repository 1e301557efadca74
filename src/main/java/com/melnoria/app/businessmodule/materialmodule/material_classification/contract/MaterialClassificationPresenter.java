/*
 * Fetches material category data for a module and posts a share increase for a material, each as
 * an asynchronous request registered with mRxManager. getData can show the page loader first. On
 * success it hands the response data to showData and resets the page state; on a server or network
 * error it calls failureData. shareIncrease sends the material id as a JSON body and reports
 * success or failure through updateResult.
 */
package com.melnoria.app.businessmodule.materialmodule.material_classification.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.materialmodule.api.MaterialHttpService;
import com.melnoria.app.businessmodule.materialmodule.material_classification.beans.ClassificationListBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MaterialClassificationPresenter extends MaterialClassificationContract.Presenter {

    @Override
    public void getData(boolean isShowLoading, int page, String category_id, String module_id) {
        if (isShowLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(
                MaterialHttpService.getInstance().getMaterialCategory(page, Config.PAGE_SIZE, category_id, module_id),
                new FCBaseCallBack<CommonBaseResponse<ClassificationListBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<ClassificationListBean> response) {
                        // Success always hides the loader and sets the normal state, whether or
                        // not isShowLoading showed the loader; the response data may be null,
                        // which showData tolerates.
                        mView.showData(response.getData());
                        mView.baseHiddenPageLoading();
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<ClassificationListBean> response) {
                        super.onServiceError(response);
                        mView.failureData();
                        // The loader and error state are changed only when this call showed the
                        // loader, so a silent refresh that fails keeps the current page state.
                        if (isShowLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onNetWorkError(String error) {
                        super.onNetWorkError(error);
                        mView.failureData();
                        if (isShowLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }
                }
        ));
    }

    @Override
    public void shareIncrease(String material_id) {
        mView.baseShowPageLoading(false);
        // The body is a single-field JSON object, for example {"material_id":"42"} for id 42, sent
        // as UTF-8 JSON.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("material_id", material_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManager.add(toNewSubscribe(
                MaterialHttpService.getInstance().shareIncrease(body),
                new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<Object> response) {
                        mView.updateResult(true);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<Object> response) {
                        // Any server-level error and any network error both end as
                        // updateResult(false), and the response content is not inspected.
                        mView.updateResult(false);
                    }

                    @Override
                    public void onNetWorkError(String error) {
                        mView.updateResult(false);
                    }
                }
        ));
    }
}
