// Stand-in for the Alipay app-payment SDK (not served by any registry): there is no Alipay app or host here, so payV2 answers "not paid" (resultStatus 6001, the user cancelled) unless a test's own call to setAnswerForTest has set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> sAnswer;

    public PayTask(Activity activity) {
    }

    /** Test hook: the answer every later payV2 gives (keys resultStatus, result, memo); null restores "not paid". */
    public static synchronized void setAnswerForTest(Map<String, String> answer) {
        sAnswer = answer == null ? null : new HashMap<String, String>(answer);
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
            if (sAnswer != null) return new HashMap<String, String>(sAnswer);
        }
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "user cancelled");
        return result;
    }
}
