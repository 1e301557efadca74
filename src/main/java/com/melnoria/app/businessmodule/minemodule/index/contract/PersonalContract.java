/*
 * Pairs a view that receives a loaded PersonalBean through showData with a presenter whose getData
 * starts the load, its flag telling whether a page loading state is shown.
 */
package com.melnoria.app.businessmodule.minemodule.index.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.minemodule.index.beans.PersonalBean;

/**
 * PersonalContract
 *
 */

public interface PersonalContract {
    interface View extends IFCBaseView{

        void showData(PersonalBean data);
    }

    abstract class Presenter extends FCBasePresenter<View>{
        public abstract void getData(boolean showLoading);
    }
}
