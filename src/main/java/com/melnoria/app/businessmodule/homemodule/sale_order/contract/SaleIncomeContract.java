/*
 * Pairs the sale-income presenter with its view. The presenter loads one page of income data for a
 * type, and the view receives it through showData or learns of a failure through failureData.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.SaleIncomeData;

public interface SaleIncomeContract {

    abstract class Presenter extends FCBasePresenter<View>
    {
        abstract void getData(String type, int page, boolean isShowLoad);
    }

    interface View extends IFCBaseView
    {
        void showData(SaleIncomeData data);

        void failureData();
    }

}
