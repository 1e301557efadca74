/*
 * Drives the log-in screens end to end under Robolectric. Each test starts the app cold through
 * UserScreens, acts on views by id and checks what StubServer recorded: sent SMS codes, stored
 * users and the customer a token belongs to. It also checks which screen the app asks for next.
 * The private helpers chain the common steps: askCode fills the phone and agreement and expects
 * CodeLoginActivity, enterCode fills the code boxes and submits, and the two loggedIn helpers
 * check the signed-in customer, the toast and the move to MainActivity. The tests cover code,
 * password and WeChat log-in, phone and inviter binding, password reset and a banned account.
 */
package com.melnoria.app.jobs;

import android.app.Dialog;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.base.FragmentHostActivity;
import com.melnoria.app.businessmodule.usermodule.login.BanAccountActivity;
import com.melnoria.app.businessmodule.usermodule.login.BindPhoneActivity;
import com.melnoria.app.businessmodule.usermodule.login.index.CodeLoginActivity;
import com.melnoria.app.businessmodule.usermodule.login.index.PwdLoginActivity;
import com.melnoria.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.melnoria.app.businessmodule.usermodule.login.index.SetNewPwdActivity;
import com.melnoria.app.businessmodule.usermodule.login.invite.BindInviteActivity;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Toasts;
import com.melnoria.app.testing.Waits;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static com.melnoria.app.jobs.UserScreens.click;
import static com.melnoria.app.jobs.UserScreens.dialog;
import static com.melnoria.app.jobs.UserScreens.follow;
import static com.melnoria.app.jobs.UserScreens.signedIn;
import static com.melnoria.app.jobs.UserScreens.startApp;
import static com.melnoria.app.jobs.UserScreens.text;
import static com.melnoria.app.jobs.UserScreens.token;
import static com.melnoria.app.jobs.UserScreens.type;
import static com.melnoria.app.jobs.UserScreens.typeCode;
import static com.melnoria.app.jobs.UserScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * U1-U7 from the app's start against the stand-in server, with each branch of the shared log-in
 * success path: straight to main (U1-U3, U6), needs a phone (U4), needs an inviter (U5), banned (U7).
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginJobsTest {

    @Before
    public void freshStart() throws ReflectiveOperationException {
        // UserScreens.freshProcess also empties EventBus's subscriber and sticky-event maps, so
        // screens from an earlier test cannot receive this test's events. Reflection failures
        // surface as test errors.
        UserScreens.freshProcess();
    }

    @After
    public void forgetConfig() {
        // The config holder is a static field, so clearing it keeps a config loaded in this test
        // from being seen by the next one.
        SystemConfigStorage.instance = null;
    }

    private static void toast(String expected) {
        // Passes once the most recent toast matches exactly. A matching toast that was followed by
        // a different one does not count.
        Waits.until(() -> expected.equals(Toasts.last()));
    }

    /** From the log-in screen to the code screen: phone, agreement, "next". */
    private static CodeLoginActivity askCode(QuickLoginActivity quick, String mobile) {
        // The agreement box is ticked before the code is requested, in the order a user would do
        // it. follow fails if the next screen is not CodeLoginActivity.
        type(quick, R.id.et_phone, mobile);
        click(quick, R.id.iv_check_btn);
        click(quick, R.id.tv_verify);
        return follow(CodeLoginActivity.class);
    }

    private static void enterCode(CodeLoginActivity page, String code) {
        // typeCode puts one character into each code box in turn, so the code must have at most
        // six characters. The tap on tv_code_verify then submits it.
        typeCode(page, code);
        click(page, R.id.tv_code_verify);
    }

    private static void loggedInToMain(String customerId) {
        // signedIn waits until a customer_token is stored and looks up its owner in the server's
        // store. A token belonging to a different customer therefore fails here.
        assertEquals(customerId, signedIn());
        toast("登录成功");
        follow(MainActivity.class);
    }

    @Test
    public void u1CodeLoginStraightToMain() {
        @SuppressWarnings("unchecked") Map<String, Object> config = StubServer.get().store.map("config");
        // Switches on is_open_slippage_code in the server's config map, so requesting a code goes
        // through the slider path for this test.
        config.put("is_open_slippage_code", true);
        QuickLoginActivity quick = startApp();
        type(quick, R.id.et_phone, "13800000001");
        click(quick, R.id.iv_check_btn);
        for (int i = 0; i < 3; i++) click(quick, R.id.tv_verify); // the slider stand-in never passes
        // No SMS has been sent yet, because the three taps only ran the slider.
        assertTrue(StubServer.smsOutbox().isEmpty());
        click(quick, R.id.tv_verify); // after three failed sliders the code is sent without one
        CodeLoginActivity page = follow(CodeLoginActivity.class);
        assertEquals("已发送至 138 0000 0001", text(page, R.id.phont_txt));

        String sms = StubServer.smsCode("13800000001");
        // The wrong code differs from the real one only in its last digit. For example, "482915"
        // becomes "482910" and "482910" becomes "482911", so it can never match.
        enterCode(page, sms.substring(0, 5) + (sms.charAt(5) == '0' ? '1' : '0'));
        toast("验证码错误或已失效");
        // The rejected attempt must not leave a stored token.
        assertEquals("", token());
        enterCode(page, sms);
        loggedInToMain("1001");
    }

    @Test
    public void u2PasswordLogin() throws InterruptedException {
        QuickLoginActivity quick = startApp();
        type(quick, R.id.et_phone, "13800000001");
        click(quick, R.id.ll_login_by_pwd);
        PwdLoginActivity pwd = follow(PwdLoginActivity.class);
        // The number typed on the quick screen is carried over and shown grouped 3-4-4.
        assertEquals("138 0000 0001", text(pwd, R.id.et_phone));
        click(pwd, R.id.iv_check_btn);
        type(pwd, R.id.et_pwd, "abc12346");
        assertTrue(((TextView) pwd.findViewById(R.id.et_pwd)).getTransformationMethod() instanceof PasswordTransformationMethod); // unseen
        // Both attempts go through tapLogin, so the second tap is not dropped by the button's
        // one-second guard.
        UserScreens.tapLogin(pwd);
        toast("手机号或密码错误");
        type(pwd, R.id.et_pwd, "abc12345");
        UserScreens.tapLogin(pwd);
        loggedInToMain("1001");
    }

    @Test
    public void u3WeChatLogin() throws ReflectiveOperationException {
        // Registers a com.tencent.mm package signed with the signature the SDK checks, so the SDK
        // treats WeChat as installed.
        UserScreens.weChatInstalled();
        QuickLoginActivity quick = startApp();
        click(quick, R.id.iv_check_btn);
        click(quick, R.id.ll_wechat);
        // The auth request asks for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", UserScreens.weChatRequest().getStringExtra("_wxapi_sendauth_req_scope"));
        // A cancelled answer carrying no code leaves the user signed out.
        UserScreens.weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("", token());

        click(quick, R.id.ll_wechat);
        // The second tap sends a new request. It must be taken off the started-activity queue
        // before the answer is delivered.
        UserScreens.weChatRequest();
        // The server issues a code for a seeded WeChat account whose log-in ends as customer 1001.
        UserScreens.weChatAnswers(BaseResp.ErrCode.ERR_OK, StubServer.weChatCode("o_zhoumin"));
        loggedInToMain("1001");
    }

    @Test
    public void u4BindPhoneAfterWeChatLogin() throws ReflectiveOperationException {
        UserScreens.weChatInstalled();
        QuickLoginActivity quick = startApp();
        // Here the WeChat button on the password screen is used, not the one on the quick screen.
        click(quick, R.id.ll_login_by_pwd);
        PwdLoginActivity pwd = follow(PwdLoginActivity.class);
        click(pwd, R.id.iv_check_btn);
        click(pwd, R.id.ll_wechat);
        UserScreens.weChatRequest();
        UserScreens.weChatAnswers(BaseResp.ErrCode.ERR_OK, StubServer.weChatCode("o_xiaolu"));

        // This WeChat account has no phone, so the app opens BindPhoneActivity instead of main.
        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        type(bind, R.id.et_phone, "13800000002");
        click(bind, R.id.iv_check_btn);
        click(bind, R.id.tv_verify);
        // Requesting the code changes this same screen's title to the code step rather than
        // opening a new screen.
        Waits.until(() -> "请输入验证码".equals(text(bind, R.id.title_text)));
        String sms = StubServer.smsCode("13800000002");
        // Enters "000000" as the wrong code, or "111111" if the real code happens to be "000000".
        typeCode(bind, "000000".equals(sms) ? "111111" : "000000");
        click(bind, R.id.tv_code_verify);
        toast("验证码错误或已失效");
        typeCode(bind, sms);
        click(bind, R.id.tv_code_verify);
        loggedInToMain("1002");
        // Binding stores the WeChat account's union id on the user with this phone.
        assertEquals("u_xiaolu", user("13800000002").get("union_id"));
    }

    @Test
    public void u5InviterCodeWithRewardOffer() {
        // This mobile's code log-in stops at BindInviteActivity instead of reaching main.
        CodeLoginActivity page = askCode(startApp(), "13800000004");
        enterCode(page, StubServer.smsCode("13800000004"));
        BindInviteActivity invite = follow(BindInviteActivity.class);
        // No token is stored until an inviter is bound.
        assertEquals("", token());

        // The inviter code goes into the field with id et_pwd.
        type(invite, R.id.et_pwd, "NOPE99");
        click(invite, R.id.tv_verify);
        toast("邀请码不存在，请核对后重新输入");
        type(invite, R.id.et_pwd, "CL1002");
        click(invite, R.id.tv_verify);
        // Waits for the latest dialog to show the inviter's name. The null check covers a latest
        // dialog that has no tv_name view.
        Waits.until(() -> dialog().isShowing() && dialog().findViewById(R.id.tv_name) != null
                && "陈立".equals(((TextView) dialog().findViewById(R.id.tv_name)).getText().toString()));
        Dialog confirm = dialog();
        // The first confirm only shows the reward toast and keeps the dialog open. The still-empty
        // inviter_id proves nothing is bound yet.
        Screens.tap(confirm.findViewById(R.id.tv_confirm));
        toast("绑定陈立为邀请人，可领取新人进货礼包一份");
        assertTrue(confirm.isShowing());
        assertEquals("", user("13800000004").get("inviter_id"));
        // The second confirm on the same dialog does the binding.
        Screens.tap(confirm.findViewById(R.id.tv_confirm));
        loggedInToMainAfterBind("1004");
        assertEquals("1002", user("13800000004").get("inviter_id"));
    }

    /**
     * Same checks as loggedInToMain, but expects the bind toast instead of the log-in toast.
     */
    private static void loggedInToMainAfterBind(String customerId) {
        assertEquals(customerId, signedIn());
        toast("绑定成功");
        follow(MainActivity.class);
    }

    @Test
    public void u6ForgottenPassword() {
        QuickLoginActivity quick = startApp();
        click(quick, R.id.ll_login_by_pwd);
        PwdLoginActivity pwd = follow(PwdLoginActivity.class);
        type(pwd, R.id.et_phone, "13911112222");
        click(pwd, R.id.tv_forget);
        // The forgotten-password form is hosted in FragmentHostActivity.
        FragmentHostActivity forget = follow(FragmentHostActivity.class);
        // The number carried over from the password screen is not registered, so the request is
        // refused with a toast.
        click(forget, R.id.tv_verify);
        toast("该手机号未注册");
        type(forget, R.id.et_phone, "13800000002");
        click(forget, R.id.tv_verify);

        CodeLoginActivity page = follow(CodeLoginActivity.class);
        // The "from" extra marks the code screen as part of the reset flow. Its code then leads to
        // SetNewPwdActivity rather than to a log-in.
        assertEquals("forgetPwdPage", page.getIntent().getStringExtra("from"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the first count runs out
        // Snapshot of the outbox size, so the wait below counts only the two resends.
        int sent = StubServer.smsOutbox().size();
        click(page, R.id.get_code_txt); // asked again, twice, while the new count runs
        click(page, R.id.get_code_txt);
        Waits.until(() -> StubServer.smsOutbox().size() == sent + 2);
        // Baseline toast count: no toast may appear between entering the code and reaching
        // SetNewPwdActivity.
        int toasts = ShadowToast.shownToastCount();
        enterCode(page, StubServer.smsCode("13800000002"));
        SetNewPwdActivity set = follow(SetNewPwdActivity.class);
        assertEquals("no error shown on the way", toasts, ShadowToast.shownToastCount());
        type(set, R.id.et_pwd, "new12345");
        type(set, R.id.et_pwd2, "new12345");
        click(set, R.id.tv_login);
        loggedInToMain("1002");
        // The new password replaces the stored one on the server.
        assertEquals("new12345", user("13800000002").get("password"));
        // The code page has been finished by the time the reset completes.
        assertTrue(page.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page); // as the system ends it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // no count left running on the closed page
    }

    @Test
    public void u7BannedAccountNotice() throws Exception {
        // The ban reason the server holds for this account, expected verbatim on the ban screen.
        String reason = "账号存在违规操作，已被冻结，请联系客服";
        QuickLoginActivity quick = startApp();
        type(quick, R.id.et_phone, "13800000003");
        click(quick, R.id.ll_login_by_pwd);
        PwdLoginActivity pwd = follow(PwdLoginActivity.class);
        click(pwd, R.id.iv_check_btn);
        type(pwd, R.id.et_pwd, "abc12345");
        UserScreens.tapLogin(pwd);
        // The banned account still gets a token, which maps to customer 1003, before the ban
        // screen opens.
        assertEquals("1003", signedIn());
        BanAccountActivity ban = follow(BanAccountActivity.class);
        assertEquals(reason, text(ban, R.id.tv_content));
        Screens.launch(); // a later start with the stored token
        // Relaunching with that stored token goes straight back to the ban screen.
        follow(BanAccountActivity.class);

        UserScreens.freshProcess(); // a later start, logged out
        // After a fresh process, the code log-in path also ends on the ban screen with the same
        // reason.
        CodeLoginActivity page = askCode(startApp(), "13800000003");
        enterCode(page, StubServer.smsCode("13800000003"));
        assertEquals(reason, text(follow(BanAccountActivity.class), R.id.tv_content));
    }
}
