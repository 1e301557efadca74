package com.dralabex.baselib.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * desc ：页面状态管理与提示
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FCPageViewState {

    /**
     * 页面正常状态
     */
    int PAGE_STATE_NORMAL = 0;

    /**
     * 页面无数据
     */
    int PAGE_STATE_NO_DATA = 1;

    /**
     * 网络异常
     */
    int PAGE_STATE_NET_ERROR = 2;

}
