/*
 * Fetches an upload token and submits a material record for the upload screen, sending each
 * outcome to the view through mView. getOssToken can show a page loader, asks MaterialHttpService
 * for a token using forceToken, and on success hands the token data back together with the
 * caller's image list. uploadMaterial always shows the loader, wraps the content, material JSON
 * and id in a JSON request body and posts it. Each request is subscribed with toNewSubscribe and
 * the result is added to mRxManager.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.materialmodule.api.MaterialHttpService;
import com.melnoria.app.businessmodule.materialmodule.bean.ImageBean;
import com.melnoria.app.businessmodule.materialmodule.bean.OssTokenBean;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadMaterialPresenter extends UploadMaterialContract.Presenter {
    @Override
    public void getOssToken(boolean showLoading, int forceToken, List<ImageBean> imageList) {
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        // The subscription is added to mRxManager, which is shared through the base presenter,
        // rather than being kept in a local variable.
        mRxManager.add(toNewSubscribe(MaterialHttpService.getInstance().getOssToken(forceToken),
                new FCBaseCallBack<CommonBaseResponse<OssTokenBean>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<OssTokenBean> bean) {
                        // The imageList the caller passed in is handed back unchanged, so the view
                        // can carry on with the same images once it has the token.
                        mView.showOssTokenData(bean.getData(), imageList);
                        // On success the loader is hidden and the page is set to normal whatever
                        // showLoading was. The error paths below touch the loader and page state
                        // only when showLoading is true.
                        mView.baseHiddenPageLoading();
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<OssTokenBean> bean) {
                        super.onServiceError(bean);
                        mView.showFailMsg(bean.getMsg());
                        // The error message is always shown, but the page only switches to the
                        // net-error state for a call that showed the loader. A silent call leaves
                        // the current page state as it was.
                        if (showLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onNetWorkError(String msg) {
                        super.onNetWorkError(msg);
                        mView.showFailMsg(msg);
                        if (showLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }
                }));
    }

    @Override
    public void uploadMaterial(String content, String materialJson, String materialId) {
        mView.baseShowPageLoading(false);
        JSONObject jsonObject = new JSONObject();
        // With Android's JSONObject, a null value removes the key, so a null content, materialJson
        // or materialId is left out of the body. If a put throws, the trace is printed and the
        // body holds only the keys added before it.
        try {
            jsonObject.put("content", content);
            jsonObject.put("material_json", materialJson);
            jsonObject.put("id", materialId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The object is serialized once and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mRxManager.add(toNewSubscribe(MaterialHttpService.getInstance().uploadMaterial(body),
                new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<Object> bean) {
                        // Success reports only the server's message; the response data is not
                        // read.
                        mView.showUploadSucceed(bean.getMsg());
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<Object> bean) {
                        mView.showFailMsg(bean.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String msg) {
                        mView.showFailMsg(msg);
                    }
                }));
    }
}
