/*
 * Runs the withdrawal screen. It loads the withdrawable balance and default bank card through the
 * presenter on every resume, checks the typed amount against that balance as it changes, and
 * requests an SMS code, with a slide captcha first when configured. It then submits the withdrawal
 * with the chosen card and code. The presenter answers through showData, captchaSuccess and
 * applyResult. moneyTotal, editMoney and bankcard_cert_id link the text watcher, the click handler
 * and those callbacks. A card picked on the bank list screen outranks the server's default card.
 */
package com.melnoria.app.businessmodule.homemodule.financial_management.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.commonmodule.dialog.ComDialog;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.BankCardBean;
import com.melnoria.app.businessmodule.homemodule.financial_management.bean.CashBaseInfoData;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.CashIndexContract;
import com.melnoria.app.businessmodule.homemodule.financial_management.contract.CashIndexPresenter;
import com.melnoria.app.modules.bridge.BridgeActivity;
import com.melnoria.app.utils.CaptchaUtil;

import java.math.BigDecimal;

@Route(path = "/cash/index")
public class CashIndexActivity extends FCBaseActivity<CashIndexPresenter> implements CashIndexContract.View {

    /**
     * Request code for the bank list screen; onActivityResult accepts a result only with this
     * code.
     */
    private static final int REQUEST_CODE = 3;

    /**
     * Set by the ARouter injector from the intent extra. It is passed on to getBaseInfo, applyCash
     * and the record screen.
     */
    @Autowired(name = "source")
    String source;

    @BindView(R.id.cash_edit)
    EditText cashEdit;
    @BindView(R.id.cash_edit_hint)
    TextView cashEditHint;
    @BindView(R.id.cash_all)
    TextView cashAll;
    @BindView(R.id.cash_edit_desc)
    TextView cashEditDesc;
    @BindView(R.id.cash_code_et)
    EditText cashCodeEt;
    @BindView(R.id.cash_code_send)
    TextView cashCodeSend;
    @BindView(R.id.cash_bank_name)
    TextView cashBankName;
    @BindView(R.id.cash_bank_logo)
    ImageView cashBankLogo;
    @BindView(R.id.cash_submit)
    TextView cashSubmit;
    @BindView(R.id.cash_rule)
    TextView cashRule;

    /**
     * Card id sent with the withdrawal. It comes from the card picker or from the server default,
     * and submit refuses to proceed while it is empty.
     */
    private String bankcard_cert_id;
    /**
     * Withdrawable balance from the latest showData. It stays 0 until the first load, so until
     * then no positive amount enables submit.
     */
    private double moneyTotal = 0.00;
    /**
     * Amount parsed from cashEdit by the text watcher; this is the value applyCash sends.
     */
    private double editMoney = 0.00;
    /**
     * Resend countdown started after a code is sent; onDestroy cancels it.
     */
    private CountDownTimer timer;

    private CaptchaUtil captchaUtil;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_cash_index;
    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retrying from the error state repeats the same base-info request that onResume makes.
        mPresenter.getBaseInfo(source, true);

    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setTitle("提现")
                .setRightBtnText("提现记录")
                .setRightBtnTextColor(Color.parseColor("#666666"));
    }

    private String protocol_target;

    @Override
    protected void requireInitUIAndData(Bundle bundle) {

        captchaUtil = new CaptchaUtil(mContext, "提现");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String voucher) {
                // The captcha voucher is forwarded with the code request. The send button stays
                // unclickable until captchaSuccess or the countdown re-enables it. Without a
                // stored mobile number nothing is requested.
                if (!TextUtils.isEmpty(UserDataManager.getInstance().getMobile())) {
                    mPresenter.getCaptcha(UserDataManager.getInstance().getMobile(), "withdraw", voucher);
                    cashCodeSend.setClickable(false);
                }
            }

            @Override
            public void onFailed() {
                // A failed captcha re-enables the button so the user can try again.
                cashCodeSend.setClickable(true);
            }
        });

        cashEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A lone "." is cleared so the amount never begins with a decimal point.
                if (charSequence.toString().equals(".")) {
                    cashEdit.getText().clear();
                }
                // keep at most two decimal places
                if (charSequence.toString().contains(".") && charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                    charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                    cashEdit.setText(charSequence);
                    cashEdit.setSelection(charSequence.length());
                }
                cashEditHint.setVisibility(charSequence.length() > 0 ? View.GONE : View.VISIBLE);

                // Reads the field itself rather than charSequence, because the clear or setText
                // above may already have changed it.
                String money = cashEdit.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    editMoney = 0.00;
                } else if (money.endsWith(".")) {
                    editMoney = Double.parseDouble(money.substring(0, money.length() - 1));
                } else {
                    editMoney = Double.parseDouble(money);
                }

                // Over the balance, the balance line becomes a red warning. Otherwise it shows the
                // formatted balance in blue.
                if (editMoney > moneyTotal) {
                    cashEditDesc.setText("金额超过可提余额");
                    cashEditDesc.setTextColor(Color.parseColor("#f1444d"));
                } else {
                    cashEditDesc.setText(new StringBuffer("可提余额:¥").append(Utils.decimalFormat(new BigDecimal(moneyTotal))));
                    cashEditDesc.setTextColor(Color.parseColor("#2995e6"));
                }

                // Submit is enabled only when 0 < editMoney ≤ moneyTotal. With a balance of 100,
                // typing 100.5 disables it and 0 also disables it.
                cashSubmit.setBackgroundResource(editMoney <= moneyTotal && editMoney > 0.00 ? R.drawable.shape_radius_20_212121 : R.drawable.shape_round_20_cccccc);
                cashSubmit.setEnabled(editMoney <= moneyTotal && editMoney > 0.00);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    @Override
    protected void onNavigationRightClick() {
        ARouter.getInstance().build("/cash/record")
                .withString("source", source)
                .navigation();
    }

    @OnClick({R.id.cash_all, R.id.cash_code_send, R.id.cash_bank_layout, R.id.cash_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cash_all:
                // Fills in the whole balance, for example 100.5 becomes "100.5". Setting the text
                // runs the watcher, which updates editMoney and the submit button.
                if (moneyTotal > 0.00) {
                    cashEdit.setText(String.valueOf(moneyTotal));
                    cashEdit.setSelection(String.valueOf(moneyTotal).length());
                }
                break;
            case R.id.cash_code_send:

                // With slide captcha switched on, the captcha is skipped once
                // CaptchaUtil.CAPTCHA_NUMBER_TIMES reaches 3, and the code is requested with an
                // empty voucher. Below that the captcha runs first.
                if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                    if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                        mPresenter.getCaptcha(UserDataManager.getInstance().getMobile(), "withdraw", "");
                    } else {
                        captchaUtil.start();
                    }
                } else {
                    // Without captcha the button is disabled at once. captchaSuccess(false) or the
                    // countdown's end makes it clickable again.
                    cashCodeSend.setClickable(false);
                    mPresenter.getCaptcha(UserDataManager.getInstance().getMobile(), "withdraw", "");
                }

                break;
            case R.id.cash_bank_layout:
                // The chosen card comes back in onActivityResult under REQUEST_CODE.
                ARouter.getInstance().build("/bank/list").navigation(this, REQUEST_CODE);
                break;
            case R.id.cash_submit:
                // Checks the card, then the code. The amount's validity is already enforced by
                // whether submit is enabled.
                if (TextUtils.isEmpty(bankcard_cert_id)) {
                    showToast("请选择银行卡");
                    return;
                }
                if (TextUtils.isEmpty(cashCodeEt.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                // The amount is sent as String.valueOf(editMoney), so 12.5 becomes "12.5". The
                // outcome arrives in applyResult.
                mPresenter.applyCash(String.valueOf(editMoney), bankcard_cert_id, UserDataManager.getInstance().getMobile(),

                        cashCodeEt.getText().toString(), source);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection changes the card; a cancelled picker keeps the current one.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Replaces the logo, short name and id with the card passed back in the "bank_card"
            // extra.
            BankCardBean bankCard = (BankCardBean) data.getSerializableExtra("bank_card");
            ViewTransformUtil.glideImageView(getActivity(), bankCard.cardBg, cashBankLogo, R.mipmap.flower_placeholder);
            cashBankName.setText(bankCard.bankShort);
            bankcard_cert_id = bankCard.bankcardCertId;

        }
    }


    @Override
    public void showData(CashBaseInfoData data) {
        // A non-empty sign_contract URL means a contract must be signed first. The back key or
        // button 0 closes the screen, and the other button opens BridgeActivity on that URL.
        // onResume reloads afterwards.
        if (!TextUtils.isEmpty(data.getSign_contract())) {
            ComDialog dialog = new ComDialog(this, "首次提现需签署提现协议，前去签署？", "", "") {
                @Override
                public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finish();
                        return true;
                    }
                    return super.onKeyDown(keyCode, event);
                }
            };
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnBtnClickListener((dialog1, which) -> {
                dialog1.dismiss();
                if (which == 0) {
                    finish();
                } else {
                    startActivitry(BridgeActivity.class, new String[][]{{"url", data.getSign_contract()}});
                }

            });
            dialog.show();
        }


        protocol_target = data.getProtocol_target();


        // The server default applies only when no card is set yet. onActivityResult runs before
        // onResume, so a picked card survives the reload that follows.
        if (TextUtils.isEmpty(bankcard_cert_id)) {
            bankcard_cert_id = data.getBankcard_cert_id();
            if (!TextUtils.isEmpty(bankcard_cert_id)) {
                ViewTransformUtil.glideImageView(getActivity(), data.getBankcard_icon(), cashBankLogo, R.mipmap.flower_placeholder);
                cashBankName.setText(data.getBank_short_name());
            }
        }
        // Clearing the field runs the watcher and resets editMoney to 0, so submit starts disabled
        // after every reload.
        moneyTotal = Double.parseDouble(data.getAvailable_balance());
        cashEdit.getText().clear();
        cashEditDesc.setText(new StringBuffer("可提余额:¥").append(Utils.decimalFormat(new BigDecimal(moneyTotal))));
        cashEditDesc.setTextColor(Color.parseColor("#2995e6"));
        // The server marks line breaks in the tips with "#n".
        cashRule.setText(data.getTips().replace("#n", "\n"));
        cashSubmit.setBackgroundResource(editMoney <= moneyTotal && editMoney > 0.00 ? R.drawable.shape_radius_20_212121 : R.drawable.shape_round_20_cccccc);
        cashSubmit.setEnabled(editMoney <= moneyTotal && editMoney > 0.00);

    }


    @Override
    public void captchaSuccess(boolean success) {
        if (success) {
            // Sixty-second countdown ticking each second. With 42000 ms left it shows "42s后重发"
            // with "42s" in blue.
            timer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    cashCodeSend.setTextColor(Color.parseColor("#999FAA"));
                    String numString = (millisUntilFinished / 1000) + "s";
                    String text = numString + "后重发";
                    SpannableString ss = new SpannableString(text);
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#397BE6")), 0, numString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    cashCodeSend.setText(ss);
                    // The background is removed while counting down; onFinish restores the
                    // underline and makes the button clickable again.
                    cashCodeSend.setBackgroundResource(0);
                }

                @Override
                public void onFinish() {
                    cashCodeSend.setClickable(true);
                    cashCodeSend.setBackgroundResource(R.drawable.text_underline_397be6);
                    String des = "重新获取";
                    SpannableString ss = new SpannableString(des);
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#397BE6")), 0, des.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    cashCodeSend.setText(ss);
                }

            };
            timer.start();
        } else {
            // A failed send makes the button clickable again at once, without a countdown.
            cashCodeSend.setClickable(true);
        }

    }


    @Override
    public void failureData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance and contract state after returning from
        // the signing page or the bank list.
        mPresenter.getBaseInfo(source, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling stops ticks that would otherwise keep updating cashCodeSend after the
            // screen is destroyed.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void applyResult(boolean success, String msg) {
        // On success it opens the result page with the server message and closes this screen. On
        // failure only the message is shown and the input stays.
        if (success) {
            ARouter.getInstance()
                    .build("/order/pay_success")
                    .withString("msg", msg)
                    .navigation();
            finish();
        } else {
            showToast(msg);
        }
    }
}
