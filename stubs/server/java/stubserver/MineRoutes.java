// Stands in for the backend's "mine" endpoints: the dealer overview, delivery addresses and regions, address
// recognition, income notices, official notices and team reminders, the points balance, exchanges and their records.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Req;

import static stubserver.ApiServer.list;
import static stubserver.ApiServer.ok;
import static stubserver.ApiServer.reply;
import static stubserver.Store.row;
import static stubserver.Store.str;

class MineRoutes {
    static final Pattern MOBILE = Pattern.compile("(?<!\\d)1[3-9]\\d{9}(?!\\d)");
    static final String[] STATUS_DESC = {"", "待发货", "待收货", "已完成"};
    static final String[] STATUS_TIP = {"", "商品将在3个工作日内发出，请耐心等待", "商品已发出，请注意查收", "订单已完成，感谢您的兑换"};

    static void register(ApiServer s) {
        Store st = s.store;

        s.route("GET", "/v1/dealer/customer/index/get", r -> {
            Map<String, Object> u = st.me(r);
            String id = str(u, "customer_id");
            Map<String, Object> page = st.map("mine_page");
            int unread = 0;
            for (String kind : new String[]{"income_notices", "notices", "reminders"}) unread += mine(st, kind, id, true).size();
            return ok(row("mobile", str(u, "mobile"), "nick_name", str(u, "nick_name"), "headimgurl", str(u, "headimgurl"),
                    "level", Integer.parseInt(str(u, "customer_role_level")), "invite_code", str(u, "invite_code"),
                    "app_version", str(map(st.map("config"), "version"), "version_number"),
                    "is_real_auth", "1".equals(str(u, "check_idcard_status")) ? "1" : "0",
                    "is_sign_agent", ((List<?>) page.get("signed_agent")).contains(id) ? "1" : "0",
                    "is_sign_dealer", ((List<?>) page.get("signed_dealer")).contains(id) ? "1" : "0",
                    "current_points", String.valueOf(points(st, id)), "message_num", unread, "common_tools", page.get("common_tools")));
        });

        // ---- addresses (legacy envelope: code "0" is success)

        s.route("POST", "/1/customer/get_address_list", r -> {
            String id = str(st.me(r), "customer_id");
            List<Map<String, Object>> items = new ArrayList<>();
            List<Map<String, Object>> all = st.list("addresses");
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> a = all.get(i);
                if (!id.equals(str(a, "customer_id"))) continue;
                if ("1".equals(str(a, "sh_is_default"))) items.add(0, address(st, a)); else items.add(address(st, a));
            }
            return ok(row("sh_items", items));
        });

        s.route("POST", "/1/customer/add_address", r -> {
            String id = str(st.me(r), "customer_id");
            Map<String, Object> a = row("sh_id", st.newId(), "customer_id", id);
            fill(st, a, r);
            st.list("addresses").add(a);
            if ("1".equals(r.s("default"))) makeDefault(st, a); else a.put("sh_is_default", "0");
            keepOneDefault(st, id);
            return reply(0, "添加成功", row("sh_address_id", str(a, "sh_id")));
        });

        s.route("POST", "/1/customer/update_address", r -> {
            Map<String, Object> a = ownAddress(st, r, r.s("id"));
            fill(st, a, r);
            if ("1".equals(r.s("default"))) makeDefault(st, a); else a.put("sh_is_default", "0");
            keepOneDefault(st, str(a, "customer_id"));
            return reply(0, "保存成功", row());
        });

        s.route("POST", "/1/customer/remove_address", r -> {
            Map<String, Object> a = ownAddress(st, r, r.s("id"));
            st.list("addresses").remove(a);
            keepOneDefault(st, str(a, "customer_id"));
            return reply(0, "删除成功", null);
        });

        s.route("POST", "/1/customer/set_address_default", r -> {
            makeDefault(st, ownAddress(st, r, r.s("id")));
            return reply(0, "设置成功", null);
        });

        s.route("GET", "/1/helper/region", r -> {
            String parent = r.s("region_id").isEmpty() ? "0" : r.s("region_id");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> g : st.list("regions")) {
                if (parent.equals(str(g, "parent"))) items.add(row("sh_id", str(g, "id"), "sh_name", str(g, "name")));
            }
            return ok(row("sh_items", items));
        });

        s.route("POST", "/v1/tool/address/identification", r -> {
            st.me(r);
            return ok(recognize(st, r.s("address")));
        });

        // ---- messages: listing a page (or opening a notice) marks what it shows as read

        s.route("GET", "/v1/dealer/message/index", r -> {
            String id = str(st.me(r), "customer_id");
            Map<String, Object> m = row();
            String[][] kinds = {{"income_notices", "income", "content"}, {"notices", "notice", "title"}, {"reminders", "remind", "content"}};
            for (String[] k : kinds) {
                List<Map<String, Object>> all = mine(st, k[0], id, false);
                m.put(k[1] + "_num", mine(st, k[0], id, true).size());
                m.put(k[1] + "_desc", all.isEmpty() ? "暂无消息" : str(all.get(0), k[2]));
            }
            return ok(m);
        });

        s.route("GET", "/v1/dealer/message/income/list", r -> ok(messages(st, r, "income_notices")));
        s.route("GET", "/v1/dealer/message/notice/list", r -> ok(messages(st, r, "notices")));
        s.route("GET", "/v1/dealer/message/remind/list", r -> ok(messages(st, r, "reminders")));

        s.route("GET", "/v1/dealer/message/notice/detail", r -> {
            String id = str(st.me(r), "customer_id");
            Map<String, Object> n = st.find(st.list("notices"), "id", r.s("id"));
            if (n == null) throw new Fail(1, "消息不存在或已删除");
            markRead(n, id);
            return ok(row("title", str(n, "title"), "create_at", str(n, "create_at"), "content", str(n, "content")));
        });

        // ---- points: confirm, exchange, records

        s.route("POST", "/v1/dealer/integral/order/confirm", r -> {
            st.me(r);
            Map<String, Object> p = product(st, r.s("product_id"));
            return ok(row("image", str(p, "image"), "name", str(p, "name"), "property", p.get("property"), "num", "1",
                    "integral", str(p, "integral")));
        });

        s.route("POST", "/v1/dealer/integral/exchange", r -> {
            String id = str(st.me(r), "customer_id");
            Map<String, Object> p = product(st, r.s("product_id"));
            Map<String, Object> a = st.find(st.list("addresses"), "sh_id", r.s("address_id"));
            if (a == null || !id.equals(str(a, "customer_id"))) throw new Fail(1, "请选择收货地址");
            if (!str(p, "integral").equals(r.s("integral"))) throw new Fail(3, "兑换积分已变动，请重新确认");
            if (r.s("remark").length() > 70) throw new Fail(5, "备注不能超过70个字");
            long cost = Long.parseLong(str(p, "integral")), balance = points(st, id);
            if (balance < cost) throw new Fail(2, "积分不足，当前可用积分" + balance);
            if (((Number) p.get("stock")).longValue() <= 0) throw new Fail(4, "该商品已兑完");
            p.put("stock", ((Number) p.get("stock")).longValue() - 1);
            st.map("points").put(id, balance - cost);
            Map<String, Object> view = address(st, a);
            String no = st.newId(), now = now();
            st.list("exchanges").add(row("id", no, "order_no", "JF" + now.replaceAll("\\D", "") + no, "customer_id", id,
                    "status", 1L, "create_at", now, "remark", r.s("remark"), "total_integral", String.valueOf(cost),
                    "products", List.of(row("image", str(p, "image"), "name", str(p, "name"), "num", "1",
                            "integral", str(p, "integral"), "property", p.get("property"))),
                    "address", row("receiver_name", str(a, "sh_full_name"), "receiver_phone", str(a, "sh_mobile"),
                            "receiver_address", view.get("sh_province") + " " + view.get("sh_city") + " " + view.get("sh_area") + " " + view.get("sh_address"))));
            return reply(0, "兑换成功", null);
        });

        s.route("GET", "/v1/dealer/integral/order/list", r -> {
            String id = str(st.me(r), "customer_id");
            String status = r.s("status");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> e : st.list("exchanges")) {
                if (id.equals(str(e, "customer_id")) && (status.equals("99") || status.equals(str(e, "status")))) rows.add(0, e);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : page(rows, r)) {
                long n = 0;
                for (Map<String, Object> p : list(e.get("products"))) n += Long.parseLong(str(p, "num"));
                Map<String, Object> b = buttons(e);
                out.add(row("id", str(e, "id"), "order_no", str(e, "order_no"), "create_at", str(e, "create_at"),
                        "status_desc", STATUS_DESC[status(e)], "product_num", String.valueOf(n), "total_integral", str(e, "total_integral"),
                        "button", row("view_express_btn", str(b, "view_express_btn"), "reminder_btn", str(b, "reminder_btn"),
                                "confirm_received", str(b, "confirm_received")), "products", e.get("products")));
            }
            return ok(row("list", out, "has_more", hasMore(rows, r)));
        });

        s.route("GET", "/v1/dealer/integral/order/detail", r -> {
            Map<String, Object> e = exchange(st, r, "order_no", r.s("order_no"));
            List<Map<String, Object>> content = new ArrayList<>();
            content.add(row("label", "兑换单号", "text", str(e, "order_no"), "copyable", true));
            content.add(row("label", "兑换时间", "text", str(e, "create_at"), "copyable", false));
            if (!str(e, "ship_at").isEmpty()) content.add(row("label", "发货时间", "text", str(e, "ship_at"), "copyable", false));
            if (!str(e, "finish_at").isEmpty()) content.add(row("label", "完成时间", "text", str(e, "finish_at"), "copyable", false));
            return ok(row("id", str(e, "id"), "status", status(e), "status_desc", STATUS_DESC[status(e)], "status_tip", STATUS_TIP[status(e)],
                    "address", e.get("address"), "products", e.get("products"), "remark", str(e, "remark"),
                    "total_integral", str(e, "total_integral"), "integral", str(e, "total_integral"), "content_arr", content,
                    "button", buttons(e), "service_hotline", str(st.map("mine_page"), "service_hotline")));
        });

        // Confirming receipt of a shipped exchange; the id of any other order passes on to the route answered before.
        s.share("POST", "/1/order/receiver_order", r -> {
            Map<String, Object> e = st.find(st.list("exchanges"), "id", r.s("id"));
            if (e == null) return null;
            e = exchange(st, r, "id", r.s("id"));
            if (status(e) != 2) throw new Fail(1, "当前订单状态不能确认收货");
            e.put("status", 3L);
            e.put("finish_at", now());
            return reply(0, "确认收货成功", null);
        });
    }

    // ---- helpers

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> m, String key) { return (Map<String, Object>) m.get(key); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static long points(Store st, String id) {
        Object v = st.map("points").get(id);
        return v == null ? 0 : ((Number) v).longValue();
    }

    static Map<String, Object> ownAddress(Store st, Req r, String addressId) {
        String id = str(st.me(r), "customer_id");
        Map<String, Object> a = st.find(st.list("addresses"), "sh_id", addressId);
        if (a == null || !id.equals(str(a, "customer_id"))) throw new Fail(1, "地址不存在");
        return a;
    }

    /** Checks and copies the form fields an add or an update sends. */
    static void fill(Store st, Map<String, Object> a, Req r) {
        String name = r.s("full_name"), mobile = r.s("mobile"), detail = r.s("address");
        if (name.isEmpty()) throw new Fail(1, "请填写收货人姓名");
        if (!mobile.matches("1[3-9]\\d{9}")) throw new Fail(2, "手机号码格式有误");
        if (detail.isEmpty()) throw new Fail(3, "请填写详细地址");
        Map<String, Object> area = st.find(st.list("regions"), "id", r.s("a_id"));
        if (area == null || level(st, area) != 3) throw new Fail(4, "请选择所在地区");
        a.put("sh_full_name", name);
        a.put("sh_mobile", mobile);
        a.put("sh_area_id", str(area, "id"));
        a.put("sh_address", detail);
    }

    /** The one default address of its owner. */
    static void makeDefault(Store st, Map<String, Object> a) {
        for (Map<String, Object> o : st.list("addresses")) {
            if (str(o, "customer_id").equals(str(a, "customer_id"))) o.put("sh_is_default", o == a ? "1" : "0");
        }
    }

    /** A dealer with addresses always has one default: without one, the newest takes it. */
    static void keepOneDefault(Store st, String customerId) {
        Map<String, Object> newest = null;
        for (Map<String, Object> o : st.list("addresses")) {
            if (!customerId.equals(str(o, "customer_id"))) continue;
            if ("1".equals(str(o, "sh_is_default"))) return;
            newest = o;
        }
        if (newest != null) makeDefault(st, newest);
    }

    static int level(Store st, Map<String, Object> g) {
        int n = 0;
        for (; g != null; g = st.find(st.list("regions"), "id", str(g, "parent"))) n++;
        return n;
    }

    /** An address row as AddressBean's sh_items read it, with its region names. */
    static Map<String, Object> address(Store st, Map<String, Object> a) {
        List<Map<String, Object>> regions = st.list("regions");
        Map<String, Object> area = st.find(regions, "id", str(a, "sh_area_id"));
        Map<String, Object> city = st.find(regions, "id", str(area, "parent"));
        Map<String, Object> province = st.find(regions, "id", str(city, "parent"));
        return row("sh_id", str(a, "sh_id"), "sh_full_name", str(a, "sh_full_name"), "sh_mobile", str(a, "sh_mobile"),
                "sh_province", str(province, "name"), "sh_city", str(city, "name"), "sh_area", str(area, "name"),
                "sh_address", str(a, "sh_address"), "sh_is_default", str(a, "sh_is_default"),
                "sh_province_id", str(province, "id"), "sh_city_id", str(city, "id"), "sh_area_id", str(area, "id"));
    }

    /**
     * Splits a pasted address into person, mobile, region and detail: the mobile by its pattern, the region by the
     * names of the region tree (a district, checked against the province and city named with it), the person as the
     * short part without digits left over, and the rest as the detail.
     */
    static Map<String, Object> recognize(Store st, String text) {
        if (text.isEmpty()) throw new Fail(1, "请输入需要识别的地址");
        String t = " " + text.replaceAll("(收货人|收件人|联系人|姓名|联系电话|手机号码|手机号|手机|电话|所在地区|详细地址|地址)\\s*[:：]", " ") + " ";
        String mobile = "";
        Matcher m = MOBILE.matcher(t);
        if (m.find()) {
            mobile = m.group();
            t = t.substring(0, m.start()) + " " + t.substring(m.end());
        }
        List<Map<String, Object>> regions = st.list("regions");
        Map<String, Object> county = null, city = null, province = null;
        int best = 0;
        for (Map<String, Object> g : regions) {
            if (level(st, g) != 3 || !t.contains(str(g, "name"))) continue;
            Map<String, Object> c = st.find(regions, "id", str(g, "parent")), p = st.find(regions, "id", str(c, "parent"));
            int score = 1 + (named(t, c) ? 1 : 0) + (named(t, p) ? 1 : 0);
            if (score > best) {
                best = score;
                county = g;
                city = c;
                province = p;
            }
        }
        if (county != null) {
            for (Map<String, Object> g : new Map[]{province, city, county}) t = cut(t, g);
        }
        String person = "";
        StringBuilder detail = new StringBuilder();
        for (String part : t.trim().split("[\\s,，;；:：]+")) {
            if (part.isEmpty()) continue;
            if (person.isEmpty() && part.matches("[\\u4e00-\\u9fa5A-Za-z·]{2,6}") && !part.matches(".*[路街道巷号弄村镇楼室栋].*")) person = part;
            else detail.append(part);
        }
        if (mobile.isEmpty() && county == null && person.isEmpty()) throw new Fail(2, "未能识别出地址信息，请检查后重试");
        return row("person", person, "mobile", mobile, "province", str(province, "name"), "city", str(city, "name"),
                "county", str(county, "name"), "county_code", str(county, "id"), "detail", detail.toString());
    }

    static String shortName(Map<String, Object> g) { return str(g, "name").replaceAll("(省|市|自治区)$", ""); }

    static boolean named(String t, Map<String, Object> g) { return g != null && t.contains(shortName(g)); }

    /** Removes a region's name (or its short form) from the text once. */
    static String cut(String t, Map<String, Object> g) {
        String name = str(g, "name");
        if (t.contains(name)) return t.replaceFirst(Pattern.quote(name), " ");
        return t.replaceFirst(Pattern.quote(shortName(g)), " ");
    }

    static boolean read(Map<String, Object> n, String id) {
        return n.containsKey("read_by") ? ((List<?>) n.get("read_by")).contains(id) : Store.bool(n, "read");
    }

    @SuppressWarnings("unchecked")
    static void markRead(Map<String, Object> n, String id) {
        if (!n.containsKey("read_by")) n.put("read", true);
        else if (!((List<Object>) n.get("read_by")).contains(id)) ((List<Object>) n.get("read_by")).add(id);
    }

    /** The dealer's messages of one kind (official notices are everybody's), newest first; only the unread if asked. */
    static List<Map<String, Object>> mine(Store st, String kind, String id, boolean unreadOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : st.list(kind)) {
            if (n.containsKey("customer_id") && !id.equals(str(n, "customer_id"))) continue;
            if (!unreadOnly || !read(n, id)) out.add(n);
        }
        out.sort((a, b) -> str(b, "create_at").compareTo(str(a, "create_at")));
        return out;
    }

    static Map<String, Object> messages(Store st, Req r, String kind) {
        String id = str(st.me(r), "customer_id");
        List<Map<String, Object>> all = mine(st, kind, id, false);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> n : page(all, r)) {
            markRead(n, id);
            items.add(kind.equals("notices")
                    ? row("id", str(n, "id"), "title", str(n, "title"), "content", str(n, "summary"), "create_at", str(n, "create_at"))
                    : row("content", str(n, "content"), "create_at", str(n, "create_at"),
                    "relation_type", ((Number) n.get("relation_type")).intValue(), "relation_val", str(n, "relation_val")));
        }
        return row("items", items, "has_more", hasMore(all, r));
    }

    static int pageSize(Req r) { return r.s("page_size").isEmpty() ? 20 : Integer.parseInt(r.s("page_size")); }

    static int pageNo(Req r) { return r.s("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.s("page"))); }

    static List<Map<String, Object>> page(List<Map<String, Object>> rows, Req r) {
        int from = (pageNo(r) - 1) * pageSize(r);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + pageSize(r)));
    }

    static boolean hasMore(List<Map<String, Object>> rows, Req r) { return pageNo(r) * pageSize(r) < rows.size(); }

    static Map<String, Object> product(Store st, String productId) {
        Map<String, Object> p = st.find(st.list("points_products"), "product_id", productId);
        if (p == null) throw new Fail(1, "该兑换商品不存在或已下架");
        return p;
    }

    static Map<String, Object> exchange(Store st, Req r, String key, String value) {
        String id = str(st.me(r), "customer_id");
        Map<String, Object> e = st.find(st.list("exchanges"), key, value);
        if (e == null || !id.equals(str(e, "customer_id"))) throw new Fail(1, "兑换订单不存在");
        return e;
    }

    static int status(Map<String, Object> e) { return ((Number) e.get("status")).intValue(); }

    /** 1 to be shipped: remind; 2 shipped: track and confirm receipt; 3 done: track. */
    static Map<String, Object> buttons(Map<String, Object> e) {
        int s = status(e);
        return row("view_express_btn", s >= 2 ? 1 : 0, "reminder_btn", s == 1 ? 1 : 0, "confirm_received", s == 2 ? 1 : 0);
    }
}
