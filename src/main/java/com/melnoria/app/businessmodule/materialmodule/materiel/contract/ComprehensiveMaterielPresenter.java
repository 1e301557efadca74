/*
 * Loads the material list from MaterialHttpService and hands the response data to the view. The
 * subscription is registered with mRxManager. A success or failure callback then hides the loader
 * and sets the page state.
 */
package com.melnoria.app.businessmodule.materialmodule.materiel.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.materialmodule.api.MaterialHttpService;
import com.melnoria.app.businessmodule.materialmodule.materiel.beans.MaterielListBean;

/**
 * 综合物料Presenter
 */
public class ComprehensiveMaterielPresenter extends ComprehensiveMaterielContract.Presenter {

    @Override
    public void getData(final boolean isShowLoading) {
        if (isShowLoading) {
            mView.baseShowPageLoading(false);
        }
        // The subscription goes into mRxManager, the base presenter's manager.
        mRxManager.add(toNewSubscribe(MaterialHttpService.getInstance().getMaterielList(), new FCBaseCallBack<CommonBaseResponse<MaterielListBean>>() {
            @Override
            public void onSuccess(CommonBaseResponse<MaterielListBean> response) {
                // The data reaches the view before the loader is hidden and the page returns to
                // its normal state.
                mView.showData(response.getData());
                mView.baseHiddenPageLoading();
                mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NORMAL);

            }

            @Override
            public void onServiceError(CommonBaseResponse<MaterielListBean> response) {
                super.onServiceError(response);
                mView.baseHiddenPageLoading();
                // Only a call made with isShowLoading true switches to the error page. A call made
                // with false just hides the loader and leaves the page state as it was.
                if (isShowLoading) {
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                super.onNetWorkError(msg);
                mView.baseHiddenPageLoading();
                if (isShowLoading) {
                    // Network failures use the same rule as service errors, so both end in the
                    // same page state.
                    mView.baseRefreshPageState(FCPageViewState.PAGE_STATE_NET_ERROR);

                }

            }
        }));

    }
}
