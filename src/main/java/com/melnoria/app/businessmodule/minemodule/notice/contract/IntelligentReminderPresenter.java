/*
 * Fetches one page of intelligent reminders from MineHttpService, using Config.PAGE_SIZE as the
 * page size, and reports the outcome to the attached view. The subscription is added to mRxManager
 * so the presenter keeps track of it. On success the view receives the data, the loader is hidden
 * and the page state is set to normal. On a service or network error the view is always told
 * through failureData, but the loader and the error page state are only changed when this call
 * showed the loader.
 */
package com.melnoria.app.businessmodule.minemodule.notice.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.minemodule.api.MineHttpService;
import com.melnoria.app.businessmodule.minemodule.notice.beans.IntelligentReminderBean;

public class IntelligentReminderPresenter extends IntelligentReminderContract.Presenter{

    @Override
    public void getData(boolean isShowDialog, int page) {
        // When isShowDialog is false, no page loader is shown, and the error paths below leave the
        // page state unchanged.
        if(isShowDialog) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(MineHttpService.getInstance().getIntelligentNoticeList(page, Config.PAGE_SIZE), new FCBaseCallBack<CommonBaseResponse<IntelligentReminderBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse< IntelligentReminderBean> response) {
                // Runs whatever isShowDialog was: the data is delivered first, then the loader is
                // hidden and the state is set to normal.
                mView.showData(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<IntelligentReminderBean> response) {
                super.onServiceError(response);
                // Placed before the isShowDialog check so the view learns of the failure even on a
                // quiet load.
                mView.failureData();
                if (isShowDialog){
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                super.onNetWorkError(msg);
                // Handled the same way as a service error: failureData first, then the loader and
                // error state only when the loader was shown.
                mView.failureData();
                if (isShowDialog){
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));

    }
}
