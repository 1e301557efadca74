/*
 * Drives the dealer's Mine screens end to end under Robolectric. Each test opens a screen by its
 * ARouter route or an explicit Intent, taps views through Screens and waits on asynchronous loads
 * with Waits. It then checks both the rendered text and the records in the inherited store, where
 * balances, stock, default flags, read marks and inviter links show the server-side effect.
 * Screens started from a tap are not launched on their own: the test pops the next started Intent
 * from the application shadow and starts it. Where a screen was started for a result, the test
 * hands the result code and Intent back with receiveResult.
 */
package com.melnoria.app.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselibrary.bean.address.AddressBean;
import com.dralabex.baselibrary.widget.address.AddressSelector;
import com.dralabex.baselibrary.widget.address.CityInterface;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.pick_up.LogistInfoActivity;
import com.melnoria.app.businessmodule.minemodule.address.AddNewAddressActivity;
import com.melnoria.app.businessmodule.minemodule.address.ChangeAddressActivity;
import com.melnoria.app.businessmodule.minemodule.address.EditAddressActivity;
import com.melnoria.app.businessmodule.minemodule.address.ManageAddressActivity;
import com.melnoria.app.businessmodule.minemodule.dialog.ChangeInviteDialog;
import com.melnoria.app.businessmodule.minemodule.integral.activity.ExchangeDetailActivity;
import com.melnoria.app.businessmodule.minemodule.integral.activity.ExchangeRecordActivity;
import com.melnoria.app.businessmodule.minemodule.integral.activity.ExchangeSucceedActivity;
import com.melnoria.app.businessmodule.minemodule.integral.beans.ExchangeRecordListBean;
import com.melnoria.app.businessmodule.minemodule.notice.activity.MessageCenterActivity;
import com.melnoria.app.businessmodule.minemodule.notice.activity.MessageDetailActivity;
import com.melnoria.app.businessmodule.minemodule.tutor.activity.ChangeInviteActivity;
import com.melnoria.app.testing.Screens;
import com.melnoria.app.testing.Toasts;
import com.melnoria.app.testing.Waits;

import java.util.Collections;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Store;

import static com.melnoria.app.testing.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine jobs (MI1–MI7) from their screens against the stand-in server, as dealer 1001 (周敏). */
public class MineJobsTest extends UserScreens.SignedIn {
    /**
     * Every test in this class runs as the account this phone number signs in to through the
     * SignedIn base.
     */
    public MineJobsTest() {
        super("13800000001");
    }

    @Test
    public void mi1MinePage() {
        Screens.launch(); // the splash: privacy consent on a first start, the config, then the tabs
        // The consent box is ticked before the agreement is tapped. awaitNext is used because the
        // tabs come only after the splash's config step, not straight from the tap.
        Dialog privacy = ShadowDialog.getLatestDialog();
        Screens.tap(privacy.findViewById(R.id.iv_check));
        Screens.tap(privacy.findViewById(R.id.tv_agreement));
        Activity main = Screens.awaitNext();
        assertTrue(main instanceof MainActivity);
        Screens.tap(main.findViewById(R.id.main_tab_mine));
        // The Mine tab fills its header asynchronously, so the wait on the name comes first and
        // the following reads see the loaded profile.
        Waits.until(() -> "周敏".equals(text(main, R.id.tv_user_name)));
        assertEquals("1200", text(main, R.id.tv_current_points));
        assertEquals("4", text(main, R.id.tv_notice_num)); // 2 income notices, 1 official notice, 1 reminder unread
        assertTrue(text(main, R.id.tv_invitation_code).contains("ZM1001"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_certified).getVisibility());

        // Both rows answer with a toast rather than a new screen, and Toasts.last reads only the
        // most recent one.
        Screens.tap(main.findViewById(R.id.ll_version_update));
        assertEquals("当前已是最新版本", Toasts.last());
        Screens.tap(main.findViewById(R.id.ll_clean_cache));
        assertEquals(main.getString(R.string.cache_succeed), Toasts.last());

        // Row 0 of the Mine grid opens the exchange records. Each Screens.next after a tap reads
        // the activity that tap started.
        Screens.tap(row(main.findViewById(R.id.mRecyclerView), 0));
        assertTrue(Screens.next() instanceof ExchangeRecordActivity);
        Screens.tap(main.findViewById(R.id.ll_shipping_address));
        assertTrue(Screens.next() instanceof ManageAddressActivity);
        Screens.tap(main.findViewById(R.id.mine_message));
        assertTrue(Screens.next() instanceof MessageCenterActivity);
    }

    @Test
    public void mi2ManageAddresses() {
        // open returns the controller, not just the activity, so the test can pause and resume the
        // list the way a screen opened over it would.
        ActivityController<?> c = open(ARouter.getInstance().build("/mine/address_manager"));
        Activity list = c.get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The account starts with two stored addresses, and the later row counts are measured from
        // that.
        Waits.until(() -> data(rows).size() == 2);

        // add: a pasted address is split into its fields, ticked as the default
        c.pause();
        // The list was paused before this tap and is resumed only after the add screen finishes.
        // The third row therefore arrives through the list's reload on resume.
        Screens.tap(list.findViewById(R.id.tv_add_addre));
        AddNewAddressActivity add = (AddNewAddressActivity) Screens.next();
        ((EditText) add.findViewById(R.id.et_text_content)).setText("收货人：王芳 13800000002 广东省广州市天河区天河路385号太古汇");
        // The identify button splits the pasted text into name, phone, region and street. The wait
        // is on the name field because the split arrives asynchronously.
        Screens.tap(add.findViewById(R.id.tv_identify));
        Waits.until(() -> "王芳".equals(text(add, R.id.et_name)));
        assertEquals("13800000002", text(add, R.id.et_phone));
        assertEquals("广东省 广州市 天河区", text(add, R.id.tv_area));
        assertEquals("天河路385号太古汇", text(add, R.id.et_address_detail));
        Screens.tap(add.findViewById(R.id.cb_check));
        Screens.tap(add.findViewById(R.id.tv_save));
        Waits.until(add::isFinishing);
        // The stored record carries the area id of the recognised district. Address 21, the old
        // default, has lost its flag, so only one address is default at a time.
        Map<String, Object> added = address("王芳");
        assertEquals("440106", added.get("sh_area_id"));
        assertEquals("1", added.get("sh_is_default"));
        assertEquals("0", address("21").get("sh_is_default"));
        c.resume();
        Waits.until(() -> data(rows).size() == 3);
        // The new default sorts to row 0.
        assertEquals("王芳", item(rows, 0).getSh_full_name());

        // edit: another region from the selector
        c.pause();
        Screens.tap(row(rows, 0).findViewById(R.id.tv_edit));
        EditAddressActivity edit = (EditAddressActivity) Screens.next();
        // The save label must appear exactly once anywhere in the edit screen's view tree.
        assertEquals(1, Collections.frequency(Screens.texts(edit.getWindow().getDecorView()), "保存"));
        Screens.tap(edit.findViewById(R.id.tv_area));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The selector is walked province, city, district in that order. The municipality's name
        // is picked twice because it fills both the province and the city level.
        for (String name : new String[]{"上海市", "上海市", "徐汇区"}) pick(picker, name);
        assertEquals("上海市 上海市 徐汇区", text(edit, R.id.tv_area));
        Screens.tap(edit.findViewById(R.id.tv_save));
        Waits.until(edit::isFinishing);
        // Saving the new region rewrites the stored area id of the same record rather than adding
        // one.
        assertEquals("310104", address("王芳").get("sh_area_id"));
        c.resume();
        // The edited region shows in row 0 only after the resume reload.
        Waits.until(() -> "徐汇区".equals(item(rows, 0).getSh_area()));

        // delete, after the confirm dialog
        Screens.tap(row(rows, 2).findViewById(R.id.tv_delete));
        // Nothing is deleted until the dialog's confirm. Row 2 is address 21 at this point, since
        // the new default sits at row 0.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Waits.until(() -> data(rows).size() == 2);
        assertEquals("删除地址成功", Toasts.last());
        // address returns null when no record matches, so this proves the record left the store.
        assertNull(address("21"));
    }

    @Test
    public void defaultAddressRule() {
        ActivityController<?> c = open(ARouter.getInstance().build("/mine/address_manager"));
        RecyclerView rows = c.get().findViewById(R.id.recyclerView);
        Waits.until(() -> data(rows).size() == 2);
        // Address 21 starts as the default and sorts first.
        assertEquals("21", item(rows, 0).getSh_id());
        // ticking another row moves the one default there
        Screens.tap(row(rows, 1).findViewById(R.id.cb_check));
        Waits.until(() -> "22".equals(item(rows, 0).getSh_id()));
        assertEquals("1", address("22").get("sh_is_default"));
        assertEquals("0", address("21").get("sh_is_default"));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.tv_default).getVisibility());
        // deleting the default hands it to the address that is left
        Screens.tap(row(rows, 0).findViewById(R.id.tv_delete));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Waits.until(() -> data(rows).size() == 1);
        assertEquals("1", address("21").get("sh_is_default"));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_default).getVisibility());
    }

    @Test
    public void mi3ChooseAddress() {
        // as ConfirmOrderActivity opens it for a pick-up order: the current address is marked
        Intent intent = new Intent(Screens.app(), ChangeAddressActivity.class)
                .putExtra("address_id", "22");
        // With address_id 22 the picker checks row 1, which holds 22, and leaves row 0 unchecked.
        Activity picker = Screens.start(intent);
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        Waits.until(() -> data(rows).size() == 2);
        assertTrue(((CheckBox) row(rows, 1).findViewById(R.id.cb_check)).isChecked());
        assertFalse(((CheckBox) row(rows, 0).findViewById(R.id.cb_check)).isChecked());

        // Tapping a row finishes the picker at once, so isFinishing needs no wait. Result code 103
        // carries the chosen ShItemsBean as a Serializable under default_address.
        Screens.tap(row(rows, 0).findViewById(R.id.rl_con));
        assertTrue(picker.isFinishing());
        assertEquals(103, shadowOf(picker).getResultCode());
        AddressBean.DataBean.ShItemsBean chosen = (AddressBean.DataBean.ShItemsBean)
                shadowOf(picker).getResultIntent().getSerializableExtra("default_address");
        assertEquals("21", chosen.getSh_id());
        assertEquals("朝阳区", chosen.getSh_area());
    }

    @Test
    public void mi4Messages() {
        // The hub's badges count unread items per kind: 1 official, 2 income, 1 reminder. The wait
        // is on the first badge to load.
        Activity hub = Screens.start(intentOf(ARouter.getInstance().build("/dealer/message/index")));
        Waits.until(() -> "1".equals(text(hub, R.id.tv_market_num)));
        assertEquals("2", text(hub, R.id.tv_income_num));
        assertEquals("1", text(hub, R.id.tv_intelligence_num));
        assertEquals("积分商城上新", text(hub, R.id.tv_market_message));

        // official notices: the list marks them read, the hub's count goes, a notice opens its detail
        Screens.tap(hub.findViewById(R.id.ll_market_message));
        Activity notices = Screens.next();
        RecyclerView rows = notices.findViewById(R.id.recyclerView);
        Waits.until(() -> data(rows).size() == 2);
        // Opening the notice list marks its notices read, and the hub still behind it hides its
        // badge. The store records the reader in N2's read_by list.
        Waits.until(() -> hub.findViewById(R.id.tv_market_num).getVisibility() == View.GONE);
        assertTrue(readBy("N2").contains("1001"));
        Screens.tap(row(rows, 0).findViewById(R.id.tv_notice_title)); // the row's title, as a finger finds it
        Activity detail = Screens.next();
        assertTrue(detail instanceof MessageDetailActivity);
        Waits.until(() -> "积分商城上新".equals(text(detail, R.id.tv_title)));

        // income notices and team reminders
        Screens.tap(hub.findViewById(R.id.ll_income_message));
        Activity income = Screens.next();
        Waits.until(() -> Screens.texts(income.getWindow().getDecorView()).contains("您的零售收益 ¥18.50 已入账"));
        Screens.tap(hub.findViewById(R.id.ll_intelligent_message));
        Activity remind = Screens.next();
        Waits.until(() -> Screens.texts(remind.getWindow().getDecorView()).contains("您有1笔销售订单待发货，请及时处理"));
        // A reminder row starts the order screen with the order number under order_no.
        // getNextStartedActivity consumes that Intent, so the next call sees only what the income
        // button starts.
        Screens.tap(row(remind.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_notice_title));
        assertEquals("S20240502001", shadowOf(Screens.app()).getNextStartedActivity().getStringExtra("order_no"));
        Screens.tap(row(income.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_notice_btn));
        assertNotNull(shadowOf(Screens.app()).getNextStartedActivity());
        // Visiting both lists hides both badges. Every stored income notice and reminder then has
        // read set, and the kind name labels any failing record.
        Waits.until(() -> hub.findViewById(R.id.tv_income_num).getVisibility() == View.GONE
                && hub.findViewById(R.id.tv_intelligence_num).getVisibility() == View.GONE);
        for (String kind : new String[]{"income_notices", "reminders"}) {
            for (Map<String, Object> n : store.list(kind)) assertTrue(kind, Store.bool(n, "read"));
        }
    }

    @Test
    public void mi5RedeemPoints() {
        // Confirming before an address is chosen only toasts a request for one.
        Activity confirm = confirmScreen("IP101");
        Waits.until(() -> "品牌定制保温杯".equals(text(confirm, R.id.tv_commodity_name)));
        assertEquals("800", text(confirm, R.id.tv_integral));
        assertEquals("象牙白 500ml", text(confirm, R.id.tv_sku).trim());
        Screens.tap(confirm.findViewById(R.id.tv_confirm_exchange));
        assertEquals("请选择收货地址", Toasts.last());

        // Row 1 of the account's two addresses. The header shows province, city and street as
        // asserted.
        pickAddress(confirm, 1);
        assertEquals("广东省 广州市 天河路385号太古汇2座", text(confirm, R.id.address));
        ((EditText) confirm.findViewById(R.id.et_note)).setText("周末送达");
        Screens.tap(confirm.findViewById(R.id.tv_confirm_exchange));
        // A successful exchange opens the success screen and finishes the confirm screen.
        assertTrue(Screens.awaitNext() instanceof ExchangeSucceedActivity);
        assertTrue(confirm.isFinishing());

        // The 800-point product is taken from a balance of 1200, leaving 1200 − 800 = 400.
        assertEquals(400L, ((Number) store.map("points").get("1001")).longValue());
        List<Map<String, Object>> exchanges = store.list("exchanges");
        // The newest exchange is the last element of the list. Its customer, remark, total and
        // address must all match what was entered.
        Map<String, Object> made = exchanges.get(exchanges.size() - 1);
        assertEquals("1001", made.get("customer_id"));
        assertEquals("周末送达", made.get("remark"));
        assertEquals("800", made.get("total_integral"));
        assertTrue(String.valueOf(made.get("address")).contains("天河路385号太古汇2座"));
        // The product's stock reads 19 after the exchange.
        assertEquals(19L, ((Number) store.find(store.list("points_products"), "product_id", "IP101").get("stock")).longValue());
    }

    @Test
    public void pointsBeyondTheBalanceAreRefused() {
        Activity confirm = confirmScreen("IP102"); // 3000 points, the dealer has 1200
        Waits.until(() -> "3000".equals(text(confirm, R.id.tv_integral)));
        pickAddress(confirm, 0);
        // The count is taken before the tap so the test can prove no exchange record was added.
        int before = store.list("exchanges").size();
        Screens.tap(confirm.findViewById(R.id.tv_confirm_exchange));
        // 3000 points against a balance of 1200 is refused with a toast. The screen stays open,
        // nothing is started and the balance is still 1200.
        Waits.until(() -> "积分不足，当前可用积分1200".equals(Toasts.last()));
        assertFalse(confirm.isFinishing());
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());
        assertEquals(1200L, ((Number) store.map("points").get("1001")).longValue());
        assertEquals(before, store.list("exchanges").size());
    }

    @Test
    public void mi6ExchangeRecordsAndDetail() {
        Activity records = Screens.start(intentOf(ARouter.getInstance().build("/exchange/record")));
        // Row 0 is the newer of the two exchanges. Row 1 is already complete.
        RecyclerView rows = records.findViewById(R.id.recyclerView); // the "all" tab: newest first
        Waits.until(() -> data(rows).size() == 2);
        assertEquals("JF202405010002", ((ExchangeRecordListBean.ListBean) data(rows).get(0)).getOrder_no());
        assertEquals("已完成", ((ExchangeRecordListBean.ListBean) data(rows).get(1)).getStatus_desc());
        Screens.tap(row(rows, 0).findViewById(R.id.item_sale_order_root));
        Activity detail = Screens.next();
        assertTrue(detail instanceof ExchangeDetailActivity);
        Waits.until(() -> "待收货".equals(text(detail, R.id.status_tv)));
        assertEquals("工作日送达", text(detail, R.id.note_tv));
        assertEquals("广东省 广州市 天河区 天河路385号太古汇2座", text(detail, R.id.address_tv));

        // View logistics does not open a screen by itself. The test reads the Intent, checks it
        // targets LogistInfoActivity for exchange E2 with biz_type 1, then starts it to see the
        // tracking number load.
        Screens.tap(detail.findViewById(R.id.item_view_logistics));
        Intent track = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(LogistInfoActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("E2", track.getStringExtra("order_id"));
        assertEquals("1", track.getStringExtra("biz_type"));
        Activity shipment = Screens.start(track);
        Waits.until(() -> text(shipment, R.id.tv_no).contains("ZT7300000002"));

        // Receipt is confirmed only through the dialog's right button. The detail then shows
        // complete and hides its button, and the store's status for E2 reads 3.
        Screens.tap(detail.findViewById(R.id.item_confirm_receipt));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_right));
        Waits.until(() -> "已完成".equals(text(detail, R.id.status_tv)));
        assertEquals(View.GONE, detail.findViewById(R.id.item_confirm_receipt).getVisibility());
        assertEquals(3L, ((Number) store.find(store.list("exchanges"), "id", "E2").get("status")).longValue());

        // The hotline asks first. After confirm, the started Intent's data is the tel: URI of the
        // number.
        Screens.tap(detail.findViewById(R.id.ll_consumer_hotline));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("tel:400-820-1818", shadowOf(Screens.app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void mi7ChangeMentor() {
        Activity tutor = Screens.start(intentOf(ARouter.getInstance().build("/customer/mentor")));
        Waits.until(() -> "王建国".equals(text(tutor, R.id.tv_nick_name)));
        assertEquals("wjg_888", text(tutor, R.id.tv_wx_number));

        // The change screen is started for a result. The request Intent is kept so its result can
        // be handed back to the mentor screen at the end.
        Screens.tap(tutor.findViewById(R.id.tv_change_tutor));
        Intent request = shadowOf(Screens.app()).getNextStartedActivity();
        Activity change = Screens.start(request);
        EditText code = change.findViewById(R.id.et_pwd);
        code.setText("NOPE99");
        // An unknown code gives a toast and binds nothing.
        Screens.tap(change.findViewById(R.id.tv_verify));
        Waits.until(() -> "邀请码不存在，请核对后重新输入".equals(Toasts.last()));

        code.setText("CL1002"); // a mentor with a reward: the server offers it, the dialog asks again
        Screens.tap(change.findViewById(R.id.tv_verify));
        // A known code opens ChangeInviteDialog. The wait checks both its type and that it is
        // showing, since the latest dialog could be an older one.
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof ChangeInviteDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog who = ShadowDialog.getLatestDialog();
        assertEquals("陈立", ((TextView) who.findViewById(R.id.tv_name)).getText().toString());
        // The first confirm only shows the reward toast. The dialog stays open and the stored
        // inviter is still 1000, so nothing is bound yet.
        Screens.tap(who.findViewById(R.id.tv_confirm));
        Waits.until(() -> "绑定陈立为邀请人，可领取新人进货礼包一份".equals(Toasts.last()));
        assertTrue(who.isShowing());
        assertEquals("1000", store.user("customer_id", "1001").get("inviter_id"));
        // The second confirm binds the new inviter (1002) and finishes the screen with
        // BIND_SUC_CODE.
        Screens.tap(who.findViewById(R.id.tv_confirm));
        Waits.until(change::isFinishing);
        assertEquals(ChangeInviteActivity.BIND_SUC_CODE, shadowOf(change).getResultCode());
        assertEquals("1002", store.user("customer_id", "1001").get("inviter_id"));

        // Handing the change screen's result to the mentor screen makes it reload and show the new
        // mentor.
        shadowOf(tutor).receiveResult(request, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        Waits.until(() -> "陈立".equals(text(tutor, R.id.tv_nick_name)));
    }

    // ---- helpers

    private static Intent intentOf(Postcard postcard) {
        // Under Robolectric, navigation only records the Intent it would start.
        // getNextStartedActivity pops it, so each route is read once, and null means no screen
        // answered the route's path.
        postcard.navigation();
        Intent intent = shadowOf(Screens.app()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen for " + postcard.getPath());
        return intent;
    }

    /** A screen opened by its route whose pause and resume the test drives (as opening another screen over it would). */
    @SuppressWarnings("unchecked")
    private static ActivityController<?> open(Postcard postcard) {
        // The class comes from the Intent's component name. setup takes the activity through
        // create, start and resume, and a class that cannot be loaded fails the test.
        Intent intent = intentOf(postcard);
        try {
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity confirmScreen(String productId) {
        // The product is passed to the confirm screen as the product_id extra on the route.
        return Screens.start(intentOf(ARouter.getInstance().build("/exchange/confirm").withString("product_id", productId)));
    }

    /** Opens the address picker from the exchange screen, taps a row and hands its result back. */
    private static void pickAddress(Activity confirm, int position) {
        Screens.tap(confirm.findViewById(R.id.select_address_view));
        Intent request = shadowOf(Screens.app()).getNextStartedActivity();
        Activity picker = Screens.start(request);
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        // The picker is waited on until it lists two rows, the number of addresses this account
        // has stored.
        Waits.until(() -> data(rows).size() == 2);
        Screens.tap(row(rows, position).findViewById(R.id.rl_con));
        // The picker's result code and Intent are passed to the confirm screen, as the system
        // would on return.
        shadowOf(confirm).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the region of this name once the selector lists it. */
    private static void pick(Dialog picker, String name) {
        // The selector's list of regions is read from its child view at index 3.
        ListView list = (ListView) ((AddressSelector) picker.findViewById(R.id.address)).getChildAt(3);
        // The matched index is held in an array because the lambda cannot assign a local. Since i
        // is never negative, the assignment expression always returns true on a match.
        int[] at = {-1};
        Waits.until(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(((CityInterface) list.getAdapter().getItem(i)).getName())) return (at[0] = i) >= 0;
            }
            return false;
        });
        // The click goes through the list's item-click path with no row view, at the position
        // found.
        list.performItemClick(null, at[0], at[0]);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<?> data(RecyclerView rows) {
        // The adapter is cast to BaseQuickAdapter, whose getData holds the loaded items. Before
        // any adapter is set, an empty list lets waits on the size keep polling rather than fail.
        return rows.getAdapter() == null ? List.of() : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData(); // no adapter until the screen's data came
    }

    private static AddressBean.DataBean.ShItemsBean item(RecyclerView rows, int position) {
        // Only valid for lists whose items are address beans, such as the address manager and
        // picker.
        return (AddressBean.DataBean.ShItemsBean) data(rows).get(position);
    }


    /** A stored address of 1001 by id or by consignee. */
    private Map<String, Object> address(String idOrName) {
        // Returns the first stored address whose id or consignee name equals the argument, or null
        // when none does.
        for (Map<String, Object> a : store.list("addresses")) {
            if (idOrName.equals(a.get("sh_id")) || idOrName.equals(a.get("sh_full_name"))) return a;
        }
        return null;
    }

    private List<?> readBy(String noticeId) {
        // Fails with a NullPointerException if no notice has this id. The read_by list is copied
        // before it is returned.
        return new ArrayList<>((List<?>) store.find(store.list("notices"), "id", noticeId).get("read_by"));
    }
}
