package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.BankCardMoreBean;

/**
 * Contract for adding a bank card: the holder and bank list, the SMS code, the binding.
 */
public interface BankCardInsertContract {
    interface View extends IFCBaseView {
        void showBankInfo(BankCardMoreBean data);

        /**
         * false when the code could not be sent, so the send button can be used again.
         */
        void captchaSuccess(boolean success);

        void bindResult(boolean success, String msg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getBankInfo();

        public abstract void getCaptcha(String mobile, String type, String validate);

        public abstract void bindBankCard(String bankcardCertId, String bankCard, String mobile, String captcha);
    }
}
