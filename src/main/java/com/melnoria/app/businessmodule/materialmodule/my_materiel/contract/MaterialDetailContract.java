/*
 * Declares the material detail screen's contract: the view receives either the loaded
 * MaterialDetailBean or a failure message, and the presenter loads a material by id, optionally
 * with a full-page loading state.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.materialmodule.bean.MaterialDetailBean;

public interface MaterialDetailContract {

    interface View extends IFCBaseView {
        void showFailMsg(String message);

        void showMaterialDetailData(MaterialDetailBean body);
    }

    abstract class Presenter extends FCBasePresenter<MaterialDetailContract.View> {
        public abstract void materialDetailData(boolean isPageIsLoading, String id);
    }
}
