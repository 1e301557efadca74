/*
 * Loads the tutor info through MineHttpService and drives the view's loader and page state from
 * the outcome. getData shows the full-page loader only when isPage is set, and adds the request
 * subscription to mRxManager so it is tracked with the presenter. On success the data reaches
 * showData before the loader is hidden and the page is marked normal. On a service or network
 * error the loader is hidden, and only page loads switch to the error state.
 */
package com.melnoria.app.businessmodule.minemodule.tutor.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.minemodule.api.MineHttpService;
import com.melnoria.app.businessmodule.minemodule.tutor.beans.MyTutorBean;

public class MyTutorPresenter extends MyTutorContract.Presenter {

    @Override
    public void getData(boolean isPage) {
        // Without isPage no loader is shown, but every callback below still calls
        // baseHiddenPageLoading.
        if(isPage){
            mView.baseShowPageLoading(false);
        }
        mRxManager.add(toNewSubscribe(MineHttpService.getInstance().getMyTutorInfo(), new FCBaseCallBack<CommonBaseResponse<MyTutorBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<MyTutorBean> response) {
                mView.showData(response.getData());
                mView.baseHiddenPageLoading();
                // 0: page loaded successfully
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
            }

            @Override
            public void onServiceError(CommonBaseResponse<MyTutorBean> response) {
                // Runs the base callback's own handling before this presenter updates the view.
                super.onServiceError(response);
                mView.baseHiddenPageLoading();
                // A non-page reload leaves the page state unchanged on error, so whatever is
                // already displayed stays in place.
                if(isPage){
                    // 2: page shows the error state
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String error) {
                super.onNetWorkError(error);
                mView.baseHiddenPageLoading();
                if(isPage){
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }
        }));
    }

}
