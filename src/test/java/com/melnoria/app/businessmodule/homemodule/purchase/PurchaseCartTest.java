package com.melnoria.app.businessmodule.homemodule.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.ConfirmOrderData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseCartData;
import com.melnoria.app.businessmodule.homemodule.purchase.bean.PurchaseCartItemBean;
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
 * H5: checking rows and "select all" in the purchase cart, and what settling hands the confirm
 * screen. The cart's reloads are answered by handing showData the reply, as the presenter does.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCartTest {
    private PurchaseCartActivity cart;

    @Test
    public void selectOneAndAllDecideWhatIsSettled() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseCartActivity.class);
        cart = Robolectric.buildActivity(PurchaseCartActivity.class, intent).setup().get();
        cart.showData(reply());
        assertEquals("321.00", cart.cartPriceTotal.getText().toString());
        assertEquals("去结算", cart.cartSettlement.getText().toString());
        tap(cart.cartSettlement);
        assertEquals("请至少选中一件哦", Toasts.last());

        // check the second row; the reload keeps it checked
        row(1).findViewById(R.id.item_purchase_product_select).performClick();
        cart.showData(reply());
        assertSelected(false, true, false);
        assertEquals(R.mipmap.flower_radio_rectangle_default, iconRes());
        assertEquals("{\"p2\":1}", settle());

        // select all: every row at once, then the reload shows the select-all icon
        tap(cart.cartSelectIcon);
        assertSelected(true, true, true);
        cart.showData(reply());
        assertSelected(true, true, true);
        assertEquals(R.mipmap.flower_radio_rectangle_selected, iconRes());
        assertEquals("{\"p1\":2,\"p2\":1,\"p3\":3}", settle());

        // a second tap clears the whole selection
        tap(cart.cartSelectIcon);
        cart.showData(reply());
        assertSelected(false, false, false);
        int toasts = ShadowToast.shownToastCount();
        tap(cart.cartSettlement);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请至少选中一件哦", Toasts.last());
    }

    /** Settles (the presenter's confirm reply handed over) and returns the buy_product sent on. */
    private String settle() {
        tap(cart.cartSettlement);
        cart.confirmOrderSuccess(new ConfirmOrderData());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("is_lading"));
        assertEquals("1", next.getStringExtra("buy_type"));
        return next.getStringExtra("buy_product");
    }

    private static PurchaseCartData reply() {
        List<PurchaseCartItemBean> rows = new ArrayList<>();
        rows.add(item("c1", "p1", 2));
        rows.add(item("c2", "p2", 1));
        rows.add(item("c3", "p3", 3));
        PurchaseCartData data = new PurchaseCartData();
        data.setProducts(rows);
        data.setCart_num("6");
        data.setConfirm_price("321.00");
        data.setConfirm_enable(true);
        return data;
    }

    private static PurchaseCartItemBean item(String cartId, String productId, int qty) {
        PurchaseCartItemBean item = new PurchaseCartItemBean();
        item.setCart_id(cartId);
        item.setProduct_id(productId);
        item.setBuy_qty(qty);
        item.setTitle(productId);
        item.setPrice("10.00");
        return item;
    }

    private void assertSelected(boolean... expected) {
        List<PurchaseCartItemBean> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<PurchaseCartItemBean, ?>)
                cart.cartRecycler.getAdapter()).getData();
        for (int i = 0; i < expected.length; i++) {
            assertEquals("row " + i, expected[i], rows.get(i).isSelect());
        }
    }

    private int iconRes() {
        return shadowOf(cart.cartSelectIcon.getDrawable()).getCreatedFromResId();
    }

    private View row(int position) {
        View list = cart.cartRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return cart.cartRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap through ButterKnife's click debouncing, which the main loop would have re-armed. */
    private static void tap(View view) {
        DebounceReset.reset();
        view.performClick();
    }
}
