// Stands in for the backend's app-shell endpoints: config, user info, badge, ads, stored files and H5 pages.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static stubserver.ApiServer.ok;
import static stubserver.Store.bool;
import static stubserver.Store.row;
import static stubserver.Store.str;

class ShellRoutes {
    static void register(ApiServer s) {
        Store st = s.store;
        s.route("GET", "/v1/config/purchase/get", r -> ok(st.map("config")));

        s.route("GET", "/v1/customer/info/get", r -> ok(info(st.me(r))));

        s.route("GET", "/v1/message/bottom_bar/number", r -> {
            String id = str(st.me(r), "customer_id");
            int unread = 0;
            for (Map<String, Object> m : st.list("messages")) {
                if (id.equals(str(m, "customer_id")) && !bool(m, "read")) unread++;
            }
            return ok(row("home_page", unread));
        });

        s.route("GET", "/v1/customer/mentor", r -> {
            Map<String, Object> tutor = st.user("customer_id", str(st.me(r), "inviter_id"));
            if (tutor == null) return ok(row("nick_name", "", "headimgurl", "", "mobile", "", "wechat", "", "change_tutor_btn", 0));
            return ok(row("nick_name", str(tutor, "nick_name"), "headimgurl", str(tutor, "headimgurl"),
                    "mobile", str(tutor, "mobile"), "wechat", str(tutor, "wechat"), "change_tutor_btn", 1));
        });

        s.route("GET", "/v1/ad/get", r -> ok(st.map("ads").get(r.s("ad_label"))));

        s.route("GET", "/h5/page", r -> {
            Object html = st.map("pages").get(r.s("name"));
            if (html == null) throw new ApiServer.Fail(404, "no such page");
            return new ApiServer.Raw("text/html; charset=utf-8", ((String) html).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The signed-in user as UserInfoBean and the user cache's CustomerBean read it. */
    static Map<String, Object> info(Map<String, Object> u) {
        Map<String, Object> m = row();
        for (String k : new String[]{"customer_id", "mobile", "nick_name", "headimgurl", "introduce", "wechat",
                "customer_role_level", "invite_code", "idcard_real_name", "idcard_id_number",
                "check_idcard_status", "check_idcard_message"}) {
            m.put(k, str(u, k));
        }
        m.put("is_agent", bool(u, "is_agent"));
        return m;
    }
}
