/*
 * Loads the bound bank cards for the list screen. getData shows the page loader, requests the list
 * and, on success, passes it to showData. On either failure it only hides the loader.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselib.presenter.FCBaseCallBack;
import com.melnoria.app.businessmodule.homemodule.api.HomeHttpService;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.BankCardBean;

import java.util.List;

/**
 * 功能描述：银行卡列表
 */
public class BankListPresenter extends BankListContract.Presenter {

    /**
     * Loads the bound cards. A failure only shows the toast of the base callback and leaves the
     * list as it was.
     */
    @Override
    public void getData() {
        mView.baseShowPageLoading(false);
        mRxManager.add(toNewSubscribe(HomeHttpService.getInstance().bankCardList(), new FCBaseCallBack<CommonBaseResponse<List<BankCardBean>>>() {
            @Override
            public void onSuccess(CommonBaseResponse<List<BankCardBean>> response) {
                // The list is passed before the loader is hidden, so the cards are drawn when the
                // loader goes away.
                mView.showData(response.getData());
                mView.baseHiddenPageLoading();
            }

            @Override
            public void onServiceError(CommonBaseResponse<List<BankCardBean>> response) {
                // Unlike the add-card screen, the page state is never switched to an error here,
                // so the previous list stays visible.
                super.onServiceError(response);
                mView.baseHiddenPageLoading();
            }

            @Override
            public void onNetWorkError(String message) {
                // super keeps the base handling of the network error, and the loader is hidden
                // like in the other two callbacks.
                super.onNetWorkError(message);
                mView.baseHiddenPageLoading();
            }
        }));
    }
}
