/*
 * Loads one page of product materials, Config.PAGE_SIZE items long, from MaterialHttpService and
 * reports the outcome to the view. The request is registered with mRxManager. Success,
 * service-error and network-error callbacks each hide the loading view. Success then passes the
 * data to showData and sets the normal page state. Errors set the network-error state only for a
 * request that showed loading.
 */
package com.melnoria.app.businessmodule.materialmodule.commodity_materials.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.materialmodule.api.MaterialHttpService;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.bean.CommodityMaterialsBean;

public class CommodityMaterialsPresenter extends CommodityMaterialsContract.Presenter {

    @Override
    public void getData(final boolean isShowLoading, int pageNo) {
        // With isShowLoading false no spinner is shown, and a failed request then leaves the page
        // state as it was.
        if (isShowLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(MaterialHttpService.getInstance().getProductMaterialList(pageNo, Config.PAGE_SIZE), new FCBaseCallBack<CommonBaseResponse<CommodityMaterialsBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<CommodityMaterialsBean> response) {
                mView.showData(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<CommodityMaterialsBean> response) {
                // The base callback handles the error first. baseHiddenPageLoading is called even
                // when this request never showed the spinner.
                super.onServiceError(response);
                mView.baseHiddenPageLoading();
                if (isShowLoading) {
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String error) {
                super.onNetWorkError(error);
                mView.baseHiddenPageLoading();
                if (isShowLoading) {
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));
    }
}
