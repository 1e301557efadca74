/*
 * Handles the same push SDK callbacks as a broadcast receiver, and most of them only log. Three do
 * more: a received notification can set the app icon badge from its badge_number, in-app receipt
 * routes to the target or starts MainActivity, and an opened notification parses its JSON extras
 * and routes with CommonUtil.goAnyWhere. Compared with MyMessageIntentService, the MainActivity
 * check sits on in-app receipt rather than on opening.
 */
package com.melnoria.app.modules.alipush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.notify.RxBus;
import com.melnoria.app.MainActivity;
import com.melnoria.app.utils.AppShortCutUtil;
import com.melnoria.app.utils.CommonUtil;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 推送通知的回调方法
 */
public class MyMessageReceiver extends MessageReceiver {

    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "===PUSH-receiver";
    public static int count = 0;

    private RxBus rxBus;

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // A null extraMap is logged separately, and the badge step below checks for null again
        // before reading from it.
        if (extraMap != null) {
            for (Map.Entry<String, String> stringStringEntry : extraMap.entrySet()) {
                Log.i(REC_TAG, "@Get diy param : Key=" + stringStringEntry.getKey() + " , Value=" + stringStringEntry.getValue());
            }
        } else {
            Log.i(REC_TAG, "@收到通知 && 自定义消息为空");
        }
        Log.i(REC_TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);

        /* 设置应用icon上Badge数目 */
        if (extraMap != null && !TextUtils.isEmpty(extraMap.get("badge_number"))) {
            // TextUtils.isEmpty rules out only null and "", so badge_number must hold a decimal
            // integer. For example, "5" sets the badge to 5, while "abc" makes Integer.valueOf
            // throw NumberFormatException.
            AppShortCutUtil.setCount(Integer.valueOf(extraMap.get("badge_number")), context);
        }
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(REC_TAG, "onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
        if (rxBus == null) rxBus = RxBus.$();

        // If MainActivity is current, goAnyWhere routes in place with an empty string for a
        // missing target. Otherwise MainActivity is started with target and target_id as extras.
        if (UtilActivity.isCurActivity("MainActivity")) {
            CommonUtil.goAnyWhere(context, extraMap != null && extraMap.get("target") != null ?
                            extraMap.get("target") : "",
                    CommonUtil.targetIdMultiFormat(extraMap));
        } else {
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra("target", extraMap != null ? extraMap.get("target") : null);
            mainIntent.putExtra("target_id", CommonUtil.targetIdMultiFormat(extraMap));
            // NEW_TASK is needed because a receiver's context is not an activity.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent, null);
        }
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i(REC_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.i(REC_TAG, "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
        Gson gson = new Gson();
        Map<String, String> map = null;
        // A null JSON string parses to null, so the target lookup below checks map first. This
        // callback always routes directly, whichever activity is current.
        map = gson.fromJson(extraMap, Map.class);
        if (rxBus == null) rxBus = RxBus.$();

        CommonUtil.goAnyWhere(context, map != null && map.get("target") != null ?
                        map.get("target") : "",
                CommonUtil.targetIdMultiFormat(map));
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Log.i(REC_TAG, "onNotificatinRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(REC_TAG, "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
    }
}
