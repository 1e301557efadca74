/*
 * Lets the user bind a new bank card. requireInitUIAndData sets up the navigation bar and the
 * slider captcha, then asks the presenter for the holder data and bank list, which come back
 * through showBankInfo and are kept for the bank picker. The code button either runs the slider,
 * whose success callback then requests the SMS code, or requests the code directly. captchaSuccess
 * then starts the countdown or unlocks the button. Submit checks four inputs and calls
 * bindBankCard, and bindResult either closes the screen with a result or shows the server's
 * message.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselib.widget.navgation.IFCNavigationListener;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.BankCardMoreBean;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.BankCardInsertContract;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.BankCardInsertPresenter;
import com.melnoria.app.utils.CaptchaUtil;

/**
 * Adds a bank card, opened at "/bank/add" by the bank list for a result. Holder name and ID number
 * come from the server; the user picks the bank, types card number and the card's mobile, and
 * confirms with an SMS code. RESULT_OK tells the list to reload.
 */
@Route(path = "/bank/add")
public class BankCardInsertActivity extends FCBaseActivity<BankCardInsertPresenter> implements BankCardInsertContract.View {

    /**
     * SMS code type sent with the code request.
     */
    private static final String CAPTCHA_TYPE = "bind_bank_card";

    /**
     * Butter Knife fills these views after the layout from requireGetLayoutId is set. They are not
     * usable before requireInitUIAndData.
     */
    @BindView(R.id.navigation_bar)
    FCNavigationBar navigationBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.card_id)
    TextView card_id;
    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.bankcard_number)
    EditText bankcard_number;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.et_verify)
    EditText et_verify;
    @BindView(R.id.confirm_submit)
    TextView confirm_submit;
    @BindView(R.id.tv_get_yan)
    TextView tv_get_yan;

    /**
     * Null until showBankInfo runs, and set again to null if the response carries no data.
     * showBankDialog reads it to decide between listing banks and reloading.
     */
    private BankCardMoreBean bankInfo;
    /**
     * bankcard_cert_id of the bank picked in the dialog; empty until one is picked.
     */
    private String bankcardCertId = "";
    /**
     * Only one timer is referenced at a time. onDestroy cancels it so onTick no longer touches the
     * views after the screen is gone.
     */
    private CountDownTimer timer;
    /**
     * Created in requireInitUIAndData. onClick calls start() on it, so it must exist before any
     * tap on the code button.
     */
    private CaptchaUtil captchaUtil;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_bank_card_insert;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        // The layout carries its own bar.
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        navigationBar.setTitle("添加银行卡");
        navigationBar.setGzgNavigationListener(new IFCNavigationListener() {
            @Override
            public void onNavigationClickListen(int clickID) {
                // Only click id 0 (the bar's back item) is handled. Any other id is ignored.
                if (clickID == 0) {
                    finish();
                }
            }
        });
        captchaUtil = new CaptchaUtil(mContext, "添加银行卡");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String validate) {
                // The button is locked before the request goes out, so a second tap cannot send a
                // second code. captchaSuccess unlocks it again on failure.
                tv_get_yan.setClickable(false);
                // The phone text is read again here, when the slider succeeds, so an edit made
                // during the slider is what gets sent.
                mPresenter.getCaptcha(phone.getText().toString().trim(), CAPTCHA_TYPE, validate);
            }

            @Override
            public void onFailed() {
                tv_get_yan.setClickable(true);
            }
        });
        // The first load of holder data and banks. A failure turns the page to the error state,
        // whose retry goes through onClickPageStateErrorView.
        mPresenter.getBankInfo();
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retries the same load that failed. showBankInfo then fills name and ID number.
        mPresenter.getBankInfo();
    }

    @OnClick({R.id.bank_name, R.id.tv_get_yan, R.id.confirm_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bank_name:
                showBankDialog();
                break;
            case R.id.tv_get_yan:
                // Trimmed before the empty check, so a number made only of spaces counts as empty.
                String mobile = phone.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入手机号");
                    return;
                }
                // As on the withdrawal screen: the slider first when it is on, until three slider
                // failures; then the code is requested with an empty voucher.
                if (SystemConfigStorage.getInstance().isOpenSlipPageCode() && CaptchaUtil.CAPTCHA_NUMBER_TIMES < 3) {
                    captchaUtil.start();
                } else {
                    // The lock comes before the request, as in the slider path, and
                    // captchaSuccess(false) releases it.
                    tv_get_yan.setClickable(false);
                    mPresenter.getCaptcha(mobile, CAPTCHA_TYPE, "");
                }
                break;
            case R.id.confirm_submit:
                // The checks run in screen order (bank, card number, phone, code), and only the
                // first missing value is reported. For example, with no bank and no card number,
                // only "请选择银行" shows.
                if (TextUtils.isEmpty(bankcardCertId)) {
                    showToast("请选择银行");
                    return;
                }
                if (TextUtils.isEmpty(bankcard_number.getText().toString().trim())) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_verify.getText().toString().trim())) {
                    showToast("请输入验证码");
                    return;
                }
                // Each input is trimmed again here rather than reused, so the sent values match
                // what the checks saw.
                mPresenter.bindBankCard(bankcardCertId, bankcard_number.getText().toString().trim(),
                        phone.getText().toString().trim(), et_verify.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * Lists the banks of the bind info by their short names; without them the info is loaded
     * again.
     */
    private void showBankDialog() {
        // With no bank list, the tap starts a reload instead of opening an empty dialog. The user
        // taps again after it arrives.
        if (bankInfo == null || bankInfo.bankList == null || bankInfo.bankList.isEmpty()) {
            mPresenter.getBankInfo();
            return;
        }
        String[] names = new String[bankInfo.bankList.size()];
        for (int i = 0; i < names.length; i++) {
            // names is filled in bankList order, so the dialog's which index picks the same entry
            // from bankList in onClick below.
            names[i] = bankInfo.bankList.get(i).getPickerViewText();
        }
        new AlertDialog.Builder(this)
                .setTitle("选择银行")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads bankInfo when the item is tapped, not when the dialog was built. A
                        // reload that replaced bankInfo in between would make which point into the
                        // new list.
                        BankCardMoreBean.BankBean bank = bankInfo.bankList.get(which);
                        // This id is what confirm_submit checks for emptiness. Once a bank is
                        // picked, it stays set until another one is picked.
                        bankcardCertId = bank.bankcardCertId;
                        bank_name.setText(bank.shortName);
                    }
                })
                .show();
    }

    @Override
    public void showBankInfo(BankCardMoreBean data) {
        // Stored even when null, so a later bank tap triggers a reload rather than showing stale
        // banks.
        bankInfo = data;
        if (data != null) {
            name.setText(data.realName);
            card_id.setText(data.idNo);
        }
    }

    @Override
    public void captchaSuccess(boolean success) {
        if (success) {
            // 60 s countdown; the button stays unclickable until it ends.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division rounds down: 59999 ms left shows "59s后重发" and 999 ms shows
                    // "0s后重发".
                    tv_get_yan.setText((millisUntilFinished / 1000) + "s后重发");
                }

                @Override
                public void onFinish() {
                    // The button was locked when the code was requested, and this is the only
                    // place the success path unlocks it.
                    tv_get_yan.setClickable(true);
                    tv_get_yan.setText("重新获取");
                }
            };
            timer.start();
        } else {
            // Releases the lock taken in onClick, so the user can ask for a code again straight
            // away.
            tv_get_yan.setClickable(true);
        }
    }

    @Override
    public void bindResult(boolean success, String msg) {
        if (success) {
            showToast("添加成功");
            // Set before finish so the opener receives RESULT_OK and reloads its list.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // msg is the server message or the network error text from the presenter, shown as
            // given.
            showToast(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls on this screen's views. Clearing the
        // field drops the reference.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
