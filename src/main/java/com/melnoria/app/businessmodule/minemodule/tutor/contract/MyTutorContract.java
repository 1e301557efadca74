/*
 * Defines the tutor screen's view and presenter pair: the presenter's getData fetches the tutor
 * data and passes it to the view's showData.
 */
package com.melnoria.app.businessmodule.minemodule.tutor.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.minemodule.tutor.beans.MyTutorBean;

/**
 * @description : 我的业务导师
 */
public interface MyTutorContract {

    interface View extends IFCBaseView {
        void showData(MyTutorBean dataBean);
    }

    public abstract class Presenter extends FCBasePresenter<MyTutorContract.View> {
        /**
         * isPage true means the call also drives the full-page loader and page error state.
         */
        public abstract void getData(boolean isPage);
    }
}
