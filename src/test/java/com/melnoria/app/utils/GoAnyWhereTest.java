/*
 * Tests CommonUtil.goAnyWhere from a BridgeActivity opened on a server page. Each call's effect is
 * read as the next start request Robolectric recorded, and the test checks its component and,
 * where given, one string extra. freshProcess in setUp drops start requests left by earlier tests,
 * so each test sees only its own.
 */
package com.melnoria.app.utils;

import android.app.Activity;
import android.content.Intent;

import com.melnoria.app.MainActivity;
import com.melnoria.app.businessmodule.homemodule.financial_management.activity.CashIndexActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.PurchaseListActivity;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.activity.MaterialDetailActivity;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.activity.SquareMaterialActivity;
import com.melnoria.app.businessmodule.settingmodule.auth.UploadIDsActivity;
import com.melnoria.app.modules.bridge.BridgeActivity;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * CommonUtil.goAnyWhere, the targets that banners, menus, pages and pushes send ("integral" and
 * "product" are taken through their callers in ShellJobsTest, JsApiTest and PushRoutingTest).
 */
@RunWith(RobolectricTestRunner.class)
public class GoAnyWhereTest {
    /**
     * Built from the server's base URL; it is both the bridge's url extra and a target of its own,
     * which must reopen BridgeActivity with the same URL.
     */
    private final String page = StubServer.get().baseUrl() + "h5/page?name=about";

    @Before
    public void setUp() {
        Screens.freshProcess();
    }

    /**
     * Screens.start builds the activity directly rather than through startActivity, so opening the
     * bridge itself adds no start request to the queue.
     */
    private Activity screen() {
        return Screens.start(new Intent(Screens.app(), BridgeActivity.class).putExtra("url", page));
    }

    /**
     * Pops the oldest recorded start request, or returns null when none is left.
     */
    private static Intent started() {
        return shadowOf(Screens.app()).getNextStartedActivity();
    }

    @Test
    public void eachTargetOpensItsScreen() {
        Activity from = screen();
        Object[][] cases = {
                // target, target id, screen, extra checked, its value
                {"identity_auth", "", UploadIDsActivity.class, null, null},
                {"cash", "mine", CashIndexActivity.class, "source", "mine"},
                {"purchase_zone", "", PurchaseListActivity.class, null, null},
                {"square_material", "", SquareMaterialActivity.class, null, null},
                {"square_material_detail", "m5", MaterialDetailActivity.class, "id", "m5"},
                {page, "", BridgeActivity.class, "url", page},
        };
        // Each case takes its own start request off the queue, so the next case sees only what it
        // caused; the target is used as the assertion message.
        for (Object[] c : cases) {
            CommonUtil.goAnyWhere(from, (String) c[0], (String) c[1]);
            Intent intent = started();
            assertEquals((String) c[0], ((Class<?>) c[2]).getName(), intent.getComponent().getClassName());
            // A null extra name skips the extra check for that case.
            if (c[3] != null) assertEquals((String) c[0], c[4], intent.getStringExtra((String) c[3]));
        }
        // an unknown kind and an empty target open nothing
        CommonUtil.goAnyWhere(from, "coupon", "1");
        // Both calls come before the one assertNull, so a start request from either of them makes
        // it fail.
        CommonUtil.goAnyWhere(from, "", "");
        assertNull(started());
    }

    @Test
    public void indexClosesTheOpenScreensAndOpensMain() {
        // Two bridge screens are opened, so the test shows that "index" finishes more than just
        // the screen it was called from.
        Activity first = screen(), second = screen();
        CommonUtil.goAnyWhere(second, "index", "");
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }
}
