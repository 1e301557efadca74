/*
 * Calls JsApi methods the way an H5 page does: through the dsbridge JavaScript interface of a
 * BridgeActivity opened on a StubServer H5 URL. The tests check the screens started, the stored
 * token and changes to the activity's own views. The js helper wraps its argument as {"data":
 * ...}, calls the bridge, idles the main looper so posted work runs, requires code 0 and returns
 * the answer's data. Started screens are read in call order from Robolectric's queue of started
 * activities, so each check consumes exactly one start.
 */
package com.melnoria.app.modules.bridge;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.purchase.ConfirmOrderActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.PurchaseProductDetailActivity;
import com.melnoria.app.businessmodule.minemodule.integral.activity.ExchangeRecordActivity;
import com.melnoria.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calls an H5 page makes into JsApi on a real BridgeActivity (getToken and openNativePage: ShellJobsTest S5). */
@RunWith(RobolectricTestRunner.class)
public class JsApiTest {
    private BridgeActivity page;

    @Before
    public void openPage() {
        Screens.freshProcess();
        // The title extra passed here comes back later as the intentSource of the log-in screen.
        page = (BridgeActivity) Screens.start(new Intent(Screens.app(), BridgeActivity.class)
                .putExtra("url", StubServer.get().baseUrl() + "h5/page?name=about").putExtra("title", "关于"));
    }

    /** What the page does: window._dsbridge.call(method, {"data": ...}); returns the answer's data. */
    private Object js(String method, String data) throws Exception {
        WebView web = page.findViewById(R.id.dwebview);
        // The object registered under DWebView.BRIDGE_NAME is the one the page's window._dsbridge
        // talks to.
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(web).getJavascriptInterface(DWebView.BRIDGE_NAME);
        // data is inserted as raw text, so callers pass JSON: "null", an object, or a quoted
        // string.
        JSONObject answer = new JSONObject(bridge.call(method, "{\"data\":" + data + "}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The whole answer is the failure message, so a non-zero code shows what the bridge
        // returned.
        assertEquals(answer.toString(), 0, answer.getInt("code"));
        return answer.opt("data");
    }

    private static Intent started(Class<?> screen) {
        Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void pageCallsOpenTheirScreens() throws Exception {
        js("goLogin", "null");
        assertEquals("关于", started(QuickLoginActivity.class).getStringExtra("intentSource"));

        js("openGoodsDetailZone", "{\"id\":\"p1\",\"groupType\":\"2\",\"gradeType\":\"3\"}");
        Intent goods = started(PurchaseProductDetailActivity.class);
        assertEquals("p1 2 3", goods.getStringExtra("product_id") + " " + goods.getStringExtra("groupType") + " " + goods.getStringExtra("gradeType"));

        // extra_params is a JSON string nested inside the JSON. Its integral_use_code value ends
        // up as the params extra, so "IU9" appears there.
        js("openCommUrl", "{\"id\":\"p2\",\"extra_params\":\"{\\\"integral_use_code\\\":\\\"IU9\\\"}\"}");
        Intent zone = started(PurchaseProductDetailActivity.class);
        assertEquals("p2 IU9", zone.getStringExtra("product_id") + " " + zone.getStringExtra("params"));

        js("settlementOrder", "{\"buy_type\":\"2\",\"special_cart_type\":\"1\",\"buy_product\":[{\"product_id\":\"p3\",\"num\":2}]}");
        Intent order = started(ConfirmOrderActivity.class);
        assertEquals("2 1", order.getStringExtra("buy_type") + " " + order.getStringExtra("special_cart_type"));
        // buy_product is passed on as JSON text, so only its contents are checked.
        assertTrue(order.getStringExtra("buy_product").contains("\"product_id\":\"p3\""));

        js("sendMessage", "{\"mobile\":\"13800000002\",\"content\":\"hello\"}");
        Intent sms = shadowOf(Screens.app()).getNextStartedActivity();
        // sendMessage starts an ACTION_SENDTO intent with an smsto: URI for the number and the
        // content as sms_body.
        assertEquals(Intent.ACTION_SENDTO + " smsto:13800000002 hello", sms.getAction() + " " + sms.getDataString() + " " + sms.getStringExtra("sms_body"));

        js("openCommonPage", "{\"target\":\"product\",\"targetID\":\"7\"}");
        assertEquals("7", started(PurchaseProductDetailActivity.class).getStringExtra("product_id"));
        // openCommonPage leaves the bridge page open, while openNativePage with destroy "1"
        // finishes it.
        assertFalse(page.isFinishing());
        js("openNativePage", "{\"target\":\"integral\",\"destroy\":\"1\"}");
        started(ExchangeRecordActivity.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void userInfoAndLogOut() throws Exception {
        StubServer.loginAs(Screens.app(), "13800000002");
        String token = SPUtils.getInstance().getString("customer_token");
        // getUserInfo hands the page the same token the app has stored.
        assertEquals(token, ((JSONObject) js("getUserInfo", "null")).getString("token"));

        List<Object> logouts = new ArrayList<>();
        // Subscribes to logout_success before the call so the event can be counted, and
        // unsubscribes right after.
        RxBus.$().OnEvent(RxBus.$().register("logout_success"), logouts::add);
        js("logOutAndGoHome", "null");
        RxBus.$().unregister("logout_success");
        // Both the token and the customer id are cleared on log-out.
        assertEquals("", SPUtils.getInstance().getString("customer_token"));
        assertEquals("", SPUtils.getInstance().getString("customer_id"));
        assertEquals(1, logouts.size());
        // After log-out, the app goes home to tab position "0".
        assertEquals("0", started(MainActivity.class).getStringExtra("position"));
    }

    @Test
    public void pageControlsItsScreen() throws Exception {
        js("setNavibarHidden", "{\"isHidden\":\"1\"}");
        // isHidden "1" sets the title bar to GONE, and "0" shows it again.
        assertEquals(View.GONE, page.findViewById(R.id.title_bar).getVisibility());
        js("setNavibarHidden", "{\"isHidden\":\"0\"}");
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_bar).getVisibility());

        FCNavigationBar bar = page.findViewById(R.id.title_view);
        // colours the page gets wrong leave the bar as it was
        js("setHeaderColor", "{\"fontColorType\":\"0\"}");
        // A colour name the bar cannot use must neither crash nor close the page.
        js("customNavItem", "{\"itemTitle\":\"积分\",\"navTextColor\":\"blue1\"}");
        assertFalse(page.isFinishing());
        js("customNavItem", "{\"itemTitle\":\"积分\",\"target\":\"integral\"}");
        assertEquals("积分", bar.getmRightTextBtn().getText().toString());
        // Setting a nav item starts nothing until its button is tapped.
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());
        Screens.tap(bar.getmRightTextBtn());
        started(ExchangeRecordActivity.class);

        // after the page reports a finished account cancellation, Back logs out and goes home
        StubServer.loginAs(Screens.app(), "13800000002");
        js("sendLogOffResultType", "{\"resultType\":\"logOffSuccess\"}");
        // Back is sent straight to onKeyDown as a key-down event, the path the activity handles.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The stored token is gone, and the next start is MainActivity.
        assertEquals("", SPUtils.getInstance().getString("customer_token"));
        started(MainActivity.class);
    }
}
