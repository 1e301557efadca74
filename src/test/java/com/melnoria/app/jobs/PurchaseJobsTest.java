/*
 * Drives the home-screen purchase jobs of a signed-in dealer through the app's own screens under
 * Robolectric, and checks both what the screens show and what the server's `store` holds
 * afterwards. Each test opens a screen by an ARouter route or an intent, taps views, waits on a
 * condition, and reads rows back from the shared store: carts, wallets, orders, ledgers and stock.
 * The static helpers at the end are reused by the order tests: they turn a route into an intent,
 * read texts and adapter data, open the confirm screen, play back a WeChat pay answer and make
 * Alipay look installed. Where a test switches account, it calls `StubServer.loginAs` before
 * starting the next screen.
 */
package com.melnoria.app.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.base.FragmentHostActivity;
import com.melnoria.app.businessmodule.homemodule.index.InviteFriendDialog;
import com.melnoria.app.businessmodule.homemodule.pick_up.PickUpCartActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.ConfirmOrderActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.PaySuccessActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.PurchaseCartActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.PurchaseOrderActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.PurchaseProductDetailActivity;
import com.melnoria.app.businessmodule.homemodule.purchase.widget.PurchaseSkuDialog;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.StubServer;
import com.melnoria.app.testing.Toasts;
import com.melnoria.app.testing.Waits;
import com.melnoria.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static com.melnoria.app.testing.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home jobs H1–H6 from their screens against the stand-in server, as dealer 1001 (周敏) unless said. */
public class PurchaseJobsTest extends UserScreens.SignedIn {
    /**
     * Signs in with dealer 1001's phone number. Every store lookup below keys on customer id
     * "1001" unless a test logs in as someone else.
     */
    public PurchaseJobsTest() {
        super("13800000001");
    }

    @Test
    public void h1HomeTab() {
        // The home tab is read from a freshly started MainActivity, and the test waits for the
        // nickname because the index data arrives after the screen is up.
        Activity main = Screens.start(new Intent(Screens.app(), MainActivity.class));
        Waits.until(() -> "周敏".equals(text(main, R.id.home_nickname)));
        // The unread message count comes from the index answer for this dealer: two here.
        assertEquals("2", text(main, R.id.home_message_num));
        assertEquals(View.GONE, main.findViewById(R.id.home_console_layout).getVisibility()); // level 3
        RecyclerView tools = main.findViewById(R.id.home_tools_recycler);
        // The tool grid's order is fixed by the adapter data, so index 5 below is the
        // purchase-orders tool.
        assertEquals(List.of("我的团队", "邀请好友", "规则介绍", "联系客服", "素材广场", "采购订单"), data(tools));
        Screens.tap(row(tools, 5));
        assertTrue(Screens.next() instanceof PurchaseOrderActivity);
        Screens.tap(main.findViewById(R.id.home_purchase));
        assertTrue(Screens.next() instanceof PurchaseCartActivity);

        // a level-4 dealer gets the stats and the console
        StubServer.loginAs(Screens.app(), "13800000000");
        Activity top = Screens.start(new Intent(Screens.app(), MainActivity.class));
        Waits.until(() -> "王建国".equals(text(top, R.id.home_nickname)));
        assertEquals(View.VISIBLE, top.findViewById(R.id.home_console_layout).getVisibility());
        assertEquals("2", text(top, R.id.home_order_examine_total)); // the paid orders of 1001 and 1002 wait for 1000
        RecyclerView console = top.findViewById(R.id.home_console_recycler);
        // Level 4 adds a console whose first entry, the cloud-stock tool, opens the pick-up cart.
        assertEquals(List.of("云仓库存", "采购", "采购订单", "采销订单", "提货记录"), data(console));
        Screens.tap(row(console, 0));
        assertTrue(Screens.next() instanceof PickUpCartActivity);
    }

    @Test
    public void h2InviteFriends() {
        Activity main = Screens.start(new Intent(Screens.app(), MainActivity.class));
        RecyclerView tools = main.findViewById(R.id.home_tools_recycler);
        // The tool rows are filled asynchronously, so the test waits for more than one row before
        // tapping row 1, the invite tool.
        Waits.until(() -> data(tools).size() > 1);
        Screens.tap(row(tools, 1));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof InviteFriendDialog);
        // The invite code and the QR image both come from the dealer's own data; the code pairs a
        // prefix with the id 1001.
        assertEquals("ZM1001", ((TextView) d.findViewById(R.id.dialog_invite_code)).getText().toString());
        assertTrue(((android.widget.ImageView) d.findViewById(R.id.dialog_invite_qr)).getDrawable() != null);
        Screens.tap(d.findViewById(R.id.dialog_invite_friends));
        // No WeChat is installed in the test environment, so sharing to friends only shows the
        // install prompt.
        assertEquals(main.getString(R.string.please_install_wechat), Toasts.last());
        // The storage permission is granted first; without it the download would not report the
        // save as done.
        shadowOf(Screens.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(d.findViewById(R.id.dialog_invite_download));
        assertEquals(main.getString(R.string.save_succeed), Toasts.last());

        // frozen since the log-in: the index still answers, and the tool tells it
        store.user("customer_id", "1001").put("is_disable", true);
        Activity frozen = Screens.start(new Intent(Screens.app(), MainActivity.class));
        RecyclerView frozenTools = frozen.findViewById(R.id.home_tools_recycler);
        Waits.until(() -> data(frozenTools).size() > 1);
        Screens.tap(row(frozenTools, 1));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.account_has_been_frozen)));
    }

    @Test
    public void h3h4BrowseAndAddToCart() {
        // `intentOf` resolves the route to the intent ARouter would start, and `Screens.start`
        // launches it under test control.
        Activity list = Screens.start(intentOf(ARouter.getInstance().build("/purchase/list")));
        RecyclerView rows = list.findViewById(R.id.purchase_list_recycler);
        Waits.until(() -> data(rows).size() == 2);
        assertTrue("the row shows its title", Screens.withText(row(rows, 0), "玫瑰精华液") != null);
        // The row's price is the dealer's purchase price, 168.00, which the cart totals below
        // multiply.
        assertEquals("168.00", text(row(rows, 0), R.id.item_purchase_product_price));
        Screens.tap(row(rows, 0));
        Activity detail = Screens.next();
        assertTrue(detail instanceof PurchaseProductDetailActivity);
        Waits.until(() -> "玫瑰精华液".equals(text(detail, R.id.purchase_product_detail_title)));
        // The bottom bar's cart badge starts at 3 items, and adding two below takes it to 5.
        assertEquals("3", text(detail, R.id.purchase_bottom_num));

        // choose 30ml, then 50ml instead, two of them
        Screens.tap(detail.findViewById(R.id.purchase_product_detail_confirm));
        // The sku dialog opens only after the detail data has loaded, so the test waits for it
        // rather than reading it at once.
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof PurchaseSkuDialog);
        Dialog sku = ShadowDialog.getLatestDialog();
        // Adding before any attribute is chosen is refused with a toast, and nothing reaches the
        // cart.
        Screens.tap(sku.findViewById(R.id.dialog_purchase_sku_cart));
        assertEquals("请选择商品属性", Toasts.last());
        RecyclerView attrs = sku.findViewById(R.id.dialog_purchase_sku_recycler);
        ViewGroup options = (ViewGroup) ((ViewGroup) row(attrs, 0)).findViewById(R.id.item_purchase_attributes_flow);
        Screens.tap(options.getChildAt(0));
        // Tapping the second option after the first replaces the choice; the cart line checked
        // below is P102, not the first option's sku.
        Screens.tap(options.getChildAt(1));
        TextView num = sku.findViewById(R.id.dialog_purchase_sku_num);
        num.setText("");
        // The quantity field is numeric, so typing "x2" leaves "2": the badge moves from 3 to 3 +
        // 2 = 5 and the cart line holds 2.
        Screens.typeKeys(num, "x2"); // a number field: the letter isn't taken
        Screens.tap(sku.findViewById(R.id.dialog_purchase_sku_cart));
        Waits.until(() -> "5".equals(text(detail, R.id.purchase_bottom_num)));
        assertEquals("加入购物车成功", Toasts.last());
        assertEquals(2L, ((Number) cartLine("P102").get("num")).longValue());
        Screens.tap(detail.findViewById(R.id.view_purchase_bottom));
        // The bottom bar's start is read from Robolectric's started-activity queue, which consumes
        // it, rather than by launching the cart.
        assertEquals(PurchaseCartActivity.class.getName(), shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());

        // the picture viewer
        Screens.tap(((ViewGroup) detail.findViewById(R.id.purchase_product_detail_banner)).getChildAt(0));
        Activity pictures = Screens.next();
        assertTrue(pictures instanceof FragmentHostActivity);
        // The viewer opens on the first of the product's two pictures, so its counter reads "1/2".
        Waits.until(() -> "1/2".equals(text(pictures, R.id.look_picture_num)));

        // points: the redeem button leads to the exchange confirm with the points sku
        Activity points = Screens.start(intentOf(ARouter.getInstance().build("/purchase/PurchaseProductDetailActivity")
                .withString("product_id", "P200").withString("params", "use_integral")));
        Waits.until(() -> "800".equals(text(points, R.id.tv_integral)));
        Screens.tap(points.findViewById(R.id.tv_redeem_now));
        Activity exchange = Screens.next();
        Waits.until(() -> "品牌定制保温杯".equals(text(exchange, R.id.tv_commodity_name)));
    }


    @Test
    public void h5Cart() {
        // The cart opens with dealer 1001's two lines: P101 with 2 and P201 with 1.
        Activity cart = Screens.start(intentOf(ARouter.getInstance().build("/purchase/cart")));
        RecyclerView rows = cart.findViewById(R.id.purchase_cart_recycler);
        Waits.until(() -> data(rows).size() == 2);
        Screens.tap(row(rows, 0).findViewById(R.id.item_purchase_product_plus));
        Waits.until(() -> "3".equals(text(row(rows, 0), R.id.item_purchase_product_num)));
        // The plus tap is written through to the server, so the store's cart line matches the
        // screen: 2 + 1 = 3.
        assertEquals(3L, num(cartLine("P101")));

        // a typed quantity past the stock is refused by the server
        Screens.tap(row(rows, 1).findViewById(R.id.item_purchase_product_num));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et_input_message)).setText("999");
        Screens.tap(edit.findViewById(R.id.et_input_send));
        Waits.until(() -> "库存不足，最多可采购200件".equals(Toasts.last()));
        assertEquals(1L, num(cartLine("P201")));

        // selection and total
        Screens.tap(row(rows, 0).findViewById(R.id.item_purchase_product_select));
        Waits.until(() -> "504.00".equals(text(cart, R.id.purchase_cart_price_total)));

        // delete mode: nothing ticked, then the ticked row after the confirm dialog
        Screens.tap(((PurchaseCartActivity) cart).navigationBar.getmRightTextBtn());
        Screens.tap(row(rows, 0).findViewById(R.id.item_purchase_product_select));
        // In delete mode the earlier tick on row 0 is cleared by tapping it again, and the bean's
        // select flag is polled until it turns off.
        Waits.until(() -> !((com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseCartItemBean) data(rows).get(0)).isSelect());
        Screens.tap(cart.findViewById(R.id.purchase_cart_settlement));
        assertEquals("请选择要删除的商品", Toasts.last());
        Screens.tap(row(rows, 1).findViewById(R.id.item_purchase_product_select));
        Screens.tap(cart.findViewById(R.id.purchase_cart_settlement));
        // The deletion only happens after the common dialog's right-hand button confirms it, and
        // it removes the store's cart line too.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_right));
        Waits.until(() -> data(rows).size() == 1);
        assertEquals(null, cartLine("P201"));

        // check out the rest; a second select-all tap clears the ticks
        Screens.tap(((PurchaseCartActivity) cart).navigationBar.getmRightTextBtn());
        Screens.tap(cart.findViewById(R.id.purchase_cart_select_icon));
        Waits.until(() -> "504.00".equals(text(cart, R.id.purchase_cart_price_total)));
        // Select-all toggles: a second tap clears every tick and the total falls to 0.00, so
        // settlement is refused with a toast.
        Screens.tap(cart.findViewById(R.id.purchase_cart_select_icon));
        Waits.until(() -> "0.00".equals(text(cart, R.id.purchase_cart_price_total)));
        Screens.tap(cart.findViewById(R.id.purchase_cart_settlement));
        assertEquals("请至少选中一件哦", Toasts.last());
        Screens.tap(cart.findViewById(R.id.purchase_cart_select_icon));
        Waits.until(() -> "504.00".equals(text(cart, R.id.purchase_cart_price_total)));
        Screens.tap(cart.findViewById(R.id.purchase_cart_settlement));
        Activity confirm = Screens.awaitNext();
        assertTrue(confirm instanceof ConfirmOrderActivity);
        // The confirm screen gets the ticked lines as a JSON map of sku to quantity, here P101
        // with 3.
        assertEquals("{\"P101\":3}", confirm.getIntent().getStringExtra("buy_product"));

        // the replenish link: the seller 1000 lacks the P101 of 1001's paid order 7002
        StubServer.loginAs(Screens.app(), "13800000000");
        store.find(store.list("stock"), "customer_id", "1000").put("num", 0);
        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("melnoria://app/purchase/cart?order_id=7002")));
        Activity refill = Screens.next();
        RecyclerView refillRows = refill.findViewById(R.id.purchase_cart_recycler);
        Waits.until(() -> data(refillRows).size() == 1);
        assertEquals("已补货到购物车", Toasts.last());
    }


    @Test
    public void h6ConfirmAndPay() {
        // purchase money pays it all: the paid page, and the order waits for the seller
        double money = wallet("bupiao");
        ConfirmOrderActivity confirm = confirm("{\"P101\":2}");
        assertEquals("¥596.00", text(confirm, R.id.confirm_product_total_money));
        assertEquals("-¥260.00", text(confirm, R.id.confirm_vip_total_money));
        // The pay price is the product total minus the member discount: 596.00 − 260.00 = 336.00,
        // which is 2 × 168.00.
        assertEquals("¥336.00", text(confirm, R.id.confirm_pay_price));
        Screens.tap(confirm.findViewById(R.id.confirm_pay_purchase_layout));
        // Choosing purchase money covers the whole 336.00, so the amount left to pay falls to
        // ¥0.00.
        Waits.until(() -> "¥0.00".equals(text(confirm, R.id.confirm_pay_price)));
        Screens.tap(confirm.findViewById(R.id.confirm_submit));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)); // the payment notice
        Activity done = Screens.awaitNext();
        assertTrue(done instanceof PaySuccessActivity);
        assertEquals(done.getString(R.string.home_pay_success), text(done, R.id.pay_success_title));
        // The new order is read as the first entry of the purchase_orders list. Status "1" is
        // paid, and the purchase money used is recorded as a string.
        Map<String, Object> order = store.list("purchase_orders").get(0);
        assertEquals("1", order.get("status"));
        assertEquals("336.00", order.get("use_bupiao"));
        assertEquals(money - 336, wallet("bupiao"), 0.001);
        // The ledger check takes the last entry, so it relies on the payment appending its ledger
        // line last.
        Map<String, Object> paid = store.list("ledgers").get(store.list("ledgers").size() - 1); // the purchase-money history's line
        assertEquals(List.of("1001", "purchase", "3", "采购支付 " + order.get("order_no"), "336.00"),
                List.of(paid.get("customer_id"), paid.get("book"), paid.get("biz_type"), paid.get("bill_title"), paid.get("amount")));
        // Paying removes the bought line from the cart.
        assertEquals(null, cartLine("P101"));

        // income wallet: the pay-password state is checked first (1001 has one set)
        double income = wallet("dealer_income_balance");
        // One P201 costs 59 here, and the income balance must fall by exactly that.
        ConfirmOrderActivity second = confirm("{\"P201\":1}");
        Screens.tap(second.findViewById(R.id.confirm_pay_procurement_layout));
        Waits.until(() -> "¥0.00".equals(text(second, R.id.confirm_pay_price)));
        Screens.tap(second.findViewById(R.id.confirm_submit));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(Screens.awaitNext() instanceof PaySuccessActivity);
        assertEquals(income - 59, wallet("dealer_income_balance"), 0.001);

        // online pay: Alipay's answer is "not paid", so the order stays to pay and the list opens on that tab
        installAlipay();
        ConfirmOrderActivity third = confirm("{\"P201\":1}");
        Screens.tap(third.findViewById(R.id.confirm_submit));
        // Submitting with no payment method chosen is refused with a toast before any dialog
        // opens.
        assertEquals(third.getString(R.string.please_select_payment_method), Toasts.last());
        Screens.tap(third.findViewById(R.id.confirm_pay_ali_layout));
        Screens.tap(third.findViewById(R.id.confirm_submit));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // A one-slot array lets the lambda store the intent it finds. Each poll advances the main
        // looper by 200 ms so the delayed start can fire.
        Intent[] next = new Intent[1];
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (next[0] = shadowOf(Screens.app()).getNextStartedActivity()) != null;
        });
        assertEquals(PurchaseOrderActivity.class.getName(), next[0].getComponent().getClassName());
        // Position 1 is the tab the list opens on for an unpaid order, and the order's status
        // stays "0".
        assertEquals(1, next[0].getIntExtra("position", -1));
        assertEquals(third.getString(R.string.pay_failed), Toasts.last());
        assertEquals("0", store.list("purchase_orders").get(0).get("status"));

        // Alipay answers paid: the paid page
        PayTask.setAnswerForTest(Map.of("resultStatus", "9000"));
        try {
            ConfirmOrderActivity byAlipay = confirm("{\"P201\":1}");
            Screens.tap(byAlipay.findViewById(R.id.confirm_pay_ali_layout));
            Screens.tap(byAlipay.findViewById(R.id.confirm_submit));
            Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            assertTrue(Screens.awaitNext() instanceof PaySuccessActivity);
        } finally {
            PayTask.setAnswerForTest(null);
        }

        // WeChat: the SDK answers that WeChat isn't installed; an answer WeChat hands back still reaches the screen
        ConfirmOrderActivity fourth = confirm("{\"P201\":1}");
        Screens.tap(fourth.findViewById(R.id.confirm_pay_wechat_selected)); // its tick: the row behind it chooses
        Screens.tap(fourth.findViewById(R.id.confirm_submit));
        assertEquals(fourth.getString(R.string.wechat_is_not_installed), Toasts.last());
        // The cancel answer is delivered through WXPayEntryActivity, and it still finishes the
        // confirm screen and opens the order list.
        weChatPayAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(fourth.isFinishing());
        assertEquals(PurchaseOrderActivity.class.getName(), shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers

    private double wallet(String key) {
        // Wallet values are stored as strings, so they are parsed to double before any arithmetic.
        return Double.parseDouble((String) store.find(store.list("wallets"), "customer_id", "1001").get(key));
    }

    private Map<String, Object> cartLine(String sku) {
        // Returns the first cart line of dealer 1001 for this sku, or null when there is none, as
        // after a purchase or deletion.
        for (Map<String, Object> c : store.list("carts")) if ("1001".equals(c.get("customer_id")) && sku.equals(c.get("product_id"))) return c;
        return null;
    }

    /** The confirm screen as the cart opens it for these products. */
    static ConfirmOrderActivity confirm(String buyProduct) {
        // The flags is_lading "0" and buy_type "1" select a purchase confirm, as against the
        // pick-up variant in the order tests.
        Activity a = Screens.start(intentOf(ARouter.getInstance().build("/order/confirm").withString("is_lading", "0")
                .withString("buy_type", "1").withString("buy_product", buyProduct)));
        // The pay price starts with "¥" only once the order preview has loaded, so callers get a
        // filled screen.
        Waits.until(() -> text(a, R.id.confirm_pay_price).startsWith("¥"));
        return (ConfirmOrderActivity) a;
    }

    /** The WeChat app hands its pay answer to the app's WXPayEntryActivity, as it does after a PayReq. */
    static void weChatPayAnswers(int errCode) {
        // The answer is serialised into a Bundle the same way the SDK's PayResp writes it, so the
        // entry activity can read it back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = Screens.app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the message is sent as if it came from the
        // WeChat app.
        MMessageActV2.send(new ContextWrapper(Screens.app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The intent that send recorded is launched with the token extra set, which brings up
        // WXPayEntryActivity with the answer.
        Screens.start(shadowOf(Screens.app()).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token"));
    }

    /** An app that handles Alipay's scheme, as the installed Alipay app would. */
    static void installAlipay() {
        // The resolve info answers package-manager queries for the alipays scheme, so the app
        // finds an Alipay handler to use.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(Screens.app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), info);
    }

    static long num(Map<String, Object> m) {
        // The quantity may be stored as any Number type, so it is widened to long.
        return ((Number) m.get("num")).longValue();
    }

    static Intent intentOf(Postcard postcard) {
        // `navigation()` starts the route's activity, and Robolectric records the start instead of
        // running it. That recorded intent is taken back and returned.
        postcard.navigation();
        Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
        // An unmatched route records no start, so the test fails here with the path.
        if (intent == null) throw new AssertionError("no screen for " + postcard.getPath());
        return intent;
    }

    static String text(Activity a, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static List<?> data(RecyclerView rows) {
        // Before the screen sets an adapter this returns an empty list, so the size polls can run
        // straight after start. Otherwise the adapter is assumed to be a BaseQuickAdapter.
        return rows.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
    }

}
