/*
 * Runs when a notification delivered through a vendor channel is tapped. The SDK passes the title,
 * content and extras to onSysNoticeOpened, which finishes this activity and then either routes
 * within the current MainActivity or starts MainActivity with target and target_id extras.
 */
package com.melnoria.app.modules.alipush;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.utils.CommonUtil;

import java.util.Map;

/**
 * 处理厂商通道（辅助弹窗）推送通知被点击的Activity
 */
public class PushPopupActivity extends AndroidPopupActivity {
    final String TAG = "===PushPopup";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_popup);
    }

    @Override
    protected void onSysNoticeOpened(String title, String content, Map<String, String> extraMap) {
        Log.d(TAG, "Receive ThirdPush notification, title: " + title + ", content: " + content + ", extraMap: " + extraMap);
        // finish() only schedules this activity's destruction, so the routing below still runs
        // with this as a valid context.
        finish();

        // A null extraMap or missing target gives goAnyWhere an empty string, while the Intent
        // branch stores a null target extra.
        if (UtilActivity.isCurActivity("MainActivity")) {
            CommonUtil.goAnyWhere(this, extraMap != null && extraMap.get("target") != null ?
                            extraMap.get("target") : "",
                    CommonUtil.targetIdMultiFormat(extraMap));
        } else {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.putExtra("target", extraMap != null ? extraMap.get("target") : null);
            mainIntent.putExtra("target_id", CommonUtil.targetIdMultiFormat(extraMap));
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent, null);
        }

    }

}
