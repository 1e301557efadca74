/*
 * Fetches one page of system notifications through MineHttpService.getMarketNoticeList, with
 * Config.PAGE_SIZE items per page, and passes the outcome to the attached view. The subscription
 * is kept in mRxManager. On success the view receives the data, the loader is hidden and the page
 * state is set to normal. On a service or network error the view always gets failureData, and the
 * loader and network error state are handled only when this call showed the loader.
 */
package com.melnoria.app.businessmodule.minemodule.notice.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.minemodule.api.MineHttpService;
import com.melnoria.app.businessmodule.minemodule.notice.beans.NotificationListBean;

public class SystemNotificationPresenter extends SystemNotificationContract.Presenter{

    @Override
    public void getData(boolean isShowDialog, int page) {
        // With isShowDialog false, no loader is shown, and the failure paths later skip the page
        // state change.
        if(isShowDialog) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(MineHttpService.getInstance().getMarketNoticeList(page, Config.PAGE_SIZE), new FCBaseCallBack<CommonBaseResponse<NotificationListBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse< NotificationListBean> response) {
                // The data is delivered first; the loader is hidden and the state reset whatever
                // isShowDialog was.
                mView.showData(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<NotificationListBean> response) {
                super.onServiceError(response);
                // Called before the isShowDialog check, so every failed page reaches the view.
                mView.failureData();
                if (isShowDialog){
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                super.onNetWorkError(msg);
                // Network failures take the same path as service errors.
                mView.failureData();
                if (isShowDialog){
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));

    }
}
