/*
 * Requests the message center summary from MineHttpService and passes it to the view's showData.
 * The subscription is added to mRxManager. On success the loader is hidden and the page state is
 * set to normal. Because the contract has no failure callback, the error paths only hide the
 * loader, which they always do. They switch to the network error state only when this call showed
 * the loader.
 */
package com.melnoria.app.businessmodule.minemodule.notice.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.minemodule.api.MineHttpService;
import com.melnoria.app.businessmodule.minemodule.notice.beans.MessageCenterListBean;

public class MessageCenterPresenter extends MessageCenterContract.Presenter {
    @Override
    public void getData(boolean isShowDialog) {
        // With isShowDialog false, no loader is shown, yet the callbacks below still call
        // baseHiddenPageLoading.
        if(isShowDialog) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(MineHttpService.getInstance().getMessageCenterList(), new FCBaseCallBack<CommonBaseResponse<MessageCenterListBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse< MessageCenterListBean> response) {
                // The data is handed to the view before the loader is hidden and the state is
                // reset.
                mView.showData(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<MessageCenterListBean> response) {
                super.onServiceError(response);
                // Hidden here whatever isShowDialog was, unlike the paged presenters, which hide
                // it only inside the check.
                mView.baseHiddenPageLoading();
                if (isShowDialog){
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                super.onNetWorkError(msg);
                // The same handling as a service error: hide the loader, then show the error state
                // only when the loader was shown.
                mView.baseHiddenPageLoading();
                if (isShowDialog){
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));

    }
}
