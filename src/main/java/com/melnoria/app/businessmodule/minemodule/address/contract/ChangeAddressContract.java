/*
 * Declares the contract for a screen that loads the user's saved addresses and marks one as the
 * default. ChangeAddressPresenter implements the presenter, and the view learns only success or
 * failure of the default change.
 */
package com.melnoria.app.businessmodule.minemodule.address.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.address.AddressBean;

public interface ChangeAddressContract {
    interface View extends IFCBaseView {
        void getAddressSuccess(AddressBean.DataBean dataBean);

        void changeDefaultSuccess();

        void changeDefaultfailed();
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getAddressList();

        public abstract void setAddressDefault(String a_id);
    }
}
