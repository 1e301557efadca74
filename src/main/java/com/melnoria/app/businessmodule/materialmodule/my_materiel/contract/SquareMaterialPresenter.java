/*
 * Pages through the public material feed and posts a material id to the shareIncrease endpoint.
 * The feed call follows the same flow as the other list presenters, while the share call always
 * shows the page loading indicator and leaves every outcome to the view's updateResult.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.materialmodule.api.MaterialHttpService;
import com.melnoria.app.businessmodule.materialmodule.bean.SquareMaterialBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 素材广场接口
 */
public class SquareMaterialPresenter extends SquareMaterialContract.Presenter {

    @Override
    public void shareIncrease(String id) {
        mView.baseShowPageLoading(false);
        // The request body is a JSON object with one material_id field, so id "12" becomes
        // {"material_id":"12"}, sent as UTF-8 JSON.
        JSONObject json = new JSONObject();
        try {
            json.put("material_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManager.add(toNewSubscribe(MaterialHttpService.getInstance().shareIncrease(body),
                new FCBaseCallBack<CommonBaseResponse<Object>>() {

                    @Override
                    public void onSuccess(CommonBaseResponse<Object> body) {
                        // Success only reports true; the response data is not read.
                        mView.updateResult(true);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<Object> body) {
                        // Unlike the feed callbacks, these error handlers do not call super and
                        // show no message; both kinds of failure become updateResult(false).
                        mView.updateResult(false);
                    }

                    @Override
                    public void onNetWorkError(String err) {
                        mView.updateResult(false);
                    }
                }));
    }

    @Override
    public void squareMaterialData(final boolean isPageLoading, int page) {
        // As in the other list presenters, isPageLoading decides both whether loading is shown and
        // whether errors switch the page to the error state.
        if (isPageLoading)
            mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(MaterialHttpService.getInstance().getSquareMaterialData(page, Config.PAGE_SIZE),
                new FCBaseCallBack<CommonBaseResponse<SquareMaterialBean>>() {

                    @Override
                    public void onSuccess(CommonBaseResponse<SquareMaterialBean> body) {
                        mView.showSquareMaterialData(body.getData());
                        mView.baseHiddenPageLoading();
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<SquareMaterialBean> body) {
                        super.onServiceError(body);
                        mView.showFailMsg(body.getMsg());
                        if (isPageLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onNetWorkError(String err) {
                        super.onNetWorkError(err);
                        mView.showFailMsg(err);
                        if (isPageLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }
                }));
    }
}
