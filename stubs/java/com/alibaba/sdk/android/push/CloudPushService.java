// Stand-in for the Aliyun mobile push SDK (not served by any registry): the device's registration with the push service.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    /** The id the push service gave this device; null until a registration succeeded. */
    String getDeviceId();
}
