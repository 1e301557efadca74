/*
 * Runs the account-security screen: it shows the masked "mobile" number and sends each tap through
 * onClick to a web page, another route, logout, a captcha-gated password reset or a pay-password
 * request. Requests go to mPresenter, and the results return through the
 * AccountSecurityContract.View callbacks below. The shared state is the password row's
 * clickability: some code-request paths turn it off, and a result, an error or a captcha failure
 * turns it back on.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.settingmodule.auth.bean.AccountPayPasswordBean;
import com.melnoria.app.businessmodule.usermodule.userinfo.contract.AccountSecurityContract;
import com.melnoria.app.businessmodule.usermodule.userinfo.contract.AccountSecurityPresenter;
import com.melnoria.app.modules.bridge.BridgeActivity;
import com.melnoria.app.utils.CaptchaUtil;

/**
 * ARouter opens this screen by its path, and mobile is filled from the "mobile" extra.
 */
@Route(path = "/account/security")
public class AccountSecurityActivity extends FCBusinessActivity<AccountSecurityPresenter> implements AccountSecurityContract.View {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_setting_password)
    View llSettingPassword;
    @Autowired(name = "mobile")
    String mobile;
    /**
     * Replaced with a new instance on every onResume, so it stays null until the first resume; the
     * captcha branch of onClick relies on that order.
     */
    private CaptchaUtil captchaUtil;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        fcNavigationBar.setTitle(getString(R.string.account_security));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The isEmpty check also covers a null mobile, which happens when no extra was passed.
        if (!TextUtils.isEmpty(mobile)) {
            // The pattern keeps the first three and last four of eleven digits, so 12345678901
            // shows as 123****8901; a string with no such run of digits is shown unchanged.
            tvPhone.setText(mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
    }

    @OnClick({R.id.ll_setting_password, R.id.ll_user_service, R.id.ll_phone,
            R.id.ll_privacy, R.id.tv_exit_login, R.id.ll_setting_pay_password, R.id.ll_change_pay_password, R.id.ll_reset_pay_password})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_service:
                startActivitryWithBundle(BridgeActivity.class, new String[][]{{"url", SystemConfigStorage.getInstance().getServiceRuleUrl()}, {"title", getString(R.string.user_agreement)}});
                break;
            case R.id.ll_privacy:
                startActivitryWithBundle(BridgeActivity.class, new String[][]{{"url", SystemConfigStorage.getInstance().getPrivacyRuleUrl()}, {"title", getString(R.string.privacy_protocol)}});
                break;
            case R.id.tv_exit_login:
                // The logout request is sent and cookies are cleared right away, without waiting
                // for the server; logoutSuccess does the rest of the sign-out.
                mPresenter.logout(SPUtils.getInstance().getString("customer_id"));
                // createInstance must come before CookieSyncManager.getInstance(), which throws
                // IllegalStateException if no instance exists.
                CookieSyncManager.createInstance(this);
                CookieManager.getInstance().removeAllCookie();// 移除
                CookieManager.getInstance().removeSessionCookie();// 移除
                CookieSyncManager.getInstance().sync();
                CookieSyncManager.getInstance().startSync();
                break;
            case R.id.ll_phone:
                ARouter.getInstance().build("/customer/phone")
                        .withString("phone_number", mobile)
                        .navigation();
                break;
            case R.id.ll_setting_password://设置密码
                // With the slider check on, reaching 3 or more on CAPTCHA_NUMBER_TIMES skips the
                // slider and asks for the code with an empty captcha id. Below 3 it starts the
                // slider, whose listener sends the request.
                if (SystemConfigStorage.getInstance().isOpenSlipPageCode()) {
                    if (CaptchaUtil.CAPTCHA_NUMBER_TIMES >= 3) {
                        mPresenter.getCaptcha(mobile, "forget_password", "");
                    } else {
                        captchaUtil.start();
                    }
                } else {
                    mPresenter.getCaptcha(mobile, "forget_password", "");
                    // Blocks repeat code requests until getCaptchaResult or showError turns the
                    // row back on.
                    llSettingPassword.setClickable(false);
                }
                break;
            case R.id.ll_setting_pay_password: //设置支付密码
                // All three pay-password rows call setPayPassword and differ only in the mode
                // string; setPasswordSucceed then opens the URL the server returns.
                mPresenter.setPayPassword("set_pay_pwd");
                break;
            case R.id.ll_reset_pay_password://重置支付密码
                mPresenter.setPayPassword("reset_pay_pwd");
                break;
            case R.id.ll_change_pay_password://修改支付密码
                mPresenter.setPayPassword("update_pay_pwd");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        captchaUtil = new CaptchaUtil(this, "忘记密码");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String id) {
                mPresenter.getCaptcha(mobile, "forget_password", id);
                llSettingPassword.setClickable(false);
            }

            @Override
            public void onFailed() {
                llSettingPassword.setClickable(true);
            }
        });
    }


    @Override
    public void logoutSuccess() {
        /*保存上次登录的customerId*/
        SPUtils.getInstance().put("last_customer_id", SPUtils.getInstance().getString("customer_id"));
        // Login info is cleared only after customer_id has been read into last_customer_id above.
        // The "logout_success" bus event and the navigation to login follow.
        UserDataManager.getInstance().clearLoginInfo();
        SPUtils.getInstance().remove("task_time_share_goods");
        mPresenter.mRxManager.mRxBus.post("logout_success");
        UtilActivity.finishStartNum(0, UtilActivity.getActivitySize());
        ARouter.getInstance().build("/user/login")
                .navigation();
    }

    @Override
    public void getCaptchaResult(String result) {
        // Turns the row back on before moving to the code-login screen, so the row works if the
        // user comes back.
        llSettingPassword.setClickable(true);
        ARouter.getInstance().build("/login/CodeLoginActivity")
                .withString("phone", mobile)
                .withString("from", "forgetPwdPage")
                .navigation();
    }

    @Override
    public void showError(String errorMsg) {
        llSettingPassword.setClickable(true);
        showToast(errorMsg);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void setPasswordSucceed(AccountPayPasswordBean passwordBean) {
        startActivitry(BridgeActivity.class, new String[][]{{"url", passwordBean.getUrl()}});
    }

    @Override
    public void setPasswordFailed(String message) {
        showToast(message);
    }
}
