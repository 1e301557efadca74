/*
 * Delivers push payloads the three ways the push SDK does: an in-app broadcast, the app's message
 * service handling a tapped notification, and PushPopupActivity for a vendor-channel tap. It then
 * checks which activity each one starts. Payloads are JSON strings in the SDK's extra map, and
 * routing reads target and target_id, or order_id and order_product_id, from them. With no
 * MainActivity open, the start is MainActivity carrying the target extras. With MainActivity open,
 * the target screen itself is started.
 */
package com.melnoria.app.modules.alipush;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.melnoria.app.MainActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.PurchaseProductDetailActivity;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push routes at once while MainActivity is open, else it starts MainActivity with the target
 * (the popup's start of MainActivity and MainActivity's routing: ShellJobsTest S4).
 */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {

    @Before
    public void setUp() {
        // A fresh process has no MainActivity, which the first test relies on.
        Screens.freshProcess();
    }

    /** The push SDK's broadcast of a notification that arrives while the app is in front. */
    private static void receivedInApp(String extraMap) {
        Screens.app().sendBroadcast(new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(Screens.app().getPackageName())
                .putExtra(MessageReceiver.EXTRA_IN_APP, true).putExtra(MessageReceiver.EXTRA_EXTRA_MAP, extraMap));
        // The broadcast is delivered on the main looper, so idling runs the receiver before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The push SDK handing a tapped notification to the app's message service. */
    private static void serviceOpened(String extraMap) {
        // Builds the app's MyMessageIntentService and handles the intent synchronously on the test
        // thread.
        Robolectric.buildIntentService(MyMessageIntentService.class,
                new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).putExtra(MessageReceiver.EXTRA_EXTRA_MAP, extraMap))
                .create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Class<?> screen, String extra, String value) {
        // Takes the next queued start, so it assumes the expected screen is the very next one
        // started.
        Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(extra));
        return intent;
    }

    @Test
    public void withoutMainActivityTheyStartItWithTheTarget() {
        receivedInApp("{\"target\":\"orderRefundDetail\",\"order_id\":\"5\",\"order_product_id\":\"88\"}");
        // For a refund-detail target, the two ids are joined with a comma: order_id 5 and
        // order_product_id 88 give target_id "5,88".
        assertEquals("5,88", started(MainActivity.class, "target", "orderRefundDetail").getStringExtra("target_id"));

        serviceOpened("{\"target\":\"integral\",\"target_id\":\"\"}");
        // An empty target_id is passed through as empty.
        assertEquals("", started(MainActivity.class, "target", "integral").getStringExtra("target_id"));
    }

    @Test
    public void withMainActivityOpenTheyRouteAtOnce() {
        // Signs in before MainActivity is opened.
        StubServer.loginAs(Screens.app(), "13800000002");
        Screens.start(new Intent(Screens.app(), MainActivity.class));
        while (shadowOf(Screens.app()).getNextStartedActivity() != null) ; // what the main screen started itself

        // With MainActivity open, the product screen is started directly with the id as
        // product_id.
        receivedInApp("{\"target\":\"product\",\"target_id\":\"p7\"}");
        started(PurchaseProductDetailActivity.class, "product_id", "p7");
        serviceOpened("{\"target\":\"product\",\"target_id\":\"p6\"}");
        started(PurchaseProductDetailActivity.class, "product_id", "p6");
        Screens.start(new Intent(Screens.app(), PushPopupActivity.class) // a tapped vendor-channel notification
                .putExtra(MessageReceiver.EXTRA_TITLE, "t").putExtra(MessageReceiver.EXTRA_EXTRA_MAP, "{\"target\":\"product\",\"target_id\":\"p8\"}"));
        started(PurchaseProductDetailActivity.class, "product_id", "p8");
    }
}
