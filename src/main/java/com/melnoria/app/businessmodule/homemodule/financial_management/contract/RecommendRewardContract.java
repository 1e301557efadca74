/*
 * Contract for the recommend reward screen, in which the presenter loads one page of reward data
 * and the view only receives it.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.RecommendRewardData;

public interface RecommendRewardContract {
    interface View extends IFCBaseView {
        void showRewardData(RecommendRewardData data);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * showLoading decides whether the presenter shows the page loader and sets the page state.
         * With false, the view's page state is left as it is.
         */
        public abstract void getRewardData(int page,boolean showLoading);
    }
}
