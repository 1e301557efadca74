// Stands in for the backend's purchase endpoints: home dashboard, products, the dealer's cart, order confirm/refresh/create, payments, purchase and pick-up orders, warehouse stock, shipment tracking.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Req;

import static stubserver.ApiServer.ok;
import static stubserver.ApiServer.reply;
import static stubserver.Store.bool;
import static stubserver.Store.row;
import static stubserver.Store.str;

/**
 * Order status, as the list tabs send it: 0 to pay, 1 to ship, 2 shipped, 3 completed, -1 cancelled (99 = all).
 * Purchase orders (into the dealer's cloud stock) are delivered by the seller (the buyer's inviter), see deliver();
 * pick-up orders draw the dealer's stock down when they are created and are shipped by the warehouse.
 */
public class PurchaseRoutes {
    static final String[] LABEL = {"待付款", "待发货", "已发货", "已完成"};
    static final String[] WALLETS = {"use_bupiao", "use_dealer_balance", "use_distribution_balance"};
    static final String[] BALANCES = {"bupiao", "dealer_income_balance", "distribution_income_balance"};
    static final String[] BOOKS = {"purchase", "income", "reward"};
    static final BigDecimal ZERO = BigDecimal.ZERO;

    static void register(ApiServer s) {
        Store st = s.store;

        s.route("GET", "/v1/dealer/index/get", r -> ok(home(st, st.signedIn(r)))); // a frozen dealer's index says status "3"

        // ---- products

        s.route("GET", "/v1/dealer/purchase/index", r -> {
            st.me(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : st.list("products")) {
                BigDecimal min = null, minDaily = null;
                long stock = 0;
                for (Map<String, Object> k : skus(p)) {
                    if (min == null || money(k, "price").compareTo(min) < 0) { min = money(k, "price"); minDaily = money(k, "daily_price"); }
                    stock += num(k, "stock");
                }
                list.add(row("product_id", str(p, "product_id"), "image", str(p, "image"), "title", str(p, "title"),
                        "price", fmt(min), "line_price", fmt(minDaily), "stock", stock, "buy_qty", 0));
            }
            return ok(row("list", list));
        });

        s.route("GET", "/v1/product/simple/detail/get", r -> {
            String me = id(st, r);
            Map<String, Object> p = product(st, r.s("product_id"));
            Map<String, Object> first = skus(p).get(0);
            boolean points = !str(p, "integral").isEmpty() && !"0".equals(str(p, "integral"));
            return ok(row("product_id", str(p, "product_id"), "title", str(p, "title"), "price", str(first, "price"),
                    "line_price", str(first, "daily_price"), "daily_price", str(first, "daily_price"),
                    "integral", str(p, "integral"), "integral_sku_id", str(p, "integral_sku_id"),
                    "can_use_integral", points && points(st, me) >= Long.parseLong(str(p, "integral")),
                    "purchase_num", String.valueOf(cartNum(st, me)), "images", p.get("images"), "video", str(p, "video"),
                    "desc_image", str(p, "desc_image"), "brand", p.get("brand")));
        });

        s.route("GET", "/v1/dealer/product/spec/detail", r -> {
            st.me(r);
            Map<String, Object> p = product(st, r.s("product_id"));
            List<Map<String, Object>> children = new ArrayList<>();
            for (Map<String, Object> k : skus(p)) {
                children.add(row("product_id", str(k, "product_id"), "stock", String.valueOf(num(k, "stock")), "sku_code", str(k, "sku_code"),
                        "price", str(k, "price"), "line_price", str(k, "daily_price"), "image", str(k, "image")));
            }
            return ok(row("price", str(skus(p).get(0), "price"), "image", str(p, "image"), "attributes", p.get("attributes"),
                    "child_products", children));
        });

        // ---- the dealer's cart

        s.route("POST", "/v1/trade/dealer_cart/add", r -> {
            String me = id(st, r);
            Map<String, Object> sku = sku(st, r.s("product_id"));
            long n = count(r.s("num"));
            Map<String, Object> line = cartLine(st, me, str(sku, "product_id"));
            long total = n + (line == null ? 0 : num(line, "num"));
            if (total > num(sku, "stock")) throw new Fail(1, "库存不足，最多可采购" + num(sku, "stock") + "件");
            if (line == null) st.list("carts").add(row("cart_id", "C" + st.newId(), "customer_id", me, "product_id", str(sku, "product_id"), "num", total));
            else line.put("num", total);
            return reply(0, "加入购物车成功", row("cart_num", String.valueOf(cartNum(st, me))));
        });

        s.route("POST", "/v1/trade/dealer_cart/get", r -> {
            String me = id(st, r);
            List<String> chosen = ids(r.s("cart_ids"));
            List<Map<String, Object>> products = new ArrayList<>();
            long confirmNum = 0;
            BigDecimal confirmPrice = ZERO;
            boolean enable = !chosen.isEmpty();
            for (Map<String, Object> c : st.list("carts")) {
                if (!me.equals(str(c, "customer_id"))) continue;
                Map<String, Object> k = sku(st, str(c, "product_id")), p = mainOf(st, str(c, "product_id"));
                long n = num(c, "num");
                products.add(row("cart_id", str(c, "cart_id"), "product_id", str(k, "product_id"), "product_type", "1",
                        "product_main_id", str(p, "product_id"), "image", str(k, "image"), "title", str(p, "title"),
                        "attribute_text", str(k, "attribute_text"), "price", str(k, "price"), "stock", num(k, "stock"),
                        "buy_qty", n, "line_price", str(k, "daily_price"), "is_gift", false));
                if (chosen.contains(str(c, "cart_id"))) {
                    confirmNum += n;
                    confirmPrice = confirmPrice.add(money(k, "price").multiply(BigDecimal.valueOf(n)));
                    if (n > num(k, "stock")) enable = false;
                }
            }
            return ok(row("products", products, "cart_num", String.valueOf(cartNum(st, me)), "confirm_num", String.valueOf(confirmNum),
                    "confirm_price", fmt(confirmPrice), "confirm_tips", confirmNum > 0 ? "去结算(" + confirmNum + ")" : "",
                    "confirm_enable", enable));
        });

        s.route("POST", "/v1/trade/dealer_cart/update", r -> {
            String me = id(st, r);
            Map<String, Object> line = st.find(st.list("carts"), "cart_id", r.s("cart_id"));
            if (line == null || !me.equals(str(line, "customer_id"))) throw new Fail(1, "购物车中没有该商品");
            long n = count(r.s("num"));
            Map<String, Object> k = sku(st, str(line, "product_id"));
            if (n > num(k, "stock")) throw new Fail(2, "库存不足，最多可采购" + num(k, "stock") + "件");
            line.put("num", n);
            return reply(0, "修改成功", null);
        });

        s.route("POST", "/v1/trade/dealer_cart/delete", r -> {
            String me = id(st, r);
            List<String> chosen = ids(r.s("cart_ids"));
            if (chosen.isEmpty()) throw new Fail(1, "请选择要删除的商品");
            st.list("carts").removeIf(c -> me.equals(str(c, "customer_id")) && chosen.contains(str(c, "cart_id")));
            return reply(0, "删除成功", null);
        });

        // a seller short of stock for an order it must deliver puts the shortfall into its own cart
        s.route("POST", "/v1/trade/dealer_cart/replenish", r -> {
            String me = id(st, r);
            Map<String, Object> o = st.find(st.list("purchase_orders"), "id", r.s("order_id"));
            if (o == null) o = st.find(st.list("purchase_orders"), "order_no", r.s("order_id"));
            if (o == null || !me.equals(str(o, "seller_id"))) throw new Fail(1, "订单不存在");
            int added = 0;
            for (Map<String, Object> line : lines(o)) {
                long lack = num(line, "buy_qty") - stockOf(st, me, str(line, "product_id"));
                if (lack <= 0) continue;
                Map<String, Object> c = cartLine(st, me, str(line, "product_id"));
                if (c == null) st.list("carts").add(row("cart_id", "C" + st.newId(), "customer_id", me, "product_id", str(line, "product_id"), "num", lack));
                else c.put("num", Math.max(num(c, "num"), lack));
                added++;
            }
            if (added == 0) throw new Fail(2, "云仓库存充足，无需补货");
            return reply(0, "已补货到购物车", null);
        });

        // ---- confirm, refresh, create

        s.route("POST", "/v1/trade/order/confirm", r -> ok(quote(st, r, false)));
        s.route("POST", "/v1/trade/order/refresh", r -> ok(quote(st, r, true)));

        s.route("GET", "/v1/dealer/account/pay_password_status", r -> {
            Map<String, Object> u = st.me(r);
            return ok(row("customer_id", str(u, "customer_id"), "is_set_pay_pwd", bool(u, "has_pay_password") ? "1" : "0"));
        });

        s.route("POST", "/v1/trade/order/create", r -> ok(create(st, r)));

        // ---- payments: the gateway's own answer reaches the server through notify (see paid)

        s.route("POST", "/v1/trade/payment/list", r -> {
            Map<String, Object> o = trade(st, r, r.s("trade_no"));
            return ok(row("is_paid", !"0".equals(str(o, "status")), "should_pay_total", str(o, "should_pay"),
                    "trade_no", str(o, "trade_no"), "payment_list", payments(st)));
        });

        s.route("POST", "/v1/trade/payment/commit", r -> {
            Map<String, Object> o = trade(st, r, r.s("trade_no"));
            if (!"0".equals(str(o, "status"))) throw new Fail(2, "订单已支付或已取消");
            String pay = r.s("payment_id");
            if (!pay.equals("1") && !pay.equals("2")) throw new Fail(3, "请选择支付方式");
            return ok(row("pay_status", "0", "payment_id", pay, "pay_param", prepay(st, o, pay)));
        });

        // stand-in for the pay gateway's asynchronous notice (Alipay / WeChat Pay servers call it)
        s.route("POST", "/pay/notify", r -> {
            // Real Alipay and WeChat Pay notices carry a signature that the receiving server
            // verifies. This route checks no signature: it takes prepay_id and result as sent, and
            // any prepay_id recorded by prepay() with result SUCCESS marks that trade paid.
            Map<String, Object> p = st.find(st.list("prepays"), "prepay_id", r.s("prepay_id"));
            if (p == null) throw new Fail(1, "unknown prepay");
            if ("SUCCESS".equals(r.s("result"))) paid(st, str(p, "trade_no"), str(p, "payment_id"));
            return reply(0, "success", null);
        });

        // ---- purchase orders

        s.route("GET", "/v1/dealer/buyer_order/purchase/list", r -> ok(row("list", page(purchaseItems(st, filter(st, r, "purchase_orders", r.s("status"), null)), r))));
        s.route("GET", "/v1/search/buyer_order/purchaselist/get", r -> ok(row("list", page(purchaseItems(st, filter(st, r, "purchase_orders", "99", r.s("keyword"))), r))));
        s.route("GET", "/v1/dealer/buyer_order/purchase/detail", r -> ok(detail(st, own(st, r, "purchase_orders", "order_no", r.s("order_no")), false)));

        s.route("POST", "/1/order/set_trade_cancel", r -> {
            Map<String, Object> o = trade(st, r, r.s("trade_no"));
            if (!"0".equals(str(o, "status"))) throw new Fail(2, "订单状态已变更，无法取消");
            cancel(st, o);
            return reply(0, "取消成功", null);
        });

        s.route("POST", "/1/order/remove_order", r -> {
            Map<String, Object> o = any(st, r, "order_no", r.s("order_no"));
            if (!"-1".equals(str(o, "status")) && !"3".equals(str(o, "status"))) throw new Fail(2, "当前订单不可删除");
            o.put("deleted", true);
            return reply(0, "删除成功", null);
        });

        s.route("POST", "/1/order/receiver_order", r -> {
            Map<String, Object> o = any(st, r, "id", r.s("id"));
            if (!"2".equals(str(o, "status"))) throw new Fail(2, "订单尚未发货，无法确认收货");
            o.put("status", "3");
            o.put("finish_at", now());
            return reply(0, "确认收货成功", null);
        });

        // ---- warehouse stock and pick-up orders

        s.route("GET", "/v1/dealer/lading/pick/up/get", r -> {
            String me = id(st, r), who = r.s("member_id").isEmpty() ? me : r.s("member_id");
            if (!who.equals(me) && !me.equals(str(st.user("customer_id", who), "inviter_id"))) throw new Fail(1, "只能查看自己团队成员的库存");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> k : st.list("stock")) {
                if (!who.equals(str(k, "customer_id")) || num(k, "num") <= 0) continue;
                Map<String, Object> sku = sku(st, str(k, "product_id")), p = mainOf(st, str(k, "product_id"));
                items.add(row("product_id", str(sku, "product_id"), "image", str(sku, "image"), "name", str(p, "title"),
                        "attribute_text", str(sku, "attribute_text"), "defaults_num", 1, "max_num", num(k, "num"), "custody_qty", String.valueOf(num(k, "num"))));
            }
            return ok(row("items", r.s("page").isEmpty() ? items : page(items, r)));
        });

        s.route("GET", "/v1/dealer/buyer_order/lading/order/list", r -> ok(row("list", page(ladingItems(st, filter(st, r, "pickup_orders", r.s("status"), null)), r))));
        s.route("GET", "/v1/search/buyer_order/list/get", r -> ok(row("list", page(ladingItems(st, filter(st, r, "pickup_orders", "99", r.s("keyword"))), r))));
        s.route("GET", "/v1/dealer/buyer_order/lading/detail/get", r -> ok(detail(st, own(st, r, "pickup_orders", "order_no", r.s("order_no")), true)));

        s.route("POST", "/v1/dealer/buyer_order/lading/order/cancel", r -> {
            Map<String, Object> o = own(st, r, "pickup_orders", "order_no", r.s("order_no"));
            if (!"1".equals(str(o, "status"))) throw new Fail(2, "仓库已发货，无法取消提货");
            cancel(st, o);
            return reply(0, "已取消提货，库存已退回云仓", null);
        });

        s.route("GET", "/v1/trade/express/track/detail", r -> {
            String me = id(st, r);
            Map<String, Object> o = st.find(st.list("pickup_orders"), "id", r.s("order_id"));
            if (o == null) o = st.find(st.list("exchanges"), "id", r.s("order_id"));
            if (o == null) o = st.find(st.list("exchanges"), "order_no", r.s("order_id"));
            if (o == null || !me.equals(str(o, "customer_id"))) throw new Fail(1, "订单不存在");
            @SuppressWarnings("unchecked") Map<String, Object> e = (Map<String, Object>) o.get("express");
            if (e == null) return ok(row("id", str(o, "id"), "track_status", "0", "track_status_desc", "待发货", "track_list", new ArrayList<>()));
            List<Map<String, Object>> track = ApiServer.list(e.get("track_list"));
            Map<String, Object> m = new LinkedHashMap<>(e);
            m.put("id", str(o, "id"));
            m.put("latest_track_data", track.isEmpty() ? "" : str(track.get(0), "context"));
            return ok(m);
        });
    }

    // ---- the dashboard

    static Map<String, Object> home(Store st, Map<String, Object> u) {
        String me = str(u, "customer_id");
        int level = Integer.parseInt(str(u, "customer_role_level"));
        int unread = 0, waiting = 0;
        BigDecimal today = ZERO;
        for (Map<String, Object> m : st.list("messages")) if (me.equals(str(m, "customer_id")) && !bool(m, "read")) unread++;
        String day = now().substring(0, 10);
        for (Map<String, Object> o : st.list("purchase_orders")) {
            if (!me.equals(str(o, "seller_id"))) continue;
            if ("1".equals(str(o, "status"))) waiting++;
            if (str(o, "pay_at").startsWith(day) && !"-1".equals(str(o, "status"))) today = today.add(subtotal(st, o));
        }
        Map<String, Object> cfg = st.map("purchase_config");
        Object qr = st.map("invite_qr").get(str(u, "invite_code"));
        return row("customer_id", me, "mobile", str(u, "mobile"), "nick_name", str(u, "nick_name"), "headimgurl", str(u, "headimgurl"),
                "no_medal_notice", "", "customer_role_level", level, "invite_code", str(u, "invite_code"),
                "is_certification", "1".equals(str(u, "check_idcard_status")), "today_sale_income", today.doubleValue(),
                "wait_deal_sale_order_num", waiting, "notice_num", unread, "status", bool(u, "is_disable") ? "3" : "1",
                "invite_url", st.base + "h5/page?name=download&invite_code=" + str(u, "invite_code"),
                "invite_qr_code", qr == null ? "" : "data:image/png;base64," + qr,
                "shop_criterion", st.base + "h5/page?name=shop_standard", "member_icon", "", "member_background", "",
                "upgrade_agent_image", "", "upgrade_dealer_image", "", "gold_card_upgrade_zone_image", "", "black_card_upgrade_zone_image", "",
                "performance_accumulative_image", level >= 4 ? st.base + "static/avatar.png" : "",
                "material_center_jump", cfg.get("material_center_jump"), "show_cart", level >= 2, "common_tools", cfg.get("home_tools"));
    }

    // ---- confirm / refresh: what an order of these products costs, and what the ticked wallets take off it

    static Map<String, Object> quote(Store st, Req r, boolean withWallets) {
        Map<String, Object> u = st.me(r);
        String me = str(u, "customer_id");
        boolean lading = "1".equals(r.s("is_lading"));
        List<Map<String, Object>> lines = buyLines(st, r.json, me, lading);
        Map<String, Object> cfg = st.map("purchase_config");
        Map<String, Object> price = price(st, me, lines, lading, withWallets ? ids(r.s("wallet_payment")) : new ArrayList<>());
        List<Map<String, Object>> products = new ArrayList<>();
        long count = 0;
        for (Map<String, Object> l : lines) {
            Map<String, Object> k = sku(st, str(l, "product_id"));
            products.add(row("image", str(k, "image"), "title", str(mainOf(st, str(k, "product_id")), "title"), "price", str(k, "price"),
                    "num", String.valueOf(num(l, "buy_qty")), "properties", List.of(row("alias_name", str(k, "attribute_text"), "attribute_label", ""))));
            count += num(l, "buy_qty");
        }
        Map<String, Object> out = row("address", null, "yc_address", lading ? null : cfg.get("yc_address"),
                "customer_account", account(st, me), "orders", List.of(row("num", String.valueOf(count), "products", products)),
                "price", price, "display_bupiao", !lading, "display_dealer_balance", !lading, "display_distribution_balance", !lading,
                "payment_notice", str(cfg, lading ? "lading_notice" : "purchase_notice"), "payments", payments(st));
        if (lading) {
            Map<String, Object> a = r.s("address_id").isEmpty() ? defaultAddress(st, me) : st.find(st.list("addresses"), "sh_id", r.s("address_id"));
            if (a != null && me.equals(str(a, "customer_id"))) out.put("address", pickAddress(st, a));
        }
        return out;
    }

    /** buy_product {sku id: quantity}, checked against the platform's stock (purchase) or the dealer's own (pick-up). */
    static List<Map<String, Object>> buyLines(Store st, JsonObject json, String me, boolean lading) {
        JsonElement bp = json.get("buy_product");
        List<Map<String, Object>> lines = new ArrayList<>();
        if (bp != null && bp.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : bp.getAsJsonObject().entrySet()) {
                Map<String, Object> k = sku(st, e.getKey());
                long n = count(e.getValue().getAsString());
                long have = lading ? stockOf(st, me, e.getKey()) : num(k, "stock");
                if (lading && have <= 0) throw new Fail(11, "云仓中没有" + str(mainOf(st, e.getKey()), "title"));
                if (n > have) throw new Fail(12, str(mainOf(st, e.getKey()), "title") + " 库存不足，最多可" + (lading ? "提" : "采购") + have + "件");
                lines.add(row("product_id", e.getKey(), "buy_qty", n, "price", str(k, "price"), "daily_price", str(k, "daily_price")));
            }
        }
        if (lines.isEmpty()) throw new Fail(10, "请选择商品");
        return lines;
    }

    static Map<String, Object> price(Store st, String me, List<Map<String, Object>> lines, boolean lading, List<String> wallets) {
        BigDecimal daily = ZERO, sub = ZERO, freight = ZERO;
        long count = 0;
        for (Map<String, Object> l : lines) {
            daily = daily.add(money(l, "daily_price").multiply(BigDecimal.valueOf(num(l, "buy_qty"))));
            sub = sub.add(money(l, "price").multiply(BigDecimal.valueOf(num(l, "buy_qty"))));
            count += num(l, "buy_qty");
        }
        Map<String, Object> cfg = st.map("purchase_config");
        if (lading) {
            freight = count >= num(cfg, "lading_free_from") ? ZERO : money(cfg, "lading_freight");
            daily = ZERO;
            sub = freight;
        }
        Map<String, Object> acc = account(st, me);
        Map<String, Object> p = row("daily_products_price_total", fmt(daily), "discount_total", fmt(lading ? ZERO : daily.subtract(sub)),
                "dealer_freight_price", fmt(freight));
        BigDecimal left = sub;
        for (int i = 0; i < WALLETS.length; i++) {
            p.put(WALLETS[i], "0.00");
            p.put(WALLETS[i] + "_tip", "");
        }
        for (String w : wallets) {
            int i = List.of(WALLETS).indexOf(w);
            if (i < 0 || lading) continue;
            BigDecimal use = left.min(money(acc, BALANCES[i]));
            p.put(WALLETS[i], fmt(use));
            p.put(WALLETS[i] + "_tip", "已抵扣¥" + fmt(use));
            left = left.subtract(use);
        }
        p.put("pay_price", fmt(left));
        return p;
    }

    static Map<String, Object> create(Store st, Req r) {
        Map<String, Object> u = st.me(r);
        String me = str(u, "customer_id");
        boolean lading = "1".equals(r.s("is_lading"));
        List<Map<String, Object>> lines = buyLines(st, r.json, me, lading);
        Map<String, Object> acc = account(st, me), address = null;
        List<String> wallets = new ArrayList<>();
        for (int i = 0; i < WALLETS.length; i++) {
            BigDecimal asked = r.s(WALLETS[i]).isEmpty() ? ZERO : new BigDecimal(r.s(WALLETS[i]));
            if (asked.signum() > 0) wallets.add(WALLETS[i]);
        }
        if ((wallets.contains(WALLETS[1]) || wallets.contains(WALLETS[2])) && !bool(u, "has_pay_password")) throw new Fail(21, "请先设置支付密码");
        if (lading) {
            address = st.find(st.list("addresses"), "sh_id", r.s("address_id"));
            if (address == null || !me.equals(str(address, "customer_id"))) throw new Fail(22, "请选择收货地址");
            if (r.s("remark").length() > 70) throw new Fail(23, "备注不能超过70个字");
        }
        Map<String, Object> price = price(st, me, lines, lading, new ArrayList<>());
        BigDecimal pay = money(price, "pay_price");
        for (int i = 0; i < WALLETS.length; i++) {
            BigDecimal use = lading || r.s(WALLETS[i]).isEmpty() ? ZERO : new BigDecimal(r.s(WALLETS[i]));
            if (use.compareTo(money(acc, BALANCES[i])) > 0) throw new Fail(24, "余额不足，请重新确认");
            price.put(WALLETS[i], fmt(use));
            pay = pay.subtract(use);
        }
        if (pay.signum() < 0) throw new Fail(24, "抵扣金额超过订单金额，请重新确认");
        String payment = r.s("payment_id");
        if (pay.signum() > 0 && !payment.equals("1") && !payment.equals("2")) throw new Fail(25, "请选择支付方式");
        String id = st.newId(), day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        Map<String, Object> o = row("id", id, "order_no", (lading ? "LD" : "PO") + day + id, "trade_no", (lading ? "TL" : "T") + day + id,
                "customer_id", me, "seller_id", lading ? "" : seller(st, u), "status", "0", "create_at", now(), "pay_at", "",
                "payment_id", pay.signum() > 0 ? payment : "0", "products", lines, "deleted", false, "should_pay", fmt(pay));
        for (int i = 0; i < WALLETS.length; i++) o.put(WALLETS[i], price.get(WALLETS[i]));
        book(st, o, o, false);
        if (lading) {
            o.put("freight", price.get("dealer_freight_price"));
            o.put("remark", r.s("remark"));
            o.put("address_id", str(address, "sh_id"));
            for (Map<String, Object> l : lines) addStock(st, me, str(l, "product_id"), -num(l, "buy_qty"));
            st.list("pickup_orders").add(0, o);
        } else {
            for (Map<String, Object> l : lines) {
                Map<String, Object> k = sku(st, str(l, "product_id"));
                k.put("stock", num(k, "stock") - num(l, "buy_qty"));
                st.list("carts").removeIf(c -> me.equals(str(c, "customer_id")) && str(c, "product_id").equals(str(l, "product_id")));
            }
            st.list("purchase_orders").add(0, o);
        }
        Map<String, Object> out = row("trade_no", str(o, "trade_no"), "payment_id", str(o, "payment_id"));
        if (pay.signum() == 0) {
            paid(st, str(o, "trade_no"), "0");
            out.put("pay_status", true);
        } else {
            out.put("pay_status", false);
            out.put("pay_param", prepay(st, o, payment));
        }
        return out;
    }

    /** The parameters the pay SDK of this payment id takes; the prepay is what the gateway's notice names. */
    static Map<String, Object> prepay(Store st, Map<String, Object> o, String payment) {
        // Real WeChat Pay prepay ids are issued by the gateway's unified-order call. This one is
        // made locally from a random UUID and is known only through the prepays list kept here.
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        st.list("prepays").add(row("prepay_id", prepayId, "trade_no", str(o, "trade_no"), "payment_id", payment, "amount", str(o, "should_pay")));
        if ("1".equals(payment)) {
            // A real Alipay app order string is signed with the app's private key and carries a
            // sign field. This one has no sign and a fixed app_id.
            return row("request_url", "app_id=stand-in&biz_content={\"out_trade_no\":\"" + str(o, "trade_no") + "\",\"total_amount\":\""
                    + str(o, "should_pay") + "\"}&prepay_id=" + prepayId);
        }
        String appid = str(st.map("wechat"), "appid");
        // WeChat Pay app parameters are really signed with the merchant key over all of the listed
        // fields, as sign_type names. Here sign is only the hex of the Java string hash of appid
        // plus prepay id, and partner_id is a fixed value, not read from configuration.
        return row("app_id", appid, "partner_id", "1900000109", "prepay_id", prepayId, "nonce_str", UUID.randomUUID().toString().substring(0, 16),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "wx_package", "Sign=WXPay",
                "sign", Integer.toHexString((appid + prepayId).hashCode()), "sign_type", "MD5");
    }

    /** The trade is paid: the order goes to "to ship". */
    public static synchronized void paid(Store st, String tradeNo, String paymentId) {
        for (String key : new String[]{"purchase_orders", "pickup_orders"}) {
            Map<String, Object> o = st.find(st.list(key), "trade_no", tradeNo);
            if (o == null || !"0".equals(str(o, "status"))) continue;
            o.put("status", "1");
            o.put("pay_at", now());
            if (!"0".equals(paymentId)) o.put("payment_id", paymentId);
        }
    }

    /** The seller hands a paid purchase order over: its products move from the seller's stock to the buyer's. */
    public static void deliver(Store st, Map<String, Object> o) {
        if (!"1".equals(str(o, "status"))) throw new Fail(2, "订单当前不可发货");
        String seller = str(o, "seller_id");
        for (Map<String, Object> l : lines(o)) {
            if (!seller.isEmpty() && stockOf(st, seller, str(l, "product_id")) < num(l, "buy_qty")) throw new Fail(3, "云仓库存不足，请先补货");
        }
        for (Map<String, Object> l : lines(o)) {
            if (!seller.isEmpty()) addStock(st, seller, str(l, "product_id"), -num(l, "buy_qty"));
            addStock(st, str(o, "customer_id"), str(l, "product_id"), num(l, "buy_qty"));
        }
        o.put("status", "2");
        o.put("ship_at", now());
    }

    /** An unpaid order, or a pick-up not yet shipped, is called off: wallets and stock go back. */
    static void cancel(Store st, Map<String, Object> o) {
        boolean lading = str(o, "order_no").startsWith("LD");
        book(st, o, o, true);
        for (Map<String, Object> l : lines(o)) {
            if (lading) addStock(st, str(o, "customer_id"), str(l, "product_id"), num(l, "buy_qty"));
            else { Map<String, Object> k = sku(st, str(l, "product_id")); k.put("stock", num(k, "stock") + num(l, "buy_qty")); }
        }
        o.put("status", "-1");
    }

    // ---- order views

    static List<Map<String, Object>> filter(Store st, Req r, String key, String status, String keyword) {
        String me = id(st, r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : st.list(key)) {
            if (!me.equals(str(o, "customer_id")) || bool(o, "deleted")) continue;
            if (!status.isEmpty() && !"99".equals(status) && !status.equals(str(o, "status"))) continue;
            if (keyword != null) {
                boolean hit = !keyword.isEmpty() && str(o, "order_no").contains(keyword);
                for (Map<String, Object> l : lines(o)) hit |= !keyword.isEmpty() && str(mainOf(st, str(l, "product_id")), "title").contains(keyword);
                if (!hit) continue;
            }
            out.add(o);
        }
        return out;
    }

    static List<Map<String, Object>> purchaseItems(Store st, List<Map<String, Object>> orders) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            String s = str(o, "status");
            Map<String, Object> order = orderRow(st, o);
            Map<String, Object> button = row("cancel_btn", s.equals("0") ? "1" : "0", "payment_btn", s.equals("0") ? "1" : "0",
                    "delete_btn", s.equals("-1") || s.equals("3") ? "1" : "0");
            if (s.equals("0")) {
                out.add(row("order_type", "trade", "button", button, "product_num", num(order, "product_num"),
                        "trade", row("id", str(o, "id"), "trade_no", str(o, "trade_no"), "subtotal", str(order, "subtotal"),
                                "discount_total", str(order, "discount_amount"), "status", s, "status_label", label(s), "create_at", str(o, "create_at"),
                                "orders", List.of(order))));
            } else {
                out.add(row("order_type", "order", "order", order, "button", button, "product_num", num(order, "product_num")));
            }
        }
        return out;
    }

    static List<Map<String, Object>> ladingItems(Store st, List<Map<String, Object>> orders) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            Map<String, Object> order = orderRow(st, o), a = st.find(st.list("addresses"), "sh_id", str(o, "address_id"));
            order.put("mobile", str(a, "sh_mobile"));
            order.put("buyer_customer_id", str(o, "customer_id"));
            out.add(row("order_type", "order", "order", order, "button", buttons(o, true),
                    "trade_info", row("id", str(o, "id"), "trade_no", str(o, "trade_no"), "subtotal", str(o, "freight"), "status", str(o, "status"))));
        }
        return out;
    }

    static Map<String, Object> orderRow(Store st, Map<String, Object> o) {
        BigDecimal sub = subtotal(st, o), daily = ZERO;
        long count = 0;
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> l : lines(o)) {
            Map<String, Object> k = sku(st, str(l, "product_id"));
            long n = num(l, "buy_qty");
            count += n;
            daily = daily.add(linePrice(l, k, "daily_price").multiply(BigDecimal.valueOf(n)));
            products.add(row("name", str(mainOf(st, str(k, "product_id")), "title"), "image", str(k, "image"), "price", fmt(linePrice(l, k, "price")),
                    "buy_qty", String.valueOf(n), "replenish_qty", "0", "attribute_desc", str(k, "attribute_text"),
                    "property", List.of(row("alias_name", str(k, "attribute_text"), "attribute_label", ""))));
        }
        boolean lading = str(o, "order_no").startsWith("LD");
        String s = str(o, "status");
        return row("id", str(o, "id"), "type", lading ? "lading" : "purchase", "order_no", str(o, "order_no"), "trade_no", str(o, "trade_no"),
                "subtotal", fmt(lading ? money(o, "freight") : sub), "discount_amount", fmt(lading ? ZERO : daily.subtract(sub)),
                "should_pay_price", fmt(lading ? money(o, "freight") : shouldPay(st, o)), "product_num", String.valueOf(count),
                "status", s, "status_label", label(s), "create_at", str(o, "create_at"), "trade_id", str(o, "id"), "products", products,
                "product_total", fmt(daily));
    }

    static Map<String, Object> buttons(Map<String, Object> o, boolean lading) {
        String s = str(o, "status");
        Map<String, Object> b = row("payment_btn", lading && s.equals("0") ? "1" : "0", "cancel_btn", lading && s.equals("0") ? "1" : "0",
                "cancel_pick_up_btn", lading && s.equals("1") ? "1" : "0", "shipping_remind_btn", s.equals("1") ? "1" : "0",
                "view_track_btn", lading && (s.equals("2") || s.equals("3")) ? "1" : "0", "confirm_btn", s.equals("2") ? "1" : "0");
        b.put(lading ? "del_btn" : "delete_btn", s.equals("-1") || s.equals("3") ? "1" : "0");
        return b;
    }

    static Map<String, Object> detail(Store st, Map<String, Object> o, boolean lading) {
        Map<String, Object> order = orderRow(st, o), seller = st.user("customer_id", str(o, "seller_id"));
        String s = str(o, "status");
        String[] tips = lading ? new String[]{"请尽快支付运费", "仓库将在48小时内发货", "商品已发出，请注意查收", "订单已完成"}
                : new String[]{"请尽快完成支付", "等待上级发货，可联系上级", "货品已存入云仓，请确认收货", "订单已完成"};
        int i = Integer.parseInt(s);
        Map<String, Object> d = row("id", str(o, "id"), "order_no", str(o, "order_no"), "product_num", order.get("product_num"),
                "remark", str(o, "remark"), "dealer_mobile", str(seller, "mobile"), "dealer_freight_price", fmt(money(o, "freight")),
                "buyer_customer_id", str(o, "customer_id"), "product_total", order.get("product_total"),
                "total_discount", "经销商折扣", "total_discount_price", order.get("discount_amount"), "subtotal", order.get("subtotal"),
                "tip", row("label", label(s), "text", i < 0 ? "订单已取消" : tips[i], "icon", "", "color", i == 0 ? "E76234" : "333333"),
                "button", buttons(o, lading), "products", order.get("products"));
        if (lading) {
            Map<String, Object> a = st.find(st.list("addresses"), "sh_id", str(o, "address_id"));
            Map<String, Object> pa = a == null ? row() : pickAddress(st, a);
            d.put("address", row("receiver_name", str(pa, "full_name"), "receiver_phone", str(pa, "mobile"),
                    "receiver_address", str(pa, "province") + str(pa, "city") + str(pa, "area") + str(pa, "address")));
        } else {
            d.put("address", st.map("purchase_config").get("yc_address"));
        }
        List<Map<String, Object>> info = new ArrayList<>();
        info.add(row("label", "订单编号", "text", str(o, "order_no"), "copyable", true));
        info.add(row("label", "下单时间", "text", str(o, "create_at"), "copyable", false));
        if (!str(o, "pay_at").isEmpty()) info.add(row("label", "支付时间", "text", str(o, "pay_at"), "copyable", false));
        if (!lading) info.add(row("label", "应付金额", "text", "¥" + fmt(shouldPay(st, o)), "copyable", false));
        d.put("content_arr", info);
        return d;
    }

    // ---- helpers

    static String id(Store st, Req r) { return str(st.me(r), "customer_id"); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String label(String s) { return "-1".equals(s) ? "已取消" : LABEL[Integer.parseInt(s)]; }

    static BigDecimal money(Map<String, Object> m, String key) { String v = str(m, key); return v.isEmpty() ? ZERO : new BigDecimal(v); }

    static String fmt(BigDecimal v) { return (v == null ? ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static long num(Map<String, Object> m, String key) { Object v = m == null ? null : m.get(key); return v instanceof Number ? ((Number) v).longValue() : v == null || str(m, key).isEmpty() ? 0 : Long.parseLong(str(m, key)); }

    static long count(String n) {
        try {
            long v = Long.parseLong(n.trim());
            if (v >= 1) return v;
        } catch (NumberFormatException ignored) {
            // falls through
        }
        throw new Fail(5, "数量至少为1件");
    }

    static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String s : joined.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static List<Map<String, Object>> skus(Map<String, Object> p) { return ApiServer.list(p.get("skus")); }

    static List<Map<String, Object>> lines(Map<String, Object> o) { return ApiServer.list(o.get("products")); }

    /** A main product by its own id or the id of one of its skus. */
    static Map<String, Object> product(Store st, String id) {
        Map<String, Object> p = st.find(st.list("products"), "product_id", id);
        if (p == null) p = mainOf(st, id);
        if (p == null) throw new Fail(1, "商品不存在或已下架");
        return p;
    }

    static Map<String, Object> mainOf(Store st, String skuId) {
        for (Map<String, Object> p : st.list("products")) if (st.find(skus(p), "product_id", skuId) != null) return p;
        return null;
    }

    static Map<String, Object> sku(Store st, String skuId) {
        Map<String, Object> p = mainOf(st, skuId);
        if (p == null) throw new Fail(1, "商品不存在或已下架");
        return st.find(skus(p), "product_id", skuId);
    }

    static BigDecimal linePrice(Map<String, Object> line, Map<String, Object> sku, String key) { return str(line, key).isEmpty() ? money(sku, key) : money(line, key); }

    static BigDecimal subtotal(Store st, Map<String, Object> o) {
        BigDecimal sub = ZERO;
        for (Map<String, Object> l : lines(o)) sub = sub.add(linePrice(l, sku(st, str(l, "product_id")), "price").multiply(BigDecimal.valueOf(num(l, "buy_qty"))));
        return sub;
    }

    static BigDecimal shouldPay(Store st, Map<String, Object> o) {
        if (!str(o, "should_pay").isEmpty()) return money(o, "should_pay");
        BigDecimal v = subtotal(st, o);
        for (String w : WALLETS) v = v.subtract(money(o, w));
        o.put("should_pay", fmt(v));
        return v;
    }

    static Map<String, Object> cartLine(Store st, String me, String skuId) {
        for (Map<String, Object> c : st.list("carts")) if (me.equals(str(c, "customer_id")) && skuId.equals(str(c, "product_id"))) return c;
        return null;
    }

    static long cartNum(Store st, String me) {
        long n = 0;
        for (Map<String, Object> c : st.list("carts")) if (me.equals(str(c, "customer_id"))) n += num(c, "num");
        return n;
    }

    static long stockOf(Store st, String who, String skuId) {
        for (Map<String, Object> k : st.list("stock")) if (who.equals(str(k, "customer_id")) && skuId.equals(str(k, "product_id"))) return num(k, "num");
        return 0;
    }

    static void addStock(Store st, String who, String skuId, long n) {
        for (Map<String, Object> k : st.list("stock")) {
            if (who.equals(str(k, "customer_id")) && skuId.equals(str(k, "product_id"))) {
                k.put("num", num(k, "num") + n);
                return;
            }
        }
        st.list("stock").add(row("customer_id", who, "product_id", skuId, "num", n));
    }

    /** The wallet of a dealer (an empty one for a dealer without): purchase money, income and retail income; FinanceRoutes books its ledger. */
    static Map<String, Object> account(Store st, String me) {
        Map<String, Object> w = st.find(st.list("wallets"), "customer_id", me);
        if (w == null) {
            w = row("customer_id", me, "bupiao", "0.00", "dealer_income_balance", "0.00", "distribution_income_balance", "0.00");
            st.list("wallets").add(w);
        }
        return w;
    }

    /** Takes (or, for a refund, puts back) the wallet amounts of an order from the ledgers. */
    static void book(Store st, Map<String, Object> o, Map<String, Object> amounts, boolean refund) {
        for (int i = 0; i < WALLETS.length; i++) {
            BigDecimal v = money(amounts, WALLETS[i]);
            if (v.signum() > 0) FinanceRoutes.post(st, str(o, "customer_id"), BOOKS[i], refund ? "5" : "3",
                    (refund ? "订单取消退回 " : "采购支付 ") + str(o, "order_no"), v.doubleValue(), null);
        }
    }

    static long points(Store st, String me) {
        Object v = st.map("points") == null ? null : st.map("points").get(me);
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    static String seller(Store st, Map<String, Object> u) {
        Map<String, Object> up = st.user("customer_id", str(u, "inviter_id"));
        return up != null && Integer.parseInt(str(up, "customer_role_level")) > Integer.parseInt(str(u, "customer_role_level")) ? str(up, "customer_id") : "";
    }

    static List<Map<String, Object>> payments(Store st) { return ApiServer.list(st.map("purchase_config").get("payments")); }

    static Map<String, Object> defaultAddress(Store st, String me) {
        Map<String, Object> any = null;
        for (Map<String, Object> a : st.list("addresses")) {
            if (!me.equals(str(a, "customer_id"))) continue;
            if ("1".equals(str(a, "sh_is_default"))) return a;
            if (any == null) any = a;
        }
        return any;
    }

    /** An address book row as the confirm screen's AddressBean reads it. */
    static Map<String, Object> pickAddress(Store st, Map<String, Object> a) {
        Map<String, Object> full = MineRoutes.address(st, a);
        return row("address_id", str(a, "sh_id"), "full_name", str(full, "sh_full_name"), "mobile", str(full, "sh_mobile"),
                "province", str(full, "sh_province"), "city", str(full, "sh_city"), "area", str(full, "sh_area"), "address", str(full, "sh_address"));
    }

    static Map<String, Object> own(Store st, Req r, String key, String field, String value) {
        Map<String, Object> o = st.find(st.list(key), field, value);
        if (o == null || !id(st, r).equals(str(o, "customer_id")) || bool(o, "deleted")) throw new Fail(1, "订单不存在");
        return o;
    }

    static Map<String, Object> any(Store st, Req r, String field, String value) {
        Map<String, Object> o = st.find(st.list("purchase_orders"), field, value);
        if (o == null || !id(st, r).equals(str(o, "customer_id"))) o = st.find(st.list("pickup_orders"), field, value);
        if (o == null || !id(st, r).equals(str(o, "customer_id")) || bool(o, "deleted")) throw new Fail(1, "订单不存在");
        return o;
    }

    static Map<String, Object> trade(Store st, Req r, String tradeNo) {
        Map<String, Object> o = any(st, r, "trade_no", tradeNo);
        if ("-1".equals(str(o, "status"))) throw new Fail(2, "订单已取消");
        if (str(o, "should_pay").isEmpty()) o.put("should_pay", fmt(str(o, "order_no").startsWith("LD") ? money(o, "freight") : shouldPay(st, o)));
        return o;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> rows, Req r) {
        int size = r.s("page_size").isEmpty() ? 20 : Integer.parseInt(r.s("page_size"));
        int from = ((r.s("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.s("page")))) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
