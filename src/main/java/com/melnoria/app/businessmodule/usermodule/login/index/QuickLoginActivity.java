/*
 * Runs a quick-login screen that takes a phone number or starts WeChat authorization. On the phone
 * path, input is regrouped as 3-4-4 digits, the next button unlocks at 11 digits, an optional
 * slider captcha runs, and the presenter requests an SMS code before getCaptchaResult routes to
 * the code-entry screen. On the WeChat path, an auth request is sent, the returned code arrives as
 * an EventBus event, and getAccessToken exchanges it for profile data over two chained HTTP calls
 * before calling the presenter's authLogin. A successful auth reply goes through
 * login_success_next, which picks the ban page, phone binding, invite binding or finishing into
 * MainActivity. Both actions first require the agreement checkbox to be ticked.
 */
package com.melnoria.app.businessmodule.usermodule.login.index;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.OkHttpUtils;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.enums.WXSendTypeManager;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.dralabex.middlelib.eventbus.event.WXSendCancelEvent;
import com.dralabex.middlelib.eventbus.event.WXSendFailedEvent;
import com.dralabex.middlelib.eventbus.event.WXSendSuccessEvent;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.usermodule.login.BindPhoneActivity;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.melnoria.app.businessmodule.usermodule.login.contract.QuickLoginContract;
import com.melnoria.app.businessmodule.usermodule.login.contract.QuickLoginPresenter;
import com.melnoria.app.businessmodule.usermodule.login.invite.BindInviteActivity;
import com.melnoria.app.businessmodule.usermodule.login.util.LoginUtil;
import com.melnoria.app.modules.bridge.BridgeActivity;
import com.melnoria.app.utils.CaptchaUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description : 快捷登录页面
 */
@Route(path = "/user/login")
public class QuickLoginActivity extends FCBusinessActivity<QuickLoginPresenter> implements QuickLoginContract.View {

    /**
     * Shows the number with display spaces, so every read of it strips them before use.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.view_agreement)
    View viewAgreement;

    SPUtils spUtils;

    /**
     * Created and registered in requireInitUIAndData; onClick uses it to check that WeChat is
     * installed and to send the auth request.
     */
    private IWXAPI api;

    /**
     * Both timers are cancelled in onDestroy when non-null.
     */
    CountDownTimer timer1;
    CountDownTimer timer2;
    /**
     * Set by startLeftAndRightShake to repeat without end, and stopped by mHandler.
     */
    ObjectAnimator shakeAnimator;

    /**
     * Filled from the WeChat userinfo reply, sent to authLogin and forwarded to the phone or
     * invite binding screens.
     */
    String headimgurl;
    String nick_name;
    String auth_type = "weixin";
    String union_id = "";

    private CaptchaUtil captchaUtil;

    private String phone;
    /**
     * Digits-only number taken when verify is clicked; the captcha listener reads it later, so it
     * must be set before captchaUtil.start().
     */
    private String phoneNum;
    /**
     * Agreement checkbox state; it gates both the WeChat and the verify actions.
     */
    private boolean isSelected = false;

    private String rewardId = "";
    /**
     * Last auth login result, kept so login_success_convert can persist its id and token.
     */
    LoginSuccessData data;

    /**
     * The verify button is only enabled while this is 0.
     */
    long time_left = 0L;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_quick_login;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar customNavBar) {
        customNavBar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The app id is registered with WeChat here, before onClick can call sendReq.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        etPhone.requestFocus();
        spUtils = SPUtils.getInstance();
        showSoftInput(etPhone);
        initEtHint(etPhone, "请输入手机号码", 15);

        // Stays disabled until the watcher counts 11 digits.
        tvVerify.setClickable(false);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s != null && s.length() != 0) {
                        // 按 3-4-4 格式插入空格
                        StringBuilder builder = new StringBuilder();
                        // Keeps a space only at index 3 or 8, drops all other spaces, and inserts
                        // one whenever the builder reaches length 4 or 9 with a digit last; typing
                        // a fourth digit into "138" gives "1381" and then "138 1".
                        for (int i = 0; i < s.length(); i++) {
                            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                                builder.append(s.charAt(i));
                                if ((builder.length() == 4 || builder.length() == 9) && builder.charAt(builder.length() - 1) != ' ') {
                                    builder.insert(builder.length() - 1, ' ');
                                }
                            }
                        }

                        // Only rewrites when formatting changed; setText re-enters this watcher,
                        // and the second pass finds builder equal to s, which ends the recursion.
                        if (!builder.toString().equals(s.toString())) {
                            // Cursor trace: typing "1" at start 3 gives index 4, and because
                            // builder[3] is the inserted space and before is 0 it becomes 5, the
                            // end of "138 1"; a deletion (before 1) moves back one from start+1.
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

                        // Eleven digits, e.g. "138 1234 5678", enable the button only when
                        // time_left is 0; any other length greys it out.
                        if (etPhone.getText().toString().replace(" ", "").length() == 11 && time_left == 0) {
                            tvVerify.setClickable(true);
                            tvVerify.setBackgroundResource(R.drawable.shape_radius_20_212121);
                        } else {
                            tvVerify.setClickable(false);
                            tvVerify.setBackgroundResource(R.drawable.shape_round_20_cccccc);
                        }
                    } else {
                        tvVerify.setClickable(false);
                        tvVerify.setBackgroundResource(R.drawable.shape_round_20_cccccc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the clear icon and uses 13sp hint styling; any text shows
                // the icon and switches to 18sp.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ivClearPhone.setVisibility(View.GONE);
                    Utils.setEditTypeface(etPhone, QuickLoginActivity.this);
                    etPhone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    etPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_13));
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                    Utils.setEditTypeface(etPhone, QuickLoginActivity.this, 1);
                    etPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_18));
                }
            }
        });

        // Lets another screen push a number over the "input_mobile" bus; setText runs the watcher,
        // so the number gets formatted, and the cursor then moves to the end.
        mPresenter.mRxManager.mRxBus.OnEvent(mPresenter.mRxManager.mRxBus.register("input_mobile"), o -> {
            String phoneNum = o.toString();
            if (!TextUtils.isEmpty(phoneNum)) {
                etPhone.setText(phoneNum);
                etPhone.setSelection(etPhone.getText().toString().length());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new CaptchaUtil and listener are built on each resume.
        captchaUtil = new CaptchaUtil(QuickLoginActivity.this, "验证码登录");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String validate) {
                // Sends the slider's validate token with the number from onClick; the button stays
                // disabled until getCaptchaResult or showError enables it again.
                mPresenter.getCaptcha(phoneNum, "slogin", validate);
                tvVerify.setClickable(false);

            }

            @Override
            public void onFailed() {
                // A failed slider check re-enables the button so the user can retry.
                tvVerify.setClickable(true);
            }
        });
    }

    private void startLeftAndRightShake() {
        shakeAnimator = LoginUtil.shake(viewAgreement);

        // A repeat count of -1 makes the shake repeat without end; the delayed message from
        // onClick ends it after 500 ms.
        shakeAnimator.setRepeatCount(-1);
        shakeAnimator.start();
    }

    /**
     * Created with no looper argument, so it handles messages on the thread that builds the
     * activity; any message stops a running shake.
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
     * Finishes on any LoginSuccessEvent, including the ones this class posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        if (timer1 != null) {
            timer1.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }

        // Pairs with the register call in requireInitUIAndData, so the bus stops delivering
        // numbers to this screen's views.
        if (mPresenter != null && mPresenter.mRxManager != null && mPresenter.mRxManager.mRxBus != null) {
            mPresenter.mRxManager.mRxBus.unregister("input_mobile");
        }

        super.onDestroy();
    }

    @OnClick({R.id.tv_verify, R.id.ll_wechat, R.id.tv_agreement, R.id.iv_clear_phone
            , R.id.rl_back, R.id.iv_check_btn, R.id.ll_login_by_pwd})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.iv_clear_phone:  //清除手机号
                etPhone.setText("");
                break;
            case R.id.ll_login_by_pwd:
                // The password screen gets the number without display spaces.
                String pwdLoginPhone = etPhone.getText().toString().trim().replace(" ", "");
                ARouter.getInstance().build("/login/PwdLoginFragment")
                        .withString("mobile", pwdLoginPhone)
                        .navigation();
                break;
            case R.id.ll_wechat:
                // Without agreement, the screen shakes the agreement row for 500 ms, shows a toast
                // and returns without a WeChat request.
                if (!isSelected) {
                    startLeftAndRightShake();
                    mHandler.sendEmptyMessageDelayed(0, 500);
                    showToast("请先同意《用户服务协议》");
                    return;
                } else {
                    try {
                        if (api.isWXAppInstalled()) {
                            // Type 1 tags this request, and wxSendSuccess only acts on events
                            // carrying type 1.
                            WXSendTypeManager.getInstance().setWxType(1);
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";// 微信的scope是微信授权的作用域
                            // The state is sent as "none" and is not checked when the reply
                            // arrives.
                            req.state = "none";
                            api.sendReq(req);
                        } else {
                            showToast("请先安装微信客户端");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case R.id.tv_verify:
                // Uses the same agreement gate as the WeChat action.
                if (!isSelected) {
                    startLeftAndRightShake();
                    mHandler.sendEmptyMessageDelayed(0, 500);
                    showToast("请先同意《用户服务协议》");
                    return;
                } else {
                    phoneNum = etPhone.getText().toString().trim().replace(" ", "");
                    if (StringsUtils.isPhoneNum(phoneNum)) {
                        // With slider captcha enabled, the slider runs until
                        // CaptchaUtil.CAPTCHA_NUMBER_TIMES reaches 3, after which the code is
                        // requested directly with an empty token.
                        if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                            if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                                mPresenter.getCaptcha(phoneNum, "slogin", "");
                            } else {
                                captchaUtil.start();
                            }
                        } else {
                            // With slider captcha disabled, the code is requested at once and the
                            // button is disabled until a reply arrives.
                            mPresenter.getCaptcha(phoneNum, "slogin", "");
                            tvVerify.setClickable(false);
                        }

                    } else {
                        showToast("请输入正确的手机号码");
                    }
                    break;
                }
            case R.id.iv_check_btn:
                // Toggles the agreement state and its icon together, so they always match.
                if (isSelected) {
                    isSelected = false;
                    ivCheck.setImageResource(R.mipmap.icon_lg_no_sel);
                } else {
                    ivCheck.setImageResource(R.mipmap.icon_lg_sel);
                    isSelected = true;
                }
                break;
            case R.id.tv_agreement:
                // Opens the service agreement URL from system config in BridgeActivity.
                startActivitryWithBundle(BridgeActivity.class, new String[][]{{"url", SystemConfigStorage.getInstance().getServiceRuleUrl()}});

                break;
        }
    }

    @Override
    public void getCaptchaResult(String sendState) {
        tvVerify.setClickable(true);
        // Boolean.valueOf is true only for "true" ignoring case, so null or any other text takes
        // the failure branch.
        if (Boolean.valueOf(sendState)) {
            // Saves the send time and the spaced display number, while navigation passes the
            // digits-only phoneNum.
            spUtils.put("quick_time", System.currentTimeMillis());
            spUtils.put("quick_phone", etPhone.getText().toString().trim());
            ARouter.getInstance().build("/login/CodeLoginActivity").withString("phone", phoneNum).navigation();
        } else {
            showToast("获取验证码失败，请重试");
            // Restores the enabled look and "下一步" label so the user can request again.
            tvVerify.setClickable(true);
            tvVerify.setBackgroundResource(R.drawable.shape_radius_20_212121);
            tvVerify.setText("下一步");

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput(etPhone);
    }

    @Override
    public void checkSuccess() {
    }

    @Override
    public void checkError(String msg) {
    }

    @Override
    public void showLogin(LoginSuccessData data) {

    }

    @Override
    public void showLoginFail(String msg, String code) {

    }

    @Override
    public void authLoginData(LoginSuccessData data) {
        // Hides the auth loading shown in getAccessToken before routing the result.
        baseHiddenCommitLoading();
        login_success_next(data, true);
    }

    private void login_success_next(LoginSuccessData data, boolean authLogin) {
        // The temp keys let authBindSuccess fall back to this id and token when the bind reply
        // omits them.
        if (!TextUtils.isEmpty(data.getCustomer_id())) {
            SPUtils.getInstance().put("customer_id_temp", data.getCustomer_id());
        }
        if (!TextUtils.isEmpty(data.getToken())) {
            SPUtils.getInstance().put("customer_token_temp", data.getToken());
        }
        if (!TextUtils.isEmpty(data.getMobile())) {
            phone = data.getMobile();
        }
        UserDataManager.getInstance().updateUserStatus(data.isIs_disable());
        this.data = data;

        // Both levels are null-checked because the invite pop or its bind code may be absent.
        if (data.getInviter_code_select_pop() != null && data.getInviter_code_select_pop().bindInviterCode != null) {
            rewardId = data.getInviter_code_select_pop().bindInviterCode.rewardId;
        }

        // A disabled account gets permanent keys, the whole activity stack from index 0 is
        // finished, and the ban page opens with the freeze reason.
        if (data.isIs_disable()) { //被冻结
            SPUtils.getInstance().put("customer_id", data.getCustomer_id());
            SPUtils.getInstance().put("customer_token", data.getToken());
            UtilActivity.finishStartNum(0, UtilActivity.getActivitySize());
            ARouter.getInstance().build("/login/BanAccountActivity").withString("content", data.getFreeze_reason()).navigation();
        } else {
            // is_show_code_select_pop 显示输入邀请码弹窗
            if (data.isNeed_bind_phone()) { //未绑定手机号 跳转绑定手机 授权时使用
                // Sends the WeChat profile and this login result to phone binding; its result is
                // not handled in onActivityResult.
                Intent intent = new Intent(this, BindPhoneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("auth_type", auth_type);
                bundle.putString("union_id", union_id);
                bundle.putString("nick_name", nick_name);
                bundle.putString("headimgurl", headimgurl);
                bundle.putSerializable("inviter_pop", data.getInviter_pop());
                bundle.putSerializable("login_success_data", data);
                intent.putExtras(bundle);
                getActivity().startActivityForResult(intent, BindPhoneActivity.REQUEST_CODE);
            } else { //已绑定手机
                if (data.isIs_show_code_select_pop() || data.isIs_show_user_info_pop()) { //授权时弹窗

                    // Sends the WeChat profile with an empty phone; a BIND_SUC_CODE result is
                    // handled in onActivityResult.
                    Intent intent = new Intent(this, BindInviteActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", "");
                    bundle.putString("auth_type", auth_type);
                    bundle.putString("union_id", union_id);
                    bundle.putString("nick_name", nick_name);
                    bundle.putString("headimgurl", headimgurl);

                    bundle.putSerializable("inviter_pop", data.getInviter_pop());
                    bundle.putSerializable("lg_data", data);
                    intent.putExtras(bundle);
                    getActivity().startActivityForResult(intent, BindInviteActivity.REQUEST_CODE);
                } else {
                    //授权登录成功
                    login_success_convert();

                }
            }
        }
    }

    private void login_success_convert() {
        // Null data means no auth result arrived, so nothing is persisted.
        if (data == null) {
            showToast("登录失败");
            return;
        }
        showToast("登录成功");
        SPUtils.getInstance().put("customer_id", data.getCustomer_id());
        SPUtils.getInstance().put("customer_token", data.getToken());
        UserDataManager.getInstance().updateUserStatus(data.isIs_disable());
        // Posting LoginSuccessEvent also reaches loginSuccessEvent here, which finishes this
        // screen too.
        EventBusManager.post(EventBusManager.createLoginSuccessEvent());
        EventBusManager.post(EventBusManager.createHomeRefreshEvent());

        // setResult runs before finish so the caller can receive the result code.
        setResult();

        getActivity().finish();
        startActivitryWithBundle(MainActivity.class, null);
    }

    @Override
    public void authLoginError(String msg, String responseCode) {
        // Loading is hidden only when responseCode is null; with a code the loading stays up and
        // only the toast shows.
        if (responseCode == null) {
            baseHiddenCommitLoading();
        }
        showToast(msg);
    }

    /**
     * Copies the launching intent's "result_code" extra as an int, e.g. "1" becomes setResult(1);
     * a missing intent, missing extras or an empty code leaves the result untouched.
     */
    private void setResult() {
        if (getActivity().getIntent() == null) {
            return;
        }

        if (getActivity().getIntent().getExtras() == null) {
            return;
        }

        String code = getActivity().getIntent().getExtras().getString("result_code");
        if (TextUtils.isEmpty(code))
            return;

        getActivity().setResult(Integer.valueOf(code));
    }

    @Override
    public void showError(String error) {
        // Null-checked because the error can arrive after the views are gone; it re-enables verify
        // after a failed code request.
        if (tvVerify != null) tvVerify.setClickable(true);
        showToast(error);
    }

    @Override
    public void showInviteInfo(InviteInfoData data) {
        // Clears the stored reward id whenever invite info arrives.
        rewardId = "";
    }

    @Override
    public void showInviteInfoFail(String message) {
    }

    @Override
    public void authBindSuccess(String resultCode, AuthBindData data, String msg, String inviteCode) {
        // Code "30000" only records the reward id and keeps the user here; any other code persists
        // id and token, taking each from data or else from the temp keys written in
        // login_success_next, then posts events and finishes into MainActivity.
        UserDataManager.getInstance().updateInviteCode(inviteCode);
        if ("30000".equals(resultCode)) {
            rewardId = data.getInviteInfo().getReward_id();
        } else {
            // When data is null, no keys are written, but the login events are still posted.
            if (data != null) {
                if (!TextUtils.isEmpty(data.getCustomer_id())) {
                    SPUtils.getInstance().put("customer_id", data.getCustomer_id());
                } else {
                    SPUtils.getInstance().put("customer_id", SPUtils.getInstance().getString("customer_id_temp"));
                }
                if (!TextUtils.isEmpty(data.getToken())) {
                    SPUtils.getInstance().put("customer_token", data.getToken());
                } else {
                    SPUtils.getInstance().put("customer_token", SPUtils.getInstance().getString("customer_token_temp"));
                }
            }
            EventBusManager.post(EventBusManager.createLoginSuccessEvent());
            EventBusManager.post(EventBusManager.createHomeRefreshEvent());
            setResult();

            getActivity().finish();
            startActivitryWithBundle(MainActivity.class, null);
        }
        // Both branches hide the loading and show the server message.
        baseHiddenCommitLoading();
        showToast(msg);
    }

    @Override
    public void authBindFailded(String msg) {
        baseHiddenCommitLoading();
        showToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendSuccess(WXSendSuccessEvent event) {
        Log.e("======quick", "wxSendSuccess: ");
        // Ignores WeChat replies not tagged with type 1 by onClick.
        if (event.getWxType() == 1) {
            getAccessToken(event.getCode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendCancel(WXSendCancelEvent event) {
        Log.e("======quick", "wxSendCancel: ");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendFailed(WXSendFailedEvent event) {
        Log.e("======quick", "wxSendFailed: ");
    }

    /**
     * Turns the auth code into an access token and openid, then fetches the nickname, avatar and
     * unionid, then starts the presenter's authLogin; failure at either HTTP step only shows
     * "登录失败".
     */
    private void getAccessToken(String code) {
        StringBuffer sb = new StringBuffer();
        sb.append("https://api.weixin.qq.com/sns/oauth2/access_token");
        sb.append("?appid=").append("YOUR_WECHAT_APP_ID")
                .append("&secret=").append("YOUR_WECHAT_APP_SECRET")
                .append("&code=").append(code)
                .append("&grant_type=authorization_code");
        OkHttpUtils.ResultCallback<String> resultCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Both stay null if the token reply fails to parse.
                String access_token = null;
                String openIdFromToken = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    access_token = jsonObject.getString("access_token");
                    openIdFromToken = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The second request depends on the token and openid from the first reply.
                String userinfo_url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openIdFromToken;
                OkHttpUtils.get(userinfo_url, new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            nick_name = jsonObject.getString("nickname");
                            headimgurl = jsonObject.getString("headimgurl");
                            union_id = jsonObject.getString("unionid");
                            if (getActivity() != null) {
                                // Posted through runOnUiThread so the loading dialog runs on the
                                // main thread whichever thread delivers the callback.
                                getActivity().runOnUiThread(() -> baseShowCommitLoading("授权登录中"));
                            }
                            // Results come back through authLoginData or authLoginError.
                            mPresenter.authLogin(auth_type, headimgurl, nick_name, union_id, Config.uid, "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Toast.makeText(getActivity(), "登录失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(getActivity(), "登录失败", Toast.LENGTH_SHORT).show();
            }
        };

        // Starts the chain; everything after it runs in the callbacks.
        OkHttpUtils.get(sb.toString(), resultCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from BindInviteActivity finishes here: it sets the result,
        // closes this screen and opens MainActivity.
        if (requestCode == BindInviteActivity.REQUEST_CODE && resultCode == BindInviteActivity.BIND_SUC_CODE) {
            setResult();
            getActivity().finish();
            startActivitryWithBundle(MainActivity.class, null);
        }
    }
}
