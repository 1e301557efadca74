// Stands in for the backend's dealer finance endpoints: the balance ledgers (income, recommendation reward,
// purchase money), the deposit and its refund, top-ups with a transfer voucher, withdrawals and bank cards.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Req;

import static stubserver.ApiServer.ok;
import static stubserver.ApiServer.reply;
import static stubserver.SaleRoutes.at;
import static stubserver.SaleRoutes.dbl;
import static stubserver.SaleRoutes.hasMore;
import static stubserver.SaleRoutes.money;
import static stubserver.SaleRoutes.now;
import static stubserver.SaleRoutes.page;
import static stubserver.Store.row;
import static stubserver.Store.str;

class FinanceRoutes {
    static final String[] RECHARGE_STATUS = {"待审核", "已到账", "已驳回"};
    static final String[] WITHDRAW_STATUS = {"审核中", "已到账", "已驳回"};
    static final String[] DEPOSIT_FOOTER = {"申请退还保证金", "退款审核中", "已退款"};

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- ledgers: biz_type 1 (income) and 5 (top-up) add, the others (2 withdrawal, 3 purchase) take away; income and
    // reward (the dealer and distribution income wallets) are withdrawn, purchase money (bupiao) pays for purchases

        s.route("GET", "/v1/dealer/finance/purchase/income/list", r -> ledger(st, r, "income"));
        s.route("GET", "/v1/dealer/finance/purchase/money/index", r -> ledger(st, r, "purchase"));

        s.route("GET", "/v1/dealer/finance/reward/profit/list", r -> {
            String me = str(st.me(r), "customer_id"), month = java.time.YearMonth.now().toString();
            Map<String, List<Map<String, Object>>> byFan = new LinkedHashMap<>();
            for (Map<String, Object> e : entries(st, me, "reward")) {
                if (!str(e, "from_id").isEmpty()) byFan.computeIfAbsent(str(e, "from_id"), k -> new ArrayList<>()).add(e);
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> f : byFan.entrySet()) {
                Map<String, Object> fan = st.user("customer_id", f.getKey());
                double total = 0, thisMonth = 0;
                List<Map<String, Object>> detail = new ArrayList<>();
                for (Map<String, Object> e : f.getValue()) {
                    total += dbl(e.get("amount"));
                    if (at(e, "create_at").startsWith(month)) thisMonth += dbl(e.get("amount"));
                    detail.add(row("title", str(e, "bill_title") + " " + at(e, "create_at").substring(0, 10), "value", "+" + money(dbl(e.get("amount")))));
                }
                items.add(row("headimgurl", str(fan, "headimgurl"), "nick_name", str(fan, "nick_name"),
                        "summary_info", row("left_title", "累计奖励(元)", "left_value", money(total), "right_title", "本月奖励(元)", "right_value", money(thisMonth)),
                        "content_arr", List.of(row("title", "注册时间", "value", str(TeamRoutes.profile(st, f.getKey()), "register_time")),
                                row("title", "奖励笔数", "value", String.valueOf(f.getValue().size()))),
                        "pop_detail", detail));
            }
            return ok(row("amount", money(balance(st, me, "reward")), "list", page(items, r), "has_more", hasMore(items, r)));
        });

        // ---- deposit

        s.route("GET", "/v1/dealer/finance/purchase/deposit/get", r -> {
            Map<String, Object> u = st.me(r), d = deposit(st, u);
            Map<String, Object> card = st.find(st.list("bank_cards"), "id", str(d, "card_id"));
            int status = Integer.parseInt(str(d, "status"));
            return ok(row("deposit_amount", str(d, "amount"), "refund_pop_title", "确认退保证金？",
                    "refund_pop_tips", "保证金退还后，此后账户将失去经销商权益，且无法再次开通。", "deposit_status", String.valueOf(status),
                    "top_text", "已存入保证金(元)", "footer_text", DEPOSIT_FOOTER[status],
                    "bank_name", card == null ? "" : str(bank(st, card), "short_name"), "bank_card", card == null ? "" : masked(card)));
        });

        s.route("POST", "/v1/dealer/finance/purchase/deposit/refund/apply", r -> {
            Map<String, Object> u = st.me(r), d = deposit(st, u);
            if (!"0".equals(str(d, "status"))) throw new Fail(2, "已申请退还保证金，请勿重复提交");
            d.put("card_id", str(card(st, u, r.s("bankcard_cert_id")), "id"));
            d.put("status", "1");
            d.put("apply_at", now());
            return reply(0, "申请已提交，请等待审核", null);
        });

        // ---- top-ups: a bank transfer with its voucher, counted once the company has checked it

        s.route("GET", "/v1/dealer/finance/purchase/money/recharge/preview", r -> {
            Map<String, Object> u = st.me(r), info = st.map("recharge_info");
            return ok(row("upgrade_amount", str(info, "upgrade_amount"), "normal_amount", str(info, "normal_amount"),
                    "deposit_amount", str(info, "deposit_amount"), "bank_card", str(info, "bank_card"), "company", str(info, "company"),
                    "is_certification", "1".equals(str(u, "check_idcard_status"))));
        });

        s.route("POST", "/v1/dealer/finance/purchase/money/recharge", r -> {
            String me = str(st.me(r), "customer_id"), image = r.s("image");
            double amount = dbl(r.s("amount")), least = dbl(st.map("recharge_info").get("normal_amount"));
            if (amount <= 0) throw new Fail(1, "请输入转账金额");
            if (amount < least) throw new Fail(2, "充值金额不能低于" + money(least) + "元");
            if (!image.startsWith(st.base) || !st.files.containsKey(image.substring(st.base.length() - 1))) throw new Fail(3, "请上传转账截图");
            st.list("recharges").add(row("id", st.newId(), "customer_id", me, "amount", money(amount), "image", image,
                    "upgrade_level", r.s("upgrade_level"), "status", "0", "create_at", now()));
            return reply(0, "提交成功，请等待审核", null);
        });

        s.route("GET", "/v1/dealer/finance/purchase/money/recharge/list", r ->
                records(st, r, mine(st, "recharges", str(st.me(r), "customer_id"), null), "recharge_status_text", RECHARGE_STATUS));

        // ---- withdrawals: withdraw_source 4 from the income balance, 3 from the reward balance

        s.route("GET", "/v1/dealer/income_center/withdraw/preview", r -> {
            Map<String, Object> u = st.me(r);
            String book = book(r.s("withdraw_source"));
            List<Map<String, Object>> cards = cards(st, u);
            Map<String, Object> card = cards.isEmpty() ? null : cards.get(0);
            Map<String, Object> rules = st.map("withdraw_rules");
            return ok(row("available_balance", money(balance(st, str(u, "customer_id"), book)),
                    "bank_card", card == null ? "" : masked(card), "bank_short_name", card == null ? "" : str(bank(st, card), "short_name"),
                    "bankcard_cert_id", card == null ? "" : str(card, "id"), "bankcard_icon", card == null ? "" : str(bank(st, card), "cardbg"),
                    "sign_contract", "", "tips", str(rules, "tips"), "protocol_target", ""));
        });

        s.route("POST", "/v1/dealer/income_center/withdraw/apply", r -> {
            Map<String, Object> u = st.me(r);
            String me = str(u, "customer_id"), book = book(r.s("withdraw_source"));
            Map<String, Object> card = card(st, u, r.s("bankcard_cert_id"));
            if (!str(u, "mobile").equals(r.s("mobile"))) throw new Fail(3, "手机号与账号不一致");
            double amount = dbl(r.s("amount")), least = dbl(st.map("withdraw_rules").get("min_amount"));
            if (amount <= 0) throw new Fail(4, "请输入提现金额");
            if (amount < least) throw new Fail(5, "单笔提现不能低于" + money(least) + "元");
            if (amount > balance(st, me, book) + 1e-9) throw new Fail(6, "提现金额超过可提余额");
            UserRoutes.code(st, str(u, "mobile"), "withdraw", r.s("captcha"), true);
            post(st, me, book, "2", "提现至" + str(bank(st, card), "short_name") + "(" + last4(card) + ")", amount, null);
            st.list("withdrawals").add(row("id", st.newId(), "customer_id", me, "source", r.s("withdraw_source"), "amount", money(amount),
                    "charge", "0.00", "card_id", str(card, "id"), "status", "0", "create_at", now()));
            return reply(0, "提现申请已提交，预计1-3个工作日到账", null);
        });

        s.route("GET", "/v1/dealer/income_center/withdraw/list", r -> {
            String me = str(st.me(r), "customer_id");
            book(r.s("withdraw_source"));
            return records(st, r, mine(st, "withdrawals", me, r.s("withdraw_source")), "withdraw_status_text", WITHDRAW_STATUS);
        });

        // ---- bank cards: the holder is the user's verified real name; a card is bound with a code sent to its mobile

        s.route("GET", "/v1/dealer/income_center/bank_card_list", r -> {
            Map<String, Object> u = st.me(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : cards(st, u)) {
                out.add(row("real_name", str(u, "idcard_real_name"), "bank_short", str(bank(st, c), "short_name"), "card", masked(c),
                        "status", "1", "bankcard_cert_id", str(c, "id"), "cardbg", str(bank(st, c), "cardbg")));
            }
            return ok(out);
        });

        s.route("GET", "/v1/dealer/income_center/bank_card_bind_info", r -> {
            Map<String, Object> u = verified(st.me(r));
            String id = str(u, "idcard_id_number");
            return ok(row("real_name", str(u, "idcard_real_name"), "id_no", id.substring(0, 4) + "**********" + id.substring(id.length() - 4),
                    "bank_list", st.list("banks")));
        });

        s.route("POST", "/v1/dealer/income_center/bank_card_bind_verify", r -> {
            Map<String, Object> u = verified(st.me(r));
            Map<String, Object> bank = st.find(st.list("banks"), "bankcard_cert_id", r.s("bankcard_cert_id"));
            String number = r.s("bank_card").replace(" ", ""), mobile = UserRoutes.mobile(r.s("mobile"));
            if (bank == null) throw new Fail(2, "请选择银行");
            if (!number.matches("\\d{16,19}")) throw new Fail(3, "银行卡号格式有误");
            if (st.find(st.list("bank_cards"), "card_no", number) != null) throw new Fail(4, "该银行卡已绑定");
            UserRoutes.code(st, mobile, "bind_bank_card", r.s("captcha"), true);
            Map<String, Object> card = row("id", "BC" + st.newId(), "customer_id", str(u, "customer_id"), "bank_id", str(bank, "bankcard_cert_id"),
                    "card_no", number, "mobile", mobile, "create_at", now());
            st.list("bank_cards").add(card);
            return reply(0, "绑定成功", row("available_balance", money(balance(st, str(u, "customer_id"), "income")), "book_id", "",
                    "bank_card", masked(card), "bankcard_cert_id", str(card, "id"), "min_amount", str(st.map("withdraw_rules"), "min_amount"),
                    "bank_short_name", str(bank, "short_name")));
        });
    }

    /** Books a ledger entry and moves the wallet balance of its book; amount is positive, its biz_type says which way it goes. */
    static void post(Store st, String id, String book, String biz, String title, double amount, String fromId) {
        Map<String, Object> e = row("id", st.newId(), "customer_id", id, "book", book, "biz_type", biz, "bill_title", title,
                "amount", money(amount), "from_id", fromId == null ? "" : fromId, "create_at", now());
        Map<String, Object> w = PurchaseRoutes.account(st, id);
        w.put(wallet(book), money(balance(st, id, book) + (adds(e) ? amount : -amount)));
        st.list("ledgers").add(e);
    }

    /** A book's balance is the wallet the order screens pay from (PurchaseRoutes); the ledger is its history. */
    static double balance(Store st, String id, String book) { return dbl(PurchaseRoutes.account(st, id).get(wallet(book))); }

    static String wallet(String book) {
        return "income".equals(book) ? "dealer_income_balance" : "reward".equals(book) ? "distribution_income_balance" : "bupiao";
    }

    static boolean adds(Map<String, Object> e) { return "1".equals(str(e, "biz_type")) || "5".equals(str(e, "biz_type")); }

    /** A user's entries of one book, newest first. */
    static List<Map<String, Object>> entries(Store st, String id, String book) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : st.list("ledgers")) if (id.equals(str(e, "customer_id")) && book.equals(str(e, "book"))) out.add(e);
        out.sort((a, b) -> at(b, "create_at").compareTo(at(a, "create_at")));
        return out;
    }

    static Map<String, Object> ledger(Store st, Req r, String book) {
        String me = str(st.me(r), "customer_id");
        List<Map<String, Object>> all = entries(st, me, book), rows = new ArrayList<>();
        for (Map<String, Object> e : page(all, r)) {
            rows.add(row("biz_type", str(e, "biz_type"), "bill_title", str(e, "bill_title"), "type", adds(e) ? "入账" : "支出",
                    "amount", str(e, "amount"), "create_at", at(e, "create_at")));
        }
        String b = money(balance(st, me, book));
        return ok(row("amount", b, "available_balance", b, "forbid_tip", "", "list", rows, "has_more", hasMore(all, r)));
    }

    /** A user's rows of a list (of one withdraw source when given), newest first. */
    static List<Map<String, Object>> mine(Store st, String key, String id, String source) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : st.list(key)) {
            if (id.equals(str(x, "customer_id")) && (source == null || source.equals(str(x, "source")))) out.add(x);
        }
        out.sort((a, b) -> at(b, "create_at").compareTo(at(a, "create_at")));
        return out;
    }

    static Map<String, Object> records(Store st, Req r, List<Map<String, Object>> all, String statusKey, String[] statusText) {
        double waiting = 0, done = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> x : all) {
            if ("0".equals(str(x, "status"))) waiting += dbl(x.get("amount"));
            if ("1".equals(str(x, "status"))) done += dbl(x.get("amount"));
        }
        for (Map<String, Object> x : page(all, r)) {
            Map<String, Object> row = row("amount", str(x, "amount"), "create_at", at(x, "create_at"),
                    statusKey, statusText[Integer.parseInt(str(x, "status"))]);
            if (x.containsKey("charge")) row.put("charge", str(x, "charge"));
            rows.add(row);
        }
        return ok(row("wait_total", money(waiting), "success_total", money(done), "list", rows, "has_more", hasMore(all, r)));
    }

    static String book(String source) {
        if ("4".equals(source)) return "income";
        if ("3".equals(source)) return "reward";
        throw new Fail(1, "参数错误");
    }

    static Map<String, Object> deposit(Store st, Map<String, Object> u) {
        Map<String, Object> d = st.find(st.list("deposits"), "customer_id", str(u, "customer_id"));
        if (d == null) throw new Fail(1, "您暂无保证金");
        return d;
    }

    /** The user's cards, in the order they were bound. */
    static List<Map<String, Object>> cards(Store st, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.list("bank_cards")) if (str(u, "customer_id").equals(str(c, "customer_id"))) out.add(c);
        return out;
    }

    /** One of the user's own cards. */
    static Map<String, Object> card(Store st, Map<String, Object> u, String id) {
        Map<String, Object> c = st.find(st.list("bank_cards"), "id", id);
        if (c == null || !str(u, "customer_id").equals(str(c, "customer_id"))) throw new Fail(2, "请选择银行卡");
        return c;
    }

    static Map<String, Object> bank(Store st, Map<String, Object> card) {
        Map<String, Object> b = st.find(st.list("banks"), "bankcard_cert_id", str(card, "bank_id"));
        return b != null ? b : row();
    }

    static Map<String, Object> verified(Map<String, Object> u) {
        if (!"1".equals(str(u, "check_idcard_status"))) throw new Fail(1, "请先完成实名认证");
        return u;
    }

    static String last4(Map<String, Object> card) {
        String n = str(card, "card_no");
        return n.substring(n.length() - 4);
    }

    static String masked(Map<String, Object> card) { return "**** **** **** " + last4(card); }
}
