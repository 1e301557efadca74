/*
 * Covers the app start from the launcher: the consent dialog on first start, login or main screen
 * chosen by the stored session, the main screen's tabs and unread badge, and the course tab hidden
 * by server config. It also covers the forced and recommended update dialog, a failing in-app
 * download, and config values that reach the login screen. Every test begins from
 * Screens.freshProcess. config() and serverVersion edit the server's config map before the launch,
 * so the app receives those values on start. startLoggedIn stores consent and a login before
 * launching, and shown reports the one visible tab fragment.
 */
package com.melnoria.app.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.version.UpdateDialog;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.coursemodule.index.CourseFragment;
import com.melnoria.app.businessmodule.homemodule.index.HomeFragment;
import com.melnoria.app.businessmodule.materialmodule.index.MainMaterialFragment;
import com.melnoria.app.businessmodule.minemodule.index.PersonalFragment;
import com.melnoria.app.businessmodule.usermodule.login.index.CodeLoginActivity;
import com.melnoria.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.melnoria.app.modules.main.PrivacyDialog;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Toasts;
import com.melnoria.app.testing.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1 start, S2 tab shell, S6 update check, S7 config flags: from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {
    /**
     * The same key is read by the start to decide whether to ask for consent.
     */
    private static final String CONSENT = "app_privacy_update_5.1.5";

    @Before
    public void setUp() {
        Screens.freshProcess();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> config() {
        // The map is the server store's own; edits made before the launch change what the app
        // receives on start.
        return StubServer.get().store.map("config");
    }

    /** A later start of a dealer who consented and logged in before. */
    private static MainActivity startLoggedIn(String mobile) {
        SPUtils.getInstance().put(CONSENT, true);
        StubServer.loginAs(Screens.app(), mobile);
        Screens.launch();
        return (MainActivity) Screens.awaitNext();
    }

    /**
     * Returns the only visible fragment, or null when none is visible. The assertion fails as soon
     * as a second visible one is found.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("one tab at a time", visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void s1FirstStartAsksConsentThenLogIn() {
        Activity splash = Screens.launch();
        // With no consent stored, the first dialog shown must be the privacy dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyDialog && consent.isShowing());

        Screens.tap(consent.findViewById(R.id.tv_agreement)); // not ticked yet
        // Pressing agree before the box is ticked gives this toast and keeps the dialog open.
        assertEquals("请先勾选同意繁星用户协议和隐私政策", Toasts.last());
        assertTrue(consent.isShowing());

        Screens.tap(consent.findViewById(R.id.iv_check));
        Screens.tap(consent.findViewById(R.id.tv_agreement));
        assertFalse(consent.isShowing());
        // Agreeing stores consent, so later starts skip the dialog.
        assertTrue(SPUtils.getInstance().getBoolean(CONSENT));
        Activity login = Screens.awaitNext();
        assertTrue(login instanceof QuickLoginActivity);
        // The splash finishes after handing over to the login screen.
        assertTrue(splash.isFinishing());
        // The version is expected to be read from the server config during the start, even before
        // any login.
        assertEquals("1.3.7", SystemConfigStorage.getInstance().getVersion().getVersion_number());
    }

    @Test
    public void laterStartAsksNoConsentAndOpensLoginOrMainByToken() {
        SPUtils.getInstance().put(CONSENT, true);
        Screens.launch();
        // With consent stored, no dialog of any kind is shown.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // There is no session yet, so the start opens the quick login.
        assertTrue(Screens.awaitNext() instanceof QuickLoginActivity);

        // Same process, now with a session: a second launch goes straight to the main screen.
        StubServer.loginAs(Screens.app(), "13800000001");
        Screens.launch();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertTrue(Screens.awaitNext() instanceof MainActivity);
    }

    @Test
    public void s2MainHostsTheTabsAndTheUnreadBadge() {
        MainActivity main = startLoggedIn("13800000001");
        TextView badge = main.findViewById(R.id.main_home_badge);
        // Waits for the badge to become visible after the unread count arrives; two unread items
        // are expected.
        Waits.until(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        assertTrue(shown(main) instanceof HomeFragment);
        // The home tab is index 0 in both currentSelPosition and curPosition.
        assertEquals(0, main.currentSelPosition());

        Screens.tap(main.findViewById(R.id.main_tab_material));
        assertTrue(shown(main) instanceof MainMaterialFragment);
        assertEquals(1, main.curPosition);
        Screens.tap(main.findViewById(R.id.main_tab_course));
        assertTrue(shown(main) instanceof CourseFragment);
        Screens.tap(main.findViewById(R.id.main_tab_mine));
        assertTrue(shown(main) instanceof PersonalFragment);
        assertEquals(3, main.curPosition);
        Screens.tap(main.findViewById(R.id.main_tab_home));
        assertTrue(shown(main) instanceof HomeFragment);

        // The position is given as a string extra, and the opened MainActivity starts on the
        // material tab.
        ARouter.getInstance().build("/index/MainActivity").withString("position", "1").navigation(main);
        MainActivity material = (MainActivity) Screens.next();
        assertEquals(1, material.curPosition);
        assertTrue(shown(material) instanceof MainMaterialFragment);
    }

    @Test
    public void courseTabFollowsTheConfig() {
        // Set before the start, because the tab bar reads the flag when the main screen sets up.
        config().put("show_training_course", false);
        MainActivity main = startLoggedIn("13800000000");
        assertEquals(View.GONE, main.findViewById(R.id.main_tab_course).getVisibility());
        Screens.tap(main.findViewById(R.id.main_tab_mine));
        assertTrue(shown(main) instanceof PersonalFragment);
        // With the course tab hidden, mine sits at index 2 instead of the 3 seen in s2, so
        // positions count only the tabs shown.
        assertEquals(2, main.curPosition);
    }

    @SuppressWarnings("unchecked")
    private static void serverVersion(String status) {
        // Mutates the nested "version" map in place. Version 1.4.0 is above the 1.3.7 s1 reads
        // from the config, so the start offers an update; status "1" is tested as forced and "2"
        // as recommended.
        Map<String, Object> v = (Map<String, Object>) config().get("version");
        v.put("update_status", status);
        v.put("version_number", "1.4.0");
        v.put("resource_url", StubServer.get().baseUrl() + "static/app.apk");
        v.put("android_download_type", "2");
        v.put("introduce", "修复已知问题");
    }

    /** The update dialog the main screen shows after the start, or null. */
    private static UpdateDialog updateDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when the latest dialog is another type or has been dismissed.
        return d instanceof UpdateDialog && d.isShowing() ? (UpdateDialog) d : null;
    }

    @Test
    public void s6ForcedUpdateCannotBeLeftAndRecommendedShowsOnceADay() {
        serverVersion("1");
        MainActivity main = startLoggedIn("13800000000");
        UpdateDialog forced = updateDialog();
        assertTrue(forced != null);
        // A forced update hides the "next time" button.
        assertEquals(View.GONE, forced.findViewById(R.id.tv_next_time).getVisibility());
        assertTrue(Screens.texts(forced.getWindow().getDecorView()).contains("修复已知问题"));
        // The back key is sent straight to the dialog, which stays open.
        forced.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(forced.isShowing());
        Screens.tap(forced.findViewById(R.id.tv_update)); // download type 2: the browser fetches the package
        // The tap starts an intent whose data string is the package URL.
        assertEquals(StubServer.get().baseUrl() + "static/app.apk", shadowOf(main).getNextStartedActivity().getDataString());

        // The check restarts from a fresh process, with a recommended status this time.
        Screens.freshProcess();
        serverVersion("2");
        startLoggedIn("13800000000");
        UpdateDialog recommended = updateDialog();
        // A recommended update offers "next time", which dismisses the dialog.
        assertEquals(View.VISIBLE, recommended.findViewById(R.id.tv_next_time).getVisibility());
        Screens.tap(recommended.findViewById(R.id.tv_next_time));
        assertFalse(recommended.isShowing());

        Screens.freshProcess(); // a later start the same day
        serverVersion("2");
        startLoggedIn("13800000000");
        // The dismissal is expected to outlast freshProcess, so the same day's start shows no
        // dialog.
        assertNull(updateDialog());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void inAppUpdateDownloadThatFailsIsToldToTheUser() {
        serverVersion("2");
        Map<String, Object> v = (Map<String, Object>) config().get("version");
        // Download type "1" selects the path other than the browser fetch used for type "2".
        v.put("android_download_type", "1");
        // The URL names a package the server does not have, so the download fails.
        v.put("resource_url", StubServer.get().baseUrl() + "static/missing.apk");
        // Storage permission is granted before the start, so a missing permission is not what
        // stops the download.
        shadowOf(Screens.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startLoggedIn("13800000000");
        Screens.tap(updateDialog().findViewById(R.id.tv_update));
        // Waits, since the failure toast comes only after the download request ends.
        Waits.until(() -> "下载失败，请重新下载".equals(Toasts.last()));
    }

    @Test
    public void s7ConfigFlagsReachTheLoginScreen() {
        // Both config values are set before the launch, so the login screen gets them on start.
        config().put("service_rule_url", StubServer.get().baseUrl() + "h5/page?name=about");
        config().put("is_open_slippage_code", true);
        SPUtils.getInstance().put(CONSENT, true);
        Screens.launch();
        Activity login = Screens.awaitNext();
        // The agreement link opens a web screen whose "url" extra is the configured service rule
        // URL.
        Screens.tap(login.findViewById(R.id.tv_agreement));
        Activity web = Screens.next();
        assertEquals(StubServer.get().baseUrl() + "h5/page?name=about", web.getIntent().getExtras().getString("url"));

        // The consent box is ticked before the verify button is used.
        Screens.tap(login.findViewById(R.id.iv_check_btn));
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000001");
        View verify = login.findViewById(R.id.tv_verify);
        for (int i = 0; i < 3; i++) {
            Screens.tap(verify); // the slider captcha first; its stand-in never passes
            // After each failed captcha the button stays clickable and no code is sent.
            assertTrue(verify.isClickable());
        }
        // No SMS has been sent during the three attempts.
        assertTrue(StubServer.smsOutbox().isEmpty());
        Screens.tap(verify); // after three failed captchas the code is sent without one, and the code screen opens
        assertTrue(Screens.awaitNext() instanceof CodeLoginActivity);
        // A code is now recorded for the number the dealer typed.
        assertTrue(StubServer.smsCode("13800000001") != null);
    }
}
