package com.melnoria.app.businessmodule.materialmodule.my_materiel.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.materialmodule.bean.ImageBean;
import com.melnoria.app.businessmodule.materialmodule.bean.OssTokenBean;

import java.util.List;

/**
 * @Description: 上传素材接口
 */
public interface UploadMaterialContract {

    /**
     * The view for uploading a material. It first gets an OSS token for the images, then reports
     * the server's message once the material is saved.
     */
    interface View extends IFCBaseView {
        void showFailMsg(String message);

        /**
         * The image list passed to getOssToken comes back here with the token, so the view can
         * upload those images.
         */
        void showOssTokenData(OssTokenBean ossTokenBean, List<ImageBean> list);

        void showUploadSucceed(String serverMessage);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        /**
         * forceToken is sent as the force_token query value. The list is only handed back to the
         * view.
         */
        public abstract void getOssToken(boolean loading, int forceToken, List<ImageBean> list);

        /**
         * materialJson is the image URL list already turned into one JSON String.
         */
        public abstract void uploadMaterial(String content, String materialJson, String materialId);
    }
}
