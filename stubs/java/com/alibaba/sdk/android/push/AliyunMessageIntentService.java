// Stand-in for the Aliyun mobile push SDK (not served by any registry): the service the SDK may send each push event to instead of the receiver; it reads the same intents as MessageReceiver (see its ACTION_ and EXTRA_ constants).
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MessageReceiver.dispatch(this, intent, new MessageReceiver.Callbacks() {
            @Override
            public void notification(Context c, String title, String summary, Map<String, String> extraMap) {
                onNotification(c, title, summary, extraMap);
            }

            @Override
            public void message(Context c, CPushMessage message) {
                onMessage(c, message);
            }

            @Override
            public void opened(Context c, String title, String summary, String extraMap) {
                onNotificationOpened(c, title, summary, extraMap);
            }

            @Override
            public void clickedWithNoAction(Context c, String title, String summary, String extraMap) {
                onNotificationClickedWithNoAction(c, title, summary, extraMap);
            }

            @Override
            public void removed(Context c, String messageId) {
                onNotificationRemoved(c, messageId);
            }

            @Override
            public void receivedInApp(Context c, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
                onNotificationReceivedInApp(c, title, summary, extraMap, openType, openActivity, openUrl);
            }
        });
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage cPushMessage);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);
}
