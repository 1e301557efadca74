/*
 * Declares the Retrofit endpoints for the personal-center screens: profile, message lists, market
 * details, mentor info, address parsing and points exchange. Each method maps to one GET or POST
 * path. Paged lists send page and page_size as query parameters, and POST methods send a
 * RequestBody the caller builds. Most results arrive wrapped in CommonBaseResponse; address
 * identification and the exchange call return their own bean types directly.
 */
package com.melnoria.app.businessmodule.minemodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.melnoria.app.businessmodule.minemodule.index.beans.PersonalBean;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeConfirmBean;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeDetailBean;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeRecordListBean;
import com.melnoria.app.businessmodule.minemodule.notice.beans.IntelligentReminderBean;
import com.melnoria.app.businessmodule.minemodule.notice.beans.MarketDetailBean;
import com.melnoria.app.businessmodule.minemodule.notice.beans.MessageCenterListBean;
import com.melnoria.app.businessmodule.minemodule.notice.beans.NotificationListBean;
import com.melnoria.app.businessmodule.minemodule.notice.beans.RevenueNoticeListBean;
import com.melnoria.app.businessmodule.minemodule.tutor.beans.MyTutorBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * class intro：个人信息接口
 */
public interface MineApi {
    /**
     * 获取个人信息
     */
    @GET("/v1/dealer/customer/index/get")
    Observable<CommonBaseResponse<PersonalBean>> getPersonalData();

    /**
     * Message center index; unlike the three list calls below, it takes no paging parameters.
     */
    @GET("/v1/dealer/message/index")
    Observable<CommonBaseResponse<MessageCenterListBean>> getMessageCenterList();

    /**
     * 收益通知列表
     */
    @GET("/v1/dealer/message/income/list")
    Observable<CommonBaseResponse<RevenueNoticeListBean>> getRevenueNoticeList(@Query("page") int page, @Query("page_size") int page_size);

    /**
     * 行情通知列表
     */
    @GET("/v1/dealer/message/notice/list")
    Observable<CommonBaseResponse<NotificationListBean>> getMarketNoticeList(@Query("page") int page, @Query("page_size") int page_size);

    /**
     * 智能提醒列表
     */
    @GET("/v1/dealer/message/remind/list")
    Observable<CommonBaseResponse<IntelligentReminderBean>> getIntelligentNoticeList(@Query("page") int page, @Query("page_size") int page_size);

    /**
     * 行情详情
     */
    @GET("/v1/dealer/message/notice/detail")
    Observable<CommonBaseResponse<MarketDetailBean>> getMarketDetailInfo(@Query("id") String id);

    /**
     * Path lacks the /dealer segment the other endpoints carry.
     */
    @GET("/v1/customer/mentor")
    Observable<CommonBaseResponse<MyTutorBean>> getMyTutorInfo();

    /**
     * Returns IdentificationAddressBean unwrapped, so callers read its own fields instead of a
     * CommonBaseResponse.
     */
    @POST("/v1/tool/address/identification")
    Observable<IdentificationAddressBean> identificationAddress(@Body RequestBody body);

    /**
     * 兑换记录列表
     */
    @GET("/v1/dealer/integral/order/list")
    Observable<CommonBaseResponse<ExchangeRecordListBean>> getExchangeRecordList(@Query("status") int status,@Query("page") int page,@Query("page_size") int page_size);

    /**
     * The order number is sent as the order_no query parameter, matching the server's snake_case
     * naming.
     */
    @GET("/v1/dealer/integral/order/detail")
    Observable<CommonBaseResponse<ExchangeDetailBean>> getExchangeDetailData(@Query("order_no") String orderNo);

    /**
     * Returns only a CommonBaseBean, so there is no typed payload, just the base fields.
     */
    @POST("/v1/dealer/integral/exchange")
    Observable<CommonBaseBean> integralExchange(@Body RequestBody body);

    /**
     * Uses the same RequestBody style as integralExchange but returns a typed ExchangeConfirmBean.
     */
    @POST("/v1/dealer/integral/order/confirm")
    Observable<CommonBaseResponse<ExchangeConfirmBean>> exchangeConfirm(@Body RequestBody body);
}
