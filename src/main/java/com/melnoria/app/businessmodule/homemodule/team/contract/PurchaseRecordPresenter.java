/*
 * Loads a user's shipping, incoming and stock lists page by page from HomeHttpService and delivers
 * each result to mView.showShippingListData. The three methods share one pattern: optionally show
 * the full-page loader and register the request with mRxManager. On success they hide the loader
 * and mark the page normal. On any error they call the base handler and failureData, and change
 * the page state only if the loader was requested. The callback itself does not say which of the
 * three lists a response belongs to.
 */
package com.melnoria.app.businessmodule.homemodule.team.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.team.beans.PurchaseRecordBean;

public class PurchaseRecordPresenter extends PurchaseRecordContract.Presenter {
    /**
     * Requests the shipping list for userId between startDate and endDate; the date strings are
     * passed as given, and the page size comes from Config.PAGE_SIZE.
     */
    @Override
    public void getShippingListData(final boolean showLoading, String userId, String startDate, String endDate, int pageIndex) {
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().getShippingListData(userId,startDate,endDate,
                pageIndex, Config.PAGE_SIZE), new FCBaseCallBack<CommonBaseResponse<PurchaseRecordBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<PurchaseRecordBean> response) {
                mView.showShippingListData(response.getData());
                mView.baseHiddenPageLoading();
                // These two calls run on every success, including silent loads where showLoading
                // was false.
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<PurchaseRecordBean> response) {
                super.onServiceError(response);
                mView.failureData();
                // With showLoading false, for example when loading a further page, an error leaves
                // the page state alone and only failureData tells the view about it.
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String errorMessage) {
                super.onNetWorkError(errorMessage);
                mView.failureData();
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));
    }

    /**
     * Same flow as the shipping list but against getIncomingListData; the result still goes to
     * showShippingListData.
     */
    @Override
    public void getIncomingListData(final boolean showLoading, String userId, String startDate, String endDate,int pageIndex) {
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().getIncomingListData(userId,startDate,endDate,
                pageIndex, Config.PAGE_SIZE), new FCBaseCallBack<CommonBaseResponse<PurchaseRecordBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<PurchaseRecordBean> response) {
                mView.showShippingListData(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<PurchaseRecordBean> response) {
                super.onServiceError(response);
                mView.failureData();
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String errorMessage) {
                super.onNetWorkError(errorMessage);
                mView.failureData();
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));
    }

    /**
     * The stock request carries only userId and paging, with no date range; its result is also
     * shown through showShippingListData.
     */
    @Override
    public void getStockListData(final boolean showLoading, String userId,int pageIndex) {
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().getStockListData(userId,
                pageIndex, Config.PAGE_SIZE), new FCBaseCallBack<CommonBaseResponse<PurchaseRecordBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<PurchaseRecordBean> response) {
                mView.showShippingListData(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<PurchaseRecordBean> response) {
                super.onServiceError(response);
                mView.failureData();
                // Error handling matches the other two lists: the page moves to the network-error
                // state only when showLoading was true.
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String errorMessage) {
                super.onNetWorkError(errorMessage);
                mView.failureData();
                if (showLoading) {
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));
    }
}
