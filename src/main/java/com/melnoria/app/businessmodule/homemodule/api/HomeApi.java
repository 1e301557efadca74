/*
 * Declares the Retrofit endpoints the home module uses to talk to the dealer backend. They cover
 * the home and purchase screens, carts, order creation and payment, finance records such as
 * recharge, deposit, withdrawal and income, order lists and search, express tracking, income
 * statistics, team members and performance. Every method returns an RxJava Observable of
 * CommonBaseResponse, so nothing is sent until a caller subscribes, and the Retrofit instance that
 * builds this interface must have an RxJava2 call adapter. GET methods carry their inputs as query
 * parameters. POST methods take a RequestBody built by the caller, which Retrofit sends unchanged,
 * so the caller also sets its content type.
 */
package com.melnoria.app.businessmodule.homemodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselibrary.bean.order.CreateOrderData;
import com.melnoria.app.businessmodule.commonmodule.bean.UploadImageBean;
import com.melnoria.app.businessmodule.homemodule.achievement.bean.AchievementData;
import com.melnoria.app.businessmodule.homemodule.achievement.bean.AchievementDetailData;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.BankCardBean;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.CashBaseInfoData;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.DepositData;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.IncomeBalanceData;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.PurchaseRechargeData;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.RechargeRecordData;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.RecommendRewardData;
import com.melnoria.app.businessmodule.homemodule.index.bean.HomeData;
import com.melnoria.app.businessmodule.homemodule.pick_up.bean.ExpressBean;
import com.melnoria.app.businessmodule.homemodule.pick_up.bean.PickUpCartData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayInfoData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PayPasswordStatusBean;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PaymentData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseCartData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseListData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseOrderData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.AnnualIncomeBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.DailyIncomeBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.MonthlyIncomeBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderDetailData;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.OrderUpgradeBean;
import com.melnoria.app.businessmodule.homemodule.sale_order.bean.SaleIncomeData;
import com.melnoria.app.businessmodule.homemodule.team.beans.PurchaseRecordBean;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamListBean;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamMembersListBean;
import com.melnoria.app.businessmodule.homemodule.team.beans.TransactionRecordsBean;
import com.melnoria.app.businessmodule.homemodule.team.beans.WarehouseInventoryListBean;
import com.melnoria.app.modules.main.bean.MessageNumberBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths that start with '/' are resolved from the host root and replace any path in the base URL.
 * Paths without it, such as the upload, home index and '1/order/...' entries, are appended to the
 * base URL's path. The two forms reach the same place only when the base URL's path is just '/'.
 */
public interface HomeApi {

    /**
     * Each MultipartBody.Part in the list becomes its own form part, keeping the name and headers
     * it was built with, so the caller chooses the field name. The list must hold at least one
     * part, because OkHttp refuses to build a multipart body with none.
     */
    @POST("1/helper/upload")
    @Multipart
    Observable<CommonBaseResponse<UploadImageBean>> uploadImage(@Part List<MultipartBody.Part> fileKey);

    @GET("v1/dealer/index/get")
    Observable<CommonBaseResponse<HomeData>> homeIndex();

    @GET("/v1/dealer/purchase/index")
    Observable<CommonBaseResponse<PurchaseListData>> purchaseList();

    /**
     * Of the four dealer_cart endpoints, only purchaseCartList returns cart contents. Replenish,
     * update and delete return a raw CommonBaseResponse with no typed payload, so the changed cart
     * has to be read back through purchaseCartList.
     */
    @POST("/v1/trade/dealer_cart/replenish")
    Observable<CommonBaseResponse> replenishOrder(@Body RequestBody requestBody);

    @POST("/v1/trade/dealer_cart/get")
    Observable<CommonBaseResponse<PurchaseCartData>> purchaseCartList(@Body RequestBody requestBody);

    @POST("/v1/trade/dealer_cart/delete")
    Observable<CommonBaseResponse> purchaseCartDel(@Body RequestBody requestBody);

    /**
     * CreateOrderData comes from the shared base library, unlike the other purchase beans, so
     * changes to its fields reach every module that uses that class.
     */
    @POST("/v1/trade/order/create")
    Observable<CommonBaseResponse<CreateOrderData>> createOrder(@Body RequestBody requestBody);

    @POST("/v1/trade/dealer_cart/update")
    Observable<CommonBaseResponse> purchaseCartUpdate(@Body RequestBody requestBody);

    /**
     * confirmOrder and refreshOrder post to different paths but parse into the same
     * ConfirmOrderData, so one model can hold the result of either call.
     */
    @POST("/v1/trade/order/confirm")
    Observable<CommonBaseResponse<ConfirmOrderData>> confirmOrder(@Body RequestBody requestBody);

    @POST("/v1/trade/order/refresh")
    Observable<CommonBaseResponse<ConfirmOrderData>> refreshOrder(@Body RequestBody requestBody);

    /**
     * The available payment methods are fetched with a POST and a body, not a GET, so the caller
     * sends its selection context as JSON or form data.
     */
    @POST("/v1/trade/payment/list")
    Observable<CommonBaseResponse<PaymentData>> validPayment(@Body RequestBody requestBody);

    /**
     * The request posts to the generic payment commit path and parses the reply into PayInfoData;
     * which payment channel is used is decided by the body the caller builds.
     */
    @POST("/v1/trade/payment/commit")
    Observable<CommonBaseResponse<PayInfoData>> aliPrePay(@Body RequestBody requestBody);

    @GET("/v1/dealer/income_center/bank_card_list")
    Observable<CommonBaseResponse<List<BankCardBean>>> bankCardList();

    @POST("/v1/team/member/note")
    Observable<CommonBaseResponse> changeMemberRemarks(@Body RequestBody requestBody);

    /**
     * Overloaded with the three-argument purchaseSaleOrderList further down. Java picks between
     * them by argument count: this form hits the 'not/need' list with an absolute path, while the
     * status form hits the 'need' list with a relative path. Adding or dropping the status
     * argument therefore changes the endpoint, not just a filter.
     */
    @GET("/v1/dealer/seller_order/not/need/list")
    Observable<CommonBaseResponse<OrderData>> purchaseSaleOrderList(@Query("page") String page, @Query("page_size") String pageSize);

    @GET("/v1/dealer/seller_order/detail")
    Observable<CommonBaseResponse<OrderDetailData>> purchaseSaleOrderDetail(@Query("order_no") String orderNo, @Query("scene") String scene);

    @POST("/v1/dealer/seller_order/delivery")
    Observable<CommonBaseResponse> deliveryOrder(@Body RequestBody requestBody);

    @GET("v1/dealer/seller_order/need/list")
    Observable<CommonBaseResponse<OrderData>> purchaseSaleOrderList(@Query("status") String status, @Query("page") String page, @Query("page_size") String pageSize);

    @GET("/v1/dealer/buyer_order/purchase/list")
    Observable<CommonBaseResponse<PurchaseOrderData>> purchaseOrderList(@Query("status") String status, @Query("page") String page, @Query("page_size") String pageSize);

    @GET("/v1/dealer/buyer_order/purchase/detail")
    Observable<CommonBaseResponse<OrderDetailData>> purchaseOrderDetail(@Query("order_no") String orderNo);

    @POST("1/order/set_trade_cancel")
    Observable<CommonBaseResponse> cancelOrder(@Body RequestBody requestBody);

    @POST("/v1/dealer/finance/purchase/money/recharge")
    Observable<CommonBaseResponse> purchaseRecharge(@Body RequestBody requestBody);

    @GET("/v1/dealer/finance/purchase/money/recharge/preview")
    Observable<CommonBaseResponse<PurchaseRechargeData>> purchaseRechargeBase();

    /**
     * purchaseMoneyList and incomeBalanceList hit different paths but share IncomeBalanceData, so
     * changes to that class affect both lists.
     */
    @GET("/v1/dealer/finance/purchase/money/index")
    Observable<CommonBaseResponse<IncomeBalanceData>> purchaseMoneyList(@Query("page") String page, @Query("page_size") String pageSize);

    @GET("/v1/dealer/finance/purchase/income/list")
    Observable<CommonBaseResponse<IncomeBalanceData>> incomeBalanceList(@Query("page") String page, @Query("page_size") String pageSize);

    @GET("/v1/dealer/finance/reward/profit/list")
    Observable<CommonBaseResponse<RecommendRewardData>> recommendRewardList(@Query("page") String page, @Query("page_size") String pageSize);

    @GET("/v1/dealer/finance/my/income/list")
    Observable<CommonBaseResponse<SaleIncomeData>> saleIncomeList(@Query("tab") String tab, @Query("page") String page, @Query("page_size") String pageSize);

    @GET("/v1/dealer/finance/purchase/deposit/get")
    Observable<CommonBaseResponse<DepositData>> depositIndex();

    @POST("v1/dealer/finance/purchase/deposit/refund/apply")
    Observable<CommonBaseResponse> depositApply(@Body RequestBody requestBody);

    @GET("/v1/dealer/finance/purchase/money/recharge/list")
    Observable<CommonBaseResponse<RechargeRecordData>> rechargeRecord(@Query("page") String page, @Query("page_size") String pageSize);

    @GET("v1/dealer/finance/upgrade/target/get")
    Observable<CommonBaseResponse<OrderUpgradeBean>> upgradeOrder(@Query("buyer_customer_id") String buyer_customer_id, @Query("order_id") String orderId);

    /**
     * The same withdraw_source value should be passed to the preview and to cashRecord below so
     * that both describe the same withdrawal source; a null value is dropped from the query.
     */
    @GET("v1/dealer/income_center/withdraw/preview")
    Observable<CommonBaseResponse<CashBaseInfoData>> cashBaseInfo(@Query("withdraw_source") String withdraw_source);

    /**
     * Withdrawal records parse into RechargeRecordData, the type rechargeRecord also uses, so both
     * lists share one item model.
     */
    @GET("/v1/dealer/income_center/withdraw/list")
    Observable<CommonBaseResponse<RechargeRecordData>> cashRecord(@Query("page") String page, @Query("page_size") String pageSize, @Query("withdraw_source") String withdraw_source);

    @GET("/v1/dealer/buyer_order/lading/order/list")
    Observable<CommonBaseResponse<OrderData>> pickUpOrderList(@Query("status") String status, @Query("page") String page, @Query("page_size") String pageSize);

    @GET("/v1/dealer/lading/pick/up/get")
    Observable<CommonBaseResponse<PickUpCartData>> getPickUpList();

    @POST("/v1/dealer/buyer_order/lading/order/cancel")
    Observable<CommonBaseResponse> cancelExtract(@Body RequestBody requestBody);

    @POST("/v1/dealer/income_center/withdraw/apply")
    Observable<CommonBaseResponse> cashApply(@Body RequestBody requestBody);

    @GET("/v1/dealer/buyer_order/lading/detail/get")
    Observable<CommonBaseResponse<OrderDetailData>> pickUpOrderDetail(@Query("order_no") String orderNo);

    /**
     * These search methods take int paging, which is always sent because a primitive cannot be
     * null. For example, page 1 with page_size 20 becomes page=1&page_size=20 next to the keyword.
     */
    @GET("/v1/search/buyer_order/list/get")
    Observable<CommonBaseResponse<OrderData>> searchPickUpOrderList(@Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("/v1/search/buyer_order/purchaselist/get")
    Observable<CommonBaseResponse<PurchaseOrderData>> searchPurchaseOrderList(@Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("/v1/search/buyer_order/needlist/get")
    Observable<CommonBaseResponse<OrderData>> searchSaleOrderList(@Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * biz_type tells the tracking endpoint which kind of order order_id belongs to. All three
     * values are strings passed through unchanged.
     */
    @GET("/v1/trade/express/track/detail")
    Observable<CommonBaseResponse<ExpressBean>> getTrackDetail(@Query("order_id") String order_id, @Query("track_no") String track_no, @Query("biz_type") String biz_type);

    /**
     * The start_date and end_date strings are sent exactly as the caller formats them, with no
     * parsing here. The int type is always present, while the monthly and yearly variants below
     * take a single month or year string instead of a range.
     */
    @GET("/v1/statistics/dealer/income/data_by_day")
    Observable<CommonBaseResponse<DailyIncomeBean>> getDailyIncomeData(@Query("page") int page, @Query("page_size") int pageSize, @Query("type") int type, @Query("start_date") String start_date, @Query("end_date") String end_date);

    @GET("/v1/statistics/dealer/income/data_by_month")
    Observable<CommonBaseResponse<MonthlyIncomeBean>> getMonthlyIncomeData(@Query("type") int type, @Query("month") String month);

    @GET("/v1/statistics/dealer/income/data_by_year")
    Observable<CommonBaseResponse<AnnualIncomeBean>> getAnnualIncomeData(@Query("type") int type, @Query("year") String year);

    @GET("/v1/team/index/get")
    Observable<CommonBaseResponse<TeamListBean>> getMyTeamList();

    @GET("/v1/search/team/memberlist/get")
    Observable<CommonBaseResponse<TeamMembersListBean>> searchTeamMembersList(@Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * level is a String and is omitted when null, but page and page_size are ints and always sent.
     */
    @GET("/v1/team/member/list")
    Observable<CommonBaseResponse<TeamMembersListBean>> getTeamMembersList(@Query("level") String level, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("/v1/team/member/detail")
    Observable<CommonBaseResponse<TransactionRecordsBean>> getTeamMemberDetailInfo(@Query("order_type") String orderType, @Query("member_id") String memberId, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * The stock, warehousing and out-of-stock lists all parse into PurchaseRecordBean and are
     * keyed by member_id. Only the warehousing and out-of-stock lists accept a start_date and
     * end_date range.
     */
    @GET("/v1/team/member/stock/list")
    Observable<CommonBaseResponse<PurchaseRecordBean>> getStockListData(@Query("member_id") String memberId, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("/v1/team/member/warehousing/list")
    Observable<CommonBaseResponse<PurchaseRecordBean>> getIncomingListData(@Query("member_id") String memberId, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("/v1/team/member/outofstock/list")
    Observable<CommonBaseResponse<PurchaseRecordBean>> getShippingListData(@Query("member_id") String memberId, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * The order action endpoints ('1/order/...') use relative paths, like cancelOrder. They return
     * a raw CommonBaseResponse, so the caller learns only whether the action was accepted.
     */
    @POST("1/order/receiver_order")
    Observable<CommonBaseResponse> recieverOrder(@Body RequestBody requestBody);

    @POST("1/order/remove_order")
    Observable<CommonBaseResponse> removeOrder(@Body RequestBody requestBody);

    /**
     * Uses the same path as getPickUpList but adds member_id, page and page_size and parses into
     * WarehouseInventoryListBean. Any change to that endpoint's response must therefore stay
     * compatible with both types.
     */
    @GET("/v1/dealer/lading/pick/up/get")
    Observable<CommonBaseResponse<WarehouseInventoryListBean>> getWarehouseInventoryList(@Query("member_id") String memberId, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("/v1/dealer/performance/index")
    Observable<CommonBaseResponse<AchievementData>> achievementIndex(@Query("page") String page, @Query("page_size") String pageSize);

    /**
     * fans_id and month select the member and period, and paging is passed as strings like
     * achievementIndex above.
     */
    @GET("/v1/dealer/performance/detail")
    Observable<CommonBaseResponse<AchievementDetailData>> achievementDetail(@Query("fans_id") String fans_id, @Query("month") String month, @Query("page") String page, @Query("page_size") String pageSize);

    /**
     * MessageNumberBean comes from the main module's bean package, so the counts shown in the
     * bottom bar depend on that class.
     */
    @GET("/v1/message/bottom_bar/number")
    Observable<CommonBaseResponse<MessageNumberBean>> getMessageNumber();

    @GET("/v1/dealer/account/pay_password_status")
    Observable<CommonBaseResponse<PayPasswordStatusBean>> payPasswordStatus();

    /**
     * Changes which member an order is attributed to. Its body is built by the caller, and the
     * reply is a raw acknowledgement with no payload.
     */
    @POST("/v1/dealer/seller_order/attribution/change")
    Observable<CommonBaseResponse> attributionOrder(@Body RequestBody requestBody);
}
