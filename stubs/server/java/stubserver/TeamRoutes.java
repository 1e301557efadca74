// Stands in for the backend's team endpoints: a dealer's downline by level, member search, a member's detail,
// transactions and remark name, their shipping, incoming and stock records, and their warehouse inventory.
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Req;

import static stubserver.ApiServer.ok;
import static stubserver.ApiServer.reply;
import static stubserver.SaleRoutes.at;
import static stubserver.SaleRoutes.downline;
import static stubserver.SaleRoutes.levelRow;
import static stubserver.SaleRoutes.money;
import static stubserver.SaleRoutes.orders;
import static stubserver.SaleRoutes.page;
import static stubserver.SaleRoutes.paid;
import static stubserver.SaleRoutes.subtotal;
import static stubserver.Store.bool;
import static stubserver.Store.row;
import static stubserver.Store.str;

class TeamRoutes {
    static void register(ApiServer s) {
        Store st = s.store;

        s.route("GET", "/v1/team/index/get", r -> {
            List<String> team = downline(st, str(st.me(r), "customer_id"));
            List<Map<String, Object>> counts = new ArrayList<>();
            for (Map<String, Object> lv : SaleRoutes.reversedLevels(st)) {
                int n = members(st, team, u -> str(lv, "level").equals(str(u, "customer_role_level"))).size();
                if (n > 0) counts.add(row("level", str(lv, "level"), "level_name", str(lv, "name"), "icon", str(lv, "icon"), "count", String.valueOf(n)));
            }
            return ok(row("total", String.valueOf(team.size()), "counts", counts));
        });

        s.route("GET", "/v1/team/member/list", r -> {
            String me = str(st.me(r), "customer_id"), level = r.s("level");
            List<Map<String, Object>> found = members(st, downline(st, me), u -> level.equals(str(u, "customer_role_level")));
            return ok(row("members", memberRows(st, me, page(found, r))));
        });

        s.route("GET", "/v1/search/team/memberlist/get", r -> {
            String me = str(st.me(r), "customer_id"), key = r.s("keyword");
            if (key.isEmpty()) throw new Fail(1, "请输入搜索内容");
            List<Map<String, Object>> found = members(st, downline(st, me), u -> str(u, "nick_name").contains(key)
                    || str(u, "mobile").contains(key) || note(st, me, str(u, "customer_id")).contains(key));
            return ok(row("members", memberRows(st, me, page(found, r))));
        });

        // order_type 1: what the member bought; 2: what the member sold
        s.route("GET", "/v1/team/member/detail", r -> {
            String me = str(st.me(r), "customer_id");
            Map<String, Object> u = member(st, r, me);
            String id = str(u, "customer_id");
            boolean sold = "2".equals(r.s("order_type"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : page(orders(st, o -> paid(o) && id.equals(str(o, sold ? "seller_id" : "customer_id"))), r)) {
                rows.add(row("title", SaleRoutes.title(st, o), "phone", str(st.user("customer_id", str(o, "customer_id")), "mobile"),
                        "amount", money(subtotal(st, o)), "create_at", at(o, "create_at")));
            }
            Map<String, Object> profile = profile(st, id);
            Map<String, Object> consumes = row(), goals = row();
            int[] days = {7, 30, 0};
            String[] keys = {"last_7_days", "last_30_days", "all"};
            for (int i = 0; i < days.length; i++) {
                String since = days[i] == 0 ? "" : LocalDate.now().minusDays(days[i] - 1).toString();
                List<Map<String, Object>> bought = orders(st, o -> paid(o) && id.equals(str(o, "customer_id")) && at(o, "create_at").compareTo(since) >= 0);
                List<Map<String, Object>> retail = orders(st, o -> paid(o) && id.equals(str(o, "seller_id")) && at(o, "create_at").compareTo(since) >= 0
                        && SaleRoutes.level(st.user("customer_id", str(o, "customer_id"))) <= 2);
                List<Map<String, Object>> resale = orders(st, o -> paid(o) && id.equals(str(o, "seller_id")) && at(o, "create_at").compareTo(since) >= 0
                        && SaleRoutes.level(st.user("customer_id", str(o, "customer_id"))) > 2);
                consumes.put(keys[i], row("c_order_num", String.valueOf(bought.size()), "c_order_amount", total(st, bought)));
                goals.put(keys[i], row("retail_order_num", String.valueOf(retail.size()), "retail_order_amount", total(st, retail),
                        "purchaseandsale_order_num", String.valueOf(resale.size()), "purchaseandsale_order_amount", total(st, resale)));
            }
            return ok(row("avatar", str(u, "headimgurl"), "icon", str(levelRow(st, str(u, "customer_role_level")), "icon"),
                    "name", str(u, "nick_name"), "note_name", note(st, me, id), "phone", str(u, "mobile"),
                    "register_time", str(profile, "register_time"), "last_login_time", str(profile, "last_login_time"),
                    "show_dealer_stock_btn", bool(u, "is_agent") ? 1 : 0, "consumes", consumes, "goals", goals, "orders", rows));
        });

        s.route("POST", "/v1/team/member/note", r -> {
            String me = str(st.me(r), "customer_id"), name = r.s("note_name");
            Map<String, Object> u = st.user("customer_id", r.s("id"));
            if (u == null || !downline(st, me).contains(r.s("id"))) throw new Fail(1, "该用户不是您的团队成员");
            if (name.isEmpty()) throw new Fail(2, "请输入备注名");
            if (name.length() > 10) throw new Fail(3, "备注名不能超过10个字");
            Map<String, Object> n = null;
            for (Map<String, Object> x : st.list("team_notes")) {
                if (me.equals(str(x, "owner_id")) && r.s("id").equals(str(x, "member_id"))) n = x;
            }
            if (n == null) st.list("team_notes").add(n = row("owner_id", me, "member_id", r.s("id")));
            n.put("note_name", name);
            return reply(0, "修改备注成功", null);
        });

        // what left the member's stock (deliveries to their downline, pick-ups) and came into it, in a date range; what it holds
        s.route("GET", "/v1/team/member/outofstock/list", r -> ok(row("items", page(moves(st, r, true), r))));
        s.route("GET", "/v1/team/member/warehousing/list", r -> ok(row("items", page(moves(st, r, false), r))));
        s.route("GET", "/v1/team/member/stock/list", r -> {
            String id = str(member(st, r, str(st.me(r), "customer_id")), "customer_id");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> k : st.list("stock")) {
                if (id.equals(str(k, "customer_id")) && PurchaseRoutes.num(k, "num") > 0) items.add(item(st, k, PurchaseRoutes.num(k, "num")));
            }
            return ok(row("items", page(items, r)));
        });
    }

    /** The member_id of a request, when it is in the caller's downline. */
    static Map<String, Object> member(Store st, Req r, String me) {
        String id = r.s("member_id");
        Map<String, Object> u = st.user("customer_id", id);
        if (u == null || !downline(st, me).contains(id)) throw new Fail(1, "该用户不是您的团队成员");
        return u;
    }

    static List<Map<String, Object>> members(Store st, List<String> team, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : team) {
            Map<String, Object> u = st.user("customer_id", id);
            if (filter.test(u)) out.add(u);
        }
        return out;
    }

    static List<Map<String, Object>> memberRows(Store st, String me, List<Map<String, Object>> users) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : users) {
            String id = str(u, "customer_id"), note = note(st, me, id);
            List<Map<String, Object>> bought = orders(st, o -> id.equals(str(o, "customer_id")));
            out.add(row("id", id, "name", note.isEmpty() ? str(u, "nick_name") : note, "avatar", str(u, "headimgurl"),
                    "icon", str(levelRow(st, str(u, "customer_role_level")), "icon"), "phone", str(u, "mobile"),
                    "last_order_time", bought.isEmpty() ? "暂无订单" : "最近下单：" + at(bought.get(0), "create_at").substring(0, 10)));
        }
        return out;
    }

    static String note(Store st, String me, String member) {
        for (Map<String, Object> n : st.list("team_notes")) {
            if (me.equals(str(n, "owner_id")) && member.equals(str(n, "member_id"))) return str(n, "note_name");
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> profile(Store st, String id) {
        Object p = st.map("team_profiles").get(id);
        return p instanceof Map ? (Map<String, Object>) p : row();
    }

    static String total(Store st, List<Map<String, Object>> orders) {
        double t = 0;
        for (Map<String, Object> o : orders) t += subtotal(st, o);
        return money(t);
    }

    /** Product lines that left (out) or entered the member's stock between start_date and end_date, newest first. */
    static List<Map<String, Object>> moves(Store st, Req r, boolean out) {
        String id = str(member(st, r, str(st.me(r), "customer_id")), "customer_id");
        String from = r.s("start_date").isEmpty() ? "" : SaleRoutes.date(r.s("start_date")).toString();
        String to = r.s("end_date").isEmpty() ? "9999" : SaleRoutes.date(r.s("end_date")).toString();
        if (from.compareTo(to) > 0) throw new Fail(2, "开始时间不能大于结束时间");
        List<Map<String, Object>> moved = new ArrayList<>();
        for (Map<String, Object> o : orders(st, o -> id.equals(str(o, out ? "seller_id" : "customer_id")))) {
            moved.add(row("at", SaleRoutes.shipAt(o), "order", o));
        }
        if (out) {
            for (Map<String, Object> o : st.list("pickup_orders")) {
                if (id.equals(str(o, "customer_id")) && !"-1".equals(str(o, "status"))) moved.add(row("at", str(o, "create_at"), "order", o));
            }
        }
        moved.sort((a, b) -> str(b, "at").compareTo(str(a, "at")));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> m : moved) {
            String day = str(m, "at").length() < 10 ? "" : str(m, "at").substring(0, 10);
            if (day.isEmpty() || day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            @SuppressWarnings("unchecked") Map<String, Object> o = (Map<String, Object>) m.get("order");
            for (Map<String, Object> l : PurchaseRoutes.lines(o)) items.add(item(st, l, PurchaseRoutes.num(l, "buy_qty")));
        }
        return items;
    }

    /** A stock or order line as the record lists read it. */
    static Map<String, Object> item(Store st, Map<String, Object> line, long qty) {
        Map<String, Object> sku = PurchaseRoutes.sku(st, str(line, "product_id"));
        return row("image", str(sku, "image"), "name", str(PurchaseRoutes.mainOf(st, str(line, "product_id")), "title"),
                "attribute_text", str(sku, "attribute_text"), "qty", String.valueOf(qty));
    }
}
