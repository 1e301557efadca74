/*
 * Drives a two-page flow inside BindPhoneActivity that links a phone number to an account
 * identified by union_id and auth_type. With index 0 the fragment formats and checks a phone
 * number and asks for an SMS code; with index 1 it takes the code and submits it. Phone, code and
 * account fields live on the host activity, so the page that asks for the code and the page that
 * submits it share them. Code requests may first pass a slider captcha, then go to the presenter.
 * Its callbacks switch pages, open the invite screen, or store the login and return to
 * MainActivity.
 */
package com.melnoria.app.businessmodule.usermodule.login;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.uikit.edits.CodeEditView;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviterPopModel;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.melnoria.app.businessmodule.usermodule.login.contract.BindPhoneContract;
import com.melnoria.app.businessmodule.usermodule.login.contract.BindPhonePresenter;
import com.melnoria.app.businessmodule.usermodule.login.invite.BindInviteActivity;
import com.melnoria.app.businessmodule.usermodule.login.util.LoginUtil;
import com.melnoria.app.modules.bridge.BridgeActivity;
import com.melnoria.app.utils.CaptchaUtil;

/**
 * Implements BindPhoneContract.View so the presenter reports each request's outcome through the
 * callback methods below; mPresenter, mCommitLoading and the loading helpers come from
 * FCBaseFragment.
 */
public class BindPhoneFragment extends FCBaseFragment<BindPhonePresenter> implements BindPhoneContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_code_verify)
    TextView tv_code_verify;
    @BindView(R.id.bind_phone_phonell)
    RelativeLayout bindPhonePhonell;
    @BindView(R.id.get_code_txt)
    TextView getCodeTxt;
    @BindView(R.id.codeEditView)
    CodeEditView codeEditView;
    @BindView(R.id.bind_phone_codell)
    LinearLayout bindPhoneCodell;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.view_agreement)
    View viewAgreement;
    /**
     * Host activity, cast once during setup; every click handler and presenter callback reads or
     * writes its phone, code and account fields.
     */
    private BindPhoneActivity activity;
    /**
     * Resend countdown, created only on the code page; it is cancelled and cleared when the
     * fragment is hidden, when its view is destroyed or when it is destroyed.
     */
    private CountDownTimer timer;
    /**
     * Agreement checkbox state, toggled by iv_check_btn; while false, tv_verify only shakes the
     * agreement row and sends nothing.
     */
    private boolean isSelected = false;
    /**
     * Page selector read from the arguments: 0 is phone entry, 1 is code entry, and any other
     * value leaves the inflated layout unchanged.
     */
    private int index;
    private String intentSource;
    private String shType;
    private String descs;
    private SPUtils spUtils;
    private CaptchaUtil captchaUtil;
    private String inviteId;
    /**
     * Reward id from the invite pop-up data; seeded from the arguments, refreshed by checkSuccess
     * and authBindSuccess, and cleared by showInviteInfo; it starts empty rather than null.
     */
    private String rewardId = "";
    InviterPopModel inviter_pop;
    LoginSuccessData login_success_data;
    private AuthBindBean.DataBean dataBean;


    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setVisibility(View.GONE);
    }


    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // bundle.
        index = getArguments().getInt("index", 0);
        intentSource = getArguments().getString("intentSource");
        inviter_pop = (InviterPopModel) (getArguments().getSerializable("inviter_pop"));
        login_success_data = (LoginSuccessData) (getArguments().getSerializable("login_success_data"));
        if (login_success_data != null && login_success_data.getInviter_code_select_pop() != null && login_success_data.getInviter_code_select_pop().bindInviterCode != null) {
            this.rewardId = login_success_data.getInviter_code_select_pop().bindInviterCode.rewardId;
        }
        // Throws ClassCastException if the fragment is hosted by any other activity.
        activity = (BindPhoneActivity) getActivity();
        if (index == 0) {
            etPhone.setVisibility(View.VISIBLE);
            initEtHint(etPhone, "请输入手机号", 15);
            bindPhonePhonell.setVisibility(View.VISIBLE);
            tvVerify.setText("下一步");
        } else if (index == 1) {
            bindPhoneCodell.setVisibility(View.VISIBLE);
            bindPhonePhonell.setVisibility(View.GONE);
            codeEditView.showSoftInput(null);
            // The resend link starts locked on the code page; only the countdown's onFinish makes
            // it clickable again.
            getCodeTxt.setClickable(false);
        }
        spUtils = SPUtils.getInstance();
        captchaUtil = new CaptchaUtil(getContext(), "微信登录绑定手机号");
        if (index == 1) {
            /*开始倒计时*/
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    // Only the seconds are blue. For l = 59000, seconds is "59" and the blue span
                    // covers chars 0..2 of "59 秒后重新发送".
                    String seconds = l / 1000 + "";
                    String text = seconds + " 秒后重新发送";
                    SpannableString spannableString = new SpannableString(text);
                    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#7399E5"));
                    spannableString.setSpan(span1, 0, seconds.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#141922"));
                    spannableString.setSpan(span2, seconds.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The unbind method of the binding class can null this field once the view is
                    // gone, so a late tick must not touch it.
                    if (null != getCodeTxt) {
                        getCodeTxt.setText(spannableString);
                    }
                }

                @Override
                public void onFinish() {
                    getCodeTxt.setClickable(true);
                    String text = "没收到验证码？ 重新发送";
                    SpannableString spannableString = new SpannableString(text);
                    ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#141922"));
                    // Index 7 is the end of the seven-character question, so the question is dark
                    // and the space plus the resend words are blue.
                    spannableString.setSpan(span2, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#7399E5"));
                    spannableString.setSpan(span1, 7, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    getCodeTxt.setText(spannableString);
                }
            };
            timer.start();
        }

        /*验证手机号是否正确*/
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text into the 3-4-4 form, e.g. "138 0013 8000", and writes it back
                // only when it differs; the setText below re-enters this method with already
                // formatted text, which then matches and stops.
                if (s != null && s.length() != 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        /*第4、9位保留原字符，其余位置跳过空格*/
                        if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                            builder.append(s.charAt(i));
                            if (builder.length() == 4 || builder.length() == 9) {
                                /*判断最后一位是否也是空格*/
                                if (builder.charAt(builder.length() - 1) != ' ') {
                                    /*如果不是，就补个空格*/
                                    builder.insert(builder.length() - 1, ' ');
                                }
                            }
                        }

                    }
                    if (!builder.toString().equals(s.toString())) {
                        // In that example start is 3, the char there is now the inserted space and
                        // before is 0, so the cursor lands at 5, just after the new digit. Any
                        // one-char deletion puts it back at start.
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
                    // Validity is judged on the digits with spaces removed; this runs only for
                    // non-empty text, so clearing the field leaves the button in its last state.
                    tvVerify.setEnabled(StringsUtils.isPhoneNum(s.toString().replace(" ", "")));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A complete code is stored on the activity for the check request and unlocks the submit
        // button; editing it back to incomplete locks it again.
        codeEditView.setOnCodeFinishListener(new CodeEditView.OnCodeFinishListener() {
            @Override
            public void onFinish(String code) {
                activity.code = code;
                tv_code_verify.setClickable(true);
                tv_code_verify.setBackgroundResource(R.drawable.login_able_click_bkg);
            }
        });
        codeEditView.setOnCodeUnFinishListener(new CodeEditView.OnCodeUnFinishListener() {
            @Override
            public void onUnFinish() {
                tv_code_verify.setClickable(false);
                tv_code_verify.setBackgroundResource(R.drawable.login_unable_click_bkg);
            }
        });

        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String captchaVerification) {
                // View updates are posted to the main thread; getCaptcha below is called directly
                // from the callback with the slider's verification token.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        baseShowCommitLoading("正在获取验证码");
                        if (getCodeTxt != null)
                            getCodeTxt.setClickable(false);
                        if (tvVerify != null)
                            tvVerify.setEnabled(false);
                    }
                });
                // Reads activity.phone, so the tv_verify click must set it before
                // captchaUtil.start().
                mPresenter.getCaptcha(activity.phone, "slogin", captchaVerification);

            }

            @Override
            public void onFailed() {
                // Restores both buttons so the user can retry; tvVerify is made clickable here,
                // not enabled.
                tvVerify.setClickable(true);
                getCodeTxt.setClickable(true);
            }
        });

        // Only a loading dialog that already exists at setup gets this hook, which drops the
        // presenter's tracked requests when the user cancels.
        if (mCommitLoading != null) {
            mCommitLoading.setCancellable(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    mPresenter.mRxManager.clear();
                    dialogInterface.dismiss();
                }
            });
        }

        tv_code_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseShowCommitLoading("加载中...");
                // The phone is sent with spaces stripped; customer_id_temp is whatever
                // checkSuccess stored on an earlier pop-up round, and the account fields from the
                // activity go along for the bind.
                mPresenter.checkCaptcha(activity.code, activity.phone.trim().replace(" ", ""),
                        "slogin", SPUtils.getInstance().getString("customer_id_temp"), "", Config.uid, activity.union_id, activity.auth_type, activity.nick_name, activity.headimgurl);
            }
        });
        // Locked until CodeEditView reports a full code.
        tv_code_verify.setClickable(false);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clearing the field after cancel makes the later cleanup in onDestroyView and onDestroy
        // skip it.
        if (hidden && timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void getCaptchaSuccess() {
        // Records the time of the last successful request under quick_time.
        spUtils.put("quick_time", System.currentTimeMillis());
        getCodeTxt.setClickable(true);
        tvVerify.setEnabled(true);
        baseHiddenCommitLoading();
        // On the phone page, success moves to the code page with the number the code went to. On
        // the code page, it restarts the countdown.
        if (index == 0) {
            activity.setCurrentPage(1, activity.phone);
        } else {
            timer.start();
        }
    }

    @Override
    public void getCaptchaFailed(String msg) {
        showToast(msg);
        // Re-enables both buttons so another request can be made.
        getCodeTxt.setClickable(true);
        tvVerify.setEnabled(true);
        baseHiddenCommitLoading();
    }

    @Override
    public void checkSuccess(LoginSuccessData data) {
        baseHiddenCommitLoading();
        // Either pop-up flag means an invite or profile step comes first; the login is held under
        // temporary keys and the bind continues in BindInviteActivity.
        if (data.isIs_show_code_select_pop() || data.isIs_show_user_info_pop()) {
            this.inviter_pop = data.getInviter_pop();
            //需要邀请码 先保存一下数据
            login_success_data = data;
            login_success_data.setInviter_pop(inviter_pop);
            login_success_data.setToken(data.getToken());
            login_success_data.setCustomer_id(data.getCustomer_id());
            login_success_data.setMobile(data.getMobile());
            login_success_data.setNeed_bind_inviter(data.isNeed_bind_inviter());

            // Temp keys keep this id and token apart from the real ones until binding completes;
            // authBindSuccess falls back to them and the next checkCaptcha sends customer_id_temp.
            if (!TextUtils.isEmpty(data.getCustomer_id()))
                SPUtils.getInstance().put("customer_id_temp", data.getCustomer_id());
            if (!TextUtils.isEmpty(data.getToken()))
                SPUtils.getInstance().put("customer_token_temp", data.getToken());

            if (data.getInviter_code_select_pop() != null && data.getInviter_code_select_pop().bindInviterCode != null) {
                this.rewardId = data.getInviter_code_select_pop().bindInviterCode.rewardId;
            }

            Intent intent = new Intent(getActivity(), BindInviteActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("auth_type", activity.auth_type);
            bundle.putString("phone", activity.phone);
            bundle.putString("union_id", activity.union_id);
            bundle.putString("nick_name", activity.nick_name);
            bundle.putString("headimgurl", activity.headimgurl);

            bundle.putSerializable("inviter_pop", data.getInviter_pop());
            bundle.putSerializable("lg_data", data);
            intent.putExtras(bundle);
            // Started through the activity, so the result reaches BindPhoneActivity's
            // onActivityResult, not this fragment's.
            getActivity().startActivityForResult(intent, BindInviteActivity.REQUEST_CODE);
        } else {
            // No pop-up is needed: the id and token become the live login, login and home-refresh
            // events are posted, and the flow ends in MainActivity with BIND_SUCCESS as the
            // result.
            showToast("登录成功");
            SPUtils.getInstance().put("customer_id", data.getCustomer_id());
            SPUtils.getInstance().put("customer_token", data.getToken());
            UserDataManager.getInstance().updateUserStatus(data.isIs_disable());
            EventBusManager.post(EventBusManager.createLoginSuccessEvent());
            EventBusManager.post(EventBusManager.createHomeRefreshEvent());
            activity.setResult(BindPhoneActivity.BIND_SUCCESS);
            activity.finish();
            startActivitryWithBundle(MainActivity.class, (String[][]) null);
        }
    }

    @Override
    public void showInviteInfo(InviteInfoData data) {
        // A looked-up invite replaces any pop-up reward, so rewardId is cleared.
        inviteId = data.getInvite_id();
        rewardId = "";
    }

    @Override
    public void showInviteInfoFail(String msg) {
    }

    @Override
    public void checkFailded(String error, String code) {
        showToast(error);
        baseHiddenCommitLoading();
    }

    @Override
    public void authBindSuccess(String code, AuthBindData data, String resultMessage, String inviteCode) {

        UserDataManager.getInstance().updateInviteCode(inviteCode);

        // "30000" keeps the user on this screen and only records the reward id; data must be
        // non-null in this branch.
        if ("30000".equals(code)) {
            this.rewardId = data.getInviteInfo().getReward_id();

        } else {
            // Any other code completes the login by storing the server's id and token, each
            // falling back to the temp value from checkSuccess when empty; with null data nothing
            // is stored, but the flow still finishes.
            if (data != null) {
                if (!TextUtils.isEmpty(data.getCustomer_id()))
                    SPUtils.getInstance().put("customer_id", data.getCustomer_id());
                else
                    SPUtils.getInstance().put("customer_id", SPUtils.getInstance().getString("customer_id_temp"));

                if (!TextUtils.isEmpty(data.getToken()))
                    SPUtils.getInstance().put("customer_token", data.getToken());
                else
                    SPUtils.getInstance().put("customer_token", SPUtils.getInstance().getString("customer_token_temp"));
            }

            EventBusManager.post(EventBusManager.createLoginSuccessEvent());
            EventBusManager.post(EventBusManager.createHomeRefreshEvent());
            activity.setResult(BindPhoneActivity.BIND_SUCCESS);
            activity.finish();
            startActivitryWithBundle(MainActivity.class, (String[][]) null);
        }
        // Both branches hide the loading dialog and show the server's message.
        baseHiddenCommitLoading();

        showToast(resultMessage);
    }

    @Override
    public void authBindFailded(String msg) {
        baseHiddenCommitLoading();
        showToast(msg);
    }

    @OnClick({R.id.tv_verify, R.id.get_code_txt, R.id.tv_agreement, R.id.iv_check_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify:
                // Without consent the agreement row shakes until mHandler's message ends the
                // looping animation 500 ms later, and nothing is sent.
                if (!isSelected) {
                    startLeftAndRightShake();
                    mHandler.sendEmptyMessageDelayed(0, 500);
                    showToast("请先同意《用户服务协议》");
                    return;
                }
                if (index == 0) {
                    String phone = etPhone.getText().toString().trim().replace(" ", "");
                    if (StringsUtils.isPhoneNum(phone)) {
                        // Stored before any captcha starts, because the captcha success callback
                        // requests the code for activity.phone.
                        activity.phone = phone;
                        // With the slider captcha switched on, it runs unless
                        // CaptchaUtil.CAPTCHA_NUMBER_TIMES has reached 3; in that case the code is
                        // requested directly with an empty token. With it off, the request goes
                        // out at once behind the loading dialog.
                        if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                            if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                                mPresenter.getCaptcha(phone, "slogin", "");
                            } else {
                                captchaUtil.start();
                            }
                        } else {
                            baseShowCommitLoading("正在获取验证码");
                            mPresenter.getCaptcha(phone, "slogin", "");
                            tvVerify.setEnabled(false);
                        }
                    } else {
                        showToast("请输入正确的手机号");
                    }
                }
                break;
            case R.id.get_code_txt:
                // Resend on the code page follows the same captcha rule, using the number kept on
                // the activity.
                if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                    if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                        mPresenter.getCaptcha(activity.phone, "slogin", "");
                    } else {
                        captchaUtil.start();
                    }
                } else {
                    mPresenter.getCaptcha(activity.phone, "slogin", "");
                    getCodeTxt.setClickable(false);
                }
                break;
            case R.id.tv_agreement:
                // Opens the service-agreement address from system config in BridgeActivity.
                String url = SystemConfigStorage.getInstance().getServiceRuleUrl();
                startActivitryWithBundle(BridgeActivity.class, new String[][]{{"url", url}});
                break;
            case R.id.iv_check_btn:
                if (isSelected) {
                    isSelected = false;
                    ivCheck.setImageResource(R.mipmap.icon_lg_no_sel);
                } else {
                    isSelected = true;
                    ivCheck.setImageResource(R.mipmap.icon_lg_sel);
                }
                break;
        }
    }

    ObjectAnimator shakeAnimator;

    /**
     * Repeat count -1 makes the animation loop until mHandler ends it.
     */
    private void startLeftAndRightShake() {
        shakeAnimator = LoginUtil.shake(viewAgreement);
        shakeAnimator.setRepeatCount(-1);
        shakeAnimator.start();

    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment; any message
     * ends a running shake.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (shakeAnimator != null && shakeAnimator.isRunning()) {
                shakeAnimator.end();
            }
        }
    };


    /**
     * Copies the launching intent's "result_code" extra, parsed as an integer, to the activity
     * result; it sets nothing when the intent, its extras or that extra are missing or empty.
     */
    private void setResult() {
        if (getActivity().getIntent() != null) {
            if (getActivity().getIntent().getExtras() != null) {
                String result_code = getActivity().getIntent().getExtras().getString("result_code");
                if (!TextUtils.isEmpty(result_code)) {
                    getActivity().setResult(Integer.valueOf(result_code));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown here as well, for a timer that is still set when the fragment is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
