/*
 * Wraps MineApi in a lazily created singleton. The Retrofit proxy is built once from the Retrofit
 * instance held by FCRetrofitManager. Each public method forwards its arguments unchanged and
 * returns the Observable as is. Nothing here adds scheduling, retries or mapping, so callers
 * choose threads and handle errors. getInstance must run before any call, because only the
 * constructor fills the static api field.
 */
package com.melnoria.app.businessmodule.minemodule.api;

import com.dralabex.baselib.container.CommonBaseResponse;
import com.dralabex.baselibrary.bean.address.IdentificationAddressBean;
import com.dralabex.common.bean.base.CommonBaseBean;
import com.dralabex.managerlibrary.netsign.core.FCRetrofitManager;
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

/**
 * class intro：个人中心接口集合
 */
public class MineHttpService {
    /**
     * Created on the first getInstance call and then reused by every later call.
     */
    private static MineHttpService instance;
    /**
     * Static but assigned only in the private constructor, so it stays null until getInstance has
     * run once.
     */
    private static MineApi api = null;

    public static MineHttpService getInstance() {
        // The lock is taken on every call, not only the first, so two threads can't both see null
        // and build two instances.
        synchronized (MineHttpService.class) {
            if (instance == null) {
                instance = new MineHttpService();
            }
        }
        return instance;
    }

    private MineHttpService() {
        // Base URL and converters come from the shared Retrofit. Because every MineApi path starts
        // with "/", Retrofit resolves it against the host root, so any path on the base URL is
        // replaced rather than prefixed.
        api = FCRetrofitManager.getInstance().getRetrofit().create(MineApi.class);
    }


    /**
     * 获取个人信息
     */
    public Observable<CommonBaseResponse<PersonalBean>> getPersonalData() {
        return api.getPersonalData();
    }

    public Observable<CommonBaseResponse<MessageCenterListBean>> getMessageCenterList(){
        return api.getMessageCenterList();
    }

    /**
     * page and page_size pass through unchecked, so zero or negative values reach the server as
     * given.
     */
    public Observable<CommonBaseResponse<RevenueNoticeListBean>> getRevenueNoticeList(int page,int page_size){
        return api.getRevenueNoticeList(page,page_size);
    }

    public Observable<CommonBaseResponse<NotificationListBean>> getMarketNoticeList(int page, int page_size){
        return api.getMarketNoticeList(page,page_size);
    }

    public Observable<CommonBaseResponse<IntelligentReminderBean>> getIntelligentNoticeList(int page, int page_size){
        return api.getIntelligentNoticeList(page,page_size);
    }

    public Observable<CommonBaseResponse<MarketDetailBean>> getMarketDetailInfo(String id){
        return api.getMarketDetailInfo(id);
    }

    public Observable<CommonBaseResponse<MyTutorBean>> getMyTutorInfo(){
        return api.getMyTutorInfo();
    }

    /**
     * The body is sent exactly as the caller built it; no content type or fields are added here.
     */
    public Observable<IdentificationAddressBean> identificationAddress(RequestBody body){
        return api.identificationAddress(body);
    }

    /**
     * status is forwarded as an int query value with no range check.
     */
    public Observable<CommonBaseResponse<ExchangeRecordListBean>> getExchangeRecordList(int status,int page,int page_size){
        return api.getExchangeRecordList(status,page,page_size);
    }

    public Observable<CommonBaseResponse<ExchangeDetailBean>> getExchangeDetailData(String orderNo){
        return api.getExchangeDetailData(orderNo);
    }

    /**
     * Like identificationAddress, the caller owns building the RequestBody.
     */
    public Observable<CommonBaseBean> integralExchange(RequestBody body) {
        return api.integralExchange(body);
    }

    public Observable<CommonBaseResponse<ExchangeConfirmBean>> exchangeConfirm(RequestBody body){
        return api.exchangeConfirm(body);
    }
}
