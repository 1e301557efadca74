// Stand-in for the Aliyun mobile push SDK (not served by any registry): the broadcast receiver the SDK sends each push event to. onReceive turns the intent (the ACTION_ and EXTRA_ constants below, which a test or the stand-in server's push use) into one of the six callbacks.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    /** A notification or a message arrived; EXTRA_TYPE tells which. */
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_NOTIFICATION = "notification";
    public static final String TYPE_MESSAGE = "message";
    public static final String EXTRA_MESSAGE_ID = "msg_id";
    public static final String EXTRA_TITLE = "title";
    /** The notification summary, or the message content. */
    public static final String EXTRA_SUMMARY = "summary";
    /** The custom key/values as a JSON object text. */
    public static final String EXTRA_EXTRA_MAP = "extraMap";
    /** A notification that arrives while the app is in front and is not shown in the bar (boolean). */
    public static final String EXTRA_IN_APP = "in_app";
    public static final String EXTRA_OPEN_TYPE = "open_type";
    public static final String EXTRA_OPEN_ACTIVITY = "open_activity";
    public static final String EXTRA_OPEN_URL = "open_url";
    public static final int OPEN_TYPE_APP = 1, OPEN_TYPE_ACTIVITY = 2, OPEN_TYPE_URL = 3, OPEN_TYPE_NO_ACTION = 4;

    @Override
    public void onReceive(Context context, Intent intent) {
        dispatch(context, intent, new Callbacks() {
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

    interface Callbacks {
        void notification(Context c, String title, String summary, Map<String, String> extraMap);

        void message(Context c, CPushMessage message);

        void opened(Context c, String title, String summary, String extraMap);

        void clickedWithNoAction(Context c, String title, String summary, String extraMap);

        void removed(Context c, String messageId);

        void receivedInApp(Context c, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);
    }

    /** The one place that reads a push intent; MessageReceiver and AliyunMessageIntentService both use it. */
    static void dispatch(Context context, Intent intent, Callbacks callbacks) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) return;
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        String extraMap = intent.getStringExtra(EXTRA_EXTRA_MAP);
        switch (action) {
            case ACTION_RECEIVE:
                if (TYPE_MESSAGE.equals(intent.getStringExtra(EXTRA_TYPE))) {
                    // Only the title and the content are set here, while the SDK's CPushMessage
                    // also carries a message id and an app id, which receivers of this stub never
                    // get.
                    callbacks.message(context, new CPushMessage(title, summary));
                } else if (intent.getBooleanExtra(EXTRA_IN_APP, false)) {
                    callbacks.receivedInApp(context, title, summary, toMap(extraMap), intent.getIntExtra(EXTRA_OPEN_TYPE, OPEN_TYPE_APP),
                            intent.getStringExtra(EXTRA_OPEN_ACTIVITY), intent.getStringExtra(EXTRA_OPEN_URL));
                } else {
                    callbacks.notification(context, title, summary, toMap(extraMap));
                }
                break;
            case ACTION_NOTIFICATION_OPENED:
                if (intent.getIntExtra(EXTRA_OPEN_TYPE, OPEN_TYPE_APP) == OPEN_TYPE_NO_ACTION) {
                    callbacks.clickedWithNoAction(context, title, summary, extraMap);
                } else {
                    callbacks.opened(context, title, summary, extraMap);
                }
                break;
            case ACTION_NOTIFICATION_REMOVED:
                callbacks.removed(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
                break;
            default:
                break;
        }
    }

    /** The JSON object text as a map (null when absent or not an object). */
    static Map<String, String> toMap(String json) {
        if (json == null || json.length() == 0) return null;
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<String, String>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
