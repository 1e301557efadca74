/*
 * Starts the confirm-order screen with an order built by order() and checks which pay-type rows
 * are shown or enabled, and what a submit does for each selection. order() always sets a bupiao
 * wallet of 50.00 and a dealer income of 0, and adds one online pay type per id passed. Submits
 * with WeChat or Alipay chosen stop at a "not installed" toast, since the test environment has
 * neither app. That toast, or the "choose a pay type" one, shows which pay type the submit went
 * ahead with. The last test shows a zero price hiding both pay sections.
 */
package com.melnoria.app.businessmodule.homemodule.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderItemBean;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmPaymentsBean;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PriceBean;
import com.melnoria.app.testing.Toasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebounceReset;

/**
 * H6: the pay types the confirm screen offers for the order it is handed (as the cart hands it in
 * confirm_order_data), and which one a submit goes ahead with.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderPayTypeTest {

    @Test
    public void offeredPayTypesAndSwitchingBetweenThem() {
        // Ids "1" and "2" become Alipay and WeChat in order(); the pay price of 120.00 is above
        // the 50.00 wallet.
        ConfirmOrderActivity a = start(order("120.00", "1", "2"));
        assertEquals(View.VISIBLE, a.llWalletPay.getVisibility());
        assertEquals(View.VISIBLE, a.confirmPayPurchaseLayout.getVisibility());
        assertTrue(a.confirmPayPurchaseLayout.isEnabled());
        assertEquals(View.VISIBLE, a.confirmPayProcurementLayout.getVisibility());
        // One wallet row is enabled and the other is shown but disabled, matching the 50.00 and 0
        // balances order() sets.
        assertFalse("a zero balance can't be used", a.confirmPayProcurementLayout.isEnabled());
        assertEquals(View.GONE, a.confirmPayRetailLayout.getVisibility());
        assertEquals(View.VISIBLE, a.confirmPayAliLayout.getVisibility());
        assertEquals(View.VISIBLE, a.confirmPayWechatLayout.getVisibility());

        String choose = a.getString(R.string.please_select_payment_method);
        // No pay type starts selected, so a submit with no tap first asks for one.
        tap(a.confirmSubmit);
        assertEquals("nothing is chosen beforehand", choose, Toasts.last());

        tap(a.confirmPayWechatLayout);
        assertTrue(a.confirmPayWechatSelected.isChecked());
        tap(a.confirmSubmit);
        assertEquals(a.getString(R.string.wechat_is_not_installed), Toasts.last());

        // Choosing Alipay clears WeChat: online pay types exclude each other.
        tap(a.confirmPayAliLayout);
        assertTrue(a.confirmPayAliSelected.isChecked());
        assertFalse("one online pay type at a time", a.confirmPayWechatSelected.isChecked());
        tap(a.confirmSubmit);
        assertEquals(a.getString(R.string.alipay_is_not_installed), Toasts.last());

        // Tapping the checked type again unchecks it, which brings back the "choose" toast.
        tap(a.confirmPayAliLayout);
        assertFalse(a.confirmPayAliSelected.isChecked());
        tap(a.confirmSubmit);
        assertEquals(choose, Toasts.last());

        // only WeChat offered
        a = start(order("120.00", "2"));
        assertEquals(View.GONE, a.confirmPayAliLayout.getVisibility());
        assertEquals(View.VISIBLE, a.confirmPayWechatLayout.getVisibility());
    }

    @Test
    public void nothingToPayNeedsNoPayType() {
        // A 0.00 price with both wallets switched off hides the wallet and online sections alike.
        ConfirmOrderData data = order("0.00");
        data.setDisplay_bupiao(false);
        data.setDisplay_dealer_balance(false);
        ConfirmOrderActivity a = start(data);
        assertEquals(View.GONE, a.llWalletPay.getVisibility());
        assertEquals(View.GONE, a.llOnlinePayment.getVisibility());
        // Toasts are counted rather than read, since the check is that the submit raises no toast
        // at all.
        int toasts = ShadowToast.shownToastCount();
        tap(a.confirmSubmit);
        assertEquals("no 'choose a pay type'", toasts, ShadowToast.shownToastCount());
    }

    private static ConfirmOrderActivity start(ConfirmOrderData data) {
        // Fixed extras for a plain purchase; buy_product is a JSON object of product id to count.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("is_lading", "0")
                .putExtra("buy_type", "1")
                .putExtra("buy_product", "{\"p1\":3}")
                .putExtra("confirm_order_data", data);
        // setup() runs create, start and resume, so the views are bound before the test reads
        // them.
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    /** A purchase order paying payPrice, wallets bupiao 50 and dealer income 0, online pay types by id. */
    private static ConfirmOrderData order(String payPrice, String... paymentIds) {
        ConfirmOrderData data = new ConfirmOrderData();
        ConfirmOrderData.CustomerAccountBean account = new ConfirmOrderData.CustomerAccountBean();
        account.setBupiao("50.00");
        account.setDealer_income_balance("0");
        account.setDistribution_income_balance("0");
        data.setCustomer_account(account);
        data.setDisplay_bupiao(true);
        data.setDisplay_dealer_balance(true);
        PriceBean price = new PriceBean();
        price.setPay_price(payPrice);
        price.setDaily_products_price_total(payPrice);
        price.setDiscount_total("0.00");
        price.setDealer_freight_price("0.00");
        data.setPrice(price);
        ConfirmOrderItemBean item = new ConfirmOrderItemBean();
        item.setNum("3");
        // An empty product list keeps the order item from needing product beans.
        item.setProducts(new ArrayList<>());
        data.setOrders(List.of(item));
        List<ConfirmPaymentsBean> payments = new ArrayList<>();
        for (String id : paymentIds) {
            ConfirmPaymentsBean p = new ConfirmPaymentsBean();
            p.setPaymentId(id);
            // Any id other than "1" gets the WeChat name.
            p.setName(id.equals("1") ? "支付宝" : "微信");
            payments.add(p);
        }
        data.setPayments(payments);
        return data;
    }

    private static void tap(View view) {
        DebounceReset.reset();
        view.performClick();
    }
}
