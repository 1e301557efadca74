/*
 * Pairs the deposit page's View with its Presenter: getData answers through showData or
 * failureData, and apply, given a bankcardCertId, answers through applyResult with a success flag
 * and a message.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.DepositData;

/**
 * Contract for the deposit page and its refund request.
 */
public interface DepositContract {
    interface View extends IFCBaseView {
        void showData(DepositData depositData);

        void failureData();

        void applyResult(boolean isSuccess, String msg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getData(boolean showLoading);

        public abstract void apply(String bankcardCertId);
    }
}
