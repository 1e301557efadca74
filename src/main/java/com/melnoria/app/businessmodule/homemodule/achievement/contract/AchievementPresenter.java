/*
 * Loads one page of the achievement index through HomeHttpService.achievementIndex and passes the
 * AchievementData to the attached view. The call is wrapped by toNewSubscribe and added to
 * mRxManager from FCBasePresenter. The showLoading flag ties the full-page loading state to this
 * request. With it set, the loading state is shown first and hidden on success, service error or
 * network error, and the page state then becomes normal or network error. Without it, only the
 * data or the base error handling reaches the view.
 */
package com.melnoria.app.businessmodule.homemodule.achievement.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.achievement.bean.AchievementData;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;

public class AchievementPresenter extends AchievementContract.Presenter {

    @Override
    public void getData(boolean showLoading, int page) {
        // A false value leaves the current page state untouched on success and on failure.
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(
                HomeHttpService.getInstance().achievementIndex(page),
                new FCBaseCallBack<CommonBaseResponse<AchievementData>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<AchievementData> response) {
                        // showData runs before the loading state is hidden.
                        mView.showData(response.getData());
                        if (showLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                        }
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<AchievementData> response) {
                        // The base handler runs first. Service errors and network errors then end
                        // in the same PAGE_STATE_NET_ERROR state.
                        super.onServiceError(response);
                        if (showLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }

                    @Override
                    public void onNetWorkError(String message) {
                        super.onNetWorkError(message);
                        if (showLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                        }
                    }
                }));
    }
}
