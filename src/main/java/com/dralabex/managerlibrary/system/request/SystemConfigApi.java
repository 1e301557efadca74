/*
 * Retrofit service declaring the GET request that returns the system configuration as an
 * Observable of SystemConfigBean.
 */
package com.dralabex.managerlibrary.system.request;

import com.dralabex.commonbean.config.SystemConfigBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 系统配置获取
 */

public interface SystemConfigApi {

    @GET("/v1/config/purchase/get")
    Observable<SystemConfigBean> requestSystemConfig();
}
