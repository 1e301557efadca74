/*
 * Declares the view and presenter for the order list screen. The presenter loads or searches paged
 * order lists, runs single-order actions and fetches order detail. The view receives lists through
 * showList, a failed load through failureData, action outcomes through showResult and detail
 * through showDetail. Because a class nested in an interface is implicitly public and static, code
 * outside this package can extend Presenter.
 */
package com.melnoria.app.businessmodule.homemodule.sale_order.contract;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderDetailData;

public interface OrderContract {
    interface View extends IFCBaseView {
        void showList(OrderData data);

        void failureData();

        /**
         * One callback serves every action outcome; the int action lets the view tell which
         * operation finished, alongside the success flag and a message.
         */
        void showResult(int action, boolean isSuccessful, String msg);

        void showDetail(OrderDetailData data);
    }

    /**
     * getOrderList takes the page number before the loading flag, while searchOrderList takes the
     * flag first and the page last, so check argument positions when calling them. Every order
     * action takes only an order id except upgradeOrder, which also needs the buyer's customer id.
     */
    abstract class Presenter extends FCBasePresenter<OrderContract.View> {

        //获取订单列表
        public abstract void getOrderList(String status, int pageNum, boolean showLoading);

        //获取订单搜索列表
        public abstract void searchOrderList(boolean showLoading, String keyword,int pageNum);

        // 补差
        public abstract void replenishOrder(String orderId);

        // 归因跟单
        public abstract void attributionOrder(String orderId);

        // 升级
        public abstract void upgradeOrder(String buyerCustomerId, String orderIdToUpgrade);

        // 配送
        public abstract void deliveryOrder(String orderId);

        // 删除
        public abstract void deleteOrder(String orderId);

        // 收货
        public abstract void receivingOrder(String orderId);

        // 取消自提
        public abstract void cancelExtract(String orderId);

        // 订单详情
        public abstract void getOrderDetail(String orderNumber, String orderDetailScene, String sourcePageName);
    }
}
