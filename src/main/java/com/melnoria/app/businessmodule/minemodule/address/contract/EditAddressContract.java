/*
 * Declares the edit-address screen's contract: region lookup, saving changes to an existing
 * address and parsing a free-text address. Unlike the add contract, a successful save hands
 * UpdateAddressBean data to audateAddressSuccess, while a failed save still goes to
 * addAddressFailed.
 */
package com.melnoria.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.dralabex.baselibrary.bean.address.UpdateAddressBean;

public interface EditAddressContract {
    interface View extends IFCBaseView {
        /**
         * Receives region data only when the response and its data are both present; otherwise no
         * callback arrives.
         */
        void getAddressList(AddressListBean.DataBean dataBean);

        void audateAddressSuccess(UpdateAddressBean.DataBean dataBean);

        void addAddressFailed(String msg);

        void identificationAddressSucceed(IdentificationAddressBean.DataBean data);

        void identificationAddressFailed(String msg);
    }

    abstract class Presenter extends FCBasePresenter<EditAddressContract.View> {
        public abstract void getRegionList(String regionId);

        /**
         * Takes the address's own id first. The rest follow addNewAddress's order, with status as
         * the default flag.
         */
        public abstract void updateAddress(String addressId, String areaId, String address, String status, String fullName, String mobile);

        public abstract void identificationAddress(String address);
    }
}
