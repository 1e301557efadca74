/*
 * Runs a two-step mobile change on one screen that has a single number field. A verify tap first
 * sends the old number to the presenter. A state of "1" in check_old_mobile_result sets
 * oldChecked, empties the field and shows the code row. After that, get-code asks for an SMS code
 * for the new number, through the slider when it applies, and verify submits the number with the
 * code. A status of "1" stores the number locally and closes the screen.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.StringsUtils;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.usermodule.userinfo.contract.UpdateMobileContract;
import com.melnoria.app.businessmodule.usermodule.userinfo.contract.UpdateMobilePresenter;
import com.melnoria.app.utils.CaptchaUtil;

/**
 * Changing the bound mobile: the old number is checked first, then the new number takes an SMS code
 * and the change is submitted with it.
 */
@Route(path = "/customer/update_mobile")
public class UpdateMobileActivity extends FCBusinessActivity<UpdateMobilePresenter> implements UpdateMobileContract.View {
    /**
     * Code type sent with every SMS code request from this screen, whether or not the slider ran
     * first.
     */
    private static final String CODE_TYPE = "mobile_change";

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_code)
    View llCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    /**
     * True once the old number passed its check: the number field then takes the new number.
     */
    private boolean oldChecked;
    private CaptchaUtil captchaUtil;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("更换手机号");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        captchaUtil = new CaptchaUtil(this, "更换手机号");
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String validate) {
                // Reads the field again instead of reusing the number checked on the tap, and
                // passes the slider's validate string with the request.
                mPresenter.getCaptcha(etMobile.getText().toString().trim(), CODE_TYPE, validate);
            }

            @Override
            public void onFailed() {
                // A failed slide only makes the button clickable again so the user can retry; no
                // code is requested.
                tvGetCode.setClickable(true);
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.tv_verify})
    void onViewClicked(View view) {
        String mobile = etMobile.getText().toString().trim();
        // Both buttons share this check, so the old-number check, the code request and the final
        // change never run with a number StringsUtils rejects.
        if (!StringsUtils.isPhoneNum(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (view.getId() == R.id.tv_get_code) {
            // Made unclickable before either path so repeated taps start no second request; the
            // slider failure and the send-result callbacks make it clickable again.
            tvGetCode.setClickable(false);
            // The slider comes first while it is on, until three failed slides skip it.
            if (SystemConfigStorage.getInstance().isOpenSlipPageCode() && CaptchaUtil.CAPTCHA_NUMBER_TIMES < 3) {
                captchaUtil.start();
            } else {
                // No slide was done, so an empty validate string goes in its place.
                mPresenter.getCaptcha(mobile, CODE_TYPE, "");
            }
        } else if (oldChecked) {
            baseShowCommitLoading("");
            // Second step: the field now holds the new number, which passed the same phone test,
            // and it is sent with the typed code, which is not checked here.
            mPresenter.mobiel_change(UserDataManager.getInstance().getCustomerToken(), mobile, etCode.getText().toString().trim());
        } else {
            baseShowCommitLoading("");
            // First step: the field still holds the old number; the loading shown here is hidden
            // again in check_old_mobile_result.
            mPresenter.check_old_mobile(UserDataManager.getInstance().getCustomerToken(), mobile);
        }
    }

    @Override
    public void check_old_mobile_result(String state, String msg) {
        baseHiddenCommitLoading();
        if ("1".equals(state)) {
            oldChecked = true;
            // Emptied so the new number is typed into the same field the old one used.
            etMobile.setText("");
            etMobile.setHint("请输入新手机号");
            llCode.setVisibility(View.VISIBLE);
            tvVerify.setText("确定");
        } else {
            showToast(msg);
        }
    }

    @Override
    public void mobiel_change_result(String status, String message) {
        baseHiddenCommitLoading();
        showToast(message);
        if ("1".equals(status)) {
            // Stores the number that is in the field when the result arrives.
            UserDataManager.getInstance().updateUserMobile(etMobile.getText().toString().trim());
            finish();
        }
    }

    @Override
    public void getCaptchaSuccess() {
        tvGetCode.setClickable(true);
        showToast("验证码已发送");
    }

    @Override
    public void getCaptchaFailed(String msg) {
        tvGetCode.setClickable(true);
        showToast(msg);
    }

    @Override
    public void getCaptchaFailed() {
        tvGetCode.setClickable(true);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_update_mobile;
    }
}
