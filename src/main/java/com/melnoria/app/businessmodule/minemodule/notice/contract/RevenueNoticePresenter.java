/*
 * Fetches one page of revenue notices from MineHttpService.getRevenueNoticeList, with
 * Config.PAGE_SIZE items per page, and reports the result to the attached view. The subscription
 * is tracked by mRxManager. On success the view gets the data, the loader is hidden and the page
 * state is set to normal. On either kind of failure failureData is always called, while hiding the
 * loader and showing the network error state happen only when the loader was shown at the start.
 */
package com.melnoria.app.businessmodule.minemodule.notice.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.minemodule.api.MineHttpService;
import com.melnoria.app.businessmodule.minemodule.notice.beans.RevenueNoticeListBean;

public class RevenueNoticePresenter extends RevenueNoticeContract.Presenter{

    @Override
    public void getData(boolean isShowDialog, int page) {
        // A false isShowDialog means no loader now and no page state change on failure later.
        if(isShowDialog) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(MineHttpService.getInstance().getRevenueNoticeList(page, Config.PAGE_SIZE), new FCBaseCallBack<CommonBaseResponse<RevenueNoticeListBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse< RevenueNoticeListBean> response) {
                // Success resets the loader and page state whatever isShowDialog was.
                mView.showData(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<RevenueNoticeListBean> response) {
                super.onServiceError(response);
                // Runs before the isShowDialog check, so the view is told of every failed page.
                mView.failureData();
                if (isShowDialog){
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                super.onNetWorkError(msg);
                // The network failure path mirrors the service error path step for step.
                mView.failureData();
                if (isShowDialog){
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));

    }
}
