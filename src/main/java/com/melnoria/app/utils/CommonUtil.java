/*
 * Groups static helpers used across screens: substring search, dp-to-pixel conversion, turning
 * push-style extras into a target id, routing a target string to a screen through ARouter paths or
 * explicit Intents, a global double-click guard and clipboard copy. goAnyWhere relies on
 * startActivitryWithBundle for its Intent-based routes. The click guard keeps its last timestamp
 * in a static field shared by all callers.
 */
package com.melnoria.app.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.melnoria.app.MainActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.PurchaseProductDetailActivity;
import com.melnoria.app.modules.bridge.BridgeActivity;

import java.util.Map;

public class CommonUtil {
    /**
     * 防重复点击时间
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 查找目标字符串，返回当前字符串中最左边目标的下标
     */
    public static int firstIndexOf(String text, String target) {
        // Naive search that tries each start i from 0 to text.length()-target.length() and
        // compares character by character; e.g. text "abcabc" with target "ca" matches at i=2. A
        // target longer than text returns -1, and an empty target returns 0.
        boolean flag;
        for (int i = 0; i <= text.length() - target.length(); i++) {
            flag = true;
            for (int j = 0; j < target.length(); j++) {
                if (text.charAt(i + j) != target.charAt(j)) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                return i;
            }
        }
        return -1;
    }

    /**
     * dp->px
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates toward zero: 10dp at density 2.75 gives 27.5, returned as 27.
        return (int) (dpValue * scale);
    }

    public static String targetIdMultiFormat(Map<String, String> extras) {
        String targetId = "";
        if (extras == null) {
            return targetId;
        }
        if (extras.get("target") == null) {
            return targetId;
        }
        // Refund-detail targets need two ids, joined as "order_id,order_product_id" with a missing
        // part left empty; e.g. order_id 12 and no product id gives "12,". Any other target
        // returns target_id, which may be null.
        switch (extras.get("target")) {
            case "orderRefundDetail":
            case "buyerDealerOrderRefundDetail":
                //售后详情
                String order_product_id = extras.get("order_product_id");
                String order_id = extras.get("order_id");
                targetId = (order_id == null ? "" : order_id) + "," + (order_product_id == null ? "" : order_product_id);
                break;
            default:
                targetId = extras.get("target_id");
                break;
        }

        return targetId;
    }

    public static void goAnyWhere(Context context, String target, String target_id) {
        // target must not be null, since a switch on a null String throws NullPointerException. A
        // target that is not listed and does not start with "http" does nothing.
        switch (target) {
            case "identity_auth"://实名认证
                ARouter.getInstance().build("/setting/real_name_auth").navigation();
                break;
            case "cash":
                // 钱包提现
                ARouter.getInstance().build("/cash/index").withString("source", target_id).navigation();
                break;
            case "purchase_zone"://采购专区
                ARouter.getInstance().build("/purchase/list")
                        .navigation();
                break;
            case "square_material"://广场素材
                ARouter.getInstance().build("/square/material")
                        .navigation();
                break;
            case "square_material_detail"://素材详情
                ARouter.getInstance().build("/material/detail")
                        .withString("id", target_id)
                        .navigation();
                break;
            case "index"://首页
                // Calls UtilActivity.finishNum with the current activity count before opening
                // MainActivity.
                UtilActivity.finishNum(UtilActivity.getActivitySize());
                startActivitryWithBundle(context, MainActivity.class, null);
                break;
            case "product":
                //直接跳转商品详情
                startActivitryWithBundle(context, PurchaseProductDetailActivity.class, new String[][]{{"product_id", target_id}});
                break;
            case "integral": //积分记录
                ARouter.getInstance().build("/exchange/record").navigation();
                break;
            default:
                // 网页链接
                if (target.startsWith("http")) {
                    startActivitryWithBundle(context, BridgeActivity.class, new String[][]{{"url", target}});
                }
                break;
        }
    }

    public static void startActivitryWithBundle(Context context, @NonNull Class c, String[][] params) {
        Intent intent = new Intent(context, c);
        Bundle bundle = new Bundle();
        // Each inner array is a [key, value] pair stored as a String extra; with null params no
        // extras are attached.
        if (params != null) {
            for (String[] param : params) {
                bundle.putString(param[0], param[1]);
            }
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 是否允许点击（距上次点击已满间隔）
     */
    public static boolean isClickAllowed() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated even when the click is rejected, so rapid tapping keeps extending the block:
        // clicks at t, t+900 and t+1500 ms are allowed, denied, then denied, the last being only
        // 600 ms after the previous one. The first call is always allowed because lastClickTime
        // starts at 0.
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * 复制
     *
     * @param text 需要复制的内容
     */
    public static void copy(Context context, String text) {
        // Null or empty text is skipped silently, with no clip set and no toast.
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtil.showToast("复制成功");
        }
    }
}
