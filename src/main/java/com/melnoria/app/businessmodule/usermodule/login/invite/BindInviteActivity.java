/*
 * Lets a user enter an invite code after a third-party login and bind it to their account. The
 * verify button sends the typed code to the presenter. A good lookup opens an InviteUserDialog,
 * and confirming that dialog sends every login extra and the code to authBind. The rewardId and
 * dialog fields are shared across these callbacks. A bind result of "30000" keeps the dialog open
 * with new invite info. Any other successful result stores the customer id and token, posts login
 * and refresh events, clears the activity stack and opens MainActivity.
 */
package com.melnoria.app.businessmodule.usermodule.login.invite;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.eventbus.EventBusManager;
import com.melnoria.app.MainActivity;
import com.melnoria.app.R;
import com.melnoria.app.base.FCBusinessActivity;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoData;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviterPopModel;
import com.melnoria.app.businessmodule.usermodule.login.beans.LoginSuccessData;
import com.melnoria.app.businessmodule.usermodule.login.dialog.InviteUserDialog;
import com.melnoria.app.businessmodule.usermodule.login.invite.presenter.BindInvitePresenter;
import com.melnoria.app.businessmodule.usermodule.login.invite.presenter.IBindInviteView;

public class BindInviteActivity extends FCBusinessActivity<BindInvitePresenter> implements IBindInviteView {

	public static final int REQUEST_CODE = 900;
	public static final int BIND_SUC_CODE = 1900;
	@BindView(R.id.et_pwd)
	EditText et_pwd;
	@BindView(R.id.tv_verify)
	TextView tv_verify;
	private InviteUserDialog dialog;

	public String phone;
	public String auth_type;
	public String union_id;
	public String nick_name;
	public String headimgurl;
	public String code;
	InviterPopModel inviter_pop;

	private LoginSuccessData loginSuccessData;
	/**
	 * Reward id sent as reward_id on bind. It starts empty and may be seeded from the launch data.
	 * It is cleared whenever invite info is shown and is replaced by the server's value on a
	 * "30000" bind result.
	 */
	private String rewardId = "";

	@Override
	protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
		navigationBar.setLineHidden(true);
	}

	@Override
	protected void requireInitUIAndData(Bundle savedInstanceState) {
		phone = getBundleString("phone");
		auth_type = getBundleString("auth_type");
		union_id = getBundleString("union_id");
		nick_name = getBundleString("nick_name");
		headimgurl = getBundleString("headimgurl");
		inviter_pop = (InviterPopModel) getIntent().getSerializableExtra("inviter_pop");
		// The launcher must supply "lg_data", because it is dereferenced on the next line with no
		// null check.
		loginSuccessData = (LoginSuccessData) getIntent().getSerializableExtra("lg_data");
		// Both the pop and its bindInviterCode may be null; in either case rewardId stays empty.
		if (loginSuccessData.getInviter_code_select_pop() != null
				&& loginSuccessData.getInviter_code_select_pop().bindInviterCode != null) {
			rewardId = loginSuccessData.getInviter_code_select_pop().bindInviterCode.rewardId;
		}

		tv_verify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends whatever text is currently typed, which may contain spaces; the presenter
				// shows the loading indicator itself.
				mPresenter.getInviteInfo(et_pwd.getText().toString());
			}
		});

		et_pwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The verify button is clickable and styled as active only while the field holds
				// at least one character; the text colour is white in both states.
				if (s.length() > 0) {
					tv_verify.setClickable(true);
					tv_verify.setBackgroundResource(R.drawable.login_able_click_bkg);
					tv_verify.setTextColor(0xffffffff);
				} else {
					tv_verify.setClickable(false);
					tv_verify.setBackgroundResource(R.drawable.login_unable_click_bkg);
					tv_verify.setTextColor(0xffffffff);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty field gets the normal face at the sp_13 size, and typed text gets bold
				// at the sp_18 size. Sizes are read as pixel dimensions, so COMPLEX_UNIT_PX avoids
				// scaling them twice.
				if (TextUtils.isEmpty(et_pwd.getText().toString())) {
					Utils.setEditTypeface(et_pwd, BindInviteActivity.this);
					et_pwd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					et_pwd.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_13));
				} else {
					Utils.setEditTypeface(et_pwd, BindInviteActivity.this, Typeface.BOLD);
					et_pwd.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_18));
				}
			}
		});
	}

	@Override
	protected int requireGetLayoutId() {
		return R.layout.activity_bind_invite;
	}

	@Override
	public void showInviteInfo(InviteInfoData inviteInfoData) {
		// Clearing here means a reward from the launch data is not sent with a newly looked-up
		// code, unless a later "30000" bind result sets one.
		rewardId = "";
		// Repeated verify taps while the dialog is visible are ignored. The dialog is built once
		// and reused, and its listener reads the activity's fields when confirm is tapped, not
		// when the dialog is built.
		if (dialog != null && dialog.isShowing()) {
			return;
		}
		if (dialog == null) {
			dialog = new InviteUserDialog(getActivity(), new InviteUserDialog.OnChooseListener() {
				@Override
				public void cancel() {
					dialog.dismiss();
				}

				@Override
				public void confirm(String code) {
					dialog.dismiss();
					String inviteCode = code;
					// A null or empty code from the dialog falls back to the typed text.
					if (inviteCode == null || inviteCode.length() == 0) {
						inviteCode = et_pwd.getText().toString();
					}
					// Hidden again in authBindSuccess or authBindFailded.
					baseShowCommitLoading("");
					mPresenter.authBind(
							auth_type,
							phone.trim().replace(" ", ""),
							union_id,
							inviteCode,
							Config.uid,
							nick_name,
							headimgurl,
							loginSuccessData.getNonce(),
							SPUtils.getInstance().getString("customer_id_temp"),
							rewardId
					);
				}
			});
		}
		dialog.show();
		dialog.setData(loginSuccessData);
		dialog.refreshData(inviteInfoData);
	}

	@Override
	public void showInviteInfoFail(String msg) {
		showToast(msg);
	}

	@Override
	public void authBindSuccess(String code, AuthBindData authBindData, String msg, String inviteCode) {
		// The invite code is stored for both the "0" and the "30000" result.
		UserDataManager.getInstance().updateInviteCode(inviteCode);
		// Here the dialog stays open and is refreshed. This relies on dialog being non-null, which
		// holds because authBind is only started from its confirm callback.
		if ("30000".equals(code)) {
			rewardId = authBindData.getInviteInfo().getReward_id();
			dialog.refreshInviteInfo(authBindData.getInviteInfo(), authBindData.getNotice());
		} else {
			if (dialog != null) {
				dialog.dismiss();
			}
			if (authBindData != null) {
				// An empty server value falls back to the temporary id and token saved under the
				// "_temp" keys.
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
			// Finishes as many tracked activities as getActivitySize reports, then opens
			// MainActivity with no extras.
			UtilActivity.finishNum(UtilActivity.getActivitySize());
			startActivitryWithBundle(MainActivity.class, (String[][]) null);
		}
		// Runs for both branches, so the loading indicator never stays up after a bind result.
		baseHiddenCommitLoading();
		showToast(msg);
	}

	@Override
	public void authBindFailded(String msg) {
		baseHiddenCommitLoading();
		showToast(msg);
	}
}
