/*
 * Pairs a view that receives the loaded MaterielListBean through showData with a presenter whose
 * getData loads it. The getData flag chooses whether loading and error page states are shown.
 */
package com.melnoria.app.businessmodule.materialmodule.materiel.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.materialmodule.materiel.beans.MaterielListBean;

/**
 * 综合物料Contract定义
 */
public interface ComprehensiveMaterielContract {

    /**
     * 视图操作定义
     */
    public interface View extends IFCBaseView {


        void showData(MaterielListBean bean);


    }

    /**
     * 逻辑操作定义
     */
    public abstract class Presenter extends FCBasePresenter<ComprehensiveMaterielContract.View> {


        // 申明业务逻辑接口

        public abstract void getData(boolean isShowLoading);
    }
}
