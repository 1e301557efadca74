/*
 * Contract for the ID upload screen. new_ocr sends one card image for recognition, and
 * ocr_info_send submits the confirmed name and number; each answers through the view callbacks.
 */
package com.melnoria.app.businessmodule.settingmodule.auth.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.melnoria.app.businessmodule.settingmodule.auth.bean.OcrBean;

import java.io.File;

public interface UploadIDsContract {

    interface View extends IFCBaseView {
        void onUploadSuccess(UploadImgBean.DataBean dataBean);
        void OnNewOcrResult(OcrBean ocr);
        void OnNewOcrResultFail(String message);
        void onIDOcrSuccess();
        /**
         * code is the server's code, or 4 when the presenter hits a request error.
         */
        void OnIDOcrFail(String code,String msg);
    }

    public abstract class Presenter extends FCBasePresenter<View> {
        public abstract void new_ocr(File file,String type);
        public abstract void ocr_info_send(String realName,String identityCardNumber);
    }
}
