/*
 * Drives the home finance screens as one signed-in dealer; setup and the store field come from
 * UserScreens.SignedIn, and the data, text, confirm and intentOf helpers are shared with
 * SaleJobsTest. Tests reach a screen either through the home tools grid or by turning an ARouter
 * route into an Intent. They then wait on screen text or on StubServer's store, and assert both
 * what is shown and what was written. Screens that return a result, such as the bank list, finish
 * themselves; back replays that result onto the caller and idles the main looper before the caller
 * is checked.
 */
package com.melnoria.app.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.huantansheng.easyphotos.EasyPhotos;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.financial_management.activity.BankCardInsertActivity;
import com.melnoria.app.businessmodule.homemodule.financial_management.activity.BankListActivity;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.IncomeBalanceItemBean;
import com.melnoria.app.businessmodule.homemodule.financial_management.widget.RewardListDialog;
import com.melnoria.app.businessmodule.homemodule.purchase.PaySuccessActivity;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Toasts;
import com.melnoria.app.testing.Waits;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stubserver.Store;

import static com.melnoria.app.testing.Screens.row;
import static com.melnoria.app.jobs.SaleJobsTest.confirm;
import static com.melnoria.app.jobs.SaleJobsTest.data;
import static com.melnoria.app.jobs.SaleJobsTest.intentOf;
import static com.melnoria.app.jobs.SaleJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home jobs H19–H24 from their screens against the stand-in server, as dealer 1000 (王建国, verified, level 6). */
public class FinanceJobsTest extends UserScreens.SignedIn {
    public FinanceJobsTest() {
        // Fixes the account every test signs in as; the withdrawal codes below are sent to this
        // same mobile.
        super("13800000000");
    }

    @Test
    public void h19h20FinanceLedgersAndRewards() {
        Activity main = Screens.start(new Intent(Screens.app(), MainActivity.class));
        RecyclerView tools = main.findViewById(R.id.home_tools_recycler);
        String finance = main.getString(R.string.financial_management);
        // The finance tool is found by its label in the adapter data, so the test does not rest on
        // its position among the tools.
        Waits.until(() -> data(tools).contains(finance));
        Screens.tap(row(tools, data(tools).indexOf(finance)));
        Activity menu = Screens.next();
        RecyclerView items = menu.findViewById(R.id.finanacial_management_recycler);
        assertEquals(List.of("收入余额", "推荐奖励", "采购款", "保证金"), data(items)); // a level-6 partner

        // Position 0 is the income ledger; the wait for 3 lines covers its asynchronous load
        // before the total is read.
        Activity income = open(items, 0);
        RecyclerView lines = income.findViewById(R.id.recyclerView);
        Waits.until(() -> data(lines).size() == 3);
        assertEquals("360.00", text(page(income), R.id.finanacial_details_total));
        // Row 1 is the second line, an outgoing one shown with a minus sign and the card's last
        // four digits.
        assertEquals(List.of("提现至工商银行(3445)", "- ¥ 500.00"), List.of(text(row(lines, 1), R.id.item_finanacial_purchase_title),
                text(row(lines, 1), R.id.item_finanacial_purchase_total)));

        // Items open in the order 0, 2, 1; each tap goes to the menu screen, which stays alive
        // beneath the one it opened.
        Activity purchase = open(items, 2);
        Waits.until(() -> "2000.00".equals(text(page(purchase), R.id.finanacial_details_total)));
        assertEquals("+ ¥ 3000.00", text(row(purchase.findViewById(R.id.recyclerView), 1), R.id.item_finanacial_purchase_total));

        Activity rewards = open(items, 1);
        RecyclerView fans = rewards.findViewById(R.id.recyclerView);
        Waits.until(() -> data(fans).size() == 2);
        assertEquals("120.00", text(page(rewards), R.id.finanacial_details_total));
        assertEquals(List.of("陈立", "80.00"), List.of(text(row(fans, 1), R.id.item_reward_nickname), text(row(fans, 1), R.id.item_reward_left_value)));
        Screens.tap(row(fans, 1));
        // A referral row shows a RewardListDialog instead of starting a screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardListDialog);
    }

    /** The ledger pages: 20 lines a page, the next page on reaching the end, no more after the last. */
    @Test
    public void ledgerPaging() {
        // 22 added lines plus the 3 seeded make 25, so a first page of 20 must be followed by a
        // second page of 5.
        for (int i = 0; i < 22; i++) {
            store.list("ledgers").add(Store.row("id", "X" + i, "customer_id", "1000", "book", "income", "biz_type", "1",
                    "bill_title", "销售收入" + i, "amount", "1.00", "from_id", "", "create_at", "2023-01-" + (10 + i) + " 10:00:00"));
        }
        // page_type 0 opens the income ledger directly, the same screen item 0 of the finance menu
        // opens.
        Activity income = Screens.start(intentOf(ARouter.getInstance().build("/finanacial/detail").withInt("page_type", 0)));
        RecyclerView lines = income.findViewById(R.id.recyclerView);
        Waits.until(() -> data(lines).size() == 20);
        // Sorted newest first, the 3 seeded lines come first, so index 3 holds the newest added
        // line, the one made with i = 21.
        assertEquals("销售收入21", title(lines, 3)); // newest first, after the 3 seeded
        // Each poll scrolls to the last item and binds it through row, which sets off the
        // adapter's load-more; polling stops once the second page has arrived.
        Waits.until(() -> {
            lines.scrollToPosition(lines.getAdapter().getItemCount() - 1); // the end of the list shows the load-more row
            row(lines, lines.getAdapter().getItemCount() - 1);
            return data(lines).size() == 25;
        });
        assertEquals("销售收入0", title(lines, 24));
        // getItemCount counts the footer row as well as the entries, so equality with the 25
        // entries shows the load-more row is gone.
        assertEquals(25, lines.getAdapter().getItemCount()); // no load-more row left
    }

    @Test
    public void h21h24DepositRefundToAChosenCard() {
        // page_type 3 opens the deposit page.
        Activity deposit = Screens.start(intentOf(ARouter.getInstance().build("/finanacial/detail").withInt("page_type", 3)));
        Waits.until(() -> "5000.00".equals(text(page(deposit), R.id.finanacial_details_total)));
        Screens.tap(deposit.findViewById(R.id.deposit_apply));
        assertEquals("请选择银行卡", Toasts.last());

        // Position 1 is the card whose bank name is checked as shown after confirming.
        choose(deposit, 1, "招商银行");
        choose(deposit, -1, "招商银行"); // opened again on the card chosen, confirmed as it is

        Screens.tap(deposit.findViewById(R.id.deposit_apply));
        // The shared confirm helper answers the step the apply tap brings up; the button text then
        // changes once the refund is recorded.
        confirm();
        Waits.until(() -> "退款审核中".equals(text(page(deposit), R.id.deposit_apply)));
        // The chosen card's number comes back masked to its last four digits.
        assertEquals("**** **** **** 5678", text(page(deposit), R.id.deposit_bank_no));
        Map<String, Object> d = store.find(store.list("deposits"), "customer_id", "1000");
        // The store row has status "1" and the id of the card picked at position 1.
        assertEquals(List.of("1", "BC9002"), List.of(d.get("status"), d.get("card_id")));
    }

    @Test
    public void h22TopUpWithAVoucherAndItsRecords() throws IOException {
        // page_type 2 opens the purchase-funds page, whose cash button leads to the top-up screen.
        Activity purchase = Screens.start(intentOf(ARouter.getInstance().build("/finanacial/detail").withInt("page_type", 2)));
        Waits.until(() -> "2000.00".equals(text(page(purchase), R.id.finanacial_details_total)));
        Screens.tap(purchase.findViewById(R.id.finanacial_details_cash));
        Activity topUp = Screens.next();
        Waits.until(() -> text(page(topUp), R.id.purchase_recharge_card_company).equals("户名：花漾品牌运营有限公司"));
        ((EditText) topUp.findViewById(R.id.purchase_recharge_edit)).setText("1500");
        Screens.tap(topUp.findViewById(R.id.purchase_recharge_submit));
        // Submitting an amount without a transfer screenshot is refused with this toast.
        assertEquals("请上传转账截图", Toasts.last());

        // Granting camera and storage up front lets the picker open without a permission prompt.
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setNextPick makes the photo picker return this file as the user's pick.
        EasyPhotos.setNextPick(voucher());
        Screens.tap(topUp.findViewById(R.id.purchase_recharge_add));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_img));
        // field reads the screen's private imageUrl by reflection; it stays null until the voucher
        // upload has finished.
        Waits.until(() -> field(topUp, "imageUrl") != null); // the voucher is on the server
        Screens.tap(topUp.findViewById(R.id.purchase_recharge_submit));
        // The top-up screen finishes itself after a successful submit.
        Waits.until(topUp::isFinishing);
        assertEquals("提交审核成功", Toasts.last());
        // The newest recharge is the last row of the store's list; the 1500 typed is stored with
        // two decimals and status "0".
        Map<String, Object> r = store.list("recharges").get(store.list("recharges").size() - 1);
        assertEquals(List.of("1500.00", "0"), List.of(r.get("amount"), r.get("status")));

        Activity records = Screens.start(intentOf(ARouter.getInstance().build("/finanacial/recharge_record")));
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        // Two records: the one just made and one from the seed data; row 0 is the new one.
        Waits.until(() -> data(rows).size() == 2);
        assertEquals(List.of("待审核", "¥ 1500.00"), List.of(text(row(rows, 0), R.id.item_finanacial_purchase_title),
                text(row(rows, 0), R.id.item_finanacial_purchase_total)));
    }

    @Test
    public void h23h24WithdrawToANewCard() {
        UserDataManager.getInstance().getMobile(); // the profile the app keeps after login
        // Waits until the cached user data is filled, so screens opened after it can read it.
        Waits.until(() -> UserDataManager.getInstance().getUserCacheData() != null);
        Activity cash = Screens.start(intentOf(ARouter.getInstance().build("/cash/index").withString("source", "4")));
        // source "4" selects the income-balance withdrawal, whose available amount matches the
        // 360.00 the income ledger shows in h19.
        Waits.until(() -> "可提余额:¥360.00".equals(text(page(cash), R.id.cash_edit_desc)));
        assertEquals("工商银行", text(page(cash), R.id.cash_bank_name));

        // a new card, bound with a code sent to its mobile, is chosen for the withdrawal
        Screens.tap(cash.findViewById(R.id.cash_bank_layout));
        BankListActivity list = (BankListActivity) Screens.next();
        RecyclerView cards = list.findViewById(R.id.bank_list_recycler);
        Waits.until(() -> data(cards).size() == 3);
        // Of the three entries, row 2 opens the add-card screen instead of selecting a card.
        Screens.tap(row(cards, 2));
        BankCardInsertActivity add = (BankCardInsertActivity) Screens.next();
        Waits.until(() -> "王建国".equals(text(page(add), R.id.name)));
        Screens.tap(add.findViewById(R.id.bank_name));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((EditText) add.findViewById(R.id.bankcard_number)).setText("6217000010002000301");
        ((EditText) add.findViewById(R.id.phone)).setText("13900001111");
        Screens.tap(add.findViewById(R.id.tv_get_yan));
        // StubServer.smsCode exposes the code it issued to that mobile, so the test can type it.
        Waits.until(() -> StubServer.smsCode("13900001111") != null);
        ((EditText) add.findViewById(R.id.et_verify)).setText(StubServer.smsCode("13900001111"));
        Screens.tap(add.findViewById(R.id.confirm_submit));
        Waits.until(add::isFinishing);
        // Hands the add screen's result back to the list, which then reloads to four entries.
        back(list, add);
        Waits.until(() -> data(cards).size() == 4);
        // Row 2 is now the new card, as the bank name checked on the cash page confirms.
        Screens.tap(row(cards, 2));
        Screens.tap(list.findViewById(R.id.bank_list_confirm));
        back(cash, list);
        assertEquals("建设银行", text(page(cash), R.id.cash_bank_name));

        // The typed keys leave 100 in the field, the amount the withdrawal row records below.
        Screens.typeKeys(cash.findViewById(R.id.cash_edit), "1x00"); // an amount field: the letter isn't taken
        Screens.tap(cash.findViewById(R.id.cash_code_send));
        // Waits for the issued code, then types one that cannot match it: 111111 if the issued
        // code is 000000, otherwise 000000.
        Waits.until(() -> StubServer.smsCode("13800000000") != null);
        ((EditText) cash.findViewById(R.id.cash_code_et)).setText("000000".equals(StubServer.smsCode("13800000000")) ? "111111" : "000000");
        Screens.tap(cash.findViewById(R.id.cash_submit));
        Waits.until(() -> "验证码错误或已失效".equals(Toasts.last()));

        ((EditText) cash.findViewById(R.id.cash_code_et)).setText(StubServer.smsCode("13800000000"));
        Screens.tap(cash.findViewById(R.id.cash_submit));
        Activity done = Screens.awaitNext();
        assertTrue(done instanceof PaySuccessActivity);
        assertEquals("提现申请已提交，预计1-3个工作日到账", text(page(done), R.id.pay_success_title));
        // 360.00 available minus the 100 withdrawn leaves 260.00 in the wallet.
        assertEquals("260.00", store.find(store.list("wallets"), "customer_id", "1000").get("dealer_income_balance"));
        Map<String, Object> w = store.list("withdrawals").get(store.list("withdrawals").size() - 1);
        assertEquals(List.of("100.00", "0"), List.of(w.get("amount"), w.get("status")));
        // The withdrawal points at the card added above, matched by its stored number.
        assertEquals("6217000010002000301", store.find(store.list("bank_cards"), "id", (String) w.get("card_id")).get("card_no"));

        Activity records = Screens.start(intentOf(ARouter.getInstance().build("/cash/record").withString("source", "4")));
        RecyclerView rows = records.findViewById(R.id.cash_record_recycler);
        Waits.until(() -> data(rows).size() == 2);
        // 100.00 in progress is the new withdrawal; 500.00 already paid matches the outgoing line
        // of the income ledger.
        assertEquals(List.of("100.00", "500.00"), List.of(text(page(records), R.id.cash_record_in_total), text(page(records), R.id.cash_record_already_total)));
        assertEquals("审核中", text(row(rows, 0), R.id.item_finanacial_purchase_title));
    }

    // ---- helpers

    /** Opens the finance item at this position. */
    private static Activity open(RecyclerView items, int position) {
        // The menu stays under the new screen, so this can be called again for another item.
        Screens.tap(row(items, position));
        return Screens.next();
    }

    /** Picks a card (position, or -1 for the one already marked) in the bank list the deposit page opens, and confirms it. */
    private static void choose(Activity deposit, int position, String shown) {
        // Each call waits for the three cards; with -1 no row is tapped, so confirming returns the
        // card already marked.
        Screens.tap(deposit.findViewById(R.id.deposit_bank_select_layout));
        Activity list = Screens.next();
        RecyclerView cards = list.findViewById(R.id.bank_list_recycler);
        Waits.until(() -> data(cards).size() == 3);
        if (position >= 0) Screens.tap(row(cards, position));
        Screens.tap(list.findViewById(R.id.bank_list_confirm));
        // The result reaches the deposit page before its shown bank name is checked.
        back(deposit, list);
        assertEquals(shown, text(page(deposit), R.id.deposit_bank_select_name));
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    static void back(Activity caller, Activity finished) {
        // Robolectric does not pass results between activities by itself, so this replays
        // finished's result code and Intent into caller, using the Intent that started finished as
        // the request; a screen that has not finished fails the assertion first.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Idling runs whatever the caller posts while handling the result, before the test reads
        // its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(RecyclerView lines, int i) {
        // The cast to IncomeBalanceItemBean means this only suits the income ledger list.
        return ((IncomeBalanceItemBean) data(lines).get(i)).getBill_title();
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses; any
            // reflection error becomes an AssertionError that fails the test.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View page(Activity a) {
        // The decor view holds the whole window, so lookups by id reach any view on the screen.
        return a.getWindow().getDecorView();
    }

    private static File voucher() throws IOException {
        // Writes a real 40x30 PNG to a temp file, so the picker hands the screen an image it can
        // decode and upload.
        File f = File.createTempFile("voucher", ".png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
