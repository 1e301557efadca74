package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.commonmodule.bean.UploadImageBean;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.PurchaseRechargeData;

import java.io.File;

/**
 * Contract for topping up purchase money with a transfer voucher.
 */
public interface PurchaseRechargeContract {
    interface View extends IFCBaseView {
        void showRechargeData(PurchaseRechargeData data);

        void applyResult(boolean success, String msg);

        /**
         * bean is null when success is false.
         */
        void uploadImage(boolean success, UploadImageBean bean);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void purchaseRechargeBase();

        /**
         * The arguments are passed on to HomeHttpService.purchaseRecharge in this order: image,
         * amount, upgrade_level.
         */
        public abstract void rechargeApply(String image, String amount, String upgradeLevel);

        public abstract void uploadImage(File file);
    }
}
