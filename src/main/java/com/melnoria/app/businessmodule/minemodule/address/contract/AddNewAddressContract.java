/*
 * Declares the view callbacks and presenter operations for an add-address screen: the presenter
 * submits a new address, loads region lists by parent id and parses a free-text address, and each
 * outcome comes back through the View. AddNewAddressPresenter implements the presenter side.
 */
package com.melnoria.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.address.AddResultBean;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;

public interface AddNewAddressContract {
    interface View extends IFCBaseView {
        /**
         * Called with the response's data only when the server code is "0"; any other code goes to
         * addAddressFailed with the server message instead.
         */
        void addAddressSuccess(AddResultBean.DataBean dataBean);

        void addAddressFailed(String msg);

        void getAddressList(AddressListBean.DataBean dataBean);

        void identificationAddressSucceed(IdentificationAddressBean.DataBean data);

        void identificationAddressFailed(String msg);
    }

    abstract class Presenter extends FCBasePresenter<AddNewAddressContract.View> {
        /**
         * isDefault follows the address and comes before fullName and mobile, as status does in
         * EditAddressContract.
         */
        public abstract void addNewAddress(String regionId, String address, String isDefault, String fullName, String mobile);

        public abstract void getRegionList(String regionId);

        public abstract void identificationAddress(String address);
    }
}
