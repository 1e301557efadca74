/*
 * Runs a two-step phone-binding flow after a third-party authorization. The activity reads the
 * auth data and serialized inviter and login-result objects from its launch extras. It then shows
 * page 0, the phone entry step, in a BindPhoneFragment. setCurrentPage swaps in a new fragment and
 * updates the headings; page 1 shows the code-entry step and carries the auth data. When the
 * invite-binding screen reports success, this activity returns BIND_SUCCESS, finishes and opens
 * MainActivity.
 */
package com.melnoria.app.businessmodule.usermodule.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviterPopModel;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.melnoria.app.businessmodule.usermodule.login.invite.BindInviteActivity;

/**
 * @Describe 输入绑定登录手机号
 */
public class BindPhoneActivity extends FCBusinessActivity {
    /**
     * A request code exposed for screens that start this activity.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * The result set for the caller when invite binding succeeds in onActivityResult.
     */
    public static final int BIND_SUCCESS = 101;
    @BindView(R.id.tip_text)
    TextView tipView;
    @BindView(R.id.title_text)
    TextView titleView;

    /**
     * These are filled from the launch bundle in requireInitUIAndData. Of them, only auth_type and
     * union_id are passed on to later pages.
     */
    public String auth_type;
    public String union_id;
    public String nick_name;
    public String headimgurl;
    /**
     * Keeps the last non-empty number given to setCurrentPage. Calling with "" leaves the earlier
     * value in place.
     */
    public String phone;
    public String code;

    InviterPopModel inviter_pop;
    LoginSuccessData login_success_data;


    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setLineHidden(true);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        auth_type = getBundleString("auth_type");
        union_id = getBundleString("union_id");
        nick_name = getBundleString("nick_name");
        headimgurl = getBundleString("headimgurl");
        // Both casts yield null when the extra is absent, and null is then forwarded as-is to page
        // 1.
        inviter_pop = (InviterPopModel) getIntent().getSerializableExtra("inviter_pop");
        login_success_data = (LoginSuccessData) getIntent().getSerializableExtra("login_success_data");
        // The flow always opens on the phone-entry page with no number yet.
        setCurrentPage(0, "");
    }

    public void setCurrentPage(int page, String phone) {
        if (!TextUtils.isEmpty(phone)) {
            this.phone = phone;
        }
        // Any page other than 1 falls back to the bind-phone headings.
        if (page==1){
            titleView.setText("请输入验证码");
            // Formats the parameter, not the stored field, so "" shows the generic word even if a
            // number was stored earlier. A non-empty number needs at least 7 characters or
            // substring throws. For example, "13812345678" becomes "138 1234 5678".
            tipView.setText("已发送至 " + (TextUtils.isEmpty(phone) ?"手机" :  phone.substring(0,3) +" "+ phone.substring(3,7)+" "+phone.substring(7,phone.length())));
        }else{
            titleView.setText("绑定手机");
            tipView.setText("绑定后，可用微信帐号或手机号快捷登录");
        }
        // A fresh fragment is built on every call. Its arguments are the only way the step index
        // and data reach it.
        BindPhoneFragment bindPhoneStepFragment = new BindPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", page);
        bundle.putString("intentSource", intentSource);
        // The phone-entry page gets only the index and intentSource; later pages also get the auth
        // and inviter data.
        if(page!=0){
            bundle.putString("auth_type", auth_type);
            bundle.putString("union_id", union_id);
            bundle.putSerializable("inviter_pop", inviter_pop);
            bundle.putSerializable("login_success_data", login_success_data);
        }
        bindPhoneStepFragment.setArguments(bundle);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The animations must be set before replace to apply to this transaction.
        transaction.setCustomAnimations(R.anim.anim_right, R.anim.anim_left);
        transaction.replace(R.id.frame_layout, bindPhoneStepFragment);
        // commit() schedules the replace rather than running it at once. The old fragment stays
        // until the transaction executes.
        transaction.commit();
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_login_bind_phone;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result pair is ignored, and the user stays on this screen.
        if(requestCode == BindInviteActivity.REQUEST_CODE && resultCode == BindInviteActivity.BIND_SUC_CODE) {
            // setResult must come before finish so the launching screen receives BIND_SUCCESS.
            setResult(BIND_SUCCESS);
            finish();
            startActivitryWithBundle(MainActivity.class, (String[][]) null);
        }
    }
}
