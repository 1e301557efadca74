/*
 * Pairs the logistics presenter, which issues one track query for an order, tracking number and
 * business type, with the view that receives the parsed ExpressBean.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.pick_up.bean.ExpressBean;

public interface LogistContract {
    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * 物流节点查询
         *
         * @param trackedOrderId
         * @param trackingNumber
         * @param bizType
         */
        public abstract void getTrackDetail(String trackedOrderId, String trackingNumber, String bizType);
    }

    interface View extends IFCBaseView {
        /**
         * Called on success only, before loading hides.
         */
        void getTrackDetail(ExpressBean trackDetailBean);
    }
}
