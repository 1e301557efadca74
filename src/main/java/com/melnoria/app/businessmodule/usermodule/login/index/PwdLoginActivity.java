/*
 * Runs a phone-and-password login screen with WeChat authorization as a second path, and both
 * paths are blocked until the agreement box is ticked. Text watchers format the phone in 3-4-4
 * groups and enable the login button for 11 digits plus a 6-character password. Submission goes to
 * the presenter, which answers through loginSuccess or loginFailed. The WeChat path sends an auth
 * request, receives the code through wxSendSuccess, and fetches a token and profile over HTTP. It
 * then calls the presenter's authLogin, whose authLoginData reply routes to a ban screen, phone
 * binding, invite binding or the main screen; fields carry profile and login data between these
 * asynchronous steps.
 */
package com.melnoria.app.businessmodule.usermodule.login.index;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.dralabex.managerlibrary.version.VersionManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.enums.WXSendTypeManager;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.dralabex.middlelib.eventbus.event.WXSendCancelEvent;
import com.dralabex.middlelib.eventbus.event.WXSendFailedEvent;
import com.dralabex.middlelib.eventbus.event.WXSendSuccessEvent;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.base.FragmentHostActivity;
import com.melnoria.app.businessmodule.usermodule.login.BindPhoneActivity;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.melnoria.app.businessmodule.usermodule.login.contract.PwdLoginContract;
import com.melnoria.app.businessmodule.usermodule.login.contract.PwdLoginPresenter;
import com.melnoria.app.businessmodule.usermodule.login.invite.BindInviteActivity;
import com.melnoria.app.businessmodule.usermodule.login.util.LoginUtil;
import com.melnoria.app.modules.bridge.BridgeActivity;
import com.melnoria.app.utils.CommonUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/login/PwdLoginFragment")
public class PwdLoginActivity extends FCBusinessActivity<PwdLoginPresenter> implements PwdLoginContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.scroll)
    ScrollView scrollView;

    /**
     * Filled by the router's injector from the "mobile" extra, so it may become null when the
     * extra is absent; the isEmpty check at the end of requireInitUIAndData accepts that. It is
     * also overwritten with the server's number before the invite screen opens.
     */
    @Autowired(name = "mobile")
    String mobile = "";
    /**
     * Typed phone with spaces stripped, passed as "mobile" when jumping to password reset or code
     * login.
     */
    String typedMobile;
    SPUtils spUtils;
    @BindView(R.id.view_agreement)
    View viewAgreement;
    /**
     * Kept in a field so the delayed mHandler message can end the shake started by
     * startLeftAndRightShake.
     */
    ObjectAnimator shakeAnimator;

    /**
     * Sent as the auth type to the presenter and to both bind screens; only this value is ever set
     * here.
     */
    String auth_type = "weixin";
    /**
     * union_id, nick_name and headimgurl are filled from the WeChat profile response and forwarded
     * to authLogin and the bind screens.
     */
    String union_id = "";
    String nick_name;
    String headimgurl;
    /**
     * Last auth login result, kept so login_success_convert can read its id, token and status
     * after login_success_next has routed.
     */
    LoginSuccessData data;
    /**
     * Agreement checkbox state, toggled by iv_check_btn; both login paths stop with a shake and
     * toast while it is false.
     */
    private boolean isSelected = false;
    private IWXAPI api;
    /**
     * Reward id taken from the invite pop-up data or from a bind response with code 30000;
     * showInviteInfo clears it.
     */
    private String rewardId = "";
    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        spUtils = SPUtils.getInstance();
        // Creates and registers the WeChat API handle that the wechat click path uses to check
        // installation and send the auth request.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");

        // Login starts disabled; the watchers below enable it once the phone and password lengths
        // qualify.
        tvLogin.setClickable(false);
        showSoftInput(etPhone);
        initEtHint(etPhone, "请输入手机号码", 13);
        scrollToShowSubmitBtn(scrollView);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) return;
                // format the number as "xxx xxxx xxxx"
                StringBuilder sb = new StringBuilder();
                // Rebuilds the text by dropping spaces except at indexes 3 and 8, and after
                // appending the 4th or 9th character inserts a space before it, giving 3-4-4
                // groups. Example: typing the fourth digit into "138" gives s "1381", and the loop
                // yields "138 1".
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // Rewrites only when formatting changed something; setText fires this watcher
                // again, and that second pass finds the text already formatted, which ends the
                // recursion.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes one past the edit start, one further when an insertion
                    // landed on a new space, and one back when deleting. Example: typing into
                    // "138" has start 3 and before 0, sb.charAt(3) is a space, so index becomes 5,
                    // the end of "138 1".
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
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
                    etPhone.setText(sb.toString());
                    etPhone.setSelection(index);
                }
                // Enabled only when the space-free phone has exactly 11 digits and the trimmed
                // password has at least 6 characters; the password watcher checks the same pair,
                // so an edit in either field updates the button.
                if (etPhone.getText().toString().trim().replace(" ", "").length() == 11 && etPwd.getText().toString().trim().length() >= 6) {
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.shape_radius_20_212121);
                    tvLogin.setTextColor(Color.WHITE);
                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.shape_round_20_cccccc);
                    tvLogin.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the clear icon and returns to the 13sp normal style for the
                // hint; any text shows the icon and switches to the alternate typeface at 18sp.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ivClearPhone.setVisibility(View.GONE);
                    Utils.setEditTypeface(etPhone, PwdLoginActivity.this);
                    etPhone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    etPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_13));
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                    Utils.setEditTypeface(etPhone, PwdLoginActivity.this, 1);
                    etPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_18));

                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int i1, int i2) {
                // Mirrors the phone watcher's check, though here the password length is measured
                // without trimming.
                if (text.length() >= 6 && etPhone.getText().toString().trim().replace(" ", "").length() == 11) {
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.shape_radius_20_212121);
                    tvLogin.setTextColor(Color.WHITE);
                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.shape_round_20_cccccc);
                    tvLogin.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Clicks and touches on either field re-run the scroll so the login button stays above the
        // keyboard; the touch listeners return false so the field still handles the touch itself.
        etPhone.setOnClickListener(view -> {
            scrollToShowSubmitBtn(scrollView);
        });
        etPhone.setOnTouchListener((view, motionEvent) -> {
            scrollToShowSubmitBtn(scrollView);
            return false;
        });
        etPwd.setOnClickListener(view -> {
            scrollToShowSubmitBtn(scrollView);
        });
        etPwd.setOnTouchListener((view, motionEvent) -> {
            scrollToShowSubmitBtn(scrollView);
            return false;
        });
        // Pre-fills a routed-in number; setText passes through the phone watcher, so it arrives
        // formatted, and the cursor is then put at the end.
        if (!TextUtils.isEmpty(mobile)) {
            etPhone.setText(mobile);
            etPhone.setSelection(etPhone.getText().toString().length());
        }
    }

    protected void scrollVertical(final ScrollView scrollView, final int distance) {
        // Waits 100 ms so the scroll runs after pending layout changes.
        scrollView.postDelayed(() -> scrollView.scrollTo(0, distance), 100);
    }

    protected void scrollToShowSubmitBtn(final ScrollView scrollView) {
        // Switches to adjust-resize so the keyboard shrinks the window, then after 100 ms calls
        // scrollVertical, which waits another 100 ms. Scrolling to the view's own height asks for
        // a point past the end, which ScrollView clamps to the bottom.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        scrollView.postDelayed(() -> scrollVertical(scrollView, scrollView
                .getHeight()), 100);
    }

    @OnClick({R.id.rl_back,
            R.id.ll_login_by_code,
            R.id.tv_login,
            R.id.iv_clear_phone, R.id.ll_wechat,
            R.id.tv_agreement,
            R.id.tv_forget,
            R.id.iv_check_btn
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.iv_check_btn:
                // Flips the agreement state and swaps the checkbox image to match.
                if (isSelected) {
                    isSelected = false;
                    ivCheck.setImageResource(R.mipmap.icon_lg_no_sel);
                } else {
                    isSelected = true;
                    ivCheck.setImageResource(R.mipmap.icon_lg_sel);
                }
                break;
            case R.id.iv_clear_phone:
                etPhone.setText("");
                break;
            case R.id.tv_agreement:
                // Opens the web bridge on the service-rule url from system config.
                startActivitryWithBundle(BridgeActivity.class, new String[][]{{"url", SystemConfigStorage.getInstance().getServiceRuleUrl()}});
                break;
            case R.id.tv_forget:
                typedMobile = etPhone.getText().toString().trim().replace(" ", "");
                // Builds the reset-password fragment through the router with the typed digits and
                // hosts it in FragmentHostActivity.
                Fragment forgetPwdFragment = (Fragment) ARouter.getInstance()
                        .build("/login/ForgetPwdFragment")
                        .withString("mobile", typedMobile)
                        .navigation();
                FragmentHostActivity.openFragment(Objects.requireNonNull(getActivity()), forgetPwdFragment);
                break;
            case R.id.ll_login_by_code:
                typedMobile = etPhone.getText().toString().trim().replace(" ", "");
                // Switches to code login carrying the typed digits, then closes this screen.
                ARouter.getInstance().build("/user/login").withString("mobile", typedMobile).navigation();
                getActivity().finish();
                break;
            case R.id.tv_login:
                // Runs only when CommonUtil.isClickAllowed returns true; otherwise the tap is
                // ignored.
                if (CommonUtil.isClickAllowed()) {
                    if (!isSelected) {
                        // Without agreement, starts an endless shake and posts message 0 to
                        // mHandler, which ends the shake 500 ms later, then shows a toast.
                        startLeftAndRightShake();
                        mHandler.sendEmptyMessageDelayed(0, 500);
                        showToast(getString(R.string.please_unify_agreement));
                        return;
                    }
                    String mobile = etPhone.getText().toString().trim().replace(" ", "");
                    String pwd = etPwd.getText().toString().trim();
                    // Checks again on submit: StringsUtils.isPhoneNum must also accept the number,
                    // and the trimmed password must reach 6 characters.
                    if (TextUtils.isEmpty(mobile) || !StringsUtils.isPhoneNum(mobile)) {
                        showToast("手机号码格式有误");
                        return;
                    }
                    if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                        showToast("密码不能少于6位字符");
                        return;
                    }
                    mPresenter.pwdLogin(mobile, pwd);
                }
                break;
            case R.id.ll_wechat:
                if (!isSelected) {
                    startLeftAndRightShake();
                    mHandler.sendEmptyMessageDelayed(0, 500);
                    showToast(getString(R.string.please_unify_agreement));
                    return;
                }
                // Marks the pending WeChat request as type 2 so wxSendSuccess accepts the returned
                // code, then asks for the user-info scope.
                if (api.isWXAppInstalled()) {
                    WXSendTypeManager.getInstance().setWxType(2);
                    // send oauth request
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    api.sendReq(req);
                } else {
                    showToast("请先安装微信客户端");
                }
                break;
        }
    }

    @Override
    public void loginSuccess(LoginBean.LoginData loginData) {
        // Persists id and token, updates the user status, broadcasts login and home-refresh
        // events, refreshes configuration, passes the caller's result code and finishes.
        showToast("登录成功");
        hideSoftInput(etPwd);
        SPUtils.getInstance().put("customer_id", loginData.getSh_customer_id());
        SPUtils.getInstance().put("customer_token", loginData.getSh_token());
        UserDataManager.getInstance().updateUserStatus(loginData.getSh_is_disable());
        EventBusManager.post(EventBusManager.createLoginSuccessEvent());
        EventBusManager.post(EventBusManager.createHomeRefreshEvent());
        VersionManager.getInstance().requestConfigurationParameters();
        setResult();
        getActivity().finish();
        // A disabled flag of "1" closes every activity UtilActivity tracks and shows the ban
        // screen with the freeze reason; any other value opens the main screen.
        if ("1".equals(loginData.getSh_is_disable())) {
            UtilActivity.finishStartNum(0, UtilActivity.getActivitySize());
            ARouter.getInstance().build("/login/BanAccountActivity")
                    .withString("content", loginData.getSh_freeze_reason())
                    .navigation();
        } else {
            startActivitryWithBundle(MainActivity.class, null);
        }
    }

    @Override
    public void loginFailed(String message, String code) {
        showToast(message);
    }

    //启动动画
    private void startLeftAndRightShake() {
        // A repeat count of -1 makes the shake loop until mHandler calls end().
        shakeAnimator = LoginUtil.shake(viewAgreement);
        shakeAnimator.setRepeatCount(-1);
        shakeAnimator.start();
    }

    //动画结束需要执行的操作
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (shakeAnimator != null && shakeAnimator.isRunning()) {
                shakeAnimator.end();
            }
        }
    };

    @Override
    public void authLoginData(boolean is_new_user, LoginSuccessData loginSuccessData, String lg_type) {
        // Hides the loading shown before authLogin and resets the stored quick_time to 0 before
        // routing.
        baseHiddenCommitLoading();
        spUtils.put("quick_time", 0L);
        login_success_next(is_new_user, loginSuccessData);
    }

    private void login_success_next(boolean is_new_user, LoginSuccessData loginSuccessData) {
        // Saves id and token under temp keys first, so authBindSuccess can fall back to them when
        // a later bind response lacks them.
        if (!TextUtils.isEmpty(loginSuccessData.getCustomer_id())) {
            SPUtils.getInstance().put("customer_id_temp", loginSuccessData.getCustomer_id());
        }
        if (!TextUtils.isEmpty(loginSuccessData.getToken())) {
            SPUtils.getInstance().put("customer_token_temp", loginSuccessData.getToken());
        }
        UserDataManager.getInstance().updateUserStatus(loginSuccessData.isIs_disable());
        this.data = loginSuccessData;
        if (loginSuccessData.getInviter_code_select_pop() != null && loginSuccessData.getInviter_code_select_pop().bindInviterCode != null) {
            rewardId = loginSuccessData.getInviter_code_select_pop().bindInviterCode.rewardId;
        }
        // Routing order: a disabled account stores the real credentials and goes to the ban
        // screen, then phone binding, then the invite or profile pop-ups. Only when none apply
        // does login_success_convert finish the login, and each branch returns so only one screen
        // opens.
        if (loginSuccessData.isIs_disable()) {
            SPUtils.getInstance().put("customer_id", loginSuccessData.getCustomer_id());
            SPUtils.getInstance().put("customer_token", loginSuccessData.getToken());
            UtilActivity.finishStartNum(0, UtilActivity.getActivitySize());
            ARouter.getInstance().build("/login/BanAccountActivity").withString("content", loginSuccessData.getFreeze_reason()).navigation();
            return;
        }
        if (loginSuccessData.isNeed_bind_phone()) {
            Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("auth_type", auth_type);
            bundle.putString("union_id", union_id);
            bundle.putString("nick_name", nick_name);
            bundle.putString("headimgurl", headimgurl);
            bundle.putSerializable("inviter_pop", loginSuccessData.getInviter_pop());
            bundle.putSerializable("login_success_data", loginSuccessData);
            intent.putExtras(bundle);
            // Started for result; onActivityResult acts only on the invite screen's success code.
            getActivity().startActivityForResult(intent, BindPhoneActivity.REQUEST_CODE);
            return;
        }
        if (loginSuccessData.isIs_show_code_select_pop() || loginSuccessData.isIs_show_user_info_pop()) {
            // Replaces mobile with the server's number, which the invite screen receives as
            // "phone".
            mobile = loginSuccessData.getMobile();
            Intent intent = new Intent(getActivity(), BindInviteActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("auth_type", auth_type);
            bundle.putString("phone", mobile);
            bundle.putString("union_id", union_id);
            bundle.putString("nick_name", nick_name);
            bundle.putString("headimgurl", headimgurl);
            bundle.putSerializable("inviter_pop", loginSuccessData.getInviter_pop());
            bundle.putSerializable("lg_data", loginSuccessData);
            intent.putExtras(bundle);
            getActivity().startActivityForResult(intent, BindInviteActivity.REQUEST_CODE);
            return;
        }
        login_success_convert();
    }

    private void login_success_convert() {
        // Commits the data kept by login_success_next as the real credentials, broadcasts events,
        // sets the caller's result and goes to the main screen.
        showToast("登录成功");
        SPUtils.getInstance().put("customer_id", data.getCustomer_id());
        SPUtils.getInstance().put("customer_token", data.getToken());
        UserDataManager.getInstance().updateUserStatus(data.isIs_disable());
        EventBusManager.post(EventBusManager.createLoginSuccessEvent());
        EventBusManager.post(EventBusManager.createHomeRefreshEvent());
        setResult();
        getActivity().finish();
        startActivitryWithBundle(MainActivity.class, null);
    }

    @Override
    public void authLoginError(String message, String code) {
        // Loading is hidden only when a code is present; with a null code it stays shown while the
        // toast appears.
        if (code != null) {
            baseHiddenCommitLoading();
        }
        showToast(message);
    }

    @Override
    public void showInviteInfo(InviteInfoData inviteInfoData) {
        // Any invite info clears the reward id.
        rewardId = "";
    }

    @Override
    public void showInviteInfoFail(String errorMsg) {
    }

    @Override
    public void authBindSuccess(String code, AuthBindData authBindData, String message, String inviteCode) {
        UserDataManager.getInstance().updateInviteCode(inviteCode);
        // Code 30000 only stores the reward id from the invite info and keeps this screen open.
        // Any other code completes the login, preferring the response's id and token and falling
        // back to the temp values saved in login_success_next.
        if ("30000".equals(code)) {
            rewardId = authBindData.getInviteInfo().getReward_id();
        } else {
            if (authBindData != null) {
                if (!TextUtils.isEmpty(authBindData.getCustomer_id())) {
                    SPUtils.getInstance().put("customer_id", authBindData.getCustomer_id());
                } else {
                    SPUtils.getInstance().put("customer_id", SPUtils.getInstance().getString("customer_id_temp"));
                }
                if (!TextUtils.isEmpty(authBindData.getToken())) {
                    SPUtils.getInstance().put("customer_token", authBindData.getToken());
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
        // Both branches end by hiding loading and showing the server message.
        baseHiddenCommitLoading();
        showToast(message);
    }

    @Override
    public void authBindFailded(String failureMessage) {
        baseHiddenCommitLoading();
        showToast(failureMessage);
    }

    private void setResult() {
        // Forwards the caller's "result_code" extra as this screen's result; Integer.valueOf
        // parses it, so it must be a decimal integer string.
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            String result = getActivity().getIntent().getExtras().getString("result_code");
            if (!TextUtils.isEmpty(result)) {
                getActivity().setResult(Integer.valueOf(result));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendCancel(WXSendCancelEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendFailed(WXSendFailedEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxSendSuccess(WXSendSuccessEvent event) {
        // Acts only on type 2, the value set just before this screen's WeChat request.
        if (event.getWxType() == 2) {
            getAccessToken(event.getCode());
        }
    }

    private void getAccessToken(String code) {
        StringBuffer loginUrl = new StringBuffer();
        // First request: exchanges the authorization code for an access token and openid at
        // WeChat's OAuth token endpoint.
        loginUrl.append("https://api.weixin.qq.com/sns/oauth2/access_token")
                .append("?appid=").append("YOUR_WX_APP_ID")
                .append("&secret=").append("YOUR_WX_APP_SECRET")
                .append("&code=").append(code)
                .append("&grant_type=authorization_code");
        OkHttpUtils.ResultCallback<String> loginDataResultCallback = new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                String openId = null;
                String access_token = null;
                try {
                    JSONObject obj = new JSONObject(response);
                    access_token = obj.getString("access_token");
                    openId = obj.getString("openid");
                } catch (JSONException e) {
                    // On a parse error the exception is printed and the profile request still goes
                    // out with whatever was read, so either value may be null.
                    e.printStackTrace();
                }

                // Second request: fetches the user profile for that token and openid.
                String loginUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openId;

                OkHttpUtils.get(loginUrl, new OkHttpUtils.ResultCallback<String>() {

                    @Override
                    public void onSuccess(String response) {

                        try {
                            JSONObject json = new JSONObject(response);
                            // The fields are written in order, so a parse failure part-way leaves
                            // the earlier ones set and skips authLogin.
                            nick_name = json.getString("nickname");// 用户昵称
                            headimgurl = json.getString("headimgurl");// 用户头像
                            union_id = json.getString("unionid");
                            if (getActivity() != null) {
                                // Loading is shown through runOnUiThread, while authLogin is
                                // called straight from this callback; its answer returns through
                                // authLoginData or authLoginError.
                                getActivity().runOnUiThread(() -> baseShowCommitLoading("授权登录中"));
                            }
                            mPresenter.authLogin(auth_type, headimgurl, nick_name, union_id, Config.uid, "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        showToast("登录失败");
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                showToast("登录失败");
            }
        };
        OkHttpUtils.get(loginUrl.toString(), loginDataResultCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the invite screen's success result completes the login here: the result code is
        // forwarded, this screen finishes and the main screen opens.
        if (requestCode == BindInviteActivity.REQUEST_CODE && resultCode == BindInviteActivity.BIND_SUC_CODE) {
            setResult();
            getActivity().finish();
            startActivitryWithBundle(MainActivity.class, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean useEventBus() {
        // Returns true; EventBus delivers to the @Subscribe handlers above only while this screen
        // is registered with the bus.
        return true;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_pwd_login;
    }
}
