/*
 * Drives the home-module screens for sale orders, income, income statistics, performance and team
 * through Robolectric as a signed-in dealer, and checks both what the screens show and what the
 * server's store holds afterwards. Each test adds rows straight into the store, such as orders or
 * income entries, then opens a screen from an ARouter path through intentOf. It polls with
 * Waits.until because lists fill only when the server replies. Helpers reach views through the
 * activity's fragments, BaseQuickAdapter data and the latest dialog. Steps within one test share
 * the store, so later assertions rely on the effects of earlier taps.
 */
package com.melnoria.app.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.purchase.PurchaseCartActivity;
import com.melnoria.app.businessmodule.homemodule.sale_order.SaleOrderDetailsActivity;
import com.melnoria.app.businessmodule.homemodule.sale_order.fragment.AnnualIncomeFragment;
import com.melnoria.app.businessmodule.homemodule.sale_order.fragment.DailyIncomeFragment;
import com.melnoria.app.businessmodule.homemodule.sale_order.fragment.MonthlyIncomeFragment;
import com.melnoria.app.modules.bridge.BridgeActivity;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Toasts;
import com.melnoria.app.testing.Waits;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Store;

import static com.melnoria.app.testing.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home jobs H11–H18 from their screens against the stand-in server, as dealer 1000 (王建国), whose team is 1001, 1002 and 1003. */
public class SaleJobsTest extends UserScreens.SignedIn {
    /**
     * Every test runs as the account passed to UserScreens.SignedIn here.
     */
    public SaleJobsTest() {
        super("13800000000");
    }

    @Test
    public void h11SaleOrdersOfMyDownline() {
        // 1002 has paid two orders to 1000: more than 1000's stock of P102, and the seeded 7005 that upgrades 1002 to 1000's level
        order("7101", "2024-05-08", "P102", 12);
        // The position extra opens the order list on its third tab; the pending list is then found
        // by its fragment's status argument, not by tab index.
        Activity list = Screens.start(intentOf(ARouter.getInstance().build("/sale/order_list").withInt("position", 2)));
        // Status "1" is the status that order() gives a paid order, so the new order 7101 lands in
        // this list next to the seeded ones.
        RecyclerView pending = rows(list, "1");
        Waits.until(() -> data(pending).size() == 3);
        // Order 7101, dated the 8th, sits between the two seeded orders, so the list is newest
        // first.
        assertEquals(List.of("PO202405090005", "PO7101", "PO202405020002"), orderNos(pending));
        assertEquals("周敏", text(row(pending, 2), R.id.item_sale_order_nickname));
        // actions() reports ids in its own fixed order, not layout order, so each expected list
        // follows that order: move, replenishment, upgrade, higher.
        assertEquals(List.of(R.id.item_sale_order_upgrade, R.id.item_sale_order_higher), actions(row(pending, 0)));
        assertEquals(List.of(R.id.item_sale_order_replenishment, R.id.item_sale_order_higher), actions(row(pending, 1)));
        assertEquals(List.of(R.id.item_sale_order_move, R.id.item_sale_order_higher), actions(row(pending, 2)));
        // The label on the first product of the second row shows the shortfall of order 7101; the
        // replenish step below puts that same 2 into the cart.
        assertEquals("缺货2件", text(((RecyclerView) row(pending, 1).findViewById(R.id.item_sale_order_products)).getChildAt(0), R.id.item_order_product_num_lack));

        // deliver: the goods move from 1000's cloud stock into 1001's, the income is booked
        Screens.tap(row(pending, 2).findViewById(R.id.item_sale_order_move));
        Waits.until(() -> data(pending).size() == 2);
        assertEquals("发货成功", Toasts.last());
        // The store keeps status as a string: "1" for paid, "2" once delivered.
        Map<String, Object> delivered = store.find(store.list("purchase_orders"), "id", "7002");
        assertEquals("2", delivered.get("status"));
        assertEquals(39L, stock("1000", "P101"));
        assertEquals(7L, stock("1001", "P101"));
        assertEquals("25.20", last("income").get("income")); // 15% of 168.00 for a level-6 partner

        // replenish: the shortfall goes into 1000's purchase cart, which opens
        Screens.tap(row(pending, 1).findViewById(R.id.item_sale_order_replenishment));
        // Cart num 2 is the shortfall shown in the row, not the 12 ordered.
        assertTrue(Screens.awaitNext() instanceof PurchaseCartActivity);
        assertEquals(2L, ((Number) last("carts").get("num")).longValue());

        // upgrade: the upgrade page of the level the order needs
        Screens.tap(row(pending, 0).findViewById(R.id.item_sale_order_upgrade));
        // Upgrade asks for confirmation first; only after confirm() does the web page open.
        confirm();
        Activity web = Screens.awaitNext();
        assertTrue(web instanceof BridgeActivity);
        // The level and order number in the route come from the first pending row, the seeded
        // upgrade order.
        assertTrue(web.getIntent().getStringExtra("routeUrl").endsWith("h5/upgrade?level=7&order_no=PO202405090005"));

        // hand over: the order leaves 1000 (a root dealer: to the company) and shows under "handed over"
        Screens.tap(row(pending, 0).findViewById(R.id.item_sale_order_higher));
        confirm();
        Waits.until(() -> data(pending).size() == 1);
        Map<String, Object> handed = store.find(store.list("purchase_orders"), "id", "7005");
        assertEquals("", handed.get("seller_id"));
        // handed_from is a list, so an order handed over several times would keep each previous
        // seller.
        assertEquals(List.of("1000"), handed.get("handed_from"));
        ((ViewPager) list.findViewById(R.id.sale_order_pager)).setCurrentItem(5, false);
        RecyclerView over = rows(list, "-1");
        Waits.until(() -> data(over).size() == 1);
        assertEquals("已移交", text(row(over, 0), R.id.item_sale_order_status));

        // the delivered order's detail: buyer, amounts, what 1000 earns, no actions left
        ((ViewPager) list.findViewById(R.id.sale_order_pager)).setCurrentItem(0, false);
        // Status "99" is the all-orders tab. It lists five orders and leaves out 7005, which no
        // longer belongs to this seller.
        RecyclerView all = rows(list, "99");
        Waits.until(() -> data(all).size() == 5);
        assertEquals(List.of("PO7101", "PO202405060001", "PO202405020002", "PO202404200003", "PO202403150004"), orderNos(all));
        // Row 2 is the order delivered above, so its detail must show the income booked at that
        // step.
        Screens.tap(row(all, 2));
        // Screens.next() takes the activity the tap started, with no further wait.
        Activity detail = Screens.next();
        assertTrue(detail instanceof SaleOrderDetailsActivity);
        // The detail loads from the server, so the wait keys on a field that fills only after the
        // reply.
        Waits.until(() -> "周敏".equals(text(detail.getWindow().getDecorView(), R.id.order_details_user_name)));
        assertEquals("已发货", text(detail.getWindow().getDecorView(), R.id.order_details_status_tv));
        assertEquals("¥25.20", text(detail.getWindow().getDecorView(), R.id.order_details_income_price));
        assertEquals(View.GONE, detail.findViewById(R.id.order_details_move).getVisibility());

        // search: 陈立's orders that are or were 1000's, the handed-over one too
        RecyclerView found = search(list, "陈立");
        Waits.until(() -> data(found).size() == 2);
        // Both orders belong to the same buyer; the handed-over one is still found even though it
        // left the pending and all lists.
        assertEquals(List.of("PO202405090005", "PO7101"), orderNos(found));
    }

    @Test
    public void h12h13MyIncomeAndItsStatistics() {
        Activity income = Screens.start(intentOf(ARouter.getInstance().build("/sale/income")));
        View page = income.getWindow().getDecorView();
        // The today figure 93.30 and the total 132.00 imply that an earlier entry of 38.70 sits in
        // the store.
        Waits.until(() -> "¥ 93.30".equals(text(page, R.id.sale_income_today)));
        assertEquals("¥ 132.00", text(page, R.id.sale_income_total)); // today's and an earlier one
        // The pager page whose status argument is "0" is the list checked here.
        RecyclerView today = page(income, "status", "0");
        Waits.until(() -> data(today).size() == 1);
        assertEquals("玫瑰精华液等5件商品", text(row(today, 0), R.id.item_sale_income_title));
        assertEquals("13800000001 已完成", text(row(today, 0), R.id.item_sale_income_desc));

        // The statistics screen opens from the right-hand action of the page's title bar.
        Screens.tap(page.findViewById(R.id.sale_income_bar).findViewById(R.id.tv_base_nav_right));
        Activity stats = Screens.next();
        assertEquals("收入统计", text(stats.getWindow().getDecorView(), R.id.tv_title_name));
        DailyIncomeFragment daily = fragment(stats, DailyIncomeFragment.class);
        LocalDate now = LocalDate.now();
        // The daily tab's default range runs from the first of the month to today. If the earlier
        // entry, which the test dates three days back, falls in the same month, both show: 2 rows,
        // 93.30 + 38.70 = 132.00. Otherwise only today's 93.30.
        boolean sameMonth = now.minusDays(3).getMonth() == now.getMonth();
        Waits.until(() -> data(daily.getView().findViewById(R.id.mRecyclerView)).size() == (sameMonth ? 2 : 1));
        assertEquals(now.withDayOfMonth(1).toString(), text(daily.getView(), R.id.tv_start_time));
        assertTrue(Screens.texts(daily.getView().findViewById(R.id.ll_price)).contains(sameMonth ? "132.00" : "93.30"));

        ((ViewPager) stats.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        MonthlyIncomeFragment monthly = fragment(stats, MonthlyIncomeFragment.class);
        RecyclerView days = monthly.getView().findViewById(R.id.mRecyclerView);
        // The monthly tab shows a row for every day of the month, so waiting for any row is
        // enough.
        Waits.until(() -> days.getAdapter().getItemCount() > 0);
        assertEquals(String.format("%d年%02d月", now.getYear(), now.getMonthValue()), text(monthly.getView(), R.id.tv_select_month));
        assertEquals(now.lengthOfMonth(), days.getAdapter().getItemCount());
        // Row indexes are day of month minus one, so today's row holds today's income.
        assertEquals("¥93.30", text(row(days, now.getDayOfMonth() - 1), R.id.tv_money));
    }

    /** The server sums income entries by the period asked for: a range of days, the days of a month, the months of a year. */
    @Test
    public void statisticsPeriods() {
        // Four entries cross a year and two month ends, so each period's sum must cut on exact
        // boundaries.
        income("2022-12-31 23:59:00", "7.00");
        income("2023-02-03 08:00:00", "10.00");
        income("2023-02-28 12:00:00", "20.00");
        income("2023-03-01 00:00:00", "5.00");
        Activity stats = Screens.start(intentOf(ARouter.getInstance().build("/income/statistics").withString("title_name", "收入统计")));

        DailyIncomeFragment daily = fragment(stats, DailyIncomeFragment.class);
        RecyclerView rows = daily.getView().findViewById(R.id.mRecyclerView);
        // The start field fills once the fragment has set its default range, so the pickers are
        // not opened before that.
        Waits.until(() -> !text(daily.getView(), R.id.tv_start_time).isEmpty());
        pick(daily.getView().findViewById(R.id.ll_start_time), 2023, 2, 1);
        pick(daily.getView().findViewById(R.id.ll_end_time), 2023, 3, 1);
        Screens.tap(daily.getView().findViewById(R.id.tv_search));
        // Feb 1 to Mar 1 takes the three 2023 entries: 10.00 + 20.00 + 5.00 = 35.00. The last day
        // of 2022 stays out.
        Waits.until(() -> data(rows).size() == 3);
        assertTrue(Screens.texts(daily.getView().findViewById(R.id.ll_price)).contains("35.00"));
        // Feb 1 to Mar 4 covers 32 calendar days, beyond the limit, so the search gives a toast
        // and the earlier rows stay.
        pick(daily.getView().findViewById(R.id.ll_end_time), 2023, 3, 4);
        Screens.tap(daily.getView().findViewById(R.id.tv_search));
        assertEquals("最多可查询31天内的数据", Toasts.last());
        // The end stays at Mar 4, so a start of Mar 5 trips the order check instead of the length
        // check.
        pick(daily.getView().findViewById(R.id.ll_start_time), 2023, 3, 5);
        Screens.tap(daily.getView().findViewById(R.id.tv_search));
        assertEquals("开始时间不能大于结束时间", Toasts.last());

        ViewPager pager = stats.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        MonthlyIncomeFragment monthly = fragment(stats, MonthlyIncomeFragment.class);
        RecyclerView days = monthly.getView().findViewById(R.id.mRecyclerView);
        Waits.until(() -> days.getAdapter().getItemCount() > 0);
        // The monthly picker shows only year and month, so it is given two fields.
        pick(monthly.getView().findViewById(R.id.ll_select_time), 2023, 2);
        Waits.until(() -> days.getAdapter().getItemCount() == 28);
        assertEquals("2023年02月", text(monthly.getView(), R.id.tv_select_month));
        // Row 2 is Feb 3 and row 27 is Feb 28; the Mar 1 entry is outside February, so the total
        // is 30.00.
        assertEquals(List.of("¥10.00", "¥20.00"), List.of(text(row(days, 2), R.id.tv_money), text(row(days, 27), R.id.tv_money)));
        assertTrue(Screens.texts(monthly.getView().findViewById(R.id.ll_price)).contains("30.00"));

        pager.setCurrentItem(2, false);
        AnnualIncomeFragment annual = fragment(stats, AnnualIncomeFragment.class);
        RecyclerView months = annual.getView().findViewById(R.id.mRecyclerView);
        Waits.until(() -> months.getAdapter().getItemCount() > 0);
        // The yearly picker takes only the year.
        pick(annual.getView().findViewById(R.id.ll_select_time), 2022);
        Waits.until(() -> Screens.texts(annual.getView().findViewById(R.id.ll_price)).contains("7.00"));
        assertEquals(12, months.getAdapter().getItemCount());
        // Index 11 is December, where the one 2022 entry of 7.00 lands.
        assertEquals("¥7.00", text(row(months, 11), R.id.tv_money));
        pick(annual.getView().findViewById(R.id.ll_select_time), 2023);
        Waits.until(() -> Screens.texts(annual.getView().findViewById(R.id.ll_price)).contains("35.00"));
        // Months with no income still get a row showing zero: January is empty, February sums to
        // 30.00 and March holds 5.00.
        assertEquals(List.of("¥0.00", "¥30.00", "¥5.00"), List.of(text(row(months, 0), R.id.tv_money),
                text(row(months, 1), R.id.tv_money), text(row(months, 2), R.id.tv_money)));
    }

    @Test
    public void h14MyAndMembersPerformance() {
        // 1002 paid an order this month
        order("7103", LocalDate.now().toString(), "P201", 2);
        Activity perf = Screens.start(intentOf(ARouter.getInstance().build("/achievement/index")));
        RecyclerView list = perf.findViewById(R.id.achievement_recycler);
        Waits.until(() -> data(list).size() == 2);
        View head = perf.getWindow().getDecorView();
        assertEquals("3", text(head, R.id.achievement_team));
        // The month total 118.00 matches the one order paid this month.
        assertEquals("¥ 118.00", text(head, R.id.achievement_month));
        assertEquals("当前等级：合伙人", text(head, R.id.achievement_level_title));
        assertEquals("陈立", text(row(list, 2), R.id.item_achievement_team_name)); // row 0 is the header

        // The second member row opens that member's performance, which the intent carries as
        // fans_id.
        Screens.tap(row(list, 2));
        Activity detail = Screens.next();
        assertEquals("1002", detail.getIntent().getStringExtra("fans_id"));
        RecyclerView orders = detail.findViewById(R.id.achievement_recycler);
        Waits.until(() -> data(orders).size() == 1);
        assertEquals("¥ 118.00", text(detail.getWindow().getDecorView(), R.id.achievement_detail_month_total));
        assertEquals("陈立", text(detail.getWindow().getDecorView(), R.id.achievement_detail_head_name));
        assertEquals("订单金额:¥ 118.00", text(row(orders, 1), R.id.item_achievement_record_total));

        // one's own totals lead to one's own month, which another month replaces; the level rules open as a page
        Screens.tap(head.findViewById(R.id.achievement_level_detail));
        // The level rules are only started, not run, so the test reads the route from the intent
        // Robolectric recorded.
        assertEquals(StubServer.get().baseUrl() + "h5/level_rule", shadowOf(Screens.app()).getNextStartedActivity().getStringExtra("routeUrl"));
        Screens.tap(head.findViewById(R.id.achievement_total_layout));
        Activity own = Screens.next();
        // Opening one's own totals passes no fans_id, which sets it apart from a member's page.
        assertNull(own.getIntent().getStringExtra("fans_id"));
        Waits.until(() -> !text(own.getWindow().getDecorView(), R.id.achievement_detail_month_total).isEmpty());
        // Choosing another month makes the page reload; the wait keys on the month label it shows.
        pick(own.findViewById(R.id.ll_select_data), 2024, 5);
        Waits.until(() -> "2024-05".equals(text(own.getWindow().getDecorView(), R.id.tv_data)));
        Screens.tap(own.findViewById(R.id.achievement_detail_level_detail));
        // The level link on one's own page also starts a screen; only its launch is checked.
        assertNotNull(shadowOf(Screens.app()).getNextStartedActivity());
    }

    @Test
    public void h15MyTeamByLevelAndMemberSearch() {
        Activity team = Screens.start(intentOf(ARouter.getInstance().build("/team/team_list")));
        RecyclerView levels = team.findViewById(R.id.team_recycler);
        // One level row per member level, three members in all.
        Waits.until(() -> data(levels).size() == 3); // 代理商 1001, VIP会员 1002, 普通会员 1003
        assertEquals("3", text(team.getWindow().getDecorView(), R.id.tv_user_number));
        Screens.tap(row(levels, 1));
        Activity members = Screens.next();
        // The members screen pages by level argument; "2" is the level whose single member is
        // checked.
        RecyclerView vip = page(members, "level", "2");
        Waits.until(() -> data(vip).size() == 1);
        assertEquals("陈立", text(row(vip, 0), R.id.tv_team_user_name));

        // The keyword is a prefix of every member's phone number, so all three are found.
        RecyclerView found = search(members, "1380000000");
        Waits.until(() -> data(found).size() == 3);
        // The tap lands on the name, not the phone number beside it, so it opens the member's
        // detail and does not copy.
        Screens.tap(row(found, 0).findViewById(R.id.tv_team_user_name)); // the phone number beside it copies itself
        assertEquals("1001", Screens.next().getIntent().getStringExtra("members_id"));
    }

    @Test
    public void h16h17h18MemberDetailRemarkRecordsAndStock() {
        order("7104", LocalDate.now().toString(), "P201", 1);
        // members_id picks the member; the remark and dealer checks below reuse this screen
        // pattern with other ids.
        Activity detail = Screens.start(intentOf(ARouter.getInstance().build("/team/member/detail").withString("members_id", "1002")));
        View page = detail.getWindow().getDecorView();
        Waits.until(() -> "陈立".equals(text(page, R.id.tv_user_name)));
        assertEquals("2023-07-21 15:40:11", text(page, R.id.tv_register_time));
        // The count and amount come from the order added above: one order, priced at 59.00.
        assertEquals(List.of("1", "¥59.00"), List.of(text(page, R.id.tv_number_transaction_orders), text(page, R.id.tv_transaction_amount)));
        // The orderType "1" page lists purchases; it holds two, today's order and the seeded 7005.
        RecyclerView trades = page(detail, "orderType", "1"); // not a dealer: what he bought (today's and the seeded 7005), no stock
        Waits.until(() -> data(trades).size() == 2);
        assertEquals("舒缓修护面膜", text(row(trades, 0), R.id.tv_order_type));
        // ll_new_layout holds the stock entries and shows only for dealer members.
        assertEquals(View.GONE, page.findViewById(R.id.ll_new_layout).getVisibility());

        // a remark name, kept by the server for 1000 alone
        Screens.tap(page.findViewById(R.id.tv_user_note));
        // The remark dialog is the latest one opened, found through Robolectric's ShadowDialog.
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.et_reason)).setText("小陈");
        Screens.tap(note.findViewById(R.id.mConfirm));
        Waits.until(() -> "小陈".equals(text(page, R.id.tv_user_note)));
        assertEquals("修改备注成功", Toasts.last());
        // The server stores the remark in its own table, keyed by member, instead of changing the
        // member's profile.
        assertEquals("小陈", store.find(store.list("team_notes"), "member_id", "1002").get("note_name"));

        // a dealer member (1001): its stock, what came into it in a date range, and its warehouse
        Activity dealer = Screens.start(intentOf(ARouter.getInstance().build("/team/member/detail").withString("members_id", "1001")));
        // The wait confirms 1001 is shown as a dealer before its stock entries are tapped.
        Waits.until(() -> dealer.findViewById(R.id.ll_new_layout).getVisibility() == View.VISIBLE);
        Screens.tap(dealer.findViewById(R.id.ll_total_inventory));
        Activity stock = Screens.next();
        RecyclerView items = stock.findViewById(R.id.recyclerView);
        Waits.until(() -> data(items).size() == 2);
        assertEquals(List.of("库存：6", "库存：3"), List.of(text(row(items, 0), R.id.tv_stock), text(row(items, 1), R.id.tv_stock)));

        Screens.tap(dealer.findViewById(R.id.ll_purchase_record));
        Activity incoming = Screens.next();
        RecyclerView in = incoming.findViewById(R.id.recyclerView);
        // The in-stock list starts empty; the wait needs the refresh layout too, so an empty list
        // means the screen has set up, not that it is still loading.
        Waits.until(() -> incoming.findViewById(R.id.smartRefreshLayout) != null && data(in).isEmpty());
        // Only the start is picked; the end keeps its default, today.
        pick(incoming.findViewById(R.id.ll_start_time), 2024, 4, 1);
        Screens.tap(incoming.findViewById(R.id.tv_search)); // up to today: 1001's order PO202404200003, shipped
        Waits.until(() -> data(in).size() == 1);
        assertEquals("进货：1", text(row(in, 0), R.id.tv_stock));
        assertEquals("50ml", text(row(in, 0), R.id.tv_sku));

        // Warehouse stock is opened from the same dealer screen and shows the same first quantity
        // as the total-stock list.
        Screens.tap(dealer.findViewById(R.id.btn_warehouse_inventory));
        RecyclerView warehouse = Screens.next().findViewById(R.id.recyclerView);
        Waits.until(() -> data(warehouse).size() == 2);
        assertEquals("库存：6", text(row(warehouse, 0), R.id.tv_stock));
    }

    // ---- helpers

    private void income(String at, String amount) {
        // Each entry gets a fresh id but reuses one order, so only create_at and income change
        // between calls.
        store.list("income").add(Store.row("id", store.newId(), "customer_id", "1000", "order_no", "PO202404200003", "title", "玫瑰精华液",
                "subtotal", "100.00", "income", amount, "mobile", "13800000001", "create_at", at));
    }

    /** Picks a date in the picker that tapping this view opens: year, then month and day when the picker shows them. */
    static void pick(View opener, int... fields) {
        // Tapping the opener shows the picker; the latest dialog is taken to be that picker.
        Screens.tap(opener);
        Dialog d = ShadowDialog.getLatestDialog();
        // The picker's own layout is the first child of the dialog's content frame.
        ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        // The second child holds the wheels left to right: year, month, day. Fields fill them in
        // that order, so fewer fields leave the later wheels unchanged.
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        for (int i = 0; i < fields.length; i++) ((NumberPicker) wheels.getChildAt(i)).setValue(fields[i]);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        // The last child of the top bar is taken as the confirm button.
        Screens.tap(bar.getChildAt(bar.getChildCount() - 1));
    }

    private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        // Returns the first fragment of the given type in the support FragmentManager, so one of
        // each statistics tab is assumed.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        // Fails the test when the pager has not made that fragment yet.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A paid order of 1002 to 1000. */
    private void order(String id, String day, String sku, int qty) {
        // Status "1" with a pay_at makes a paid order waiting in the seller's pending list. The
        // products list is mutable so the server can change it.
        store.list("purchase_orders").add(Store.row("id", id, "order_no", "PO" + id, "trade_no", "T" + id, "customer_id", "1002",
                "seller_id", "1000", "status", "1", "create_at", day + " 10:00:00", "pay_at", day + " 10:01:00", "payment_id", "2",
                "products", new ArrayList<>(List.of(Store.row("product_id", sku, "buy_qty", qty))), "deleted", false));
    }

    /**
     * Reads the cloud-stock row of a customer and product straight from the store.
     */
    private long stock(String who, String sku) {
        for (Map<String, Object> k : store.list("stock")) {
            if (who.equals(k.get("customer_id")) && sku.equals(k.get("product_id"))) return ((Number) k.get("num")).longValue();
        }
        // A missing stock row counts as 0.
        return 0;
    }

    /**
     * The newest row, since the server appends. An empty list throws IndexOutOfBoundsException.
     */
    private Map<String, Object> last(String key) {
        List<Map<String, Object>> l = store.list(key);
        return l.get(l.size() - 1);
    }

    /** The list of the sale-order tab of this status. */
    private static RecyclerView rows(Activity a, String status) {
        // Sale-order tabs are told apart by their status argument.
        return page(a, "status", status);
    }

    /** The list of the pager page made with this argument, once the pager has made it. */
    private static RecyclerView page(Activity a, String key, String value) {
        // A one-slot array lets the lambda hand the fragment it found back out.
        Fragment[] found = new Fragment[1];
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame: the pager lays out its new pages
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                // String.valueOf lets int or string arguments both match, and a missing key gives
                // "null". A fragment without a view yet is skipped; with several matches the last
                // one wins.
                if (f.getArguments() != null && value.equals(String.valueOf(f.getArguments().get(key))) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        // Only valid once the loop has found a fragment, which Waits.until guarantees before this
        // returns.
        return found[0].getView().findViewById(R.id.recyclerView);
    }

    private static List<String> orderNos(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        // Counts from the adapter data, not from child views, so rows not yet laid out are still
        // read through row().
        for (int i = 0; i < data(rows).size(); i++) out.add(text(row(rows, i), R.id.item_sale_order_no));
        return out;
    }

    private static List<Integer> actions(View row) {
        List<Integer> out = new ArrayList<>();
        // The order of this array sets the order of the returned ids.
        for (int id : new int[]{R.id.item_sale_order_move, R.id.item_sale_order_replenishment, R.id.item_sale_order_upgrade, R.id.item_sale_order_higher,
                R.id.item_sale_order_cancel, R.id.item_sale_order_del, R.id.item_sale_order_pay}) {
            // Only VISIBLE counts: GONE and INVISIBLE buttons are both left out.
            if (row.findViewById(id).getVisibility() == View.VISIBLE) out.add(id);
        }
        return out;
    }

    /** Searches from a list screen as the user does: its search icon, then the field focused, typed into and the keyboard's search key. */
    static RecyclerView search(Activity list, String keyword) {
        // The search icon sits in the list screen's title bar and opens a separate search
        // activity.
        Screens.tap(list.findViewById(R.id.ll_base_nav_right));
        Activity search = Screens.next();
        EditText field = search.findViewById(R.id.vf_edit);
        // The activity reports as focused whatever view it is set to, so the search code sees the
        // field as focused.
        shadowOf(search).setCurrentFocus(field); // the user is typing in it (Robolectric's activity reports the focus it is told)
        field.setText(keyword);
        // The search key sends the query; results arrive later, so callers wait on the list
        // returned.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search.findViewById(R.id.recyclerView);
    }

    /** The right-hand (confirm) button of the dialog on screen. */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The right-hand button is taken as confirm in every common dialog used here.
        Screens.tap(d.findViewById(R.id.dialog_common_right));
    }

    static Intent intentOf(Postcard postcard) {
        // navigation() starts the route; under Robolectric the activity is only recorded, so the
        // intent is read back and launched by Screens.start.
        postcard.navigation();
        // getNextStartedActivity removes the intent it returns, so a later check sees only screens
        // started after this.
        Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen for " + postcard.getPath());
        return intent;
    }

    /**
     * Throws ClassCastException when the id is not a TextView, and NullPointerException when the
     * view lacks the id.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The rows' data; none while the screen has not set its adapter yet (it does on the server's reply). */
    static List<?> data(RecyclerView rows) {
        // Every list here is assumed to use a BaseQuickAdapter; getData is that adapter's backing
        // list.
        return rows.getAdapter() == null ? List.of() : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
    }

}
