/*
 * Pairs the view and presenter for the paged commodity-materials list: the presenter's getData
 * fetches one page by number, and the result is delivered to the view through showData.
 */
package com.melnoria.app.businessmodule.materialmodule.commodity_materials.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.materialmodule.commodity_materials.bean.CommodityMaterialsBean;

public interface CommodityMaterialsContract {
  interface View extends IFCBaseView {
    void showData(CommodityMaterialsBean commodityMaterialsBean);
  }

  abstract class Presenter extends FCBasePresenter<View> {
    /**
     * 获取素材列表
     *
     * @param isShowLoading 是否显示页面的加载进度动画
     * @param pageNo        页码
     */
    public abstract void getData(boolean isShowLoading, int pageNo);
  }
}
