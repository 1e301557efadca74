package com.melnoria.app.businessmodule.homemodule.financial_management.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.CashBaseInfoData;

/**
 * Contract for the withdrawal screen: base info, SMS code and the withdrawal request.
 */
public interface CashIndexContract {
    interface View extends IFCBaseView {
        void showData(CashBaseInfoData data);

        void failureData();

        /**
         * false when the code could not be sent, so the send button can be used again.
         */
        void captchaSuccess(boolean success);

        void applyResult(boolean success, String msg);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getBaseInfo(String source, boolean showLoading);

        /**
         * validate is the NECaptchaValidate value and goes into the request body as given.
         */
        public abstract void getCaptcha(String mobile, String type, String validate);

        public abstract void applyCash(String amount, String bankcardCertId, String mobile, String captcha, String source);
    }
}
