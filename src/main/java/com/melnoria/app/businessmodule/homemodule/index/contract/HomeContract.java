/*
 * Declares the home index screen's view and presenter pair: the view receives one HomeData to
 * display, and the presenter, bound to that view type, fetches it with an optional loading
 * indicator.
 */
package com.melnoria.app.businessmodule.homemodule.index.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.index.bean.HomeData;

public interface HomeContract {

    interface View extends IFCBaseView {

        void showData(HomeData data);

    }

    abstract class Presenter extends FCBasePresenter<View> {

        /**
         * 获取数据
         */
        public abstract void getData(boolean loading);

    }
}
