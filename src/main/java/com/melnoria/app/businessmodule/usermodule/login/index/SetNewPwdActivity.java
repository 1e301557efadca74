/*
 * Lets a user set a new password twice, using the phone number and verification code from the
 * launching intent, and sends it to the presenter. The presenter's callbacks then finish the login
 * flow. The login button works only while both fields hold at least six characters, and a tap
 * checks that the trimmed entries match before calling forgotSetPwd. On success, the returned data
 * picks the next screen: a ban screen for a disabled account, an invite-binding screen when a
 * popup is requested, or the main screen. The customer id and token go to shared preferences, with
 * temporary copies that authBindSuccess falls back to when a bind result leaves them empty.
 */
package com.melnoria.app.businessmodule.usermodule.login.index;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.melnoria.app.businessmodule.usermodule.login.contract.SetNewPwdContract;
import com.melnoria.app.businessmodule.usermodule.login.contract.SetNewPwdPresenter;
import com.melnoria.app.businessmodule.usermodule.login.invite.BindInviteActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/login/SetNewPwdFragment")
public class SetNewPwdActivity extends FCBusinessActivity<SetNewPwdPresenter> implements SetNewPwdContract.View {

    /**
     * Filled from the phone and code extras by the ARouter injector. Both are sent with the new
     * password, and phoneNum is also passed on to the invite screen.
     */
    @Autowired(name = "phone")
    String phoneNum;

    @Autowired(name = "code")
    String verifyCode;

    @BindView(R.id.iv_pwd_show)
    ImageView ivPwdShow;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.et_pwd2)
    EditText etPwd2;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.scroll)
    ScrollView scrollView;

    private String pwd;

    @Autowired(name = "intentSource")
    String intentSource;

    private boolean isSelected = false;

    /**
     * True while the first password field shows plain text; the eye icon flips it.
     */
    boolean isPwdShow = false;

    /**
     * Success data stored by login_success_next so that login_success_convert can read it later;
     * it stays null until a set-password success arrives.
     */
    LoginSuccessData data;

    /**
     * Reward id from the latest invite data. It is set from the login result or from a code 30000
     * bind result, and showInviteInfo resets it to empty.
     */
    private String rewardId = "";

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_set_new_pwd;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        fcNavigationBar.setLineHidden(true);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {

        // Switches only the first password field between masked and plain text and swaps the icon
        // to match. The cursor is then put back at the end of the text, because changing the
        // transformation method can move it. This step is skipped for empty text.
        ivPwdShow.setOnClickListener(v -> {
            if (isPwdShow) {
                ivPwdShow.setImageResource(R.mipmap.hide_icon_login);
                isPwdShow = false;
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ivPwdShow.setImageResource(R.mipmap.show_icon_login);
                isPwdShow = true;
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            if (!TextUtils.isEmpty(etPwd.getText().toString())) {
                etPwd.setSelection(etPwd.getText().toString().length());
            }
        });

        // Starts disabled until the watchers below see six or more characters in both fields.
        tvLogin.setClickable(false);
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher tests its own new text plus the other field, so the button state is
                // recomputed whichever field changes. For example, with the first field at 6
                // characters, the second going from 5 to 6 enables it, and deleting one character
                // disables it again. Only the background changes; the text stays white.
                if (s.length() >= 6 && etPwd2.getText().toString().length() >= 6) {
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

            }
        });

        etPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the first watcher with the fields swapped. Both must use the same
                // six-character limit, or the button state would depend on which field was edited
                // last.
                if (s.length() >= 6 && etPwd.getText().toString().length() >= 6) {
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

            }
        });


        //关键：避免软键盘挡住登录按钮
        scrollToShowSubmitBtn(scrollView);
        // Re-scrolls on every tap and touch in either field, since the keyboard can open again
        // after the screen has scrolled. The touch listener returns false, so the EditText still
        // handles the touch and takes focus.
        etPwd.setOnClickListener(v -> scrollToShowSubmitBtn(scrollView));
        etPwd.setOnTouchListener((v, event) -> {
            scrollToShowSubmitBtn(scrollView);
            return false;
        });
        etPwd2.setOnClickListener(v -> scrollToShowSubmitBtn(scrollView));
        etPwd2.setOnTouchListener((v, event) -> {
            scrollToShowSubmitBtn(scrollView);
            return false;
        });
    }

    /**
     * 执行滚动
     *
     * @param scrollView
     * @param y
     */
    protected void scrollVertical(final ScrollView scrollView, final int y) {
        // ScrollView.scrollTo clamps to the largest scroll offset, so passing the view's own
        // height reaches the bottom whenever the content is at most twice that height. For
        // example, a height of 800 with content of 1200 scrolls to 400.
        scrollView.postDelayed(() -> scrollView.scrollTo(0, y), 100);
    }

    /**
     * 解决软键盘遮挡布局
     *
     * @param scrollView
     */
    protected void scrollToShowSubmitBtn(final ScrollView scrollView) {
        // Sets adjust-resize so the window shrinks when the keyboard opens. It then waits 100 ms
        // before reading the height, and scrollVertical waits another 100 ms, about 200 ms in all,
        // so the scroll uses the resized layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        scrollView.postDelayed(() -> scrollVertical(scrollView, scrollView.getHeight()), 100);
    }

    @OnClick({R.id.tv_login})
    void onClick(View view) {
        if (view.getId() == R.id.tv_login) {
            // Both entries are trimmed before they are compared. A mismatch shows a toast and
            // returns without sending a request.
            pwd = etPwd.getText().toString().trim();
            String pwd2 = etPwd2.getText().toString().trim();
            if (!pwd.equals(pwd2)) {
                showToast("两次密码不一致");
                return;
            }
            // Sends the code and phone from the launching intent together with the new password;
            // setPwdSuccess and setPwdFailed are this view's callbacks for the result.
            mPresenter.forgotSetPwd(verifyCode, phoneNum, pwd, "forget_password");
        }
    }

    @Override
    public void setPwdSuccess(LoginSuccessData loginSuccessData) {

        login_success_next(loginSuccessData);
    }

    private void login_success_next(LoginSuccessData loginSuccessData) {
        // The temporary id and token are stored only when non-empty. authBindSuccess reads them
        // back when a bind result carries no id or token of its own.
        if (!TextUtils.isEmpty(loginSuccessData.getCustomer_id())) {
            SPUtils.getInstance().put("customer_id_temp", loginSuccessData.getCustomer_id());//临时用户ID
        }
        if (!TextUtils.isEmpty(loginSuccessData.getToken())) {
            SPUtils.getInstance().put("customer_token_temp", loginSuccessData.getToken()); //临时token
        }
        //更新用户状态
        boolean isDisable = loginSuccessData.isIs_disable();
        UserDataManager.getInstance().updateUserStatus(isDisable);
        // Must be set before login_success_convert runs, since that method reads the id, token and
        // status from it.
        data = loginSuccessData;
        // Both levels are null-checked, so a result without invite popup data leaves rewardId
        // unchanged.
        if (loginSuccessData.getInviter_code_select_pop() != null) {
            if (loginSuccessData.getInviter_code_select_pop().bindInviterCode != null) {
                rewardId = loginSuccessData.getInviter_code_select_pop().bindInviterCode.rewardId;
            }
        }
        // A disabled account gets the permanent id and token at once. finishStartNum is then
        // called over the range from 0 to the current activity count, before the ban screen opens
        // with the freeze reason.
        if (isDisable) {
            SPUtils.getInstance().put("customer_id", loginSuccessData.getCustomer_id());
            SPUtils.getInstance().put("customer_token", loginSuccessData.getToken());
            UtilActivity.finishStartNum(0, UtilActivity.getActivitySize());
            ARouter.getInstance().build("/login/BanAccountActivity")
                    .withString("content", loginSuccessData.getFreeze_reason())
                    .navigation();
        } else {
            // Either popup flag sends the user to BindInviteActivity for a result, passing the
            // phone, the inviter popup data and the full success data, with empty third-party
            // fields. This method writes no permanent id or token on this path.
            if (loginSuccessData.isIs_show_code_select_pop() || loginSuccessData.isIs_show_user_info_pop()) {
                Intent in = new Intent(getActivity(), BindInviteActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("auth_type", "");
                bundle.putString("phone", phoneNum);
                bundle.putString("union_id", "");
                bundle.putString("nick_name", "");
                bundle.putString("headimgurl", "");
                bundle.putSerializable("inviter_pop", loginSuccessData.getInviter_pop());
                bundle.putSerializable("lg_data", loginSuccessData);
                in.putExtras(bundle);
                getActivity().startActivityForResult(in, BindInviteActivity.REQUEST_CODE);
            } else {
                login_success_convert();
            }
        }
    }

    private void login_success_convert() {
        showToast("登录成功");
        SPUtils.getInstance().put("customer_id", data.getCustomer_id());
        SPUtils.getInstance().put("customer_token", data.getToken());
        //更新用户状态
        UserDataManager.getInstance().updateUserStatus(data.isIs_disable());

        EventBusManager.post(EventBusManager.createLoginSuccessEvent());
        EventBusManager.post(EventBusManager.createHomeRefreshEvent());

        getActivity().finish();
        startActivitryWithBundle(MainActivity.class, null);
    }


    @Override
    public void setPwdFailed(String message, String code) {
        // Shows the message only; both password fields keep their text so the user can retry.
        showToast(message);
    }


    @SuppressLint("CheckResult")
    @Override
    public void loginSuccess(LoginBean.LoginData loginData) {

        showToast("登录成功");

        // The emitted item is unused. It only triggers the callback one second later on the main
        // thread, after the success toast. The returned subscription is not kept, hence the
        // CheckResult suppression.
        Observable.just("s")
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    SPUtils.getInstance().put("customer_id", loginData.getSh_customer_id());
                    SPUtils.getInstance().put("customer_token", loginData.getSh_token());

                    //更新用户状态
                    UserDataManager.getInstance().updateUserStatus(loginData.getSh_is_disable());


                    EventBusManager.post(EventBusManager.createLoginSuccessEvent());
                    EventBusManager.post(EventBusManager.createHomeRefreshEvent());

                    getActivity().finish();
                    // Here the disable flag is the string "1", unlike the boolean used in
                    // login_success_next; any other value opens MainActivity.
                    if ("1".equals(loginData.getSh_is_disable())) {
                        UtilActivity.finishStartNum(0, UtilActivity.getActivitySize());
                        ARouter.getInstance().build("/login/BanAccountActivity")
                                .withString("content", loginData.getSh_freeze_reason())
                                .navigation();
                    } else {
                        startActivitryWithBundle(MainActivity.class, null);
                    }
                });
    }

    @Override
    public void loginFailed() {
        showToast("登录失败");
    }


    @Override
    public void showInviteInfo(InviteInfoData inviteInfoData) {
        // Only clears rewardId; nothing from the invite data is shown on this screen.
        rewardId = "";
    }

    @Override
    public void showInviteInfoFail(String message) {

    }

    @Override
    public void authBindSuccess(String responseCode, AuthBindData authBindData, String message, String inviteCode) {
        UserDataManager.getInstance().updateInviteCode(inviteCode);
        // Code "30000" only records the reward id and stays on this screen. Other codes complete
        // the login.
        if ("30000".equals(responseCode)) {
            rewardId = authBindData.getInviteInfo().getReward_id();
        } else {
            // For other codes, the bind values win when non-empty; otherwise the temporary values
            // saved by login_success_next are promoted. If authBindData is null, nothing is
            // written and the stored id and token stay as they were.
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

            getActivity().finish();
            startActivitryWithBundle(MainActivity.class, null);
        }
        // Runs on both branches, so the loading indicator is hidden and the server message is
        // shown whether or not the screen is left.
        baseHiddenCommitLoading();
        showToast(message);
    }


    @Override
    public void authBindFailded(String message) {
        // Same cleanup as the success path, without touching any stored login data.
        baseHiddenCommitLoading();
        showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bind from the invite screen started in login_success_next leads to the
        // main screen; any other result leaves this screen open.
        if (requestCode == BindInviteActivity.REQUEST_CODE && resultCode == BindInviteActivity.BIND_SUC_CODE) { //显示主页面
            getActivity().finish();
            startActivitryWithBundle(MainActivity.class, null);
        }
    }

}
