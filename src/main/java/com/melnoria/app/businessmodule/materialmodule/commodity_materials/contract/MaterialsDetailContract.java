/*
 * Defines the view and presenter for one material product's detail page. The presenter loads a
 * page of details by product id and records a share. The view receives the data, a failure notice,
 * or a share outcome as a boolean.
 */
package com.melnoria.app.businessmodule.materialmodule.commodity_materials.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.bean.MaterialsDetailBean;

public interface MaterialsDetailContract {
  interface View extends IFCBaseView {
    void showData(MaterialsDetailBean materialsDetailBean);

    void failureData();

    void updateResult(boolean isSuccess);
  }

  abstract class Presenter extends FCBasePresenter<View> {
    /**
     * 获取素材列表
     *
     * @param isShowLoading 是否显示页面的加载进度动画
     * @param pageNo        页码
     */
    public abstract void getData(boolean isShowLoading, String materialProductId, int pageNo);

    /**
     * The result of this call comes back through updateResult, not showData.
     */
    public abstract void shareIncrease(String materialId);
  }
}
