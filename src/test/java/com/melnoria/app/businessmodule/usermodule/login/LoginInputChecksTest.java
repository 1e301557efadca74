/*
 * Opens each log-in screen from a fresh logged-out state and checks what it refuses before any
 * server call. The tests type through UserScreens and read the newest toast with Toasts.last. They
 * also check that nothing reached the stub server: the SMS outbox stays empty, no customer_token
 * is saved, and the stored password is left unchanged. Buttons are only enabled by length, while
 * format, agreement and match are checked on the tap. BindPhoneActivity alone goes as far as a
 * real code request and the resend after the countdown.
 */
package com.melnoria.app.businessmodule.usermodule.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import android.widget.TextView;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.usermodule.login.index.CodeLoginActivity;
import com.melnoria.app.businessmodule.usermodule.login.index.PwdLoginActivity;
import com.melnoria.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.melnoria.app.businessmodule.usermodule.login.index.SetNewPwdActivity;
import com.melnoria.app.jobs.UserScreens;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Toasts;
import com.melnoria.app.testing.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.melnoria.app.jobs.UserScreens.click;
import static com.melnoria.app.jobs.UserScreens.text;
import static com.melnoria.app.jobs.UserScreens.type;
import static com.melnoria.app.jobs.UserScreens.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What each log-in screen refuses before calling the server (the calls themselves: UserLoginJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class LoginInputChecksTest {

    @Before
    public void loggedOut() throws ReflectiveOperationException {
        // Runs before every test, so no session or stored token carries over from another test.
        UserScreens.freshProcess();
    }

    private static Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(Screens.app(), screen);
        // extras alternate key and value, so their count must be even.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Screens.start(intent);
    }

    /** A code page's confirm takes a tap only once all six digits are in. */
    private static void verifyOnlyWithSixDigits(Activity page) {
        View verify = page.findViewById(R.id.tv_code_verify);
        assertFalse(verify.isClickable());
        // Five digits leave confirm off; the sixth turns it on.
        typeCode(page, "12345");
        assertFalse(verify.isClickable());
        typeCode(page, "123456");
        assertTrue(verify.isClickable());
    }

    @Test
    public void quickAndCodeLogin() {
        Activity quick = open(QuickLoginActivity.class);
        View next = quick.findViewById(R.id.tv_verify);
        // Ten digits keep "next" off.
        type(quick, R.id.et_phone, "1380000000");
        assertFalse(next.isClickable());
        type(quick, R.id.et_phone, "12800000002");
        // Eleven digits are shown grouped 3-4-4, and a leading 12 still enables the button, since
        // only the length is gated.
        assertEquals("128 0000 0002", text(quick, R.id.et_phone));
        assertTrue(next.isClickable());
        click(quick, R.id.tv_verify);
        // The agreement is checked on tap before the number's format.
        assertEquals("请先同意《用户服务协议》", Toasts.last());
        click(quick, R.id.iv_check_btn);
        click(quick, R.id.tv_verify);
        // Once the agreement is ticked, the 128 prefix is refused as a wrong number and no SMS
        // goes out.
        assertEquals("请输入正确的手机号码", Toasts.last());
        assertTrue(StubServer.smsOutbox().isEmpty());

        verifyOnlyWithSixDigits(open(CodeLoginActivity.class, "phone", "13800000002"));
    }

    @Test
    public void pwdLogin() throws InterruptedException {
        Activity pwd = open(PwdLoginActivity.class);
        View login = pwd.findViewById(R.id.tv_login);
        click(pwd, R.id.iv_check_btn);
        type(pwd, R.id.et_phone, "12800000002");
        // Five characters keep login off; eight turn it on.
        type(pwd, R.id.et_pwd, "abc12");
        assertFalse(login.isClickable());
        type(pwd, R.id.et_pwd, "abc12345");
        assertTrue(login.isClickable());
        UserScreens.tapLogin(pwd);
        assertEquals("手机号码格式有误", Toasts.last());
        type(pwd, R.id.et_phone, "13800000002");
        // Six characters counting a trailing space, refused as under six, so the space is not
        // counted.
        type(pwd, R.id.et_pwd, "abc12 ");
        UserScreens.tapLogin(pwd);
        assertEquals("密码不能少于6位字符", Toasts.last());
        // No token was stored, so no log-in went through.
        assertEquals("", SPUtils.getInstance().getString("customer_token"));
    }

    @Test
    public void setNewPwd() {
        Activity set = open(SetNewPwdActivity.class, "phone", "13800000002", "code", "123456");
        View ok = set.findViewById(R.id.tv_login);
        assertFalse(ok.isClickable());
        type(set, R.id.et_pwd, "new123");
        // "new12" is five characters and keeps the button off; "new124" has six and turns it on
        // even though it differs, since the match is only checked on tap.
        type(set, R.id.et_pwd2, "new12");
        assertFalse(ok.isClickable());
        type(set, R.id.et_pwd2, "new124");
        assertTrue(ok.isClickable());
        TextView pwd = set.findViewById(R.id.et_pwd);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod); // typed unseen, until the eye shows it
        click(set, R.id.iv_pwd_show);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(set, R.id.tv_login);
        assertEquals("两次密码不一致", Toasts.last());
        // The stub server still holds the old password, so the mismatch never reached it.
        assertEquals("abc12345", StubServer.get().store.user("mobile", "13800000002").get("password"));
    }

    @Test
    public void bindPhoneAfterWeChat() {
        Activity bind = open(BindPhoneActivity.class, "auth_type", "weixin", "union_id", "u_new", "nick_name", "新用户");
        // The code section stays hidden until a code has been requested.
        assertFalse(bind.findViewById(R.id.tv_code_verify).isShown());
        type(bind, R.id.et_phone, "12800000002");
        // This screen gates its button with isEnabled, not isClickable.
        assertFalse(bind.findViewById(R.id.tv_verify).isEnabled());
        type(bind, R.id.et_phone, "13800000002");
        assertTrue(bind.findViewById(R.id.tv_verify).isEnabled());
        click(bind, R.id.tv_verify);
        assertEquals("请先同意《用户服务协议》", Toasts.last());
        assertTrue(StubServer.smsOutbox().isEmpty());

        click(bind, R.id.iv_check_btn);
        click(bind, R.id.tv_verify);
        // The request is asynchronous; once it returns, the code section shows, the request button
        // hides and the tip repeats the number grouped.
        Waits.until(() -> bind.findViewById(R.id.tv_code_verify).isShown());
        assertFalse(bind.findViewById(R.id.tv_verify).isShown());
        assertEquals("已发送至 138 0000 0002", text(bind, R.id.tip_text));
        verifyOnlyWithSixDigits(bind);

        // Moves the main looper's clock past the 60-second countdown so the resend link takes a
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the resend countdown
        click(bind, R.id.get_code_txt);
        // The resend is the second SMS, index 1, sent to the same number.
        Waits.until(() -> StubServer.smsOutbox().size() == 2);
        assertEquals("13800000002", StubServer.smsOutbox().get(1).get("mobile"));
    }
}
