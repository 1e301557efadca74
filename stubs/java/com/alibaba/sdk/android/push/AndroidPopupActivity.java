// Stand-in for the Aliyun mobile push SDK (not served by any registry): the activity a vendor-channel notification opens; onCreate reads the push's title, summary and extra map from the intent (MessageReceiver.EXTRA_TITLE, EXTRA_SUMMARY, EXTRA_EXTRA_MAP) and calls onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && (intent.hasExtra(MessageReceiver.EXTRA_TITLE) || intent.hasExtra(MessageReceiver.EXTRA_EXTRA_MAP))) {
            onSysNoticeOpened(intent.getStringExtra(MessageReceiver.EXTRA_TITLE),
                    intent.getStringExtra(MessageReceiver.EXTRA_SUMMARY),
                    MessageReceiver.toMap(intent.getStringExtra(MessageReceiver.EXTRA_EXTRA_MAP)));
        }
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
