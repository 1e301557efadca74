// Stands in for WeChat's OAuth API (api.weixin.qq.com /sns/oauth2/access_token and /sns/userinfo) and for the user's consent in the WeChat app.
package stubserver;

import java.util.Map;
import java.util.UUID;

import static stubserver.Store.row;
import static stubserver.Store.str;

public class WeChatRoutes {
    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "/sns/oauth2/access_token", r -> {
            Map<String, Object> app = app(st, r.s("appid"));
            if (app == null) return error(40013, "invalid appid");
            if (!str(app, "secret").equals(r.s("secret"))) return error(40125, "invalid appsecret");
            if (!"authorization_code".equals(r.s("grant_type"))) return error(40002, "invalid grant_type");
            String openid = st.wxCodes.remove(r.s("code"));
            if (openid == null) return error(40029, "invalid code");
            String token = UUID.randomUUID().toString().replace("-", "");
            // The token is kept with no expiry and never removed, so it keeps working past the
            // 7200 seconds reported below, whereas WeChat's own access tokens lapse after that
            // time.
            st.wxTokens.put(token, openid);
            return row("access_token", token, "expires_in", 7200, "refresh_token", UUID.randomUUID().toString().replace("-", ""),
                    "openid", openid, "scope", "snsapi_userinfo", "unionid", str(account(st, openid), "unionid"));
        });

        s.route("GET", "/sns/userinfo", r -> {
            String openid = st.wxTokens.get(r.s("access_token"));
            if (openid == null || !openid.equals(r.s("openid"))) return error(40001, "invalid credential, access_token is invalid or not latest");
            Map<String, Object> a = account(st, openid);
            // Sex, province, city and country are fixed values in this stub, whereas WeChat
            // returns the profile values of the user's own account.
            return row("openid", openid, "nickname", str(a, "nickname"), "sex", 0, "province", "", "city", "", "country", "",
                    "headimgurl", str(a, "headimgurl"), "privilege", new String[0], "unionid", str(a, "unionid"));
        });
    }

    /** The code the WeChat app hands the app's WXEntryActivity once the user of this account agrees to log in. */
    public static String authCode(Store st, String openid) {
        synchronized (st) {
            if (account(st, openid) == null) throw new IllegalArgumentException("no WeChat account " + openid);
            String code = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            st.wxCodes.put(code, openid);
            return code;
        }
    }

    /** The apps registered under the one open-platform account (so one unionid per user across them). */
    static Map<String, Object> app(Store st, String appid) {
        Map<String, Object> main = st.map("wechat");
        return str(main, "appid").equals(appid) ? main : st.find(st.list("wechat_apps"), "appid", appid);
    }

    static Map<String, Object> account(Store st, String openid) {
        return st.find(ApiServer.list(st.map("wechat").get("accounts")), "openid", openid);
    }

    static Map<String, Object> error(int code, String msg) { return row("errcode", code, "errmsg", msg); }
}
