/*
 * Exposes native actions to the page in BridgeActivity's web view through @JavascriptInterface
 * methods. Each method takes the page's argument as an Object that is either a plain string or
 * JSON text parsed here. The calls read login data from UserDataManager and SPUtils, start
 * activities or ARouter routes, or change fields and views on the owning activity. finishType is
 * stored on this object and read back through getFinishType. The WebView calls these methods off
 * the UI thread, so the ones that touch the web view or title bar post their work with
 * runOnUiThread.
 */
package com.melnoria.app.modules.bridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.utils.CookieNewUtil;
import com.dralabex.baselibrary.utils.UtilCollection;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.melnoria.app.MainActivity;
import com.melnoria.app.base.ConfirmDialog;
import com.melnoria.app.businessmodule.homemodule.purchase.PurchaseProductDetailActivity;
import com.melnoria.app.businessmodule.minemodule.integral.beans.JsZoneBean;
import com.melnoria.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.melnoria.app.modules.main.bean.CombinationOrderBean;
import com.melnoria.app.utils.CommonUtil;
import com.google.gson.Gson;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class JsApi {

    /**
     * Owning screen. Most methods use it as the context to start activities, or write to its
     * public fields such as dwebView, titleBar, mPresenter and the back-interception flags.
     */
    private BridgeActivity activity;

    private RxPermissions rxPermissions;

    private boolean isResume = false;

    public String getFinishType() {
        return finishType;
    }

    /**
     * Set from the page by sendLogOffResultType and stays empty until the page reports a result.
     */
    private String finishType = "";

    public boolean isResume() {
        return isResume;
    }

    public JsApi(BridgeActivity activity) {
        this.activity = activity;
        rxPermissions = new RxPermissions(activity);
        isResume = false;
    }

    private ConfirmDialog dialog;


    public void closeDilog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @JavascriptInterface
    public String getInviteCode(Object msg) {
        // Maps both a null and an empty invite code to an empty string, so the page always
        // receives a string.
        return TextUtils.isEmpty(UserDataManager.getInstance().getInviteCode()) ? "" : UserDataManager.getInstance().getInviteCode();
    }

    /**
     * 去登录
     *
     * @param msg json数据
     */
    @JavascriptInterface
    public void goLogin(Object msg) {
        Intent intent = new Intent(activity, QuickLoginActivity.class);
        // Passes this screen's title to the login screen as its source.
        intent.putExtra("intentSource", activity.title);
        activity.startActivity(intent);
    }


    /**
     * 联系客服
     *
     * @param msg json数据
     */
    @JavascriptInterface
    public void contactCustomerService(Object msg) {
        Information information = SobotManager.getBaseInfo();
        SobotApi.setChatTitleDisplayMode(activity, SobotChatTitleDisplayMode.Default, "");
        SobotApi.startSobotChat(activity, information);
    }

    /**
     * 获取token
     *
     * @param msg json数据
     */
    @JavascriptInterface
    public String getToken(Object msg) {
        // A non-empty stored token clears isResume; an empty token leaves the flag unchanged and
        // is returned as it is.
        String token = SPUtils.getInstance().getString("customer_token");
        if (!TextUtils.isEmpty(token)) {
            isResume = false;
        }
        return token;
    }

    @JavascriptInterface
    public void back(Object msg) {
        //退出H5页面
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Steps back through the web view's own history first and finishes the activity
                // only when there is no earlier page; this runs on the UI thread because the
                // WebView must be used there.
                if (activity.dwebView.canGoBack()) {
                    activity.dwebView.goBack();
                } else {
                    activity.finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void logOutAndGoHome(Object msg) {
        //退出登录并返回首页
        UserDataManager.getInstance().clearLoginInfo();
        // Posted after the login data is cleared, so listeners on this RxBus event run against the
        // logged-out state.
        activity.mPresenter.mRxManager.mRxBus.post("logout_success");
        Intent intent = new Intent(activity, MainActivity.class);
        Bundle bundle = new Bundle();
        // Position is passed as the string "0", so the receiver must read it with getString rather
        // than getInt.
        bundle.putString("position", "0");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    //安全隐私政策使用
    @JavascriptInterface
    public void sendLogOffResultType(Object msg) {
        // The JSON is parsed into a plain Map and resultType is cast to String, so the page must
        // send it as a JSON string; Gson turns a JSON number into a Double, and the cast would
        // throw.
        finishType = (String) new Gson().fromJson(msg.toString(), Map.class).get("resultType");
    }

    //检查通知权限
    @JavascriptInterface
    public String checkNotificationAuthority(Object msg) {
        // Returns the boolean as the text "true" or "false" for the page.
        return UtilCollection.isNotificationEnabled(activity) + "";
    }

    @JavascriptInterface
    public void goNoticationAuthority(Object msg) {
        UtilCollection.requestNotify(activity);
        // Sets the shared Config.task_notify flag once UtilCollection.requestNotify has been
        // called, marking that a notification request came from this page.
        Config.task_notify = true;
    }

    /**
     * 打开微信
     *
     * @param msg
     */
    @JavascriptInterface
    public void openWXApp(Object msg) {
        // Creates an IWXAPI with a null app id and asks it to open the app.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.openWXApp();
    }

    @JavascriptInterface
    public void sendMessage(Object msg) {
        try {
            // Expects JSON with mobile and content; getString throws JSONException when either key
            // is missing, which is caught and logged, so no SMS screen opens.
            JSONObject jsonObject = new JSONObject(msg.toString());
            // ACTION_SENDTO with an smsto: URI opens a message composer addressed to that number,
            // and sms_body prefills the text; for example {"mobile":"123","content":"hi"} gives
            // smsto:123.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + jsonObject.getString("mobile")));
            intent.putExtra("sms_body", jsonObject.getString("content"));
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取登录用户信息
     *
     * @param msg
     * @return
     */
    @JavascriptInterface
    public Object getUserInfo(Object msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", SPUtils.getInstance().getString("customer_token"));
            jsonObject.put("version", CookieNewUtil.getVersionName(Utils.getContext()));
            // User fields are added only when cached user data exists, so without it the page gets
            // only token and version.
            if (UserDataManager.getInstance().getUserCacheData() != null) {
                jsonObject.put("mobile", UserDataManager.getInstance().getMobile());
                jsonObject.put("userId", UserDataManager.getInstance().getCustomerId());
                jsonObject.put("level", UserDataManager.getInstance().getRoleLevel());
                jsonObject.put("nickName", UserDataManager.getInstance().getNickName());
                jsonObject.put("invite", UserDataManager.getInstance().getInviteCode());
                jsonObject.put("headUrl", UserDataManager.getInstance().getHeadImgUrl());
                jsonObject.put("realName", UserDataManager.getInstance().getIdCardRealName());
                jsonObject.put("idNumber", UserDataManager.getInstance().getIdCardNo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the partly filled object is still returned.
        return jsonObject;
    }

    /**
     * 调用原生方法
     *
     * @param msg
     */
    @JavascriptInterface
    public void openNativePage(Object msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg.toString());
            // optString yields "" for missing keys, so an absent target or targetID reaches
            // goAnyWhere as an empty string.
            String target = jsonObject.optString("target");
            String targetId = jsonObject.optString("targetID");
            String isDestroy = jsonObject.optString("destroy");
            CommonUtil.goAnyWhere(activity, target, targetId);
            // Only a destroy value of exactly "1" closes the bridge activity, and only after
            // goAnyWhere has returned.
            if (!TextUtils.isEmpty(isDestroy) && "1".equals(isDestroy)) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 调用原生方法
     *
     * @param msg
     */
    @JavascriptInterface
    public void openCommonPage(Object msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg.toString());
            String target = jsonObject.optString("target");
            String targetId = jsonObject.optString("targetID");
            // Same routing as openNativePage, but this screen is never finished.
            CommonUtil.goAnyWhere(activity, target, targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @JavascriptInterface
    public void openGoodsDetailZone(Object msg) {
        Log.d("MainActivity", "Json: " + new Gson().toJson(msg));
        try {
            JSONObject jsonObject = new JSONObject(msg.toString());
            // The keys id, groupType and gradeType become the extras product_id, groupType and
            // gradeType; missing keys become empty strings.
            String productID = jsonObject.optString("id");
            String groupType = jsonObject.optString("groupType");
            String gradeType = jsonObject.optString("gradeType");

            Intent intent = new Intent(activity, PurchaseProductDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("product_id", productID);
            bundle.putString("groupType", groupType);
            bundle.putString("gradeType", gradeType);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void settlementOrder(Object msg) {
        Gson gson = new Gson();
        // Parsed with Gson into CombinationOrderBean. buy_product is serialized back to JSON text
        // because it is passed to the route as a string extra.
        CombinationOrderBean orderBean = gson.fromJson(msg.toString(), CombinationOrderBean.class);
        ARouter.getInstance().build("/order/confirm")
                .withString("buy_type", orderBean.getBuy_type())
                .withString("buy_product", gson.toJson(orderBean.getBuy_product()))
                .withString("special_cart_type", orderBean.getSpecial_cart_type())
                .navigation();
    }

    /**
     *  新版区域详情
     * @param msg
     */
    @JavascriptInterface
    public void openCommUrl(Object msg) {
        Log.d("MainActivity", "Json:" + new Gson().toJson(msg));

        try {
            // extra_params arrives as JSON text inside the message, so it is parsed a second time
            // to pull out integral_use_code, which is passed on as params; if that inner text is
            // not valid JSON, the JSONException is caught and no navigation happens.
            JsZoneBean bean = new Gson().fromJson(msg.toString(), JsZoneBean.class);
            String integral_use_code = new JSONObject(bean.getExtra_params()).optString("integral_use_code");
            ARouter.getInstance().build("/purchase/PurchaseProductDetailActivity")
                    .withString("product_id", bean.getId())
                    .withString("params", integral_use_code)
                    .navigation();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplied by the activity. customNavItem forwards the title-item JSON to it and does nothing
     * while it is null.
     */
    TitleListener titleListener;

    public TitleListener getTitleListener() {
        return titleListener;
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    /**
     * 设置标题item 点击事件
     */
    @JavascriptInterface
    public void customNavItem(Object msg) {
        if (titleListener != null) {
            titleListener.set_title_item(msg.toString());
        }
    }

    /**
     * @param msg
     * @param handler
     */
    @JavascriptInterface
    public void test(Object msg, CompletionHandler<String> handler) {
        System.out.println("msg ------ > " + msg);
    }

    /**
     * 标题item回调
     */
    interface TitleListener {
        /**
         * Receives the raw JSON text the page sent for a custom title bar item.
         */
        void set_title_item(String json);
    }

    /**
     * 更新标题方法
     *
     * @param msg
     */
    @JavascriptInterface
    public void updateTitle(Object msg) {
        // The cast requires the page to pass a plain string; any other type throws
        // ClassCastException.
        activity.setTitle((String) msg);
    }

    /**
     * 更改标题样式
     */
    @JavascriptInterface
    public void changeTitleStyle(Object msg) {
        // Same string requirement as updateTitle; the text is handed to the activity unparsed.
        activity.changeTitleStyle((String) msg);
    }

    /**
     * 返回时是否显示dialog的开关
     */
    private String isShowDialog = "0";

    @JavascriptInterface
    public void changeBackIsShowDialogSwitch(Object msg) {
        // Stores whatever string the page sends, replacing the default "0".
        isShowDialog = (String) msg;
    }

    @JavascriptInterface
    public void showNewInterceptorPop(Object msg) {
        // Only ever sets the activity's back-interception flag to true; nothing in this class
        // clears it.
        activity.isInterceptBack = true;
    }

    @JavascriptInterface
    public void setIsInterceptDoubleClick(Object msg) {
        // The page must pass a boolean; the cast fails on any other type, and unboxing fails on
        // null.
        activity.isInterceptDoubleClick = (Boolean) msg;
    }

    /**
     * 控制顶部导航栏
     */
    @JavascriptInterface
    public void setHeaderColor(Object msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg.toString());
            String color = jsonObject.optString("color");
            String fontColorType = jsonObject.optString("fontColorType");
            // Arguments go in the order font colour type, then colour, and each is "" when
            // missing.
            activity.changeNavigationBarColor(fontColorType, color);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 控制headerview隐藏
     *
     * @param msg
     */
    @JavascriptInterface
    public void setNavibarHidden(Object msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg.toString());
            String isHidden = jsonObject.optString("isHidden");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The bar is hidden only when isHidden is exactly "1". {"isHidden":"1"} gives
                    // GONE, while "0", any other value or a missing key gives VISIBLE.
                    activity.titleBar.setVisibility(TextUtils.isEmpty(isHidden) || !"1".equals(isHidden) ? View.VISIBLE : View.GONE);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭登录
     *
     * @param msg   关闭登录弹框
     */
    @JavascriptInterface
    public void cancleLogin(Object msg) {
    }
}
