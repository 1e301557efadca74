/*
 * Drives the withdrawal screen and the add-bank-card screen under Robolectric, handing each a bean
 * built here through the method a presenter would call (showData, showBankInfo) instead of a
 * server reply. Each test then edits fields and taps buttons, and checks whether submit is
 * enabled, the hint text and the newest toast from Toasts.last. Every tap goes through tap, which
 * resets ButterKnife's debounce first, so a tap right after another one is not dropped. The
 * bank-card test walks the form's checks in the order the screen runs them: bank, card number,
 * mobile, code.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.melnoria.app.businessmodule.homemodule.financial_management.bean.BankCardMoreBean;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.CashBaseInfoData;
import com.melnoria.app.testing.Toasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import butterknife.internal.DebounceReset;

/**
 * H23/H24: the amount rules of a withdrawal and the fields a new bank card needs. The server's
 * preview and bind info are handed to the screens as their presenters hand them.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAndBankCardTest {

    @Test
    public void withdrawAmountMustBeAboveZeroAndWithinTheBalance() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashIndexActivity.class).putExtra("source", "4");
        CashIndexActivity a = Robolectric.buildActivity(CashIndexActivity.class, intent).setup().get();
        // preview(null) gives a balance of 100.00 and no card; with the amount still empty submit
        // stays off and the line under the field shows the balance.
        a.showData(preview(null));
        assertFalse("empty", a.cashSubmit.isEnabled());
        assertEquals(View.VISIBLE, a.cashEditHint.getVisibility());
        assertEquals("可提余额:¥100.00", a.cashEditDesc.getText().toString());

        // 150 is above the 100.00 balance, so submit stays off and the balance line is replaced by
        // the over-balance warning.
        a.cashEdit.setText("150");
        assertFalse(a.cashSubmit.isEnabled());
        assertEquals("金额超过可提余额", a.cashEditDesc.getText().toString());
        // The amount must be strictly above zero, so "0" leaves submit off as well.
        a.cashEdit.setText("0");
        assertFalse(a.cashSubmit.isEnabled());
        a.cashEdit.setText(".");
        assertEquals("", a.cashEdit.getText().toString());
        // The third decimal is dropped from the field itself, leaving 12.34, which lies between 0
        // and 100, so submit turns on and the balance line comes back.
        a.cashEdit.setText("12.345");
        assertEquals("two decimals at most", "12.34", a.cashEdit.getText().toString());
        assertTrue(a.cashSubmit.isEnabled());
        assertEquals("可提余额:¥100.00", a.cashEditDesc.getText().toString());
        // The amount passes but preview(null) set no card, so the tap stops at the card check.
        tap(a.cashSubmit);
        assertEquals("请选择银行卡", Toasts.last());

        // "all" fills in the whole available balance, 100.
        tap(a.cashAll);
        assertEquals(100.0, Double.parseDouble(a.cashEdit.getText().toString()), 0);
        assertTrue(a.cashSubmit.isEnabled());

        // with the server's default card only the code is missing; a new preview resets the amount
        a.showData(preview("b1"));
        assertEquals("", a.cashEdit.getText().toString());
        assertFalse(a.cashSubmit.isEnabled());
        a.cashEdit.setText("100");
        tap(a.cashSubmit);
        assertEquals("请输入验证码", Toasts.last());
    }

    @Test
    public void bankCardFormRefusesEmptyFields() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankCardInsertActivity.class);
        BankCardInsertActivity a = Robolectric.buildActivity(BankCardInsertActivity.class, intent).setup().get();
        BankCardMoreBean info = new BankCardMoreBean();
        info.realName = "张三";
        info.idNo = "110101199001011234";
        BankCardMoreBean.BankBean bank = info.new BankBean();
        bank.bankcardCertId = "b1";
        bank.shortName = "工商银行";
        info.bankList = List.of(bank);
        // One bank, "b1", in bankList; the holder's name is filled in from realName.
        a.showBankInfo(info);
        assertEquals("张三", a.name.getText().toString());

        // Asking for a code is refused while the mobile field is empty.
        tap(a.tv_get_yan);
        assertEquals("no code without a mobile", "请输入手机号", Toasts.last());
        tap(a.confirm_submit);
        assertEquals("请选择银行", Toasts.last());
        // Tapping the bank field opens a list dialog built from bankList; clicking row 0 picks the
        // only bank.
        tap(a.bank_name);
        AlertDialog banks = (AlertDialog) ShadowDialog.getLatestDialog();
        banks.getListView().performItemClick(null, 0, 0);
        assertEquals("工商银行", a.bank_name.getText().toString());

        // Blanks alone count as no card number.
        a.bankcard_number.setText("   ");
        tap(a.confirm_submit);
        assertEquals("请输入银行卡号", Toasts.last());
        a.bankcard_number.setText("6222000011112222");
        tap(a.confirm_submit);
        assertEquals("请输入手机号", Toasts.last());
        a.phone.setText("13800000000");
        tap(a.confirm_submit);
        assertEquals("请输入验证码", Toasts.last());
    }

    /**
     * Card id and bank name are set together, both null when cardId is null, because the screen
     * treats that pair as the default card.
     */
    private static CashBaseInfoData preview(String cardId) {
        CashBaseInfoData data = new CashBaseInfoData();
        data.setAvailable_balance("100.00");
        data.setBankcard_cert_id(cardId);
        data.setBank_short_name(cardId == null ? null : "工商银行");
        data.setTips("到账时间#n1-3个工作日");
        return data;
    }

    /**
     * Resetting right before performClick lets back-to-back taps in one test all reach their
     * handlers.
     */
    private static void tap(View view) {
        DebounceReset.reset();
        view.performClick();
    }
}
