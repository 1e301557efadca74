/*
 * Lets the user enter an invite code, look up its owner, confirm it in a dialog and bind it
 * through BindInvitePresenter. Tapping tv_verify asks the presenter for invite info, and
 * showInviteInfo opens a ChangeInviteDialog whose confirm calls authBind with the dialog's or the
 * typed code. The presenter answers through authBindSuccess or authBindFailded. rewardId carries
 * state between a first confirm and a repeated one: each lookup clears it and a code "30000" reply
 * sets it. On a final success the screen stores credentials with SPUtils, posts login and
 * home-refresh events and finishes with BIND_SUC_CODE.
 */
package com.melnoria.app.businessmodule.minemodule.tutor.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.melnoria.app.R;
import com.melnoria.app.base.ConfirmDialog;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.minemodule.dialog.ChangeInviteDialog;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.melnoria.app.businessmodule.usermodule.login.invite.presenter.BindInvitePresenter;
import com.melnoria.app.businessmodule.usermodule.login.invite.presenter.IBindInviteView;

public class ChangeInviteActivity extends FCBusinessActivity<BindInvitePresenter> implements IBindInviteView {

    /**
     * Created on the first invite-info reply and reused after that, so its listener stays in place
     * for the activity's lifetime.
     */
    private ChangeInviteDialog dialog;
    /**
     * Passed as the last authBind argument; stays empty until a code "30000" reply supplies a
     * value.
     */
    private String rewardId = "";
    /**
     * Request code a caller such as MyTutorActivity passes to startActivityForResult;
     * BIND_SUC_CODE is the result set before finishing after a bind, and that caller reloads only
     * when both values match.
     */
    public static final int REQUEST_CODE = 900;
    public static final int BIND_SUC_CODE = 1900;

    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_verify)
    TextView tv_verify;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setLineHidden(true);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_bind_invite;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        tv_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the raw text, which may be empty; the presenter reports back through
                // showInviteInfo or showInviteInfoFail.
                mPresenter.getInviteInfo(et_pwd.getText().toString());
            }
        });
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input returns the field to the default typeface; any text switches the
                // font through Utils.setDin and makes tv_verify clickable with the enabled
                // background.
                if (s == null || s.length() == 0) {
                    et_pwd.setTypeface(Typeface.DEFAULT);
                } else {
                    if (s.length() > 0) {
                        Utils.setDin(et_pwd, mContext);
                        tv_verify.setClickable(true);
                        tv_verify.setBackgroundResource(R.drawable.login_able_click_bkg);
                        tv_verify.setTextColor(Color.WHITE);
                    } else {
                        tv_verify.setClickable(false);
                        tv_verify.setBackgroundResource(R.drawable.login_unable_click_bkg);
                        tv_verify.setTextColor(Color.WHITE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showInviteInfo(InviteInfoData inviteInfoData) {
        //获取邀请人信息
        rewardId = "";
        // A reply that arrives while the dialog is open is ignored and the shown data is left as
        // it was, but rewardId has still been cleared so the next confirm starts without a reward
        // id.
        if (dialog != null && dialog.isShowing()) return;
        if (dialog == null) {
            // The listener is attached only once; it reads the dialog field and rewardId at click
            // time, so later replies reuse it with current values.
            dialog = new ChangeInviteDialog(getActivity(), new ChangeInviteDialog.OnChooseListener() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                }

                @Override
                public void confirm(String mInviteCode) {
                    dialog.dismiss();

                    // When the dialog hands back a null or empty code, the typed text is used
                    // instead, so some code is always sent, possibly an empty one.
                    if (mInviteCode == null || mInviteCode.length() == 0) {
                        mInviteCode = et_pwd.getText().toString();
                    }
                    // The loading indicator is hidden again in both authBindSuccess and
                    // authBindFailded.
                    baseShowCommitLoading("");
                    // The first, third and eighth arguments are empty strings; the customer id
                    // comes from the "customer_id_temp" entry rather than "customer_id".
                    mPresenter.authBind("", UserDataManager.getInstance().getMobile(), "", mInviteCode,
                            Config.uid, UserDataManager.getInstance().getNickName(), UserDataManager.getInstance().getHeadImgUrl(),
                            "", SPUtils.getInstance().getString("customer_id_temp"), rewardId);
                }
            });
        }
        dialog.show();
        // Data is refreshed after show, so every reply that passes the check above repopulates the
        // reused dialog.
        dialog.refreshData(inviteInfoData);
    }

    @Override
    public void showInviteInfoFail(String content) {
        ToastUtil.showToast(content);
    }

    /**
     * Code "30000" keeps this screen open: the reward id is stored and the dialog shown again with it, so a
     * second confirm sends that rewardId. Any other code counts as bound: credentials are saved,
     * events posted and the screen finishes with BIND_SUC_CODE. The invite code is updated in both
     * cases.
     */
    @Override
    public void authBindSuccess(String code, AuthBindData data, String msg, String invite_code) {
        UserDataManager.getInstance().updateInviteCode(invite_code);
        if ("30000".equals(code)) {
            // This branch does not create the dialog; it depends on an earlier showInviteInfo call
            // having built it.
            rewardId = data.getInviteInfo().getReward_id();
            dialog.show();
            dialog.refreshInviteInfo(data.getInviteInfo());
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (data != null) {
                // A missing customer id or token falls back to its "_temp" entry, so both keys are
                // written whenever data is present; if data is null, neither key is touched.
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

            // Posted before the result is set; MyTutorActivity itself reloads from the
            // BIND_SUC_CODE result, not from these events.
            EventBusManager.post(EventBusManager.createLoginSuccessEvent());
            EventBusManager.post(EventBusManager.createHomeRefreshEvent());
            getActivity().setResult(BIND_SUC_CODE);
            getActivity().finish();
        }
        // Runs in both branches, so the loading indicator is hidden and msg is shown whether the
        // dialog was reshown or the screen is finishing.
        baseHiddenCommitLoading();
        showToast(msg);
    }

    @Override
    public void authBindFailded(String msg) {
        baseHiddenCommitLoading();
        // A new local dialog is built for each failure and hides the dialog field, so the invite
        // dialog is left untouched; the single button only dismisses this notice.
        final ConfirmDialog dialog = new ConfirmDialog(getActivity(), "注意", msg, null, null, "好的", 1, "#333333");
        dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
