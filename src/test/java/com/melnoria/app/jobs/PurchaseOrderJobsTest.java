/*
 * Exercises the purchase and pick-up order lists, the pick-up cart and confirm flow, logistics
 * tracking and the action buttons each order status shows, for dealer 1001, reusing
 * PurchaseJobsTest's static helpers. Tests find a tab's list through the status argument of its
 * fragment, act on rows by index, and check the effect in the store: order status codes, the
 * platform's sku stock and the dealer's warehouse stock. Payment answers are played back as in
 * PurchaseJobsTest. `awaitStart` advances the main looper in 200 ms steps until an activity start
 * is recorded.
 */
package com.melnoria.app.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.widget.PaymentDialog;
import com.melnoria.app.businessmodule.homemodule.pick_up.LogistInfoActivity;
import com.melnoria.app.businessmodule.homemodule.pick_up.PickUpOrderActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.ConfirmOrderActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.PaySuccessActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.PurchaseOrderActivity;
import com.melnoria.app.businessmodule.homemodule.sale_order.SaleOrderDetailsActivity;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.Toasts;
import com.melnoria.app.testing.Waits;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.melnoria.app.testing.Screens.row;
import static com.melnoria.app.jobs.PurchaseJobsTest.data;
import static com.melnoria.app.jobs.PurchaseJobsTest.installAlipay;
import static com.melnoria.app.jobs.PurchaseJobsTest.intentOf;
import static com.melnoria.app.jobs.PurchaseJobsTest.text;
import static com.melnoria.app.jobs.SaleJobsTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home jobs H7–H10 (purchase and pick-up orders, stock, tracking) and the order-status and stock rules, as dealer 1001. */
public class PurchaseOrderJobsTest extends UserScreens.SignedIn {
    public PurchaseOrderJobsTest() {
        super("13800000001");
    }

    @Test
    public void h7PurchaseOrders() {
        Activity list = Screens.start(intentOf(ARouter.getInstance().build("/purchase/order_list")));
        // The tab with status "99" is the one holding every order, four of them, newest first.
        RecyclerView all = rows(list, "99");
        Waits.until(() -> data(all).size() == 4);
        assertEquals("PO202405060001", text(row(all, 0), R.id.item_sale_order_no));
        assertEquals("待付款", text(row(all, 0), R.id.item_sale_order_status));

        // pay now: the payment choice shows what is offered (WeChat alone here), and WeChat's absence is what the user sees
        List<?> offered = (List<?>) store.map("purchase_config").get("payments");
        store.map("purchase_config").put("payments", new ArrayList<>(offered.subList(1, 2)));
        Screens.tap(row(all, 0).findViewById(R.id.item_sale_order_pay));
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog);
        PaymentDialog pay = (PaymentDialog) ShadowDialog.getLatestDialog();
        List<String> shown = Screens.texts(pay.getWindow().getDecorView());
        assertTrue(shown.contains("微信") && !shown.contains("支付宝"));
        // The dialog sums what the unpaid order costs, 118.00.
        assertEquals("118.00", ((android.widget.TextView) pay.findViewById(R.id.tv_price_sum)).getText().toString());
        Screens.tap(pay.findViewById(R.id.tv_pay_now)); // the hidden Alipay box is not a choice
        assertEquals("请选择一种付款方式", Toasts.last());
        Screens.tap(pay.findViewById(R.id.checkBox_wx));
        Screens.tap(pay.findViewById(R.id.tv_pay_now));
        assertEquals("检测到当前设备没有安装微信", Toasts.last());
        // The dialog is dismissed so the cancel tap below reaches the list row.
        pay.dismiss();

        // cancel the unpaid order: stock goes back to the platform
        long stock = skuStock("P201");
        Screens.tap(row(all, 0).findViewById(R.id.item_sale_order_cancel));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_right));
        Waits.until(() -> data(all).size() == 4 && Screens.texts(row(all, 0)).contains("已取消"));
        // Cancelling an unpaid order returns its quantity, 2 here, to the platform sku stock.
        assertEquals(stock + 2, skuStock("P201"));

        // the shipped order's detail: confirm receipt
        Screens.tap(row(all, 2));
        Activity detail = Screens.next();
        assertTrue(detail instanceof SaleOrderDetailsActivity);
        Waits.until(() -> "已发货".equals(text(detail, R.id.order_details_status_tv)));
        Screens.tap(detail.findViewById(R.id.order_details_receiving));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_right));
        Waits.until(() -> "已完成".equals(text(detail, R.id.order_details_status_tv)));
        assertEquals("3", order("purchase_orders", "7003").get("status"));

        // search by product name: the two orders with the mask
        RecyclerView found = search(list, "面膜");
        Waits.until(() -> data(found).size() == 2);
        assertEquals(List.of("PO202405060001", "PO202403150004"), List.of(text(row(found, 0), R.id.item_sale_order_no), text(row(found, 1), R.id.item_sale_order_no)));
    }

    @Test
    public void aClosedConfirmScreenTakesNoLaterPayAnswer() {
        // WeChat pay from the confirm screen is cancelled: the order list opens and the confirm screen closes
        ConfirmOrderActivity confirm = PurchaseJobsTest.confirm("{\"P201\":1}");
        // Tapping the WeChat tick chooses WeChat as the payment.
        Screens.tap(confirm.findViewById(R.id.confirm_pay_wechat_selected));
        Screens.tap(confirm.findViewById(R.id.confirm_submit));
        PurchaseJobsTest.weChatPayAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(confirm.isFinishing());
        Activity list = Screens.next();
        assertTrue(list instanceof PurchaseOrderActivity);
        // The destroy is driven by hand after the list has started, in the order Android would
        // use.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(confirm); // after the list is up, as Android does

        // the order is paid from the list: one paid page
        RecyclerView toPay = rows(list, "0");
        Waits.until(() -> data(toPay).size() > 0);
        Screens.tap(row(toPay, 0).findViewById(R.id.item_sale_order_pay));
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog);
        // The OK answer is delivered while the list's payment dialog is open. It must lead to
        // exactly one paid page.
        PurchaseJobsTest.weChatPayAnswers(BaseResp.ErrCode.ERR_OK);
        assertTrue(Screens.awaitNext() instanceof PaySuccessActivity);
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper drains, no further activity start is queued, so only one paid page was
        // opened.
        assertEquals(null, shadowOf(Screens.app()).getNextStartedActivity());
    }

    @Test
    public void h8StockToPickUpOrder() {
        Activity cart = Screens.start(intentOf(ARouter.getInstance().build("/pick_up/cart")));
        RecyclerView rows = cart.findViewById(R.id.pick_cart_recycler);
        Waits.until(() -> data(rows).size() == 2);
        // Row 0's warehouse stock is 6, and the quantity picked below stays within it.
        assertEquals(cart.getString(R.string.stock_colon, "6"), text(row(rows, 0), R.id.item_pick_up_stock));
        Screens.tap(cart.findViewById(R.id.pick_cart_submit));
        // Submitting with no line ticked is refused with a toast.
        assertEquals(cart.getString(R.string.select_at_least_one), Toasts.last());

        // five of the six: free shipping, nothing to pay, the stock is drawn down
        Screens.tap(row(rows, 0).findViewById(R.id.item_pick_up_select));
        // The quantity starts at 1, so four plus taps make 5 of the 6 in stock.
        for (int i = 0; i < 4; i++) Screens.tap(row(rows, 0).findViewById(R.id.item_pick_up_plus));
        assertEquals(cart.getString(R.string.total_number_products, "5"), text(cart, R.id.pick_cart_total));
        Screens.tap(cart.findViewById(R.id.pick_cart_submit));
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) Screens.awaitNext();
        assertEquals("周敏  13800000001", text(confirm, R.id.confirm_address_name));
        // Five items ship free, so the freight is ¥0.00 and the order needs no payment step.
        assertEquals("¥0.00", text(confirm, R.id.tv_freight));
        ((EditText) confirm.findViewById(R.id.et_note)).setText("放门卫");
        Screens.tap(confirm.findViewById(R.id.confirm_submit));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(Screens.awaitNext() instanceof PaySuccessActivity);
        Map<String, Object> made = store.list("pickup_orders").get(0);
        assertEquals("1", made.get("status"));
        assertEquals("放门卫", made.get("remark"));
        // The pick-up draws the warehouse stock down at once: 6 − 5 = 1.
        assertEquals(1L, stock("P101"));

        // one item: freight to pay online; Alipay answers not paid, the order waits on the to-pay list
        installAlipay();
        // A one-item pick-up costs 10.00 freight, so a payment dialog follows the notice.
        ConfirmOrderActivity freight = pickUp("{\"P201\":1}");
        assertEquals("¥10.00", text(freight, R.id.tv_freight));
        Screens.tap(freight.findViewById(R.id.confirm_submit));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_now));
        Intent next = awaitStart();
        assertEquals(PickUpOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", store.list("pickup_orders").get(0).get("status"));
        // Stock is drawn down even while the freight is unpaid: 3 − 1 = 2 for P201.
        assertEquals(2L, stock("P201"));

        // no address chosen
        store.list("addresses").removeIf(a -> "1001".equals(a.get("customer_id")));
        ConfirmOrderActivity noAddress = pickUp("{\"P201\":1}");
        Screens.tap(noAddress.findViewById(R.id.confirm_submit));
        assertEquals(noAddress.getString(R.string.please_select_delivery_address), Toasts.last());
    }

    @Test
    public void pickUpStockCheck() {
        Activity cart = Screens.start(intentOf(ARouter.getInstance().build("/pick_up/cart")));
        RecyclerView rows = cart.findViewById(R.id.pick_cart_recycler);
        Waits.until(() -> data(rows).size() == 2);
        // plus stops at the stock
        for (int i = 0; i < 2; i++) Screens.tap(row(rows, 1).findViewById(R.id.item_pick_up_plus));
        Screens.tap(row(rows, 1).findViewById(R.id.item_pick_up_plus));
        assertEquals(cart.getString(R.string.no_more_stock), Toasts.last());
        assertEquals("3", text(row(rows, 1), R.id.item_pick_up_num));
        // a typed quantity past the stock: the server refuses the pick-up
        Screens.tap(row(rows, 1).findViewById(R.id.item_pick_up_select));
        Screens.tap(row(rows, 1).findViewById(R.id.item_pick_up_num));
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_input_message)).setText("9");
        Screens.tap(edit.findViewById(R.id.et_input_send));
        Screens.tap(cart.findViewById(R.id.pick_cart_submit));
        Waits.until(() -> "舒缓修护面膜 库存不足，最多可提3件".equals(Toasts.last()));
        assertEquals(3L, stock("P201"));
        assertEquals(null, shadowOf(Screens.app()).getNextStartedActivity());
    }

    @Test
    public void h9h10PickUpOrders() {
        Activity list = Screens.start(intentOf(ARouter.getInstance().build("/pick_up/order_list")));
        // The pick-up list's "99" tab holds all four pick-ups.
        RecyclerView all = rows(list, "99");
        Waits.until(() -> data(all).size() == 4);

        // to ship: cancel the pick-up, the stock goes back to the warehouse
        Screens.tap(row(all, 1).findViewById(R.id.item_cancel_extract));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_right));
        Waits.until(() -> "-1".equals(order("pickup_orders", "8002").get("status")));
        assertEquals(11L, stock("P101"));

        // shipped: track it, then confirm receipt
        Waits.until(() -> data(all).size() == 4 && Screens.texts(row(all, 1)).contains("已取消"));
        Screens.tap(row(all, 2).findViewById(R.id.item_order_logistics));
        Activity track = Screens.next();
        assertTrue(track instanceof LogistInfoActivity);
        Waits.until(() -> "物流公司：顺丰速运".equals(text(track, R.id.tv_company)));
        assertEquals("物流单号：SF1400000003", text(track, R.id.tv_no));
        assertEquals("运输中", text(track, R.id.tv_state));
        // The tracking screen shows one view per tracking entry, three here.
        assertEquals(3, ((android.view.ViewGroup) track.findViewById(R.id.ll_list)).getChildCount());
        Screens.tap(row(all, 2).findViewById(R.id.item_order_receiving));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_right));
        // Confirming receipt moves pick-up 8003 to status "3", completed.
        Waits.until(() -> "3".equals(order("pickup_orders", "8003").get("status")));

        // completed: delete it; the detail of the unpaid one shows its freight
        Waits.until(() -> data(all).size() == 4 && "已完成".equals(text(row(all, 2), R.id.item_order_status)));
        Screens.tap(row(all, 3).findViewById(R.id.item_order_delete));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_right));
        Waits.until(() -> data(all).size() == 3);
        Screens.tap(row(all, 0));
        Activity detail = Screens.next();
        // Row 0 is the unpaid pick-up, and its detail shows the 10.00 freight still owed.
        Waits.until(() -> "待付款".equals(text(detail, R.id.order_details_status_tv)));
        assertEquals(detail.getString(R.string.text_dollar_sign, "10.00"), text(detail, R.id.tv_freight));

        // search by product name: the two pick-ups of the serum left on the list
        RecyclerView found = search(list, "玫瑰");
        Waits.until(() -> data(found).size() == 2);
        assertEquals(List.of("LD202405030002", "LD202404250003"), List.of(text(row(found, 0), R.id.item_order_no), text(row(found, 1), R.id.item_order_no)));
        // a second keyword lists its own pick-ups from the first page on
        EditText field = ((Activity) found.getContext()).findViewById(R.id.vf_edit);
        field.setText("面膜");
        // Sending the search action with a new keyword replaces the results from the first page
        // instead of appending to them: one row now.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Waits.until(() -> data(found).size() == 1);
        assertEquals("LD202405070001", text(row(found, 0), R.id.item_order_no));
    }

    @Test
    public void orderStatusActions() {
        // each status offers its own actions, on both lists
        Activity purchases = Screens.start(intentOf(ARouter.getInstance().build("/purchase/order_list")));
        RecyclerView p = rows(purchases, "99");
        Waits.until(() -> data(p).size() == 4);
        int[] buttons = {R.id.item_sale_order_pay, R.id.item_sale_order_cancel, R.id.item_sale_order_del};
        // Each string marks, in the order of `buttons`, whether pay, cancel and delete are visible
        // on that row: an unpaid order shows pay and cancel, and a completed one only delete.
        assertEquals(List.of("110", "000", "000", "001"), shown(p, buttons));

        Activity pickUps = Screens.start(intentOf(ARouter.getInstance().build("/pick_up/order_list")));
        RecyclerView l = rows(pickUps, "99");
        Waits.until(() -> data(l).size() == 4);
        int[] actions = {R.id.item_immediately_pay, R.id.item_cancel_pay, R.id.item_cancel_extract, R.id.item_order_remind,
                R.id.item_order_logistics, R.id.item_order_receiving, R.id.item_order_delete};
        // The same encoding over seven pick-up actions, so each status shows a distinct set:
        // "1100000" is pay and cancel-payment only.
        assertEquals(List.of("1100000", "0011000", "0000110", "0000101"), shown(l, actions));
    }

    // ---- helpers

    private static List<String> shown(RecyclerView rows, int[] ids) {
        // Builds one string per row, with '1' for a visible action and '0' otherwise, in the order
        // of `ids`.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < data(rows).size(); i++) {
            StringBuilder b = new StringBuilder();
            for (int id : ids) b.append(row(rows, i).findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
            out.add(b.toString());
        }
        return out;
    }

    /** The list of the order tab with this status code. */
    private static RecyclerView rows(Activity a, String status) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // Only a fragment that has a view is accepted, so a tab whose view is not yet created
            // is skipped.
            if (f.getArguments() != null && status.equals(f.getArguments().getString("status")) && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        // No matching tab fails the test with the status code asked for.
        throw new AssertionError("no tab " + status);
    }

    private static ConfirmOrderActivity pickUp(String buyProduct) {
        // is_lading "1" and buy_type "2" make the confirm screen a pick-up, which shows freight
        // instead of product prices.
        Activity a = Screens.start(intentOf(ARouter.getInstance().build("/order/confirm").withString("is_lading", "1")
                .withString("buy_type", "2").withString("buy_product", buyProduct)));
        // The freight text gains its "¥" only after the preview loads, so callers read a filled
        // screen.
        Waits.until(() -> text(a, R.id.tv_freight).startsWith("¥"));
        return (ConfirmOrderActivity) a;
    }

    /** Waits, the clock running, until the app starts an activity. */
    private static Intent awaitStart() {
        // The array lets the lambda hand back the intent it found. Robolectric's queue consumes
        // each start as it is read.
        Intent[] next = new Intent[1];
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (next[0] = shadowOf(Screens.app()).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    private Map<String, Object> order(String key, String id) {
        // Finds an order by its id in the named list, purchase_orders or pickup_orders.
        return store.find(store.list(key), "id", id);
    }

    private long stock(String sku) {
        // Reads dealer 1001's warehouse stock for this sku, and 0 when the dealer has no stock row
        // for it.
        for (Map<String, Object> k : store.list("stock")) {
            if ("1001".equals(k.get("customer_id")) && sku.equals(k.get("product_id"))) return ((Number) k.get("num")).longValue();
        }
        return 0;
    }

    private long skuStock(String sku) {
        // Scans every product's sku list for the platform stock of this sku, and fails the test
        // with the sku when none matches.
        for (Map<String, Object> p : store.list("products")) {
            for (Object k : (List<?>) p.get("skus")) {
                Map<?, ?> m = (Map<?, ?>) k;
                if (sku.equals(m.get("product_id"))) return ((Number) m.get("stock")).longValue();
            }
        }
        throw new AssertionError(sku);
    }
}
