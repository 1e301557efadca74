package com.dralabex.managerlibrary.user.dispatch;

import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.commonbean.user.CustomerBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * Customer profile of the logged-in user, read into either of the two profile beans.
 */
public interface UserDataApi {

    @GET("/v1/customer/info/get")
    Observable<CustomerBean> requestCustomerInfo();

    @GET("/v1/customer/info/get")
    Observable<CustomerOrderInfo> requestCustomOrderIndex();
}
