/*
 * Receives push callbacks from the Aliyun push SDK as an intent service. Four of the six callbacks
 * only log what arrived. The other two route the user with CommonUtil.goAnyWhere, using the
 * payload's target and its formatted target id. When a notification is opened and MainActivity is
 * not the current activity, the service instead starts MainActivity in a new task with target and
 * target_id extras. Extras arrive as a map for in-app receipt but as a JSON string for opening,
 * and that string is parsed with Gson first.
 */
package com.melnoria.app.modules.alipush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.notify.RxBus;
import com.melnoria.app.MainActivity;
import com.melnoria.app.utils.CommonUtil;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 阿里云推送SDK的消息接收服务
 * onNotification: 收到一条推送通知
 * onMessage: 收到一条推送消息
 * onNotificationOpened: 点击一条推送通知时触发
 * onNotificationRemoved: 删除一条推送通知时触发
 */
public class MyMessageIntentService extends AliyunMessageIntentService {
    private static final String TAG = "===PUSHIntentService";

    private RxBus rxBus;

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // A null extraMap is handled in its own branch, so the loop never dereferences it.
        if (extraMap != null) {
            for (Map.Entry<String, String> stringStringEntry : extraMap.entrySet()) {
                Log.i(TAG, "@Get diy param : Key=" + stringStringEntry.getKey() + " , Value=" + stringStringEntry.getValue());
            }
        } else {
            Log.i(TAG, "@收到通知 && 自定义消息为空");
        }
        Log.i(TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i(TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
        if (rxBus == null) rxBus = RxBus.$();
        Gson gson = new Gson();
        Map<String, String> map = null;
        // Gson turns the JSON string into a map. A null extraMap yields null, which every later
        // lookup checks first.
        map = gson.fromJson(extraMap, Map.class);
        // When MainActivity is current, the user is routed in place, and a missing target is
        // passed to goAnyWhere as an empty string rather than null.
        if (UtilActivity.isCurActivity("MainActivity")) {
            CommonUtil.goAnyWhere(context, map != null && map.get("target") != null ?
                            map.get("target") : "",
                    CommonUtil.targetIdMultiFormat(map));
        } else {
            // Otherwise MainActivity is launched with target and target_id extras. Here target may
            // be null, unlike the empty string passed in the other branch.
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("target", map != null ? map.get("target") : null);
            mainIntent.putExtra("target_id", CommonUtil.targetIdMultiFormat(map));
            // FLAG_ACTIVITY_NEW_TASK is required because a service context is not an activity and
            // cannot start one without it.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent, null);
        }
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.i(TAG, "onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(TAG, "onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
        if (rxBus == null) rxBus = RxBus.$();

        // Unlike onNotificationOpened, this path does no MainActivity check and needs no parsing.
        // A null map or missing target becomes an empty string.
        CommonUtil.goAnyWhere(context, extraMap != null && extraMap.get("target") != null ?
                        extraMap.get("target") : "",
                CommonUtil.targetIdMultiFormat(extraMap));
    }
}
