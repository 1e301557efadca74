/*
 * Fetches one page of a user's achievement detail through HomeHttpService.achievementDetail and
 * hands the AchievementDetailData to the attached view. The request is wrapped by toNewSubscribe
 * and registered with mRxManager, both inherited from FCBasePresenter. The showLoading flag
 * decides whether this call owns the full-page loading state. When it does, the call shows that
 * state up front and closes it on every outcome, then sets the page to normal or to the
 * network-error state. mView is used both before the request and inside the callback, so a view
 * must be attached before getData runs.
 */
package com.melnoria.app.businessmodule.homemodule.achievement.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.achievement.bean.AchievementDetailData;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;

public class AchievementDetailPresenter extends AchievementDetailContract.Presenter {

    @Override
    public void getData(boolean showLoading, String date, int page, String user_id) {
        // With showLoading false, no loading state is shown, and later the page state is left as
        // it is on every outcome.
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(
                HomeHttpService.getInstance().achievementDetail(user_id, date, page),
                new FCBaseCallBack<CommonBaseResponse<AchievementDetailData>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse<AchievementDetailData> response) {
                        // The data is delivered before the loading state is hidden, so the view
                        // fills in while the loading state is still up.
                        mView.showData(response.getData());
                        if (showLoading) {
                            mView.baseHiddenPageLoading();
                            mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                        }
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse<AchievementDetailData> response) {
                        // The super call runs before the local handling, so the base callback
                        // still handles every service error. A service error and a network error
                        // both set PAGE_STATE_NET_ERROR.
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
