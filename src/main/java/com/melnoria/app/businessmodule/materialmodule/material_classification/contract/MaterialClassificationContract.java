/*
 * Declares the view callbacks and presenter requests for the material category screen. getData
 * loads a page for a category and module id and is answered through showData or failureData.
 * shareIncrease sends a share for a material and is answered through updateResult.
 */
package com.melnoria.app.businessmodule.materialmodule.material_classification.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.materialmodule.material_classification.beans.ClassificationListBean;

public interface MaterialClassificationContract {

    interface View extends IFCBaseView {

        void showData(ClassificationListBean bean);
        void failureData();
        void updateResult(boolean isSuccess);
    }

    abstract class Presenter extends FCBasePresenter<MaterialClassificationContract.View> {

        public abstract void getData(boolean isShowLoading, int page, String category_id, String module_id);

        public abstract void shareIncrease(String material_id);
    }
}
