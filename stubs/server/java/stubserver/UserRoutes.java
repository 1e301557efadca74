// Stands in for the backend's customer endpoints: SMS codes, logins, WeChat bind, inviter, password, profile, mobile, real name, logout.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Req;

import static stubserver.ApiServer.ok;
import static stubserver.ApiServer.reply;
import static stubserver.Store.bool;
import static stubserver.Store.row;
import static stubserver.Store.str;

class UserRoutes {
    static final Pattern ID_NUMBER = Pattern.compile("\\d{17}[\\dXx]");

    static void register(ApiServer s) {
        Store st = s.store;

        s.route("POST", "/v1/customer/sms_captcha_get", r -> {
            String mobile = mobile(r.s("mobile")), type = r.s("type");
            if (type.isEmpty()) throw new Fail(1, "参数错误");
            if (bool(st.map("config"), "is_open_slippage_code") && r.s("NECaptchaValidate").isEmpty()
                    && r.s("captchaValidate").isEmpty()) throw new Fail(5, "请先完成滑动验证");
            if (type.equals("forget_password") && st.user("mobile", mobile) == null) throw new Fail(2, "该手机号未注册");
            st.sendSms(mobile, type);
            return reply(0, "验证码已发送", null);
        });

        s.route("POST", "/v1/customer/sms_captcha_check", r -> {
            code(st, r.s("mobile"), r.s("type"), r.s("captcha"), false);
            return reply(0, "验证成功", null);
        });

        s.route("POST", "/v1/customer/login/captcha_login", r -> {
            String mobile = mobile(r.s("mobile"));
            code(st, mobile, "slogin", r.s("captcha"), true);
            Map<String, Object> u = st.user("mobile", mobile);
            return ok(loginData(st, u != null ? u : st.newUser(mobile)));
        });

        s.route("POST", "/v1/customer/login/password_login", r -> ok(loginData(st, byPassword(st, r))));

        s.route("POST", "/1/customer/login", r -> {
            Map<String, Object> u = byPassword(st, r);
            return ok(row("sh_token", st.login(u), "sh_customer_id", str(u, "customer_id"),
                    "sh_is_disable", bool(u, "is_disable") ? "1" : "0", "sh_freeze_reason", str(u, "freeze_reason")));
        });

        s.route("POST", "/v1/customer/login/auth_login", r -> {
            Map<String, Object> u = st.user("union_id", unionId(r));
            if (u != null) return ok(loginData(st, u));
            return ok(row("customer_id", "", "token", "", "mobile", "", "is_disable", false, "freeze_reason", "",
                    "need_bind_phone", true, "need_bind_inviter", false, "is_show_code_select_pop", false,
                    "is_show_user_info_pop", false, "nonce", ""));
        });

        s.route("POST", "/v1/customer/login/auth_login_phone_bind", r -> {
            String union = unionId(r), mobile = mobile(r.s("mobile"));
            code(st, mobile, "slogin", r.s("captcha"), true);
            Map<String, Object> u = st.user("mobile", mobile), other = st.user("union_id", union);
            if (u != null && !str(u, "union_id").isEmpty() && !str(u, "union_id").equals(union)) throw new Fail(3, "该手机号已绑定其他微信");
            if (other != null && other != u) throw new Fail(4, "该微信已绑定其他手机号");
            if (u == null) u = st.newUser(mobile);
            u.put("union_id", union);
            if (!r.s("nick_name").isEmpty() && str(u, "nick_name").startsWith("用户")) u.put("nick_name", r.s("nick_name"));
            if (str(u, "headimgurl").isEmpty()) u.put("headimgurl", r.s("headimgurl"));
            return ok(loginData(st, u));
        });

        s.route("POST", "/v1/customer/get_by_invite_code", r -> ok(inviteInfo(inviter(st, r.s("invite_code")), "")));

        s.route("POST", "/v1/customer/login/user_bind", r -> {
            Map<String, Object> u = st.user("customer_id", st.tokens.get(r.token()));
            if (u == null) { // right after login: the nonce of that login vouches for the account
                u = st.user("customer_id", r.s("customer_id"));
                if (u == null || str(u, "nonce").isEmpty() || !str(u, "nonce").equals(r.s("nonce"))) {
                    throw new Fail(1, "登录信息已失效，请重新登录");
                }
                if (!str(u, "inviter_id").isEmpty()) throw new Fail(2, "已绑定邀请人");
            }
            Map<String, Object> inv = inviter(st, r.s("invite_code"));
            for (Map<String, Object> up = inv; up != null; up = st.user("customer_id", str(up, "inviter_id"))) {
                if (up == u) throw new Fail(4, "不能绑定自己或下级为邀请人");
            }
            if (str(inv, "customer_id").equals(str(u, "inviter_id"))) throw new Fail(5, "已是当前邀请人");
            @SuppressWarnings("unchecked") Map<String, Object> reward = (Map<String, Object>) inv.get("reward");
            String rewardId = str(reward, "reward_id");
            if (reward != null && !rewardId.equals(r.s("reward_id"))) {
                return reply(30000, str(reward, "notice"), row("notice", str(reward, "notice"), "reward_info", inviteInfo(inv, rewardId)));
            }
            u.put("inviter_id", str(inv, "customer_id"));
            u.remove("nonce");
            return reply(0, "绑定成功", row("notice", str(reward, "notice"), "reward_info", reward == null ? null : inviteInfo(inv, rewardId),
                    "customer_id", str(u, "customer_id"), "s_member_grade", str(u, "customer_role_level"),
                    "s_invite_account", str(inv, "invite_code"), "token", st.login(u)));
        });

        s.route("POST", "/v1/customer/login/password_find_set", r -> {
            String mobile = mobile(r.s("mobile")), pwd = password(r);
            Map<String, Object> u = st.user("mobile", mobile);
            if (u == null) throw new Fail(2, "该手机号未注册");
            if (pwd.length() < 6) throw new Fail(3, "密码不能少于6位字符");
            code(st, mobile, "forget_password", r.s("captcha"), true);
            u.put("password", pwd);
            return ok(loginData(st, u));
        });

        s.route("POST", "/1/helper/upload", r -> {
            st.me(r);
            ApiServer.Upload f = r.files.get("imgfile");
            if (f == null || f.bytes().length == 0) throw new Fail(1, "请选择图片");
            String ext = f.name().contains(".") ? f.name().substring(f.name().lastIndexOf('.') + 1) : "jpg";
            String url = st.putFile(ext, f.type(), f.bytes());
            return ok(row("sh_name", f.name(), "sh_type", f.type(), "sh_size", String.valueOf(f.bytes().length), "sh_ext", ext,
                    "sh_savename", url.substring(url.lastIndexOf('/') + 1), "sh_storage_name", url.substring(st.base.length()), "sh_image_url", url));
        });

        s.route("POST", "/1/customer/customer_edit_profile", r -> {
            Map<String, Object> u = st.me(r);
            String nick = r.p("nick_name"), head = r.p("headimgurl"), intro = r.p("introduce");
            if (nick == null && head == null && intro == null) throw new Fail(1, "参数错误");
            if (nick != null && (nick.trim().length() < 2 || nick.trim().length() > 15)) throw new Fail(2, "昵称长度为2-15个字符");
            if (head != null && head.isEmpty()) throw new Fail(3, "头像不能为空");
            if (nick != null) u.put("nick_name", nick.trim());
            if (head != null) u.put("headimgurl", head);
            if (intro != null) u.put("introduce", intro.trim());
            return reply(0, "保存成功", null);
        });

        s.route("POST", "/3/customer/check_old_mobile", r -> {
            Map<String, Object> u = st.me(r);
            if (!str(u, "mobile").equals(r.s("old_mobile"))) throw new Fail(1, "原手机号不正确");
            if (!r.s("captcha").isEmpty()) code(st, str(u, "mobile"), null, r.s("captcha"), true);
            return ok(row("sh_check_state", "1"));
        });

        s.route("POST", "/3/customer/mobile_change", r -> {
            Map<String, Object> u = st.me(r);
            String old = r.s("old_mobile"), mobile = mobile(r.s("new_mobile"));
            if (!old.isEmpty() && !old.equals(str(u, "mobile"))) throw new Fail(1, "原手机号不正确");
            if (mobile.equals(str(u, "mobile"))) throw new Fail(2, "新手机号不能与原手机号相同");
            if (st.user("mobile", mobile) != null) throw new Fail(3, "该手机号已被其他账号使用");
            code(st, mobile, null, r.s("captcha"), true);
            u.put("mobile", mobile);
            return ok(row("sh_update_status", "1", "sh_update_message", "手机号修改成功"));
        });

        // The OCR engine's stand-in reads the card's text from the image: "<name> <18-digit number>".
        s.route("POST", "/v1/customer/identity_card/ocr", r -> {
            Map<String, Object> u = st.me(r);
            ApiServer.Upload f = r.files.get("image");
            if (f == null || f.bytes().length == 0) throw new Fail(1, "请上传身份证照片");
            @SuppressWarnings("unchecked") Map<String, Object> ocr = (Map<String, Object>) u.computeIfAbsent("ocr", k -> row());
            String url = st.putFile("jpeg", f.type(), f.bytes());
            if (r.s("type").contains("back") || r.s("type").equals("2")) {
                ocr.put("back_image", url);
            } else {
                String text = new String(f.bytes(), StandardCharsets.UTF_8);
                Matcher m = ID_NUMBER.matcher(text);
                if (!m.find()) throw new Fail(2, "未能识别身份证信息，请重新拍摄");
                ocr.put("front_image", url);
                ocr.put("real_name", text.substring(0, m.start()).trim());
                ocr.put("identity_card_number", m.group().toUpperCase());
            }
            return ok(row("real_name", str(ocr, "real_name"), "identity_card_number", str(ocr, "identity_card_number"),
                    "front_image", str(ocr, "front_image"), "back_image", str(ocr, "back_image")));
        });

        s.route("POST", "/v1/customer/identity_card/upload", r -> {
            Map<String, Object> u = st.me(r);
            String name = r.s("real_name"), number = r.s("identity_card").toUpperCase();
            if ("1".equals(str(u, "check_idcard_status"))) throw new Fail(1, "您已完成实名认证");
            if (name.isEmpty() || !ID_NUMBER.matcher(number).matches()) throw new Fail(2, "请填写正确的姓名和身份证号");
            Map<String, Object> card = st.find(st.list("id_cards"), "identity_card", number);
            if (card == null || !name.equals(str(card, "real_name"))) throw new Fail(3, "姓名与身份证号不一致");
            if (st.user("idcard_id_number", number) != null) throw new Fail(4, "该身份证已被其他账号认证");
            u.put("idcard_real_name", name);
            u.put("idcard_id_number", number);
            u.put("check_idcard_status", "1");
            u.put("check_idcard_message", "已认证");
            return reply(0, "认证成功", null);
        });

        s.route("POST", "/v1/customer/logout", r -> {
            st.logout(r.token());
            return reply(0, "已退出登录", null);
        });

        s.route("GET", "/v1/dealer/account/pay_password", r -> {
            Map<String, Object> u = st.me(r);
            String method = r.s("method");
            boolean has = bool(u, "has_pay_password");
            if (method.equals("set_pay_pwd") && has) throw new Fail(1, "已设置支付密码");
            if ((method.equals("reset_pay_pwd") || method.equals("update_pay_pwd")) && !has) throw new Fail(2, "请先设置支付密码");
            if (!method.matches("set_pay_pwd|reset_pay_pwd|update_pay_pwd")) throw new Fail(3, "参数错误");
            return ok(row("url", st.base + "h5/page?name=pay_password&method=" + method));
        });
    }

    static String mobile(String m) {
        if (!m.matches("1\\d{10}")) throw new Fail(1, "手机号码格式有误");
        return m;
    }

    static void code(Store st, String mobile, String type, String code, boolean consume) {
        if (!st.checkSms(mobile, type == null || type.isEmpty() ? null : type, code, consume)) throw new Fail(10, "验证码错误或已失效");
    }

    static String password(Req r) { return r.p("password") != null ? r.s("password") : r.s("pwd"); }

    static Map<String, Object> byPassword(Store st, Req r) {
        Map<String, Object> u = st.user("mobile", r.s("mobile"));
        String pwd = password(r);
        if (u == null || pwd.isEmpty() || !pwd.equals(str(u, "password"))) throw new Fail(1, "手机号或密码错误");
        return u;
    }

    static String unionId(Req r) {
        if (!"weixin".equals(r.s("auth_type")) || r.s("union_id").isEmpty()) throw new Fail(1, "授权信息有误，请重新授权");
        return r.s("union_id");
    }

    static Map<String, Object> inviter(Store st, String code) {
        Map<String, Object> inv = st.user("invite_code", code);
        if (inv == null || bool(inv, "is_disable")) throw new Fail(20, "邀请码不存在，请核对后重新输入");
        return inv;
    }

    static Map<String, Object> inviteInfo(Map<String, Object> inv, String rewardId) {
        return row("invite_id", str(inv, "customer_id"), "reward_id", rewardId, "image", str(inv, "headimgurl"),
                "nick_name", str(inv, "nick_name"), "invite_code", str(inv, "invite_code"));
    }

    /** LoginSuccessData: a fresh token; a user without inviter gets the inviter step and a nonce for user_bind. */
    static Map<String, Object> loginData(Store st, Map<String, Object> u) {
        boolean noInviter = str(u, "inviter_id").isEmpty() && !bool(u, "is_root");
        String nonce = noInviter ? UUID.randomUUID().toString().replace("-", "") : "";
        if (noInviter) u.put("nonce", nonce);
        return row("customer_id", str(u, "customer_id"), "token", st.login(u), "mobile", str(u, "mobile"),
                "is_disable", bool(u, "is_disable"), "freeze_reason", str(u, "freeze_reason"),
                "need_bind_phone", false, "need_bind_inviter", noInviter,
                "is_show_code_select_pop", noInviter, "is_show_user_info_pop", false, "nonce", nonce);
    }
}
