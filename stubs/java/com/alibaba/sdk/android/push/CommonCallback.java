// Stand-in for the Aliyun mobile push SDK (not served by any registry): tells how a call to the push service went.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
