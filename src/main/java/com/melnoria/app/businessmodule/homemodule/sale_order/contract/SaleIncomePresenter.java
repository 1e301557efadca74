/*
 * Loads one page of sale income for a type from HomeHttpService and hands it to the
 * SaleIncomeContract view. It uses the same loader and page-state handling as the order list
 * calls.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.SaleIncomeData;

public class SaleIncomePresenter extends SaleIncomeContract.Presenter {

    @Override
    public void getData(String type, int page, boolean isShowLoad) {
        // With isShowLoad false, for example while paging, only showData or failureData reaches
        // the view. The loader and page state change only when this call showed the loader.
        if(isShowLoad){
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().saleIncome(type, page), new FCBaseCallBack<CommonBaseResponse<SaleIncomeData>>() {
            @Override
            public void onSuccess(CommonBaseResponse<SaleIncomeData> data) {
                mView.showData(data.getData());
                if(isShowLoad){
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                }
            }

            @Override
            public void onServiceError(CommonBaseResponse<SaleIncomeData> data) {
                super.onServiceError(data);
                // Service and network failures are handled alike. Each calls failureData first and
                // then, when the loader was shown, sets the network-error page state.
                mView.failureData();
                if(isShowLoad){
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String message) {
                super.onNetWorkError(message);
                mView.failureData();
                if(isShowLoad){
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

        }));
    }

}
