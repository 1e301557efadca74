/*
 * Declares the view and presenter pair for the purchase product detail page: the abstract
 * Presenter, bound to View through FCBasePresenter, loads product detail and specifications and
 * adds a product to the purchase cart, and the View receives each result or a failure message.
 */
package com.melnoria.app.businessmodule.homemodule.purchase.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselibrary.bean.goods.ProductSpecificationData;
import com.dralabex.baselibrary.bean.goods.SimpleProductDetailData;

import java.util.Map;

public interface PurchaseProductDetailContract {
    interface View extends IFCBaseView {
        void showData(SimpleProductDetailData data);

        void showSpecificationData(ProductSpecificationData dataBean);

        void showFailure(String msg);

        void showFailureMsg(String msg);

        void successAddCart(Map<String, String> data);
    }

    abstract class Presenter extends FCBasePresenter<View> {
        public abstract void getData(String productId, String integralExchangeCode, String specialCartTypeCode);

        public abstract void getProductSpecification(String productId);

        public abstract void addCart(String productId, String num);
    }
}
