/*
 * Builds JSON request bodies for the invite lookup and the bind call and sends them through
 * UserHttpService. Each result is routed back to the view. getInviteInfo shows and hides the
 * loading indicator itself. authBind expects the caller to have shown it, and the view hides it.
 * Every subscription is added to mRxManager. A JSONException while filling a body is only printed,
 * and the request still goes out with the fields put so far. With org.json, putting a null value
 * removes that key, so null arguments are simply left out of the body.
 */
package com.melnoria.app.businessmodule.usermodule.login.invite.presenter;

import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.ThrowableConsumer;
import com.melnoria.app.businessmodule.usermodule.api.UserHttpService;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindNewBean;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BindInvitePresenter extends FCBasePresenter<IBindInviteView> {


	public void getInviteInfo(String inviteCode) {
		mView.baseShowCommitLoading("");
		JSONObject json = new JSONObject();

		try {

			json.put("invite_code", inviteCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

		Disposable disposable = toSubscribe(UserHttpService.getInstance().getInviteInfo(body), new Consumer<InviteInfoBean>() {
			@Override
			public void accept(@NonNull InviteInfoBean data) throws Exception {
				mView.baseHiddenCommitLoading();
				// Only code "0" counts as a good lookup; any other code passes the server message
				// to the view.
				if ("0".equals(data.getCode())) {
					mView.showInviteInfo(data.getData());
				} else {
					mView.showInviteInfoFail(data.getMsg());
				}

			}
		}, new ThrowableConsumer() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				super.accept(throwable);
				mView.baseHiddenCommitLoading();
				// Transport or parse errors go to the same failure callback with a fixed message,
				// after the base consumer has handled the throwable.
				mView.showInviteInfoFail("网络异常，请重试");
			}
		});
		mRxManager.add(disposable);
	}

	public void authBind(String auth_type, String mobile, String union_id, String inviteCode, String uid, String nick_name, String headimgurl, String nonce, String customer_id, String reward_id) {
		JSONObject json = new JSONObject();

		try {
			json.put("auth_type", auth_type);
			json.put("mobile", mobile);
			json.put("union_id", union_id);
			json.put("invite_code", inviteCode);
			json.put("uid", uid);
			json.put("nick_name", nick_name);
			json.put("headimgurl", headimgurl);
			json.put("nonce", nonce);
			json.put("customer_id", customer_id);
			json.put("reward_id", reward_id);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

		Disposable disposable = toSubscribe(UserHttpService.getInstance().authBind(body), new Consumer<AuthBindNewBean>() {
			@Override
			public void accept(@NonNull AuthBindNewBean data) throws Exception {
				// Both "0" and "30000" reach authBindSuccess with the raw code, so the view
				// decides which path to take. The invite code is echoed back so the view can store
				// it.
				if ("0".equals(data.getCode())) {
					mView.authBindSuccess(data.getCode(), data.getData(), data.getMsg(), inviteCode);
				} else if ("30000".equals(data.getCode())) {
					mView.authBindSuccess(data.getCode(), data.getData(), data.getMsg(), inviteCode);
				} else {
					mView.authBindFailded(data.getMsg());
				}
			}
		}, new ThrowableConsumer() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				super.accept(throwable);
				// authBindFailded also hides the loading indicator that the caller showed.
				mView.authBindFailded("网络异常，请重试");
			}
		});
		mRxManager.add(disposable);
	}

}
