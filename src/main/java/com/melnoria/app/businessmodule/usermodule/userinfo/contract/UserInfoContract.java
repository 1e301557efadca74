/*
 * Pairs the profile presenter with its view: the presenter loads user info, uploads an image of a
 * given type and saves edited fields, and the view receives the loaded bean, the upload result
 * data and the saved params map.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.melnoria.app.businessmodule.usermodule.userinfo.beans.UserInfoBean;

import java.io.File;
import java.util.Map;

public interface UserInfoContract {
    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getData(boolean isPageLoading);
        public abstract void uploadImage(File file, String type);
        public abstract void updateUserInfo(Map<String, String> params);

    }
    interface View extends IFCBaseView {
        void showData(UserInfoBean data);
        void onUploadSuccess(UploadImgBean.DataBean data);
        void onUserInfoUpdateSuccess(Map<String, String> params);
    }
}
