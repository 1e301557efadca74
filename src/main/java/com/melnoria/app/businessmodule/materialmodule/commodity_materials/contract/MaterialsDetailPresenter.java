/*
 * Fetches a page of detail data for a material product and posts a share increase, sending both
 * through MaterialHttpService and registering both with mRxManager. getData passes the data to
 * showData on success and calls failureData on either kind of error. shareIncrease sends a JSON
 * body and reports true or false through updateResult.
 */
package com.melnoria.app.businessmodule.materialmodule.commodity_materials.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.materialmodule.api.MaterialHttpService;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.bean.MaterialsDetailBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MaterialsDetailPresenter extends MaterialsDetailContract.Presenter {

  @Override
  public void getData(final boolean isShowLoading, String materialProductId, int pageNo) {
    if (isShowLoading) {
      mView.baseShowPageLoading(false);
    }

    mRxManager.add(toNewSubscribe(MaterialHttpService.getInstance().getMaterialDetailInfo(materialProductId, pageNo, Config.PAGE_SIZE), new FCBaseCallBack<CommonBaseResponse<MaterialsDetailBean>>() {
      @Override
      public void onSuccess(CommonBaseResponse<MaterialsDetailBean> response) {
        mView.showData(response.getData());
        mView.baseHiddenPageLoading();
        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
      }

      @Override
      public void onServiceError(CommonBaseResponse<MaterialsDetailBean> response) {
        super.onServiceError(response);
        // failureData runs on every failure, whatever isShowLoading is. Hiding the loading view
        // and switching to the error state happen only when loading was shown, unlike the list
        // presenter, which always hides it.
        mView.failureData();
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
    }));
  }

  @Override
  public void shareIncrease(String materialId) {
    // None of the three callbacks below hides this loading view; updateResult is the only call
    // they make back to the view.
    mView.baseShowPageLoading(false);

    JSONObject object = new JSONObject();
    // A null materialId makes put remove the key, which leaves an empty object as the body.
    try {
      object.put("material_id", materialId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The body is the JSON text of the object, for example {"material_id":"42"} for a materialId
    // of "42".
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

    mRxManager.add(toNewSubscribe(MaterialHttpService.getInstance().shareIncrease(body), new FCBaseCallBack<CommonBaseResponse<Object>>() {
      @Override
      public void onSuccess(CommonBaseResponse<Object> response) {
        mView.updateResult(true);
      }

      // These overrides do not call super, unlike those in getData. Both kinds of failure report
      // false.
      @Override
      public void onServiceError(CommonBaseResponse<Object> response) {
        mView.updateResult(false);
      }

      @Override
      public void onNetWorkError(String error) {
        mView.updateResult(false);
      }
    }));
  }
}
