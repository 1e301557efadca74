/*
 * Screen where the user types an SMS code, either to log in or, when "from" is "forgetPwdPage", to
 * confirm a password reset. On open it starts a 60-second resend countdown and pops up the
 * keyboard. The filled CodeEditView enables the verify button, which calls the presenter. The
 * presenter answers through the QuickLoginContract.View callbacks here: checkSuccess opens the
 * new-password screen, and showLogin leads to the ban screen, to the invite-binding screen
 * (started for a result), or to storing credentials and opening MainActivity. The fields captcha,
 * data and rewardId carry state between these callbacks.
 */
package com.melnoria.app.businessmodule.usermodule.login.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.managerlibrary.version.VersionManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.dralabex.uikit.edits.CodeEditView;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.melnoria.app.businessmodule.usermodule.login.contract.QuickLoginContract;
import com.melnoria.app.businessmodule.usermodule.login.contract.QuickLoginPresenter;
import com.melnoria.app.businessmodule.usermodule.login.invite.BindInviteActivity;
import com.melnoria.app.utils.CaptchaUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/CodeLoginActivity")
public class CodeLoginActivity extends FCBusinessActivity<QuickLoginPresenter> implements QuickLoginContract.View{
    /**
     * Filled from the Intent extra "phone" by the ARouter injector before requireInitUIAndData
     * formats it.
     */
    @Autowired(name = "phone")
    String phone;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.phont_txt)
    TextView phont_txt;
    @BindView(R.id.get_code_txt)
    TextView get_code_txt;
    @BindView(R.id.tv_code_verify)
    TextView tv_code_verify;
    @BindView(R.id.codeEditView)
    CodeEditView codeEditView;
    /**
     * Shared by init and getCaptchaResult; each replaces it, and onDestroy cancels whichever one
     * is current.
     */
    CountDownTimer timer;
    /**
     * Last complete code from codeEditView; it is sent by the verify button and passed on in
     * checkSuccess.
     */
    private String captcha;
    private String rewardId = "";
    SPUtils spUtils;
    Timer softInputTimer;
    /**
     * Set in login_success_next before login_success_convert reads it, so convert must not run
     * first.
     */
    LoginSuccessData data;//登录成功获取的值
    private CaptchaUtil captchaUtil;
    @Autowired(name = "intentSource")
    String intentSource;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.code_login_activity;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setLineHidden(true);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * "forgetPwdPage" switches every presenter call to the password-reset scene; any other value,
     * including null, means code login.
     */
    @Autowired(name = "from")
    String from;
    /**
     * init must run before initViews and addListener because it creates captchaUtil and the
     * countdown that the click handlers and listeners rely on.
     */
    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        init();
        initViews();
        addListener();
        // Any post on the "code_login_finish" RxBus tag closes this screen; the tag is
        // unregistered in onDestroy.
        mPresenter.mRxManager.mRxBus.OnEvent(mPresenter.mRxManager.mRxBus.register("code_login_finish"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                finish();
            }
        });

        //确定验证码
        tv_code_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset flow only checks the code server-side, then continues in checkSuccess;
                // login sends phone, code and Config.uid in one call.
                if ("forgetPwdPage".equals(from)) {
                    mPresenter.checkCaptcha(captcha, phone, "forget_password");
                } else {
                    mPresenter.quickLogin(phone, captcha, Config.uid, "");
                }
            }
        });
        // Stays unclickable until the code editor reports a full code.
        tv_code_verify.setClickable(false);
    }

    private void addListener(){
        // Completing the code stores it and turns the button active (dark background); removing a
        // digit later reverts it through the unfinish listener.
        codeEditView.setOnCodeFinishListener(new CodeEditView.OnCodeFinishListener() {
            @Override
            public void onFinish(String code) {
                captcha = code;

                tv_code_verify.setClickable(true);
                tv_code_verify.setBackgroundResource(R.drawable.shape_radius_20_212121);
            }
        });
        codeEditView.setOnCodeUnFinishListener(new CodeEditView.OnCodeUnFinishListener() {
            @Override
            public void onUnFinish() {
                tv_code_verify.setClickable(false);
                tv_code_verify.setBackgroundResource(R.drawable.shape_round_20_cccccc);
            }
        });
    }

    private void init() {
        // The captcha dialog gets one of two titles chosen by the same "from" check used for the
        // code request.
        captchaUtil = new CaptchaUtil(CodeLoginActivity.this, "forgetPwdPage".equals(from) ? "忘记密码" : "验证码登录");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String ticket) {
                // A passed slide captcha yields a ticket that goes with the code request; only the
                // login branch locks the resend button here.
                if ("forgetPwdPage".equals(from)) {
                    mPresenter.getCaptcha(phone, "forget_password", ticket);
                } else {
                    mPresenter.getCaptcha(phone, "slogin", ticket);
                    get_code_txt.setClickable(false);
                }
            }

            @Override
            public void onFailed() {
                // A failed captcha unlocks the resend button so the user can try again.
                get_code_txt.setClickable(true);
            }
        });
        spUtils = SPUtils.getInstance();
        phont_txt.setClickable(false);
        // 60 000 ms total with 1 000 ms ticks; the first countdown starts as soon as the screen
        // opens, on the assumption that a code was just sent.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With millisUntilFinished = 58 400 the integer division gives "58", so text is
                // "58 秒后重新发送"; chars 0–2 get the blue span and the rest the dark one.
                String time = millisUntilFinished / 1000 + "";
                String text = time + " 秒后重新发送";
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7399E5"));
                spannableString.setSpan(colorSpan, 0, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#141922"));
                spannableString.setSpan(colorSpan1, time.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                get_code_txt.setText(spannableString);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the resend button is unlocked again and shows a plain
                // grey prompt.
                get_code_txt.setClickable(true);
                get_code_txt.setTextColor(Color.parseColor("#666666"));
                get_code_txt.setText( "重新获取");

            }
        };
        timer.start();
    }
    private void initViews() {
        // Formats as 3-4-rest, e.g. "13812345678" becomes "138 1234 5678"; substring(3, 7)
        // requires at least seven characters.
        phont_txt.setText("已发送至 " + phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length()));
        get_code_txt.setClickable(false);
/**
 * 延迟弹出软键盘
 */
        softInputTimer = new Timer();
        // TimerTask runs on a background thread, so the keyboard call is posted to the main looper
        // after a 100 ms delay.
        softInputTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be gone by the time the posted runnable runs.
                        if (null != codeEditView) {
                            codeEditView.showSoftInput(null);
                        }
                    }
                });
            }
        }, 100);
    }
    @OnClick({R.id.get_code_txt})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.get_code_txt) {
            // Clears the previous code first, which also fires the unfinish listener and disables
            // verify.
            codeEditView.clear();
            // With slide captcha on, the captcha is skipped and an empty ticket is sent once
            // CaptchaUtil.CAPTCHA_NUMBER_TIMES reaches 3. Below that count the captcha dialog
            // runs, and its listener makes the request.
            if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                    if ("forgetPwdPage".equals(from)) {
                        mPresenter.getCaptcha(phone, "forget_password", "");
                    } else {
                        mPresenter.getCaptcha(phone, "slogin", "");
                    }
                } else {
                    captchaUtil.start();
                }
            } else {
                if ("forgetPwdPage".equals(from)) {
                    mPresenter.getCaptcha(phone, "forget_password", "");
                } else {
                    mPresenter.getCaptcha(phone, "slogin", "");
                    get_code_txt.setClickable(false);
                }
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (null != codeEditView) {
            codeEditView.hideSoftInput(null);
        }
    }
    /**
     * Result codes 101 and 107 close this screen whatever the request was. Otherwise, only a
     * successful bind from BindInviteActivity completes the login here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 101:
                finish();
                break;
            case 107:
                finish();
                break;
            default:
                if (requestCode == BindInviteActivity.REQUEST_CODE && resultCode == BindInviteActivity.BIND_SUC_CODE) {
                    setResult();
                    getActivity().finish();
                    startActivitryWithBundle(MainActivity.class, null);
                }
        }
    }
    /**
     * Login finished elsewhere (including login_success_convert here) closes this screen on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event){
        finish();
    }
    @Override
    protected void onDestroy() {
        // Cancels both timers so no tick or delayed keyboard call touches views after destruction.
        super.onDestroy();
        baseHiddenCommitLoading();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (null != softInputTimer) {
            softInputTimer.cancel();
            softInputTimer = null;
        }
        // Each link is checked because the presenter or its Rx manager may not exist if setup
        // failed.
        if (null != mPresenter && null != mPresenter.mRxManager && null != mPresenter.mRxManager.mRxBus) {
            mPresenter.mRxManager.mRxBus.unregister("code_login_finish");
        }
    }


    @Override
    public void getCaptchaResult(String str) {
        phont_txt.setClickable(false);
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = millisUntilFinished / 1000 + "";
                String text = time + " 秒后重新发送";
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7399E5"));
                spannableString.setSpan(colorSpan, 0, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#141922"));
                spannableString.setSpan(colorSpan1, time.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                get_code_txt.setText(spannableString);
            }

            @Override
            public void onFinish() {
                get_code_txt.setClickable(true);
                // Final text is prompt plus " 重新发送"; the prompt's length splits the dark first
                // part from the blue second part.
                String text = "没收到验证码？" + " 重新发送";
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#141922"));
                spannableString.setSpan(colorSpan1, 0, "没收到验证码？".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7399E5"));
                spannableString.setSpan(colorSpan, "没收到验证码？".length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                get_code_txt.setText(spannableString);
            }
        };
        timer.start();
    }
    @Override
    public void showLogin(LoginSuccessData data) {
        login_success_next(data);
    }
    @Override
    public void showLoginFail(String msg, String code) {
        showToast(msg);
    }
    /**
     * 登录成功 回调
     * @param data
     */
    private void login_success_next(LoginSuccessData data) {
        if(!TextUtils.isEmpty(data.getCustomer_id())){
            SPUtils.getInstance().put("customer_id_temp",data.getCustomer_id());
        }
        if(!TextUtils.isEmpty(data.getToken())){
            SPUtils.getInstance().put("customer_token_temp",data.getToken());
        }
        UserDataManager.getInstance().updateUserStatus(data.isIs_disable());
        this.data = data;
        if (data.getInviter_code_select_pop() != null && data.getInviter_code_select_pop().bindInviterCode != null){
            rewardId = data.getInviter_code_select_pop().bindInviterCode.rewardId;
        }
        // Resets the stored "quick_time" value to 0 on every login reply.
        spUtils.put("quick_time", 0L);

        // A disabled account still has its permanent id and token saved.
        // UtilActivity.finishStartNum gets 0 and the current activity count, and then the ban
        // screen opens with the freeze reason.
        if (data.isIs_disable()) {
            SPUtils.getInstance().put("customer_id", data.getCustomer_id());
            SPUtils.getInstance().put("customer_token", data.getToken());
            UtilActivity.finishStartNum(0, UtilActivity.getActivitySize());
            ARouter.getInstance().build("/login/BanAccountActivity").withString("content",data.getFreeze_reason()).navigation();
        } else {
            // Either popup flag sends the user to BindInviteActivity with the login data; its
            // result comes back through onActivityResult.
            if (data.isIs_show_code_select_pop() || data.isIs_show_user_info_pop()) {
                Intent intent = new Intent(CodeLoginActivity.this, BindInviteActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("auth_type", "");
                bundle.putString("phone", phone);
                bundle.putString("union_id", "");
                bundle.putString("nick_name", "");
                bundle.putString("headimgurl", "");
                bundle.putSerializable("inviter_pop", data.getInviter_pop());
                bundle.putSerializable("lg_data", data);
                intent.putExtras(bundle);
                getActivity().startActivityForResult(intent, BindInviteActivity.REQUEST_CODE);
            } else {
                login_success_convert();
            }
        }
    }

    /**
     * Credentials are saved before the login and home-refresh events are posted, so subscribers
     * reading SPUtils see the new token.
     */
    private void login_success_convert(){
        showToast("登录成功");
        SPUtils.getInstance().put("customer_id", data.getCustomer_id());
        SPUtils.getInstance().put("customer_token",  data.getToken());
        UserDataManager.getInstance().updateUserStatus(data.isIs_disable());
        EventBusManager.post(EventBusManager.createLoginSuccessEvent());
        EventBusManager.post(EventBusManager.createHomeRefreshEvent());
        VersionManager.getInstance().requestConfigurationParameters();
        setResult();
        getActivity().finish();
        startActivitry(MainActivity.class, null);
    }

    private void setResult() {
        // Forwards the caller's "result_code" extra as this screen's result, e.g. "5" becomes
        // setResult(5); with no extras or an empty value, no result is set.
        if (null != getIntent() && getIntent().getExtras() != null) {
            String result_code = getIntent().getExtras().getString("result_code");
            if (!TextUtils.isEmpty(result_code)) {
                setResult(Integer.valueOf(result_code));
            }
        }
    }
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void checkSuccess() {
        ARouter.getInstance().build("/login/SetNewPwdFragment")
                .withString("phone", phone)
                .withString("intentSource", intentSource)
                .withString("code", captcha)
                .navigation(getActivity());
    }

    @Override
    public void checkError(String msg) {
        showToast(msg);
    }

    @Override
    public void showInviteInfo(InviteInfoData inviteInfoData) {
        rewardId = "";

    }
    @Override
    public void showInviteInfoFail(String errors) {
    }

    @Override
    public void authLoginData(LoginSuccessData data) {

    }

    @Override
    public void authLoginError(String message, String code) {

    }
    /**
     * 绑定绑定邀请码结果
     * @param msg
     */
    @Override
    public void authBindSuccess(String code, AuthBindData data, String msg, String inviteCode) {
        UserDataManager.getInstance().updateInviteCode(inviteCode);
        if ("30000".equals(code)){
            rewardId = data.getInviteInfo().getReward_id();
        }else {
            if(null != data){
                if(!TextUtils.isEmpty(data.getCustomer_id())){
                    SPUtils.getInstance().put("customer_id", data.getCustomer_id());
                }else {
                    SPUtils.getInstance().put("customer_id", SPUtils.getInstance().getString("customer_id_temp"));
                }
                if(!TextUtils.isEmpty(data.getToken())){
                    SPUtils.getInstance().put("customer_token",data.getToken());
                } else {
                    SPUtils.getInstance().put("customer_token",SPUtils.getInstance().getString("customer_token_temp"));
                }
            }
            EventBusManager.post(EventBusManager.createLoginSuccessEvent());
            EventBusManager.post(EventBusManager.createHomeRefreshEvent());
            setResult();
            getActivity().finish();
            startActivitry(MainActivity.class, null);
        }
        baseHiddenCommitLoading();
        showToast(msg);
    }

    @Override
    public void authBindFailded(String message) {
        baseHiddenCommitLoading();
        showToast(message);

    }
}
