/*
 * Exercises a logged-in dealer's account screens: nickname and avatar, signature, account
 * security, logout, mobile number change, and real-name entry from ID photos. Each test starts
 * from UserScreens.freshProcess. openAs logs the dealer in on StubServer, opens a screen by its
 * ARouter route with string extras given as key and value pairs, and returns it through follow.
 * The tests check the screen's text, toasts, result codes, and the server's user records read
 * through user().
 */
package com.melnoria.app.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.huantansheng.easyphotos.EasyPhotos;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.settingmodule.auth.UploadIDsActivity;
import com.melnoria.app.businessmodule.usermodule.login.index.CodeLoginActivity;
import com.melnoria.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.melnoria.app.businessmodule.usermodule.userinfo.AccountSecurityActivity;
import com.melnoria.app.businessmodule.usermodule.userinfo.PhoneNumberActivity;
import com.melnoria.app.businessmodule.usermodule.userinfo.UpdateMobileActivity;
import com.melnoria.app.businessmodule.usermodule.userinfo.UpdateNameActivity;
import com.melnoria.app.businessmodule.usermodule.userinfo.UserInfoActivity;
import com.melnoria.app.businessmodule.usermodule.userinfo.UserSignatureActivity;
import com.melnoria.app.modules.bridge.BridgeActivity;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Toasts;
import com.melnoria.app.testing.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.melnoria.app.jobs.UserScreens.click;
import static com.melnoria.app.jobs.UserScreens.dialog;
import static com.melnoria.app.jobs.UserScreens.follow;
import static com.melnoria.app.jobs.UserScreens.text;
import static com.melnoria.app.jobs.UserScreens.token;
import static com.melnoria.app.jobs.UserScreens.type;
import static com.melnoria.app.jobs.UserScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U8-U12 and ST1 for a logged-in dealer, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountJobsTest {

    @Before
    public void freshStart() throws ReflectiveOperationException {
        // UserScreens.freshProcess declares ReflectiveOperationException, which is why this method
        // does too.
        UserScreens.freshProcess();
    }

    private static void toast(String expected) {
        // Waits rather than reading Toasts.last at once, because these toasts follow a server
        // reply.
        Waits.until(() -> expected.equals(Toasts.last()));
    }

    /** Logs the dealer in and opens a screen by its route, as the "mine" tab does. */
    private static <T extends Activity> T openAs(String mobile, Class<T> screen, String path, String... extras) {
        StubServer.loginAs(Screens.app(), mobile);
        Postcard card = ARouter.getInstance().build(path);
        // Extras are read two at a time as key and value. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) card.withString(extras[i], extras[i + 1]);
        // The route is navigated without a Context, and follow then returns the opened screen as
        // the given type.
        card.navigation();
        return follow(screen);
    }

    private static File file(String name, byte[] bytes) throws IOException {
        // The file is written into the cache directory and replaces any file of the same name.
        File f = new File(Screens.app().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    @Test
    public void u8ProfileAvatarAndNickname() throws IOException {
        UserInfoActivity info = openAs("13800000002", UserInfoActivity.class, "/customer/info");
        // Waits until the profile has loaded the dealer's nickname from the server.
        Waits.until(() -> "陈立".equals(text(info, R.id.tv_nick_name)));

        click(info, R.id.iv_change_nickname);
        Dialog nick = dialog();
        ((EditText) nick.findViewById(R.id.et_reason)).setText("");
        // An empty name is refused with a toast, and the dialog stays for a second try.
        Screens.tap(nick.findViewById(R.id.mConfirm));
        assertEquals("昵称不能为空", Toasts.last());
        ((EditText) nick.findViewById(R.id.et_reason)).setText("陈立新");
        Screens.tap(nick.findViewById(R.id.mConfirm));
        Waits.until(() -> "陈立新".equals(text(info, R.id.tv_nick_name)));
        // The new nickname must reach both the screen and the server's record.
        assertEquals("陈立新", user("13800000002").get("nick_name"));

        File picture = new File(Screens.app().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Creates a real 40 by 40 PNG, so the picked file can be decoded as an image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The next photo pick returns this file, so no picker UI is involved.
        EasyPhotos.setNextPick(picture);
        click(info, R.id.iv_avatar);
        Screens.tap(dialog().findViewById(R.id.select_img));
        String base = StubServer.get().baseUrl();
        // The avatar counts as uploaded once the server record's image URL points under the
        // server's "uploads/" path.
        Waits.until(() -> String.valueOf(user("13800000002").get("headimgurl")).startsWith(base + "uploads/"));

        UpdateNameActivity name = openAs("13800000002", UpdateNameActivity.class, "/user/modify_nickName");
        // A one-character name is refused.
        type(name, R.id.et_nick_name, "陈");
        click(name, R.id.tv_base_nav_right);
        assertEquals("昵称不能少于两个字符", Toasts.last());
        type(name, R.id.et_nick_name, "陈立二号");
        click(name, R.id.tv_base_nav_right);
        Waits.until(name::isFinishing);
        // A valid name finishes the screen with UpdateNameActivity.RESULRCODE.
        assertEquals(UpdateNameActivity.RESULRCODE, shadowOf(name).getResultCode());
        assertEquals("陈立二号", user("13800000002").get("nick_name"));
    }

    @Test
    public void u9Signature() {
        // The passed content is six characters, which gives the 6/20 counter.
        UserSignatureActivity sign = openAs("13800000001", UserSignatureActivity.class, "/user/signature", "content", "专注母婴好物");
        assertEquals("6/20", text(sign, R.id.user_signature_num));
        // With its spaces the text is three characters, but it is refused by the two-character
        // minimum, so surrounding spaces are not counted.
        type(sign, R.id.user_signature_edit, " 好 ");
        click(sign, R.id.user_signature_submit);
        assertEquals("个人签名至少2个字哦", Toasts.last());
        type(sign, R.id.user_signature_edit, "专注母婴好物十年");
        click(sign, R.id.user_signature_submit);
        Waits.until(sign::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        // The accepted text is returned as the "introduce" extra and stored on the server.
        assertEquals("专注母婴好物十年", shadowOf(sign).getResultIntent().getStringExtra("introduce"));
        assertEquals("专注母婴好物十年", user("13800000001").get("introduce"));
    }

    private static AccountSecurityActivity security(String mobile) {
        // The mobile is also passed as an extra, since the screen shows it from its intent.
        return openAs(mobile, AccountSecurityActivity.class, "/account/security", "mobile", mobile);
    }

    @Test
    public void u10AccountSecurity() {
        AccountSecurityActivity page = security("13800000000");
        // The main screen shows the number with its middle four digits masked.
        assertEquals("138****0000", text(page, R.id.tv_phone));
        click(page, R.id.ll_phone);
        // The detail screen groups the digits 3-4-4.
        assertEquals("138 0000 0000", text(follow(PhoneNumberActivity.class), R.id.tv_phone_number));

        click(page, R.id.ll_setting_pay_password);
        // This dealer already has a pay password, so setting one again only shows a toast.
        toast("已设置支付密码");
        click(page, R.id.ll_change_pay_password);
        // Changing the pay password is handled by an h5 page opened in the bridge screen.
        assertTrue(follow(BridgeActivity.class).getIntent().getStringExtra("url").endsWith("name=pay_password&method=update_pay_pwd"));

        click(page, R.id.ll_setting_password);
        CodeLoginActivity code = follow(CodeLoginActivity.class);
        assertEquals("forgetPwdPage", code.getIntent().getStringExtra("from"));
        // Opening the code screen for a forgotten password sends a code of type forget_password
        // first.
        assertEquals("forget_password", StubServer.smsOutbox().get(0).get("type"));
    }

    @Test
    public void u11LogOut() {
        AccountSecurityActivity page = security("13800000001");
        // The token is kept so its server session can be checked after the logout.
        String session = token();
        click(page, R.id.tv_exit_login);
        follow(QuickLoginActivity.class);
        assertEquals("", token());
        // The logout keeps the customer id under last_customer_id while it clears the token.
        assertEquals("1001", SPUtils.getInstance().getString("last_customer_id"));
        // The server no longer maps the old session to a customer.
        assertNull(StubServer.get().store.customerOf(session));
    }

    @Test
    public void u12ChangeMobile() {
        StubServer.loginAs(Screens.app(), "13800000002");
        Screens.start(new Intent(Screens.app(), MainActivity.class)); // the start fills the profile cache
        // Waits until the cached profile holds the dealer's mobile, which the mobile change is
        // checked against.
        Waits.until(() -> "13800000002".equals(UserDataManager.getInstance().getDataStorage().getMobile()));
        AccountSecurityActivity page = security("13800000002");
        click(page, R.id.ll_phone);
        click(follow(PhoneNumberActivity.class), R.id.tv_change_mobile);
        UpdateMobileActivity change = follow(UpdateMobileActivity.class);
        // Seven digits are refused locally as a malformed number.
        type(change, R.id.et_mobile, "1380000");
        click(change, R.id.tv_verify);
        toast("请输入正确的手机号");
        // A well-formed number that is not the current one is refused by the check of the
        // original.
        type(change, R.id.et_mobile, "13800000009");
        click(change, R.id.tv_verify);
        toast("原手机号不正确");
        type(change, R.id.et_mobile, "13800000002");
        click(change, R.id.tv_verify);
        // The correct original number reveals the row for the new number's code.
        Waits.until(() -> change.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);

        type(change, R.id.et_mobile, "13900000012");
        click(change, R.id.tv_get_code);
        toast("验证码已发送");
        String sms = StubServer.smsCode("13900000012");
        // The code sent for the new number has the type mobile_change.
        assertEquals("mobile_change", StubServer.smsOutbox().get(0).get("type"));
        // Picks a code that cannot match the real one: "111111" if the sent code is "000000",
        // otherwise "000000".
        type(change, R.id.et_code, "000000".equals(sms) ? "111111" : "000000");
        click(change, R.id.tv_verify);
        toast("验证码错误或已失效");
        type(change, R.id.et_code, sms);
        click(change, R.id.tv_verify);
        toast("手机号修改成功");
        assertTrue(change.isFinishing());
        // After success the local cache holds the new number, and the server record keeps customer
        // id 1002 under it.
        assertEquals("13900000012", UserDataManager.getInstance().getDataStorage().getMobile());
        assertEquals("1002", user("13900000012").get("customer_id"));
    }

    @Test
    public void st1RealNameWithOcr() throws IOException {
        UserInfoActivity info = openAs("13800000004", UserInfoActivity.class, "/customer/info");
        Waits.until(() -> "赵小北".equals(text(info, R.id.tv_nick_name)));
        click(info, R.id.ll_authentication);
        UploadIDsActivity ids = follow(UploadIDsActivity.class);
        click(ids, R.id.next);
        // Pressing next with no photos is refused.
        assertEquals("请上传身份证人像面和国徽面", Toasts.last());

        // The front file's bytes are text holding the name and ID number, and the test expects
        // both to show in the form fields after the pick.
        EasyPhotos.setNextPick(file("front.jpg", "赵小北 440101199503037890".getBytes(StandardCharsets.UTF_8)));
        click(ids, R.id.id_img0_layout);
        Waits.until(() -> "440101199503037890".equals(text(ids, R.id.card_id)));
        assertEquals("赵小北", text(ids, R.id.name));
        // The back image can be any bytes; only the upload has to finish.
        EasyPhotos.setNextPick(file("back.jpg", new byte[]{1, 2, 3}));
        click(ids, R.id.id_img1_layout);
        UserScreens.untilLoaded();

        type(ids, R.id.name, "");
        // Pressing next with the name cleared is refused.
        click(ids, R.id.next);
        assertEquals("请填写姓名和身份证号", Toasts.last());
        type(ids, R.id.name, "赵小北");
        // The ID number differs from the recognised one in its last digit, so the server reports a
        // name and number mismatch.
        type(ids, R.id.card_id, "440101199503037891");
        click(ids, R.id.next);
        toast("姓名与身份证号不一致");
        type(ids, R.id.card_id, "440101199503037890");
        click(ids, R.id.next);
        toast("实名信息已提交");
        assertTrue(ids.isFinishing());
        // Acceptance sets the server's check_idcard_status to "1" and stores the number.
        assertEquals("1", user("13800000004").get("check_idcard_status"));
        assertEquals("440101199503037890", user("13800000004").get("idcard_id_number"));
    }
}
