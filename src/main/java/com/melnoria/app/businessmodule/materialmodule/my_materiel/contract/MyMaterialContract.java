/*
 * Declares the my-materials list contract: the presenter fetches one page of the user's materials
 * by page number, and the view receives either the MyMaterialBean for that page or a failure
 * message.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.materialmodule.bean.MyMaterialBean;

/**
 * @Description: 我的素材接口
 */
public interface MyMaterialContract {

    interface View extends IFCBaseView {
        void showFailMsg(String message);

        void showMyMaterialData(MyMaterialBean body);
    }

    abstract class Presenter extends FCBasePresenter<MyMaterialContract.View> {
        public abstract void myMaterialData(boolean isPageIsLoading, int page);
    }
}
