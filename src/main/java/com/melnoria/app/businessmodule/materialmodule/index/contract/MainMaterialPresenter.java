/*
 * Loads pages of the material feed and reports share events to the server, handing the results to
 * the view. getData requests one page of Config.PAGE_SIZE items, sends success to showData and
 * failures to failureData, and switches the page to an error state only on a first load.
 * shareIncrease posts the material id as JSON and reports the outcome as a boolean through
 * updateResult. Both requests are added to mRxManager.
 */
package com.melnoria.app.businessmodule.materialmodule.index.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.materialmodule.api.MaterialHttpService;
import com.melnoria.app.businessmodule.materialmodule.index.beans.MaterialRecommendBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MainMaterialPresenter extends MainMaterialContract.Presenter {

    @Override
    public void getData(final boolean isFirst, int page) {
        if (isFirst) {
            // The full-page loading state is shown only for a first load; refreshes and later
            // pages are not shown this way.
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(MaterialHttpService.getInstance().getMainMaterialList(page, Config.PAGE_SIZE), new FCBaseCallBack<CommonBaseResponse<MaterialRecommendBean>>() {

            @Override
            public void onSuccess(CommonBaseResponse<MaterialRecommendBean> response) {
                mView.showData(response.getData());
                // Success always hides loading and restores the normal page state, whether or not
                // isFirst showed loading.
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<MaterialRecommendBean> response) {
                super.onServiceError(response);
                // failureData runs for every failed page. The error page is set only when isFirst,
                // for example page 1 on entry, while a failed later page does not change the page
                // state here.
                mView.failureData();
                //如果是首次加载则显示error页面
                if (isFirst) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String cause) {
                super.onNetWorkError(cause);
                mView.failureData();
                //如果是首次加载则显示error页面
                if (isFirst) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

        }));
    }

    @Override
    public void shareIncrease(String material_id) {
        mView.baseShowPageLoading(false);
        JSONObject bodyJson = new JSONObject();

        try {
            bodyJson.put("material_id", material_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is a JSON object of the form {"material_id": id}, sent as application/json with
        // UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                bodyJson.toString());

        mRxManager.add(toNewSubscribe(MaterialHttpService.getInstance().shareIncrease(body),
                new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<Object> response) {
                        mView.updateResult(true);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<Object> response) {
                        // Unlike the getData callbacks, these overrides do not call super, and
                        // both error kinds collapse to updateResult(false).
                        mView.updateResult(false);
                    }

                    @Override
                    public void onNetWorkError(String cause) {
                        mView.updateResult(false);
                    }
                }));
    }
}
