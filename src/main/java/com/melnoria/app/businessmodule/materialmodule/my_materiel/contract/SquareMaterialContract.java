/*
 * Declares the material square contract: the presenter loads one page of the public material feed
 * and reports a share for a material by id, and the view receives the page, a failure message or
 * the share call's result.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.materialmodule.bean.SquareMaterialBean;

/**
 * @Description: 素材广场接口
 */
public interface SquareMaterialContract {

    interface View extends IFCBaseView {
        void showFailMsg(String message);

        void showSquareMaterialData(SquareMaterialBean body);

        void updateResult(boolean isSuccess);
    }

    abstract class Presenter extends FCBasePresenter<SquareMaterialContract.View> {
        public abstract void squareMaterialData(boolean isPageIsLoading, int page);

        public abstract void shareIncrease(String id);

    }
}
