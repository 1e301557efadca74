// Stands in for the backend's dealer sale endpoints: the sale orders of a dealer's downline and their actions,
// sale income, income statistics by day, month and year, and performance; plus the date, money and paging helpers
// that TeamRoutes and FinanceRoutes share.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Req;

import static stubserver.ApiServer.ok;
import static stubserver.ApiServer.reply;
import static stubserver.Store.row;
import static stubserver.Store.str;

class SaleRoutes {
    static final String[] TIP = {"买家尚未付款", "请在24小时内处理，超时将自动移交上级", "货品已存入买家云仓", "订单已完成"};
    static final double REWARD_RATE = 0.05;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern NUMBER = Pattern.compile("\\d+");

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- sale orders: the purchase orders (PurchaseRoutes) whose seller is the caller; "-1" (handed over) has its own path

        s.route("GET", "/v1/dealer/seller_order/need/list", r -> {
            String me = str(st.me(r), "customer_id"), status = r.s("status");
            return ok(orderPage(st, r, me, o -> me.equals(str(o, "seller_id")) && ("99".equals(status) || status.equals(str(o, "status")))));
        });

        s.route("GET", "/v1/dealer/seller_order/not/need/list", r -> {
            String me = str(st.me(r), "customer_id");
            return ok(orderPage(st, r, me, o -> handedBy(o, me)));
        });

        s.route("GET", "/v1/search/buyer_order/needlist/get", r -> {
            String me = str(st.me(r), "customer_id"), key = r.s("keyword");
            if (key.isEmpty()) throw new Fail(1, "请输入搜索内容");
            return ok(orderPage(st, r, me, o -> (me.equals(str(o, "seller_id")) || handedBy(o, me)) && matches(st, o, key)));
        });

        s.route("GET", "/v1/dealer/seller_order/detail", r -> {
            String me = str(st.me(r), "customer_id");
            Map<String, Object> o = st.find(st.list("purchase_orders"), "order_no", r.s("order_no"));
            if (o == null || !(me.equals(str(o, "seller_id")) || handedBy(o, me))) throw new Fail(1, "订单不存在");
            return ok(detail(st, o, me));
        });

        s.route("POST", "/v1/dealer/seller_order/delivery", r -> {
            Map<String, Object> o = pending(st, r), seller = st.me(r);
            String me = str(seller, "customer_id");
            if (level(seller) < need(st, o)) throw new Fail(3, "您的等级不足以处理该订单，请升级或移交上级");
            PurchaseRoutes.deliver(st, o);
            double sub = subtotal(st, o), reward = reward(st, o);
            double income = sub * dbl(levelRow(st, str(seller, "customer_role_level")).get("rate")) - reward;
            st.list("income").add(row("id", st.newId(), "customer_id", me, "order_no", str(o, "order_no"), "title", title(st, o),
                    "subtotal", money(sub), "income", money(income), "mobile", str(st.user("customer_id", str(o, "customer_id")), "mobile"),
                    "create_at", str(o, "ship_at")));
            FinanceRoutes.post(st, me, "income", "1", "销售收入 " + str(o, "order_no"), income, null);
            if (reward > 0) FinanceRoutes.post(st, handedFrom(o).get(0), "reward", "1", "推荐奖励 " + str(o, "order_no"), reward, str(o, "customer_id"));
            return reply(0, "发货成功", null);
        });

        s.route("POST", "/v1/dealer/seller_order/attribution/change", r -> {
            Map<String, Object> o = pending(st, r), seller = st.me(r);
            List<String> from = handedFrom(o);
            from.add(str(seller, "customer_id"));
            o.put("handed_from", from);
            o.put("seller_id", str(seller, "inviter_id")); // no inviter: the company takes the order
            return reply(0, "已移交给上级", null);
        });

        s.route("GET", "/v1/dealer/finance/upgrade/target/get", r -> {
            Map<String, Object> me = st.me(r);
            Map<String, Object> o = st.find(st.list("purchase_orders"), "id", r.s("order_id"));
            if (o == null || !str(me, "customer_id").equals(str(o, "seller_id")) || !str(o, "customer_id").equals(r.s("buyer_customer_id"))) {
                throw new Fail(1, "订单不存在");
            }
            if (level(me) >= need(st, o)) throw new Fail(2, "您的等级已可处理该订单");
            return ok(row("target", st.base + "h5/upgrade?level=" + need(st, o) + "&order_no=" + str(o, "order_no")));
        });

        s.route("GET", "/h5/upgrade", r -> {
            Map<String, Object> lv = levelRow(st, r.s("level"));
            String html = "<h3>升级为" + str(lv, "name") + "</h3><p>订单 " + r.s("order_no") + " 需" + str(lv, "name")
                    + "及以上等级处理，升级后即可发货。</p>";
            return new ApiServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        s.route("GET", "/h5/level_rule", r -> {
            StringBuilder html = new StringBuilder("<h3>等级说明</h3>");
            for (Map<String, Object> lv : st.list("levels")) html.append("<p>").append(str(lv, "level")).append(" ").append(str(lv, "name")).append("</p>");
            return new ApiServer.Raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });

        // ---- income: today (tab 1) or everything (tab 2), newest first

        s.route("GET", "/v1/dealer/finance/my/income/list", r -> {
            String me = str(st.me(r), "customer_id"), today = LocalDate.now().toString();
            List<Map<String, Object>> all = incomes(st, me, e -> true), shown = new ArrayList<>();
            double todayTotal = 0, total = 0;
            for (Map<String, Object> e : all) {
                boolean isToday = at(e, "create_at").startsWith(today);
                total += dbl(e.get("income"));
                if (isToday) todayTotal += dbl(e.get("income"));
                if (isToday || !"1".equals(r.s("tab"))) shown.add(e);
            }
            return ok(row("today_income", money(todayTotal), "total_income", money(total), "income_statistics_btn", 1,
                    "income_statistics_btn_tip", "收入统计", "list", incomeRows(st, page(shown, r))));
        });

        // ---- income statistics: a day range, the days of a month, the months of a year

        s.route("GET", "/v1/statistics/dealer/income/data_by_day", r -> {
            String me = str(st.me(r), "customer_id");
            LocalDate today = LocalDate.now(), first = firstDay(st, me);
            LocalDate from = r.s("start_date").isEmpty() ? today.withDayOfMonth(1) : date(r.s("start_date"));
            LocalDate to = r.s("end_date").isEmpty() ? today : date(r.s("end_date"));
            if (from.isAfter(to)) throw new Fail(1, "开始时间不能大于结束时间");
            if (to.isAfter(from.plusDays(30))) throw new Fail(2, "最多可查询31天内的数据");
            String a = from.toString(), b = to.toString();
            List<Map<String, Object>> rows = incomes(st, me, e -> {
                String d = at(e, "create_at").substring(0, 10);
                return d.compareTo(a) >= 0 && d.compareTo(b) <= 0;
            });
            double total = 0;
            for (Map<String, Object> e : rows) total += dbl(e.get("income"));
            return ok(row("default_start_date", today.withDayOfMonth(1).toString(), "default_end_date", today.toString(),
                    "start_date", first.toString(), "end_date", today.toString(), "total_amount", money(total),
                    "orders", row("list", incomeRows(st, page(rows, r)))));
        });

        s.route("GET", "/v1/statistics/dealer/income/data_by_month", r -> {
            String me = str(st.me(r), "customer_id");
            YearMonth now = YearMonth.now(), month = r.s("month").isEmpty() ? now : month(r.s("month"));
            int days = month.equals(now) ? LocalDate.now().getDayOfMonth() : month.isAfter(now) ? 0 : month.lengthOfMonth();
            double[] sums = new double[days];
            double total = sum(incomes(st, me, e -> true), month.toString(), 8, sums);
            return ok(row("default_month", cn(now), "start_month", cn(YearMonth.from(firstDay(st, me))), "end_month", cn(now),
                    "total_amount", money(total), "income_list", moneys(sums)));
        });

        s.route("GET", "/v1/statistics/dealer/income/data_by_year", r -> {
            String me = str(st.me(r), "customer_id");
            int now = LocalDate.now().getYear(), year = r.s("year").isEmpty() ? now : numbers(r.s("year")).get(0);
            double[] sums = new double[year == now ? LocalDate.now().getMonthValue() : year > now ? 0 : 12];
            double total = sum(incomes(st, me, e -> true), String.valueOf(year), 5, sums);
            return ok(row("default_year", now + "年", "start_year", firstDay(st, me).getYear() + "年", "end_year", now + "年",
                    "total_amount", money(total), "income_list", moneys(sums)));
        });

        // ---- performance: what my team (or one member with their team) bought

        s.route("GET", "/v1/dealer/performance/index", r -> {
            Map<String, Object> me = st.me(r);
            List<String> team = downline(st, str(me, "customer_id"));
            String month = YearMonth.now().toString();
            List<Map<String, Object>> fans = new ArrayList<>();
            for (Map<String, Object> u : st.users) {
                if (str(me, "customer_id").equals(str(u, "inviter_id"))) {
                    fans.add(row("fans_id", str(u, "customer_id"), "headimgurl", str(u, "headimgurl"),
                            "level_icon", str(levelRow(st, str(u, "customer_role_level")), "icon"), "nick_name", str(u, "nick_name")));
                }
            }
            return ok(row("team_num", String.valueOf(team.size()), "monthly_total", money(bought(st, team, month)),
                    "yearly_total", money(bought(st, team, month.substring(0, 4))), "role_level", str(me, "customer_role_level"),
                    "tips", "当前等级：" + str(levelRow(st, str(me, "customer_role_level")), "name"),
                    "target", st.base + "h5/level_rule", "list", page(fans, r), "has_more", hasMore(fans, r)));
        });

        s.route("GET", "/v1/dealer/performance/detail", r -> {
            Map<String, Object> me = st.me(r), who = me;
            List<String> scope = downline(st, str(me, "customer_id"));
            if (!r.s("fans_id").isEmpty()) {
                if (!scope.contains(r.s("fans_id"))) throw new Fail(1, "该用户不是您的团队成员");
                who = st.user("customer_id", r.s("fans_id"));
                scope = downline(st, r.s("fans_id"));
                scope.add(0, r.s("fans_id"));
            }
            String month = r.s("month").isEmpty() ? YearMonth.now().toString() : month(r.s("month")).toString();
            List<String> buyers = scope;
            List<Map<String, Object>> orders = orders(st, o -> buyers.contains(str(o, "customer_id")) && paid(o) && at(o, "create_at").startsWith(month));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : page(orders, r)) {
                rows.add(row("title", title(st, o), "create_at", at(o, "create_at"), "mobile", str(st.user("customer_id", str(o, "customer_id")), "mobile"),
                        "status_text", " " + label(o), "subtotal", money(subtotal(st, o))));
            }
            List<Map<String, Object>> fans = new ArrayList<>();
            for (Map<String, Object> lv : st.list("levels")) {
                int n = 0;
                for (String id : downline(st, str(who, "customer_id"))) {
                    if (str(lv, "level").equals(str(st.user("customer_id", id), "customer_role_level"))) n++;
                }
                if (n > 0) fans.add(row("level_icon", str(lv, "icon"), "level_num", String.valueOf(n)));
            }
            Map<String, Object> lv = levelRow(st, str(who, "customer_role_level"));
            return ok(row("headimgurl", str(who, "headimgurl"), "nick_name", str(who, "nick_name"), "level_background", str(lv, "background"),
                    "level_icon", str(lv, "icon"), "role_level", str(who, "customer_role_level"), "tips", "当前等级：" + str(lv, "name"),
                    "target", st.base + "h5/level_rule", "monthly_total", money(bought(st, scope, month)), "monthly_time", month,
                    "yearly_total", money(bought(st, scope, month.substring(0, 4))), "yearly_time", month.substring(0, 4) + "年",
                    "fans_list", fans, "order_list", rows, "has_more", hasMore(orders, r)));
        });
    }

    // ---- sale orders

    static List<Map<String, Object>> orders(Store st, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : st.list("purchase_orders")) if (filter.test(o)) out.add(o);
        out.sort(Comparator.comparing((Map<String, Object> o) -> at(o, "create_at")).reversed());
        return out;
    }

    static Map<String, Object> orderPage(Store st, Req r, String me, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> o : page(orders(st, filter), r)) {
            Map<String, Object> buyer = st.user("customer_id", str(o, "customer_id"));
            Map<String, Object> order = row("id", str(o, "id"), "type", "sale", "order_no", str(o, "order_no"), "trade_no", str(o, "trade_no"),
                    "subtotal", money(subtotal(st, o)), "product_num", String.valueOf(productNum(o)), "status", str(o, "status"),
                    "status_label", me.equals(str(o, "seller_id")) ? label(o) : "已移交", "create_at", at(o, "create_at"),
                    "products", products(st, o, me), "mobile", str(buyer, "mobile"), "buyer_customer_id", str(o, "customer_id"),
                    "buyer_name", str(buyer, "nick_name"), "buyer_headimage", str(buyer, "headimgurl"));
            items.add(row("order_type", "sale", "order", order, "button", buttons(st, o, me)));
        }
        return row("list", items);
    }

    static Map<String, Object> detail(Store st, Map<String, Object> o, String me) {
        Map<String, Object> buyer = st.user("customer_id", str(o, "customer_id")), seller = st.user("customer_id", me);
        boolean mine = me.equals(str(o, "seller_id"));
        List<Map<String, Object>> info = new ArrayList<>();
        info.add(row("label", "订单编号", "text", str(o, "order_no"), "copyable", true));
        info.add(row("label", "下单时间", "text", at(o, "create_at"), "copyable", false));
        if (!str(o, "pay_at").isEmpty()) info.add(row("label", "付款时间", "text", str(o, "pay_at"), "copyable", false));
        if (!shipAt(o).isEmpty()) info.add(row("label", "发货时间", "text", shipAt(o), "copyable", false));
        double sub = subtotal(st, o), reward = reward(st, o);
        int s = Integer.parseInt(str(o, "status"));
        return row("id", str(o, "id"), "order_no", str(o, "order_no"), "product_num", String.valueOf(productNum(o)),
                "remark", str(o, "remark"), "dealer_mobile", str(seller, "mobile"), "buyer_customer_id", str(o, "customer_id"),
                "product_total", money(sub), "total_discount", "", "total_discount_price", "0.00", "subtotal", money(sub),
                "income", money(sub * dbl(levelRow(st, str(seller, "customer_role_level")).get("rate")) - reward), "recom_reward", money(reward),
                "address", row("title", str(buyer, "nick_name") + "的云仓", "sub_title", "货品将存入买家云仓", "icon", ""),
                "buyer_info", row("show_name", str(buyer, "nick_name"), "show_headimage", str(buyer, "headimgurl"),
                        "level", str(levelRow(st, str(buyer, "customer_role_level")), "name"), "mobile", str(buyer, "mobile")),
                "tip", row("label", mine ? label(o) : "已移交", "text", !mine ? "订单已移交上级处理" : s < 0 ? "订单已取消" : TIP[s], "icon", "", "color", "E76234"),
                "button", buttons(st, o, me), "products", products(st, o, me), "content_arr", info);
    }

    /** Actions of a paid order for its seller: not enough level: upgrade or hand over; otherwise deliver, or replenish first. */
    static Map<String, Object> buttons(Store st, Map<String, Object> o, String me) {
        Map<String, Object> b = row("delivery_btn", "0", "replenish_btn", "0", "attribution_btn", "0", "upgrade_btn", "0");
        if (!me.equals(str(o, "seller_id")) || !"1".equals(str(o, "status"))) return b;
        b.put("attribution_btn", "1");
        if (level(st.user("customer_id", me)) < need(st, o)) {
            b.put("upgrade_btn", "1");
            return b;
        }
        boolean short_ = false;
        for (Map<String, Object> p : PurchaseRoutes.lines(o)) short_ |= lack(st, o, p) > 0;
        b.put(short_ ? "replenish_btn" : "delivery_btn", "1");
        return b;
    }

    static List<Map<String, Object>> products(Store st, Map<String, Object> o, String me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : PurchaseRoutes.lines(o)) {
            Map<String, Object> sku = PurchaseRoutes.sku(st, str(p, "product_id"));
            long lack = me.equals(str(o, "seller_id")) && "1".equals(str(o, "status")) ? lack(st, o, p) : 0;
            out.add(row("name", str(PurchaseRoutes.mainOf(st, str(p, "product_id")), "title"), "image", str(sku, "image"),
                    "price", PurchaseRoutes.fmt(PurchaseRoutes.linePrice(p, sku, "price")), "buy_qty", String.valueOf(PurchaseRoutes.num(p, "buy_qty")),
                    "replenish_qty", lack > 0 ? "缺货" + lack + "件" : "", "attribute_desc", str(sku, "attribute_text")));
        }
        return out;
    }

    /** How many of a line the seller still lacks in stock. */
    static long lack(Store st, Map<String, Object> o, Map<String, Object> p) {
        return Math.max(0, PurchaseRoutes.num(p, "buy_qty") - PurchaseRoutes.stockOf(st, str(o, "seller_id"), str(p, "product_id")));
    }

    /** The order named by order_id of a request, when it is the caller's and waits for them. */
    static Map<String, Object> pending(Store st, Req r) {
        Map<String, Object> o = st.find(st.list("purchase_orders"), "id", r.s("order_id"));
        if (o == null || !str(st.me(r), "customer_id").equals(str(o, "seller_id"))) throw new Fail(1, "订单不存在");
        if (!"1".equals(str(o, "status"))) throw new Fail(2, "订单状态已变更，请刷新后重试");
        return o;
    }

    static boolean matches(Store st, Map<String, Object> o, String key) {
        Map<String, Object> buyer = st.user("customer_id", str(o, "customer_id"));
        return str(o, "order_no").contains(key) || str(buyer, "nick_name").contains(key) || str(buyer, "mobile").contains(key)
                || title(st, o).contains(key);
    }

    static List<String> handedFrom(Map<String, Object> o) {
        List<String> out = new ArrayList<>();
        if (o.get("handed_from") instanceof List) for (Object x : (List<?>) o.get("handed_from")) out.add(String.valueOf(x));
        return out;
    }

    static boolean handedBy(Map<String, Object> o, String me) { return handedFrom(o).contains(me); }

    /** The reward of the dealer who handed the order over, out of the income of whoever delivers it. */
    static double reward(Store st, Map<String, Object> o) { return handedFrom(o).isEmpty() ? 0 : subtotal(st, o) * REWARD_RATE; }

    static boolean paid(Map<String, Object> o) { return str(o, "status").matches("[123]"); }

    static String label(Map<String, Object> o) { return PurchaseRoutes.label(str(o, "status")); }

    /** The level an order's seller needs: above the buyer's, and above the level the order upgrades the buyer to. */
    static int need(Store st, Map<String, Object> o) {
        int buyer = level(st.user("customer_id", str(o, "customer_id")));
        return Math.max(buyer, str(o, "upgrade_level").isEmpty() ? 0 : Integer.parseInt(str(o, "upgrade_level"))) + 1;
    }

    static int level(Map<String, Object> u) { return Integer.parseInt(str(u, "customer_role_level")); }

    /** When the order's goods left the seller: shipped orders seeded without a time count from payment. */
    static String shipAt(Map<String, Object> o) {
        return !str(o, "ship_at").isEmpty() || !str(o, "status").matches("[23]") ? str(o, "ship_at") : str(o, "pay_at");
    }

    static long productNum(Map<String, Object> o) {
        long n = 0;
        for (Map<String, Object> p : PurchaseRoutes.lines(o)) n += PurchaseRoutes.num(p, "buy_qty");
        return n;
    }

    static double subtotal(Store st, Map<String, Object> o) { return PurchaseRoutes.subtotal(st, o).doubleValue(); }

    static String title(Store st, Map<String, Object> o) {
        List<Map<String, Object>> l = PurchaseRoutes.lines(o);
        return str(PurchaseRoutes.mainOf(st, str(l.get(0), "product_id")), "title") + (l.size() > 1 ? "等" + productNum(o) + "件商品" : "");
    }

    /** The sum of paid orders of these buyers whose time starts with prefix (a year or a month). */
    static double bought(Store st, List<String> buyers, String prefix) {
        double t = 0;
        for (Map<String, Object> o : orders(st, o -> buyers.contains(str(o, "customer_id")) && paid(o) && at(o, "create_at").startsWith(prefix))) {
            t += subtotal(st, o);
        }
        return t;
    }

    // ---- income

    static List<Map<String, Object>> incomes(Store st, String me, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : st.list("income")) if (me.equals(str(e, "customer_id")) && filter.test(e)) out.add(e);
        out.sort(Comparator.comparing((Map<String, Object> e) -> at(e, "create_at")).reversed());
        return out;
    }

    static List<Map<String, Object>> incomeRows(Store st, List<Map<String, Object>> entries) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : entries) {
            Map<String, Object> o = st.find(st.list("purchase_orders"), "order_no", str(e, "order_no"));
            out.add(row("title", str(e, "title"), "subtotal", str(e, "subtotal"), "income", str(e, "income"), "create_at", at(e, "create_at"),
                    "mobile", str(e, "mobile"), "status_text", o == null ? "" : label(o), "order_no", str(e, "order_no")));
        }
        return out;
    }

    /** Adds each entry of the period (a "yyyy-MM" month or a "yyyy" year) into sums by its day or month; the total of the period. */
    static double sum(List<Map<String, Object>> entries, String period, int from, double[] sums) {
        double total = 0;
        for (Map<String, Object> e : entries) {
            String t = at(e, "create_at");
            if (!t.startsWith(period)) continue;
            int i = Integer.parseInt(t.substring(from, from + 2)) - 1;
            if (i < sums.length) sums[i] += dbl(e.get("income"));
            total += dbl(e.get("income"));
        }
        return total;
    }

    /** The day of the user's first income, and never later than the first of last month. */
    static LocalDate firstDay(Store st, String me) {
        LocalDate first = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        for (Map<String, Object> e : incomes(st, me, x -> true)) {
            LocalDate d = LocalDate.parse(at(e, "create_at").substring(0, 10));
            if (d.isBefore(first)) first = d;
        }
        return first;
    }

    // ---- shared helpers

    /** A time field: as stored, or "-N HH:mm:ss" for N days before today. */
    static String at(Map<String, Object> m, String key) {
        String v = str(m, key);
        if (!v.startsWith("-")) return v;
        String[] p = v.substring(1).split(" ");
        return LocalDate.now().minusDays(Long.parseLong(p[0])) + " " + (p.length > 1 ? p[1] : "00:00:00");
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v + 1e-9); }

    static List<String> moneys(double[] v) {
        List<String> out = new ArrayList<>();
        for (double d : v) out.add(money(d));
        return out;
    }

    static double dbl(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return v == null || String.valueOf(v).trim().isEmpty() ? 0 : Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            throw new Fail(1, "金额格式有误");
        }
    }

    static List<Integer> numbers(String text) {
        List<Integer> out = new ArrayList<>();
        Matcher m = NUMBER.matcher(text);
        while (m.find()) out.add(Integer.valueOf(m.group()));
        if (out.isEmpty() || out.get(0) < 1900) throw new Fail(1, "日期格式有误");
        return out;
    }

    static LocalDate date(String text) {
        List<Integer> n = numbers(text);
        if (n.size() < 3) throw new Fail(1, "日期格式有误");
        return LocalDate.of(n.get(0), n.get(1), n.get(2));
    }

    /** A month as "yyyy年MM月" or "yyyy-MM". */
    static YearMonth month(String text) {
        List<Integer> n = numbers(text);
        if (n.size() < 2 || n.get(1) < 1 || n.get(1) > 12) throw new Fail(1, "日期格式有误");
        return YearMonth.of(n.get(0), n.get(1));
    }

    static String cn(YearMonth m) { return String.format(Locale.ROOT, "%d年%02d月", m.getYear(), m.getMonthValue()); }

    static int pageSize(Req r) {
        try {
            return r.s("page_size").isEmpty() ? 20 : Math.max(1, Integer.parseInt(r.s("page_size")));
        } catch (NumberFormatException e) {
            throw new Fail(1, "参数错误");
        }
    }

    static int pageNo(Req r) {
        try {
            return r.s("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.s("page")));
        } catch (NumberFormatException e) {
            throw new Fail(1, "参数错误");
        }
    }

    static <T> List<T> page(List<T> all, Req r) {
        int size = pageSize(r), from = (pageNo(r) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean hasMore(List<?> all, Req r) { return (long) pageNo(r) * pageSize(r) < all.size(); }

    /** Everyone below a user, nearest first. */
    static List<String> downline(Store st, String id) {
        List<String> out = new ArrayList<>();
        for (int i = -1; i < out.size(); i++) {
            String up = i < 0 ? id : out.get(i);
            for (Map<String, Object> u : st.users) {
                String uid = str(u, "customer_id");
                if (up.equals(str(u, "inviter_id")) && !uid.equals(id) && !out.contains(uid)) out.add(uid);
            }
        }
        return out;
    }

    /** The levels, highest first. */
    static List<Map<String, Object>> reversedLevels(Store st) {
        List<Map<String, Object>> out = new ArrayList<>(st.list("levels"));
        Collections.reverse(out);
        return out;
    }

    static Map<String, Object> levelRow(Store st, String level) {
        Map<String, Object> lv = st.find(st.list("levels"), "level", level);
        return lv != null ? lv : row("level", level, "name", "", "icon", "", "background", "");
    }
}
