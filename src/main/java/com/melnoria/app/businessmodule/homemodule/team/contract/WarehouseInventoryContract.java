package com.melnoria.app.businessmodule.homemodule.team.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.team.beans.WarehouseInventoryListBean;

public interface WarehouseInventoryContract {

    interface View extends IFCBaseView {

        void showListData(final WarehouseInventoryListBean data);

        void failureData();
    }

    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * memberId is the member whose inventory list is loaded. The page size is not a
         * parameter; the presenter supplies it.
         */
        public abstract void getData(boolean showLoading, String memberId, int pageIndex);
    }
}
