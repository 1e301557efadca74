package com.melnoria.app.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Waits;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.melnoria.app.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a user of the account screens does, the signed-in start of the job tests, and the WeChat app's part in a log-in. */
public final class UserScreens {
    private UserScreens() {
    }

    /** A job test's start: a new process (see Screens), signed in as the seeded dealer with this mobile. */
    @RunWith(RobolectricTestRunner.class)
    public abstract static class SignedIn {
        final Store store = StubServer.get().store;
        private final String mobile;

        SignedIn(String mobile) {
            this.mobile = mobile;
        }

        @Before
        public void setUp() {
            Screens.freshProcess();
            StubServer.loginAs(Screens.app(), mobile);
        }
    }

    /** A new process (see Screens), with no screen of an earlier test left on the event bus. */
    public static void freshProcess() throws ReflectiveOperationException {
        Screens.freshProcess();
        for (String name : new String[]{"subscriptionsByEventType", "typesBySubscriber", "stickyEvents"}) {
            Field f = EventBus.class.getDeclaredField(name);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(EventBus.getDefault())).clear();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen the app asks for, checks its class and starts it. */
    static <T extends Activity> T follow(Class<T> screen) {
        Activity a = Screens.awaitNext();
        assertEquals(screen, a.getClass());
        return screen.cast(a);
    }

    /** The launcher, after the privacy consent of an earlier start: it goes on to the log-in screen. */
    static QuickLoginActivity startApp() {
        SPUtils.getInstance().put("app_privacy_update_5.1.5", true);
        Screens.launch();
        return follow(QuickLoginActivity.class);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    public static void click(Activity a, int id) {
        Screens.tap(a.findViewById(id));
    }

    /** The log-in button takes a tap only a second after the one before (of any test). */
    public static void tapLogin(Activity a) throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        click(a, R.id.tv_login);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void typeCode(Activity a, String digits) {
        int[] boxes = {R.id.code0, R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5};
        for (int i = 0; i < digits.length(); i++) type(a, boxes[i], digits.substring(i, i + 1));
    }

    static String token() {
        return SPUtils.getInstance().getString("customer_token");
    }

    /** The customer the app's stored token is signed in as on the server, once the app stored one. */
    static String signedIn() {
        Waits.until(() -> !token().isEmpty());
        return StubServer.get().store.customerOf(token());
    }

    static Map<String, Object> user(String mobile) {
        return StubServer.get().store.user("mobile", mobile);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the loading dialog of a call to go away. */
    static void untilLoaded() {
        Waits.until(() -> dialog() == null || !dialog().isShowing());
    }

    /** WeChat is on the phone: its package, signed as the WeChat SDK checks. */
    static void weChatInstalled() throws ReflectiveOperationException {
        Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sign.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) sign.get(null))};
        shadowOf(Screens.app().getPackageManager()).installPackage(info);
    }

    /** The request the app's WeChat SDK sent to the WeChat app. */
    static Intent weChatRequest() {
        Intent[] seen = new Intent[1];
        Waits.until(() -> (seen[0] = shadowOf(Screens.app()).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", seen[0].getComponent().getPackageName());
        return seen[0];
    }

    /** The WeChat app answers a log-in request as it does: it opens the app's WXEntryActivity with the answer. */
    static void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = Screens.app().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        Context weChat = new ContextWrapper(Screens.app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, args);
        Intent answer = shadowOf(Screens.app()).getNextStartedActivity();
        Screens.start(answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token"));
    }
}
