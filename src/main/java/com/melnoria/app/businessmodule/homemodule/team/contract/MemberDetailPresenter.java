/*
 * Fetches a member's transaction records and sends remark changes through HomeHttpService,
 * registering each request with mRxManager and reporting the outcome to mView. When loading
 * records, the caller chooses whether the full-page loader and page states are driven, so a silent
 * refresh gets only showData or failureData. A remark change always shows the loader and always
 * ends in showResult with type 1 and either the server message or the network error text.
 */
package com.melnoria.app.businessmodule.homemodule.team.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.dralabex.common.config.Config;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.team.beans.TransactionRecordsBean;

public class MemberDetailPresenter extends MemberDetailContract.Presenter {
    /**
     * Requests one page of records for memberId filtered by orderType; the page size comes from
     * Config.PAGE_SIZE, not from the caller.
     */
    @Override
    public void getData(final boolean showLoading, String orderType, String memberId, int pageIndex) {
        if (showLoading) {
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().getTeamMemberDetailInfo(orderType,memberId,
                pageIndex, Config.PAGE_SIZE), new FCBaseCallBack<CommonBaseResponse<TransactionRecordsBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<TransactionRecordsBean> response) {
                // Success always hides the loader and resets the page to normal, even when
                // showLoading was false and no loader was shown.
                mView.showData(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<TransactionRecordsBean> response) {
                super.onServiceError(response);
                mView.failureData();
                // Errors touch the page state only for a loud load; with showLoading false, for
                // example a later page that fails, the view learns of it through failureData
                // alone.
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
     * The loader is shown unconditionally, so each of the three handlers below hides it before
     * reporting.
     */
    @Override
    public void changMemberRemarks(String memberId, String noteName) {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().changeMemberRemarks(memberId,noteName),
                new FCBaseCallBack<CommonBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(CommonBaseResponse response) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(1,true,response.getMsg());
                    }

                    @Override
                    public void onServiceError(CommonBaseResponse response) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(1,false,response.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String errorMessage) {
                        mView.baseHiddenPageLoading();
                        mView.showResult(1,false,errorMessage);
                    }
                }));
    }
}
