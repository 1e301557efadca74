package com.melnoria.app.businessmodule.minemodule.notice.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.minemodule.api.MineHttpService;
import com.melnoria.app.businessmodule.minemodule.notice.beans.MarketDetailBean;

/**
 * Loads one market detail record by id through MineHttpService.getMarketDetailInfo and gives it to
 * the view's showData. The request is registered with mRxManager. On success the loader is hidden
 * and the page state is set to normal. On a service or network error the loader is always hidden,
 * but the page state only switches to network error when isShowDialog was true. There is no
 * failure callback in this contract, so a quiet load that fails leaves the page as it was.
 */
public class MessageDetailPresenter extends MessageDetailContract.Presenter {

    @Override
    public void getData(boolean isShowDialog, String id) {
        if(isShowDialog) {
            mView.baseShowPageLoading(false);
        }
            // The id is sent as given; no empty or null check happens here.
            mRxManager.add(toNewSubscribe(MineHttpService.getInstance().getMarketDetailInfo(id), new FCBaseCallBack<CommonBaseResponse<MarketDetailBean>>() {
                @Override
                public void onSuccess(CommonBaseResponse<MarketDetailBean> response) {
                    // The view receives the data before the page leaves its loading state.
                    mView.showData(response.getData());
                    mView.baseHiddenPageLoading();
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);
                }

                @Override
                public void onServiceError(CommonBaseResponse<MarketDetailBean> response) {
                    super.onServiceError(response);
                    // Hidden before the isShowDialog check, so this runs on every service error.
                    mView.baseHiddenPageLoading();
                    if (isShowDialog){
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                    }
                }

                @Override
                public void onNetWorkError(String msg) {
                    super.onNetWorkError(msg);
                    // The same order as the service error path, for requests that never got a
                    // response.
                    mView.baseHiddenPageLoading();
                    if (isShowDialog){
                        mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                    }
                }
            }));

    }
}
