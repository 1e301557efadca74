/*
 * Pairs the material home screen's view and presenter. The presenter's getData and shareIncrease
 * run the requests, and their results come back through showData or failureData, and through
 * updateResult.
 */
package com.melnoria.app.businessmodule.materialmodule.index.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.materialmodule.index.beans.MaterialRecommendBean;

public interface MainMaterialContract {
    interface View extends IFCBaseView {

        void showData(MaterialRecommendBean materialRecommendBean);

        void failureData();

        void updateResult(boolean is_success);


    }

    abstract class Presenter extends FCBasePresenter<MainMaterialContract.View> {

        public abstract void getData(boolean isFirst, int page);

        public abstract void shareIncrease(String material_id);

    }
}
