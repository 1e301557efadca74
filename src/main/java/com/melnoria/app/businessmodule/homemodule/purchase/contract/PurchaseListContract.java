/*
 * Declares the presenter and view pair for a purchase list: one load request whose items reach
 * showData as a list, or whose failure reaches showFailure as a message.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseCartItemBean;

import java.util.List;

public interface PurchaseListContract {
    public abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getData(boolean showLoading);
    }

    public interface View extends IFCBaseView {
        void showData(List<PurchaseCartItemBean> data);
        void showFailure(String msg);
    }
}
