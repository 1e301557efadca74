/*
 * Forgot-password screen that takes a phone number, shows it spaced as 3-4-4 digits while it is
 * typed, and asks the presenter to send a verification code to it. The Verify button stays
 * disabled until the number has 11 digits once spaces are removed. A tap validates the number,
 * then either requests the code at once or first runs the slide captcha, depending on the system
 * config and on CaptchaUtil's attempt count. phoneNum is set on each tap and read by the captcha
 * callback and by the result handler. A true result stores the send time and the number in SPUtils
 * and opens the code-login page; a login-success event closes the hosting activity.
 */
package com.melnoria.app.businessmodule.usermodule.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.usermodule.login.contract.ForgetPwdContract;
import com.melnoria.app.businessmodule.usermodule.login.contract.ForgetPwdPresenter;
import com.melnoria.app.utils.CaptchaUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 忘记密码界面
 **/

@Route(path = "/login/ForgetPwdFragment")
public class ForgetPwdFragment extends FCBaseFragment<ForgetPwdPresenter> implements ForgetPwdContract.View {
    /**
     * Rebuilt with a fresh listener on each onResume; onClick starts it when the captcha path is
     * taken.
     */
    private CaptchaUtil captchaUtil;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.tv_verify)
    TextView tvVerify;

    /**
     * Digits-only number captured in onClick; the captcha success callback and getCaptchaResult
     * both read it, so a tap must set it before either of them runs.
     */
    private String phoneNum;
    private CountDownTimer timer1;
    private CountDownTimer timer2;
    private SPUtils spUtils;

    public static ForgetPwdFragment newInstance() {
        return new ForgetPwdFragment();
    }

    /**
     * Filled from the "mobile" route extra; when it is non-empty it pre-fills the phone field.
     */
    @Autowired(name = "mobile")
    String mobile;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setLineHidden(true);
    }

    /**
     * Returning true opts this fragment into event-bus delivery, which loginSuccessEvent relies
     * on.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread and closes the whole hosting activity, not just this fragment;
     * getActivity() is null once the fragment is detached, hence the check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        etPhone.requestFocus();
        spUtils = SPUtils.getInstance();
        showSoftInput(etPhone);
        initEtHint(etPhone, "请输入手机号", 15);
        if (mobile != null && mobile.length() > 0) {
            etPhone.setText(mobile);
        }
        // The button starts disabled and grey; the watcher below enables it only at 11 digits.
        tvVerify.setClickable(false);
        tvVerify.setBackgroundResource(R.drawable.shape_round_20_cccccc);
        tvVerify.setClickable(false);
        // Reformats the text on every change and updates the button. The setText call inside it
        // re-enters onTextChanged, but on that second pass the text is already formatted, so
        // setText is skipped and the recursion stops.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() != 0) {
                    StringBuilder builder = new StringBuilder();
                    // Rebuilds the text from the digits plus whatever sits at index 3 or 8,
                    // inserting a space whenever the builder reaches length 4 or 9 without one.
                    // Example: typing "1" after "138" gives s = "1381"; at i = 3 the builder
                    // becomes "1381" with length 4, so a space goes before its last char, giving
                    // "138 1".
                    for (int i = 0; i < s.length(); i++) {
                        //下标3和8是分隔位，照常保留；其余位置跳过空格
                        if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                            builder.append(s.charAt(i));
                            //长度到4或9时，如果最后一个字符不是空格，就在它前面插入一个空格
                            if ((builder.length() == 4 || builder.length() == 9)
                                    && builder.charAt(builder.length() - 1) != ' ') {
                                builder.insert(builder.length() - 1, ' ');
                            }
                        }
                    }
                    if (!builder.toString().equals(s.toString())) {    //格式化后内容有变化时，需要重新设置文本并处理光标位置
                        // Puts the cursor after the changed char, moved past a space the
                        // formatting added. Typing: "1381" with start 3 and before 0 yields a
                        // builder with a space at 3, so index = 3 + 1 + 1 = 5, the end. Deleting
                        // the space in "138 1" gives s = "1381" with start 3 and before 1, so
                        // index = 4 - 1 = 3, just before the re-added space.
                        int index = start + 1;
                        if (builder.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }
                        etPhone.setText(builder.toString());
                        etPhone.setSelection(index);
                    }
                    // Spaces are stripped, so "138 1234 5678" counts as 11 digits; any other
                    // length turns the button off.
                    String phone = etPhone.getText().toString().trim().replace(" ", "");
                    if (phone.length() == 11) {
                        tvVerify.setClickable(true);
                        tvVerify.setBackgroundResource(R.drawable.shape_radius_20_212121);
                        tvVerify.setTextColor(Color.WHITE);
                    } else {
                        tvVerify.setClickable(false);
                        tvVerify.setBackgroundResource(R.drawable.shape_round_20_cccccc);
                        tvVerify.setTextColor(Color.WHITE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs after the watcher is attached, so this text gets spaced and can enable the button
        // before the cursor moves to the end; getString is called on the arguments directly, so
        // they must be set.
        String argMobile = getArguments().getString("mobile");
        if (!TextUtils.isEmpty(argMobile)) {
            etPhone.setText(argMobile);
            etPhone.setSelection(etPhone.getText().toString().length());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Captcha success requests the code with the validate string and disables the button while
        // the request is pending; failure re-enables it.
        captchaUtil = new CaptchaUtil(getContext(), "忘记密码");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String vaildate) {
                mPresenter.getCaptcha(phoneNum, "forget_password", vaildate);
                tvVerify.setClickable(false);
            }

            @Override
            public void onFailed() {
                tvVerify.setClickable(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels whichever countdowns exist before the base teardown runs.
        if (timer1 != null) {
            timer1.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        super.onDestroy();
    }

    /**
     * The tap strips spaces first; a number that fails StringsUtils.isPhoneNum only shows a toast.
     */
    @OnClick(R.id.tv_verify)
    void onClick(View v) {
        if (v.getId() == R.id.tv_verify) {
            phoneNum = etPhone.getText().toString().trim().replace(" ", "");
            if (StringsUtils.isPhoneNum(phoneNum)) {
                //判断是否显示极验
                if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                    // Once CaptchaUtil.CAPTCHA_NUMBER_TIMES reaches 3, the captcha is skipped and
                    // the code is requested with an empty validate string; below 3 the request
                    // waits for the captcha's onSuccess.
                    if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                        mPresenter.getCaptcha(phoneNum, "forget_password", "");
                    } else {
                        captchaUtil.start();
                    }
                } else {
                    // With the captcha off, the request goes out at once and the button stays
                    // disabled until a result or an error re-enables it.
                    mPresenter.getCaptcha(phoneNum, "forget_password", "");
                    tvVerify.setClickable(false);
                }
            } else {
                showToast("请输入正确的手机号");
            }
        }
    }

    @Override
    public void getCaptchaResult(String result) {
        // Boolean.valueOf is true only for "true" in any letter case; null or any other text
        // counts as failure.
        boolean captchaSent = Boolean.valueOf(result);
        if (captchaSent) {
            // quick_phone keeps the spaced text from the field, while the route extra carries the
            // digits-only phoneNum.
            spUtils.put("quick_time", System.currentTimeMillis());
            spUtils.put("quick_phone", etPhone.getText().toString().trim());
            ARouter.getInstance().build("/login/CodeLoginActivity")
                    .withString("phone", phoneNum)
                    .withString("from", "forgetPwdPage").navigation();
        } else {
            // On failure the button is enabled again, with its dark look and default label
            // restored.
            showToast("获取验证码失败，请重试");
            tvVerify.setClickable(true);
            tvVerify.setBackgroundResource(R.drawable.shape_radius_20_212121);
            tvVerify.setText("获取验证码");
        }
    }

    @Override
    public void showError(String error) {
        // tvVerify is null after the view binding's unbind has run, so a late error still shows
        // its toast without touching the view.
        if (tvVerify != null) {
            tvVerify.setClickable(true);
        }
        showToast(error);
    }
}
