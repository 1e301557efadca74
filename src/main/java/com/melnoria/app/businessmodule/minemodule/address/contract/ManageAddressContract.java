/*
 * Declares the address-management screen's contract: load the saved list, delete one address and
 * set one as the default. The list load hands its data to the view; delete and set-default report
 * only through success or failure callbacks with no arguments.
 */
package com.melnoria.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.address.AddressBean;

public interface ManageAddressContract {
    interface View extends IFCBaseView {
        void getAddressSuccess(AddressBean.DataBean dataBean);

        void showDeleteSuccess();

        void showDeleteFailed();

        void changeDefaultSuccess();

        void changeDefaultfailed();

    }

    abstract class Presenter extends FCBasePresenter<ManageAddressContract.View> {
        public abstract void getAddressList();

        public abstract void deleteAddress(String a_id);

        public abstract void setAddressDefault(String a_id);
    }
}
