/*
 * Checks, against StubServer's config reply, what SystemConfigStorage keeps and what
 * VersionManager does with its version block. check() removes the is_app_update SP key and waits
 * until VersionManager writes it again, which marks the decision as made. Dialogs are then counted
 * through ShadowDialog, whose list grows with every dialog shown during the test.
 */
package com.dralabex.managerlibrary.system;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.R;
import com.dralabex.managerlibrary.system.callback.SystemConfigCallBack;
import com.dralabex.managerlibrary.version.UpdateDialog;
import com.dralabex.managerlibrary.version.VersionManager;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Waits;
import com.melnoria.app.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What SystemConfigStorage keeps of the config reply, and VersionManager's update decision on it. */
@RunWith(RobolectricTestRunner.class)
public class SystemConfigAndVersionTest {
    private Activity activity;

    @Before
    public void setUp() {
        StubServer.reset();
        newProcess();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StubServer.reset();
        newProcess();
    }

    /** The singletons and the dialog flag live per process; Robolectric keeps them between tests. */
    private static void newProcess() {
        // With the static instances nulled, the next getInstance() builds new ones; SP itself is
        // left as it is.
        SystemConfigStorage.instance = null;
        VersionManager.instance = null;
        Config.update_app_show = false;
    }

    @SuppressWarnings("unchecked")
    private static void serverVersion(String status) {
        // Edits the stub's stored config map in place, so later config replies carry the given
        // update_status, an APK URL on the stub, and an introduction text.
        Map<String, Object> v = (Map<String, Object>) StubServer.get().store.map("config").get("version");
        v.put("update_status", status);
        v.put("resource_url", StubServer.get().baseUrl() + "static/app.apk");
        v.put("introduce", "新版本");
    }

    /** Runs the check as the screens do and waits until the version reply has been decided on. */
    private void check(boolean isShow) {
        // Removing the key first means the wait below sees only the value written by this check.
        SPUtils.getInstance().remove("is_app_update");
        VersionManager.getInstance().setActivity(activity).checkVersionUpdate(false, isShow);
        Waits.until(() -> !SPUtils.getInstance().getString("is_app_update").isEmpty());
    }

    private static int dialogs() {
        return ShadowDialog.getShownDialogs().size();
    }

    private static boolean laterShown(Dialog d) {
        return d.findViewById(R.id.tv_next_time).getVisibility() == View.VISIBLE;
    }

    @Test
    public void configReplyIsStoredAndAnswered() {
        AtomicBoolean done = new AtomicBoolean();
        SystemConfigStorage.getInstance().getSystemConfig(new SystemConfigCallBack() {
            @Override
            public void onSuccess() {
                done.set(true);
            }

            @Override
            public void onFailed(String msg) {
            }
        });
        // getSystemConfig answers asynchronously; onFailed is empty, so if the request fails, done
        // stays false.
        Waits.until(done::get);
        SystemConfigStorage cfg = SystemConfigStorage.getInstance();
        String base = StubServer.get().baseUrl();
        // The stub serves its pages relative to its own base URL, so the expected links are built
        // from that URL.
        assertEquals(base + "h5/page?name=service_rule", cfg.getServiceRuleUrl());
        assertEquals(base + "h5/page?name=privacy_rule", cfg.getPrivacyRuleUrl());
        assertEquals(base + "h5/page?name=dealer_agent", cfg.getDealerAgentUrl());
        assertTrue(cfg.isOpenWechatQuickLogin());
        assertFalse(cfg.isOpenSlipPageCode());
        assertTrue(cfg.getShowTrainingCourse());
        assertEquals("1.3.7", cfg.getVersion().getVersion_number());
        List<String> licenses = List.of(base + "static/license.png");
        assertEquals(licenses, cfg.getLicenses());

        newProcess(); // the licences outlive the process, in SP
        assertEquals(licenses, new ArrayList<>(SystemConfigStorage.getInstance().getLicenses()));
    }

    @Test
    public void recommendedUpdateShowsOnceADay() {
        serverVersion("2");
        check(false);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof UpdateDialog && d.isShowing());
        assertTrue(laterShown(d));
        Screens.tap(d.findViewById(R.id.tv_next_time));
        assertFalse(d.isShowing());

        newProcess(); // shown yesterday: again
        // Stores the last-shown time as 86,400,000 ms (24 hours) ago, written as a string, so the
        // once-a-day rule allows another dialog.
        SPUtils.getInstance().put("update_app_time", "" + (System.currentTimeMillis() - 24 * 3600_000L));
        check(false);
        // The count covers every dialog shown in this test, so 2 means one new dialog appeared.
        assertEquals(2, dialogs());

        newProcess(); // the user's own "check for updates" shows it whatever the day
        check(true);
        // With isShow true, the dialog shows again even though one was shown just before.
        assertEquals(3, dialogs());
    }

    @Test
    public void noUpdateShowsNothingAndTellsTheScreen() {
        List<Object> dismissed = new ArrayList<>();
        // Subscribes before the check so the dismiss event sent for a no-update reply is caught.
        // The event carries the activity's simple class name.
        RxBus.$().register("update_dialog_dismiss").subscribe(dismissed::add);
        try {
            // Uses the stub's default version block unchanged, and that block yields no dialog.
            check(false);
            assertEquals(0, dialogs());
            assertEquals(List.of(activity.getClass().getSimpleName()), dismissed);
        } finally {
            // Unregistering in finally keeps the subscription from reaching later tests, even when
            // an assertion fails.
            RxBus.$().unregister("update_dialog_dismiss");
        }
    }

    @Test
    public void firstCheckUsesTheStoredConfigThenAsksAgain() {
        VersionManager.getInstance().requestConfigurationParameters(); // as the login screens do
        // Waits until the stored config has a version so the next check can use it.
        Waits.until(() -> SystemConfigStorage.getInstance().getVersion() != null);
        // Changed only after the config is stored, so the stored reply and the server reply now
        // differ.
        serverVersion("1");
        check(false); // the stored reply says "0"
        assertEquals(0, dialogs());
        check(false); // a later check asks the server
        assertEquals(1, dialogs());
        // Status "1" gives a dialog without the later button, unlike "2" in the test above.
        assertFalse(laterShown(ShadowDialog.getLatestDialog()));
    }
}
