/*
 * Runs the singleton UserDataManager against StubServer and SharedPreferences through SPUtils.
 * StubServer.loginAs stores a token and an id, which the manager then reads back. Profile requests
 * are answered asynchronously, so Waits.until blocks until a callback or the cache shows the
 * reply. Restoring is checked by building a new UserDataStorage and calling autoLogin, since a new
 * instance holds nothing in memory.
 */
package com.dralabex.managerlibrary.user;

import android.app.Application;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.managerlibrary.user.callback.UserDataCallBack;
import com.dralabex.managerlibrary.user.dispatch.UserDataStorage;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The user cache: login state from the token in SP, the cache filled from the server and restored, clear, disabled flag. */
@RunWith(RobolectricTestRunner.class)
public class UserDataManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final UserDataManager users = UserDataManager.getInstance();

    @Before
    public void setUp() {
        StubServer.reset();
        users.clearLoginInfo(); // the manager is a process singleton; start logged out
    }

    @Test
    public void loginFillsPersistsAndRestoresTheCache() {
        assertFalse(users.isSystemLogin());
        // loginAs returns the new customer id and stores the token that the manager reads back
        // below.
        String id = StubServer.loginAs(app, "13800000001");
        assertTrue(users.isSystemLogin());
        assertEquals(id, users.getCustomerId());
        // The manager's token is the one kept under the customer_token SP key.
        assertEquals(SPUtils.getInstance().getString("customer_token"), users.getCustomerToken());

        AtomicBoolean done = new AtomicBoolean();
        // Only onSuccess is overridden, so a failed request leaves done false.
        users.requestCustomerInfo(new UserDataCallBack() {
            @Override
            public void onSuccess() {
                done.set(true);
            }
        });
        Waits.until(done::get);
        // These values are the stub's profile for the mobile number that logged in.
        assertEquals("13800000001", users.getMobile());
        assertEquals("周敏", users.getNickName());
        assertEquals("3", users.getRoleLevel());
        assertEquals("ZM1001", users.getInviteCode());
        assertTrue(users.isAgent());

        // single-field updates change the cache and what is stored
        users.updateUserMobile("13911112222");
        users.updateUserLevel("4");
        users.updateUserIsAgent(false);

        // a new process: the app's start calls autoLogin on fresh storage
        UserDataStorage restored = new UserDataStorage();
        // Every value read below must come from what login and the single-field updates persisted.
        restored.autoLogin();
        assertEquals(id, restored.getCustomerId());
        assertEquals("13911112222", restored.getMobile());
        assertEquals("周敏", restored.getNickName());
        assertEquals("4", restored.userRoleLevel());
        assertFalse(restored.isAgent());
    }

    @Test
    public void readingWithoutAProfileFetchesItWhileLoggedIn() {
        assertEquals("", users.getMobile()); // logged out: no cache, no request
        StubServer.loginAs(app, "13800000000");
        users.getMobile(); // answers from the empty cache and starts the fetch
        // getUserCacheData stays null until the fetch started by getMobile fills it.
        Waits.until(() -> users.getUserCacheData() != null);
        assertEquals("13800000000", users.getMobile());
        assertEquals("王建国", users.getNickName());
    }

    @Test
    public void clearLoginInfoLogsOut() {
        StubServer.loginAs(app, "13800000001");
        AtomicBoolean done = new AtomicBoolean();
        // Fills the cache first so that clearing has something to remove.
        users.requestCustomerInfoForceUpdate(new UserDataCallBack() {
            @Override
            public void onSuccess() {
                done.set(true);
            }
        });
        Waits.until(done::get);

        users.clearLoginInfo();
        assertFalse(users.isSystemLogin());
        // When logged out, the token reads as an empty string, not null.
        assertEquals("", users.getCustomerToken());
        assertNull(users.getUserCacheData());
        assertEquals("", SPUtils.getInstance().getString("customer_id"));
        UserDataStorage restored = new UserDataStorage();
        // A fresh storage finds no user info, so clearing also removed what autoLogin would
        // restore.
        restored.autoLogin();
        assertNull(restored.getUserInfo());
    }

    @Test
    public void requestWhileLoggedOutFailsWithTheServersMessage() {
        // The array slot lets the anonymous callback hand the message back to the test.
        String[] failed = new String[1];
        // No loginAs here, so the stub refuses the request.
        users.requestCustomerInfo(new UserDataCallBack() {
            @Override
            public void onFailed(String message) {
                failed[0] = message;
            }
        });
        Waits.until(() -> failed[0] != null);
        // onFailed receives the server's logged-out message, and the cache stays empty.
        assertEquals("登录已失效，请重新登录", failed[0]);
        assertNull(users.getUserCacheData());
    }

    @Test
    public void disabledStatusInStringAndBooleanForms() {
        assertFalse(users.isUserDisable());
        // The string "1" marks the user as disabled, and the boolean form false clears it again.
        users.updateUserStatus("1");
        assertTrue(users.isUserDisable());
        users.updateUserStatus(false);
        assertFalse(users.isUserDisable());
        SPUtils.getInstance().put("customer_status", "1"); // the string form as stored before
        // The stored value decides the answer, so a direct SP write is seen without going through
        // the manager.
        assertTrue(users.isUserDisable());
    }
}
