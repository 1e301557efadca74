/*
 * Loads the personal page data from MineHttpService and hands it to the view. getData may first
 * show a page loading state, then registers the request with mRxManager. On success it passes the
 * response data to showData, hides loading and sets the normal page state. On service or network
 * errors it hides loading and shows the net-error page state only when the call was made with
 * showLoading.
 */
package com.melnoria.app.businessmodule.minemodule.index.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.minemodule.api.MineHttpService;
import com.melnoria.app.businessmodule.minemodule.index.beans.PersonalBean;

/**
 * PersonalPresenter
 *
 */

public class PersonalPresenter extends PersonalContract.Presenter {
    @Override
    public void getData(final boolean showLoading) {
        if(showLoading) mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(MineHttpService.getInstance().getPersonalData(), new FCBaseCallBack<CommonBaseResponse<PersonalBean>>(){
            @Override
            public void onSuccess(CommonBaseResponse<PersonalBean> response) {
                mView.showData(response.getData());

                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<PersonalBean> response) {
                super.onServiceError(response);
                mView.baseHiddenPageLoading();
                // A silent refresh (showLoading false) keeps the current page content rather than
                // switching to the error state.
                if(showLoading)mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                super.onNetWorkError(errorMsg);
                mView.baseHiddenPageLoading();
                if(showLoading)mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
            }
        }));
    }
}
