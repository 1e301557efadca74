/*
 * Loads team members from HomeHttpService either by level or by nickname search, one page at a
 * time with Config.PAGE_SIZE rows, and reports to mView. Both methods follow the same sequence: an
 * optional full-page loader, then the request registered with mRxManager. Success calls showData
 * with the normal page state. Any error calls failureData, and sets the network-error page state
 * only for a loud load. Because both methods deliver to showData, the view receives search results
 * and level results the same way.
 */
package com.melnoria.app.businessmodule.homemodule.team.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamMembersListBean;

public class TeamMembersPresenter extends TeamMembersContract.Presenter {
    /**
     * pageIndex here is the contract's pageNum; it is passed unchanged to getTeamMembersList
     * together with level.
     */
    @Override
    public void getData(final boolean showLoading, String level, int pageIndex) {
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().getTeamMembersList(level,pageIndex, Config.PAGE_SIZE), new FCBaseCallBack<CommonBaseResponse<TeamMembersListBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<TeamMembersListBean> response) {
                mView.showData(response.getData());
                mView.baseHiddenPageLoading();
                // Success hides the loader and sets the normal page state whether or not
                // showLoading was true.
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<TeamMembersListBean> response) {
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
     * showLoading is not declared final here but is read inside the callbacks, so it must stay
     * effectively final.
     */
    @Override
    public void searchTeamList(boolean showLoading, String nickName, int pageNum) {
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().searchTeamMembersList(nickName,
                pageNum, Config.PAGE_SIZE), new FCBaseCallBack<CommonBaseResponse<TeamMembersListBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<TeamMembersListBean> response) {
                mView.showData(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<TeamMembersListBean> response) {
                super.onServiceError(response);
                mView.failureData();
                // A failed search page with showLoading false reaches the view only as
                // failureData.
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
